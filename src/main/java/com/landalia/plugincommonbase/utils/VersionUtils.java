/*
 * Reads the UMENG_CHANNEL meta-data from the app manifest to tell which distribution channel the
 * build is for, and derives a share link from it. Each is*Version method compares that value
 * case-insensitively to one channel name, so a missing key or a failed lookup yields false.
 */
package com.landalia.plugincommonbase.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class VersionUtils {

    public static boolean isGooglePlayVersion(Context activity) {
        String umengChannel = getMetaData(activity, "UMENG_CHANNEL");
        if ("google".equalsIgnoreCase(umengChannel)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 小米渠道
     */

    public static boolean isXiaomiPlayVersion(Context activity) {
        String umengChannel = getMetaData(activity, "UMENG_CHANNEL");
        if ("Xiaomi".equalsIgnoreCase(umengChannel)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isOppoVersion(Context activity) {
        String umengChannel = getMetaData(activity, "UMENG_CHANNEL");
        if ("Oppo".equalsIgnoreCase(umengChannel)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isHuaweiPlayVersion(Context activity) {
        String umengChannel = getMetaData(activity, "UMENG_CHANNEL");
        if ("Huawei".equalsIgnoreCase(umengChannel)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns 1 for a google-channel build and 0 otherwise.
     */
    public static int isGooglePlayVersionByInt(Context activity) {
        if (isGooglePlayVersion(activity)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The google channel gets a Play Store details link and any other channel gets invitation text
     * before a store link; both end in the package name, so package a.b on google gives
     * ...details?id=a.b.
     */
    public static String getShareDownloadURL(Context activity) {
        String api;
        if (isGooglePlayVersion(activity)) {
            api = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        } else {
            api = "分享你一个好玩的应用 \n http://a.app.qq.com/o/simple.jsp?pkgname=" + activity.getPackageName();
        }
        return api;
    }

    /**
     * 读取应用清单中的meta-data值
     */
    public static String getMetaData(Context context, final String metaKey) {
        // An empty key returns an empty string and a missing key gives null from getString. A
        // failed lookup, including an absent metaData bundle that throws on access, is printed and
        // returns an empty string.
        if (TextUtils.isEmpty(metaKey)) return "";

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString(metaKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
