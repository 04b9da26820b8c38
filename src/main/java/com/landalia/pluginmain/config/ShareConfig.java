/*
 * Integer codes naming three share targets, one distinct value each.
 */
package com.landalia.pluginmain.config;

public class ShareConfig {
    public static final int SHARE_WEXIN_TYPE = 1;
    public static final int SHARE_QQZONE_TYPE = 2;
    public static final int SHARE_SINAWEIBO_TYPE = 3;
}
