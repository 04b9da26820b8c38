/*
 * Static lookups of per-app identifiers: AdMob and GDT ad ids, share keys and values, and a Umeng
 * push secret. Each method passes the current package name from Utils.getPkgName to the matching
 * NativeAppManager call, so the result depends on which app is running, and maps a null result to
 * an empty string. Callers therefore never receive null and must test for emptiness to detect an
 * app with no configured value. The class holds no state, and its methods may be called in any
 * order.
 */
package com.landalia.pluginmain.managers;

import android.content.Context;

import com.landalia.pluginmain.utils.Utils;
import com.landalia.pluginnativecpp.NativeAppManager;

public class APPManager {
    private static final String TAG = "LOG_APPManager";

    /**
     * 获取admobAppId
     * @return
     */
    public static String getAdmobAppId(Context context) {
        // The package name is the only input, so two apps sharing this plugin receive different
        // ids from the same call.
        String admobAppId = NativeAppManager.getAdmobAppId(Utils.getPkgName(context));
        if (admobAppId == null) {
            return "";
        }

        return admobAppId;
    }

    /**
     * 获取admobAdUnitId
     * @return
     */
    public static String getAdmobAppAdUnitId(Context context) {
        // Same package-based lookup as the app id, but it returns the ad unit id rather than the
        // app id; a null result becomes "".
        String admobAppAdUnitId = NativeAppManager.getAdmobAppAdUnitId(Utils.getPkgName(context));
        if (admobAppAdUnitId == null) {
            return "";
        }
        return admobAppAdUnitId;
    }

    /**
     * 获取admob激励广告id
     * @return
     */
    public static String getAdmobRewardAdUnitId(Context context) {
        // Returns "" when the package has no rewarded unit, which callers must check before
        // loading a rewarded ad.
        String admobRewardAdUnitId = NativeAppManager.getAdmobRewardAdUnitId(Utils.getPkgName(context));
        if (admobRewardAdUnitId == null) {
            return "";
        }
        return admobRewardAdUnitId;
    }

    /**
     * 获取admob插屏广告id
     * @return
     */
    public static String getAdmobInterstitialAdUnitId(Context context) {
        // Interstitial unit id for the current package, with null mapped to "" like the other
        // lookups.
        String admobInterstitialAdUnitId = NativeAppManager.getAdmobInterstitialAdUnitId(Utils.getPkgName(context));
        if (admobInterstitialAdUnitId == null) {
            return "";
        }
        return admobInterstitialAdUnitId;
    }

    /**
     * 获取GDTAPPID
     * @return
     */
    public static String getGDTAPPID(Context context) {
        // GDT lookups follow the AdMob pattern: one native call per id kind, keyed only by package
        // name.
        String GDTAPPID = NativeAppManager.getGDTAPPID(Utils.getPkgName(context));
        if (GDTAPPID == null) {
            return "";
        }

        return GDTAPPID;
    }

    /**
     * 获取GDTBannerID
     * @return
     */
    public static String getGDTBannerID(Context context) {
        String GDTBannerID = NativeAppManager.getGDTBannerID(Utils.getPkgName(context));
        if (GDTBannerID == null) {
            return "";
        }

        return GDTBannerID;
    }

    /**
     * 获取GDTBanner2ID
     * @return
     */
    public static String getGDTBanner2ID(Context context) {
        // A second banner id, kept separate from getGDTBannerID so two banner slots can use
        // different units.
        String GDTBanner2ID = NativeAppManager.getGDTBanner2ID(Utils.getPkgName(context));
        if (GDTBanner2ID == null) {
            return "";
        }

        return GDTBanner2ID;
    }

    /**
     * 获取GDTSplashID
     *
     * @return
     */
    public static String getGDTSplashID(Context context) {
        String GDTSplashID = NativeAppManager.getGDTSplashID(Utils.getPkgName(context));
        if (GDTSplashID == null) {
            return "";
        }

        return GDTSplashID;
    }

    /**
     * 获取GDTNativeID
     *
     * @return
     */
    public static String getGDTNativeID(Context context) {
        String GDTNativeID = NativeAppManager.getGDTNativeID(Utils.getPkgName(context));
        if (GDTNativeID == null) {
            return "";
        }

        return GDTNativeID;
    }

    /**
     * 获取GDTRewardID
     *
     * @return
     */
    public static String getGDTRewardID(Context context) {
        String GDTRewardID = NativeAppManager.getGDTRewardID(Utils.getPkgName(context));
        if (GDTRewardID == null) {
            return "";
        }

        return GDTRewardID;
    }

    /**
     * 获取分享需要使用的key
     * @return
     */
    public static String getShareKey(Context mContext, int type) {
        // The type selects the share target; the key and its value come from two separate native
        // calls with the same package and type, so a caller needs both calls for a complete pair.
        String shareKey = NativeAppManager.getShareKey(Utils.getPkgName(mContext), type);
        if (shareKey == null) {
            return "";
        }

        return shareKey;
    }

    /**
     * 获取分享需要使用的key 的值
     * @return
     */
    public static String getShareValue(Context mContext, int type) {
        // May return "" for a known key, so the key and the value should be checked for emptiness
        // separately.
        String shareValue = NativeAppManager.getShareValue(Utils.getPkgName(mContext), type);
        if (shareValue == null) {
            return "";
        }

        return shareValue;
    }

    /**
     * 获取友盟Push推送 MessageSecret
     * @return
     */
    public static String getUmengPushSecretKey(Context mContext) {
        // The secret depends on the package like every other lookup here; "" means none is
        // configured for this app.
        String umengMessageSecret = NativeAppManager.getUmengPushSecretKey(Utils.getPkgName(mContext));
        if (umengMessageSecret == null) {
            return "";
        }

        return umengMessageSecret;
    }
}
