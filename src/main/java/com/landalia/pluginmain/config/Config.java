/*
 * Shared string constants used as preference file names, preference keys and stored values across
 * the plugin. The fields are public static but not final, so any code can reassign them at runtime
 * and later readers see the new value.
 */
package com.landalia.pluginmain.config;

public class Config {

    public static String Shared_Preferences = "Shared_Preferences";
    public static String Shared_About_Content = "Shared_About_Content";
    public static String UMENG_AD = "umeng_ad";

    public static String APP_SHOP_URL = "";

    public static String FIVE_STAR = "five_star";

    public static String LAST_QUERY_TIME = "last_query_time";

    /**
     * Key under which the literal value in isQueryedValue is stored, so a later read can compare
     * against that value.
     */
    public static String isQueryedKey = "isquaryed";
    public static String isQueryedValue = "Yes";

    public static String isOpenRecommendFunctionKey = "isOpenRecommend";
    public static String recommendTitleStringKey = "recommendTitle";
    public static String recommondButtonStringKey = "recommondBtnStr";

    /**
     * Key names for the more-apps feature, kept next to the other preference keys.
     */
    public  static String MORE_APP_TYPE = "more_app_type";
    public  static String MORE_APP_MINE = "more_app_mine";

    public static String SHARED_PLUGIN_MAIN_PREFERENCES = "SHARED_PLUGIN_MAIN_PREFERENCES";
    public static String SP_APP_UPDATE_INFO_KEY = "SP_APP_UPDATE_INFO_KEY";
    public static String SP_AD_CONFIG_KEY = "SP_AD_CONFIG_KEY";
}
