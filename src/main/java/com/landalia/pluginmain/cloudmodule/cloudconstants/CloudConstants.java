/*
 * Holds the request paths and page addresses the cloud module uses to reach its server, grouped by
 * feature: QR code text and pages, ads and banners, love lists, diaries, stories, jokes, GIF
 * making, login, updates, balance and points. Four user agreement and user experience addresses
 * are full URLs built on one base, and the rest are relative paths. Paths ending in '=' expect the
 * caller to append a value. All are static, and all except the privacy path are fixed at compile
 * time.
 */
package com.landalia.pluginmain.cloudmodule.cloudconstants;

import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.MyApplication;

public class CloudConstants {
    /**
     * The base ends with '/', so appending a relative path gives a full address. For example,
     * adding 'common/useragreement/common' yields the Chinese agreement URL below.
     */
    public static final String QR_CODE_RELEASE_URL="http://www.cloud-host.example/";
    /**
     * These concatenations join only constants, so they are compile-time constants. The compiler
     * inlines them into the classes that read them, and changing the base means recompiling those
     * classes.
     */
    public static final String URL_USERAGREEMENT_CN = QR_CODE_RELEASE_URL + "common/useragreement/common";
    public static final String URL_USERAGREEMENT_OVERSEA = QR_CODE_RELEASE_URL + "common/useragreement/commonOversea";
    public static final String URL_USEREXPRIENCE_CN = QR_CODE_RELEASE_URL + "common/userexprience/common";
    public static final String URL_USEREXPRIENCE_OVERSEA = QR_CODE_RELEASE_URL + "common/userexprience/commonOversea";
    /**
     * Ends with 'id=', so the caller appends the id. For example, appending 5 gives
     * 'common/privacy/commonId?id=5'.
     */
    public static final String QRCODE_COMMON_PRIVACY_ID="common/privacy/commonId?id=";

    /**
     * Chosen once, when this class is first initialized: the Google Play build gets the oversea
     * path and any other build gets the common one. It calls MyApplication.getContext(), so the
     * context must exist before this class initializes. It is not a compile-time constant, so it
     * is read at run time and not inlined.
     */
    public static final String QRCODE_COMMON_PRIVACY= VersionUtils.isGooglePlayVersion(MyApplication.getContext())?
            "common/privacy/commonOversea":"common/privacy/common";
    public static final String QRCODE_COMMON_HELP="common/help/qrcodeHelp";
    //text2-->qrcode
    public static final String INSERT_SINGLE_QR_TEXT="qrcode/insertSingleQrText";
    /**
     * The caller appends the identifier value after '='.
     */
    public static final String QUERY_SINGLE_QRCODE_URL="qrcode/querySingleQrcodeUrl?identifie=";
    //qrcode side.
    public static final String API_FEEDBACK = "api/feedback";
    public static final String QUERY_CHOOSE_MUSIC="qrcode/queryChooseMusic";
    public static final String QUERY_QRCODESAY="qrcode/queryQrCodeSay";
    public static final String QRCODE_SAY_UPDATE_DATA="qrcode/qrCodeSayUpdateData";
    public static final String QUERY_H5_TYPE="qrcode/queryH5Type";
    //广告\底部横幅banner接口
    public static final String QUERY_AD_CONFIG = "api/adconfig/queryAdConfig";
    /**
     * The caller appends the source value after '='.
     */
    public static final String API_BANNERCONFIG_QUERYBANNERCONFIG_SOURCE = "api/bannerconfig/queryBannerConfig?source=";
    /**
     * Points at the about config service even though the constant name says BANNERCONFIG; the
     * caller appends the source value.
     */
    public static final String API_ABOUTCONFIG_QUERYBANNERCONFIG_SOURCE = "api/aboutapi/queryAboutConfig?source=";


    //操作接口。
    public static final String QUERY_LOVE_100_THINGS_DETAIL="api/love100things/queryLove100ThingsDetail";
    public static final String MODIFY_LOVE_THINGS_INFO="api/love100things/modifyLoveThingsInfo";
    public static final String UPDATE_USER_ALL_THINGS="api/love100things/updateUserAllThings";
    //每日一记
    public static final String INSERT_ONE_RECORD_DIARY="api/dialy/insertOneRecord";
    public static final String QUERY_USER_ALL_DIARY="api/dialy/queryUserAllDiary";


    // love skill
    public static final String API_LOVESKILL_LOVECHATDETAILS_DIRECTORYID = "api/loveskill/loveChatDetails?directoryid=";


    //all user handle share.
    public static final String ACROSTIC_INDEX_GENERATE = "acrostic/index/generate";
    public static final String API_GIFMAKE_MAKE = "api/gifmake/make";
    public static final String GIF_MAKE_GET_GIFTYPES = "api/gifmake/getGifTypes";


    // love story
    public static final String API_LOVESTORY_INSERTDATA = "api/lovestory/insertData";
    public static final String API_LOVESTORY_QUERYLOVESTORY = "api/lovestory/queryLoveStory";
    public static final String API_LOVESTORY_INCREMENTVIEWORLOVENUM = "api/lovestory/incrementViewOrLoveNum";

    // love joke
    public static final String API_JOKE_QUERYLOVESTORY = "api/joke/queryJoke";
    public static final String API_JOKE_INCREMENTVIEWORLOVENUM = "api/joke/incrementViewOrLoveNum";

    // user third login or register
    public static final String API_USER_THIRDLOGINORREGISTER = "api/user/thirdLoginOrRegister";
    public static final String API_UPDATE_GETUPDATEINFO = "api/update/getUpdateInfo";

    //promote version.
    public static final String API_USER_GETUSERBALANCEBYUSERID = "api/user/getUserBalanceByUserId";
    public static final String API_USER_UPDATEBALANCE = "api/user/updateBalance";
    public static final String API_USER_GETINVITEDMEUSERACCOUNTINFO = "api/user/getInvitedMeUserAccountInfo";
    public static final String API_USER_INVITEUSERADDBALANCE = "api/user/inviteUserAddBalance";
    public static final String API_USER_GETDAILYTASKSTATUS = "api/user/getDailyTaskStatus";
    public static final String API_USER_GETINVITEDUSERLIST = "api/user/getInvitedUserList";

    //point change
    public static final String API_MAKEMONEY_POINTSCHANGE = "api/makemoney/pointsChange";
    public static final String API_MAKEMONEY_POINTSCHANGEHISTORY = "api/makemoney/pointsChangeHistory";

}
