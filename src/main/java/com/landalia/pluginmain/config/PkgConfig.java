/*
 * Package names of the app family served by this plugin, their overseas builds, and several
 * third-party social apps, as compile-time constants. Being final, their values are inlined into
 * callers at compile time.
 */
package com.landalia.pluginmain.config;

public class PkgConfig {

    public static final String PKG_NAME_MATH_RIDDLES = "com.landalia.mathriddles";
    public static final String PKG_NAME_WUKONG = "com.landalia.wukongstealpeache";
    public static final String PKG_NAME_FLASHLIGHT = "com.landalia.flashlight";
    public static final String PKG_NAME_MONTAGE_PHOTO = "com.landalia.montagephoto";
    public static final String PKG_NAME_HITMOUSE = "com.landalia.hitmouse";
    public static final String PKG_NAME_EDTIIMAGE = "com.landalia.editimage";
    public static final String PKG_NAME_LOVE_LETTER_QR_CODE = "com.landalia.loveletterqrcode";
    public static final String PKG_NAME_TOWDEMENSIONCODEWITHLOGO = "com.landalia.towdemensioncodewithlogo";
    public static final String PKG_NAME_PROJECT2 = "com.example.project2";
    public static final String PKG_NAME_CLIENT_PINTU03 = "com.client.clientpintu03";

    // 海外版本
    public static final String PKG_NAME_MATH_RIDDLES_OVERSEA = "com.landalia.mathriddles.oversea";
    /**
     * Overseas names mostly append ".oversea" to the matching domestic name, but the love-letter
     * and media-editing entries use other prefixes, so they cannot be derived by string
     * concatenation.
     */
    public static final String PKG_NAME_WUKONG_OVERSEA = "com.landalia.wukongstealpeache.oversea";
    public static final String PKG_NAME_FLASHLIGHT_OVERSEA = "com.landalia.flashlight.oversea";
    public static final String PKG_NAME_LOVELETTER_OVERSEA = "com.bsl.lvltqrcode.oversea";
    public static final String PKG_NAME_MEDIAEDITINGFFMPEG_OVERSEA = "com.blz.mediaeditingffmpeg.oversea";

    /**
     * Package names of third-party apps, kept with the own apps' names.
     */
    public static final String PKG_NAME_QQ = "com.tencent.mobileqq";
    public static final String PKG_NAME_QQ_LITE = "com.tencent.qqlite";
    public static final String PKG_NAME_WECHAT = "com.tencent.mm";
    public static final String PKG_NAME_WEIBO = "com.sina.weibo";
}
