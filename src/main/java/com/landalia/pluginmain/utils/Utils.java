/*
 * Gathers static helpers with no shared state beyond a preferences file: locale and package
 * queries, string and int preference access, launching the app store or another app, a
 * connectivity check, and date parsing and comparison with SimpleDateFormat. Market launching logs
 * instead of throwing when no app handles it, and app launching falls back to the market when
 * there is no launch intent.
 */
package com.landalia.pluginmain.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.landalia.plugincommonbase.utils.ShareUtils;
import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.config.Config;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Common helpers: package and locale facts, the Config.Shared_Preferences store (absent keys read
 * as "" or 0), market and app launching, the network state and dates.
 */
public class Utils {
    private static final String TAG = "Utils";

    public static String getPkgName(Context context) {
        return context.getPackageName();
    }

    /**
     * Each helper fetches the store by name; the platform hands back the same instance for a given
     * name within a process.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(Config.Shared_Preferences, Context.MODE_PRIVATE);
    }

    public static String readSharedPreferences(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void writeSharedPreferences(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * A key must be read with the type it was written with: getInt on a key stored by
     * writeSharedPreferences throws ClassCastException.
     */
    public static int readIntSharedPreferences(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void writeIntSharedPreferences(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static String getMetaData(Context context, String key) {
        return VersionUtils.getMetaData(context, key);
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Compares only the default locale's country, so a locale with no country, whose getCountry is
     * empty, gives false.
     */
    public static boolean isChina() {
        return "CN".equalsIgnoreCase(getCountry());
    }

    public static boolean isInstallApk(Activity activity, String pkgName) {
        return ShareUtils.isInstallApk(activity, pkgName);
    }

    public static void goToMarketPage(Activity activity, String pkgName) {
        // FLAG_ACTIVITY_NEW_TASK lets the market open in its own task; with no app for the market
        // scheme the exception is logged and nothing else happens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "goToMarketPage: no market app, " + e.getMessage());
        }
    }

    public static void openInstalledApk(Activity activity, String pkgName) {
        // Null when the package is absent or has no launcher entry, which sends the user to its
        // market page instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent == null) {
            goToMarketPage(activity, pkgName);
            return;
        }
        activity.startActivity(intent);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline; a network still connecting
        // reports false through isConnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same gate as AdManager.isOpenOthersByCompareDate, with the Xiaomi market's reference time:
     * true once the current time is past it, false before that or on a parse error.
     */
    public static boolean isOpenAdByCompareDateXiaoMiMarket() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        try {
            // Parsing uses the default time zone, so the instant compared with the clock shifts
            // with the device's zone.
            return df.parse("2020-05-18 18:28").getTime() < System.currentTimeMillis();
        } catch (Exception e) {
            Log.e("err", e.toString());
            return false;
        }
    }

    /**
     * The version name, or "" when the package can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void share(Activity activity, String authority, String filePath) {
        ShareUtils.shareBigImageFilePath(activity, filePath, authority);
    }

    public static String getCurrentDate() {
        // Formatted in the default time zone, so near midnight the day can differ from the UTC
        // day.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * True when the "yyyy-MM-dd" date one is later than date two; false otherwise or on a parse
     * error.
     */
    public static boolean isDateOneBigger(String one, String two) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // after is strict, so equal dates give false; the format is lenient, so a day past the
            // month's end rolls into the next month instead of failing, and a null argument lands
            // in the catch.
            return df.parse(one).after(df.parse(two));
        } catch (Exception e) {
            Log.e(TAG, "isDateOneBigger: " + e);
            return false;
        }
    }
}
