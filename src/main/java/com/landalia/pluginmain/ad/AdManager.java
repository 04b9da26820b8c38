/*
 * Gates ad display behind a time check and a cloud-delivered ad configuration, and leaves the
 * actual showing to AdmobAdManager. queryAdConfig fetches the configuration and stores its JSON
 * string in shared preferences. getAdConfigResponse later parses that stored string and caches the
 * result in the static adConfigResponse. Each show method first calls isOpenAdByCompareDate. That
 * check returns true once the current time is past a fixed reference moment; before that, it falls
 * back to per-channel on/off flags in the stored configuration. All state is static, so every
 * caller shares it.
 */
package com.landalia.pluginmain.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.landalia.plugincommonbase.baseinterface.ErrorCode;
import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.ad.interstitailad.IInterstitialAdListener;
import com.landalia.pluginmain.ad.rewardad.IRewardAdListener;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.adconfig.AdConfigRequest;
import com.landalia.pluginmain.cloudmodule.adconfig.AdConfigResponse;
import com.landalia.pluginmain.config.Config;
import com.landalia.pluginmain.managers.APPManager;
import com.landalia.pluginmain.utils.Utils;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Static-only facade; callers never create an instance and every method reads or writes the same
 * class-level fields.
 */
public class AdManager {
    private static final String TAG = "LOG_AdManager";
    /**
     * Last parsed configuration. Both getAdConfigResponse and the query callback write it, and it
     * is returned unchanged when nothing is stored in preferences.
     */
    private static AdConfigResponse adConfigResponse;
    /**
     * Holds the latest channel-flag result. Any query that fails or returns no data resets it to
     * false.
     */
    private static boolean isCloudOpenAd;
    /**
     * Global switch checked before any banner work. It starts true, so banners are allowed until
     * setIsShowBanner(false) is called.
     */
    private static boolean mIsShowBanner = true;

    public static void setIsShowBanner(boolean isShowBanner) {
        mIsShowBanner = isShowBanner;
    }

    /**
     * Re-reads and re-parses the stored JSON on every call, so it reflects the latest value
     * written by queryAdConfig. When nothing is stored, it returns the previously cached object,
     * which stays null until some parse has produced one.
     */
    public static AdConfigResponse getAdConfigResponse(Context activity) {
        String config = Utils.readSharedPreferences(activity, Config.SP_AD_CONFIG_KEY);
        if (TextUtils.isEmpty(config)) {
            return adConfigResponse;
        }
        Gson gson = new Gson();
        adConfigResponse = gson.fromJson(config, AdConfigResponse.class);
        return adConfigResponse;
    }

    public static void initAd(Activity activity) {
        AdmobAdManager.initAd();
    }

    public static void initAdInApplication(Context context) {
    }

    /**
     * Hands off only when the gate is open; in that case the delegate answers the listener,
     * including when no ad is cached.
     */
    public static void showInterstitialAds(Activity activity, IInterstitialAdListener adListener) {
        if (isOpenAdByCompareDate(activity)) {
            AdmobAdManager.showInterstitialAd(activity, adListener);
        } else {
            // A given listener is always answered, so callers waiting for a dismissal or failure
            // still get a callback when ads are gated off.
            if (adListener != null) {
                adListener.onAdFailedToShowFullScreenContent(-1, "cannot open ad");
            }
        }
    }

    public static void showBannerAd(Activity activity, int adViewLayoutId) {
        showBanner2Ad(activity, adViewLayoutId);
    }

    /**
     * Checks the global switch before the gate, so a disabled switch also skips the configuration
     * read the gate may trigger.
     */
    public static void showBanner2Ad(Activity activity, int viewId) {
        if (!mIsShowBanner) {
            return;
        }

        if (isOpenAdByCompareDate(activity)) {
            AdmobAdManager.showBannerAdmobAds(activity, viewId);
        }
    }

    public static void showNativeAd(Activity activity, int adViewLayoutId) {
        isOpenAdByCompareDate(activity);
    }

    public static void showNativeAd(Activity activity, ViewGroup viewGroup) {
        isOpenAdByCompareDate(activity);
    }

    public static void showRewardedAd(final Activity activity, final IRewardAdListener rewardAdListener) {
        // Needs both the open gate and the store-build check. If either fails, nothing happens and
        // the listener gets no callback at all.
        if (isOpenAdByCompareDate(activity) && VersionUtils.isGooglePlayVersion(activity)) {
            AdmobAdManager.showAdmobRewardedAd(activity, rewardAdListener);
        }
    }

    private static String getGDTBannerId(Activity activity) {
        AdConfigResponse adConfigResponse = getAdConfigResponse(activity);
        if (adConfigResponse == null) return APPManager.getGDTBannerID(activity);

        String cloudGDTBannerId = adConfigResponse.getGdt_banner_id();
        if (!TextUtils.isEmpty(cloudGDTBannerId)) {
            Log.d(TAG, "cloudGDTBannerId is = " + cloudGDTBannerId);
            return cloudGDTBannerId;
        }

        return APPManager.getGDTBannerID(activity);
    }

    private static String getGDTBanner2Id(Activity activity) {
        return APPManager.getGDTBanner2ID(activity);
    }

    /**
     * Maps the channel metadata value to one of six integer flags from the configuration, where 0
     * means off and any other value means on. A missing configuration or an unrecognised channel
     * yields false.
     */
    private static boolean isCloudOpenAd(Context context) {
        adConfigResponse = getAdConfigResponse(context);
        if (adConfigResponse == null) {
            return false;
        }

        String channel = Utils.getMetaData(context, "UMENG_CHANNEL");
        Log.i(TAG, "channel is " + channel);
        if ("Tencent".equals(channel)) {
            return adConfigResponse.getTencent_gdt_ad_is_open() == 0 ? false : true;
        }

        if ("Xiaomi".equals(channel)) {
            return adConfigResponse.getXiaomi_gdt_ad_is_open() == 0 ? false : true;
        }

        if ("Baidu".equals(channel)) {
            return adConfigResponse.getBaidu_gdt_ad_is_open() == 0 ? false : true;
        }

        if ("huawei".equals(channel)) {
            return adConfigResponse.getHuawei_gdt_ad_is_open() == 0 ? false : true;
        }

        if ("oppo".equals(channel)) {
            return adConfigResponse.getOppo_gdt_ad_is_open() == 0 ? false : true;
        }

        if ("vivo".equals(channel)) {
            return adConfigResponse.getVivo_gdt_ad_is_open() == 0 ? false : true;
        }

        return false;
    }

    public static void queryAdConfig(final Activity activity) {
        Log.i(TAG, "queryAdConfig enter");
        AdConfigRequest adConfigRequest = new AdConfigRequest();
        adConfigRequest.setPkg_name(Utils.getPkgName(activity));
        // The response body is expected to be JSON whose data object carries a config field that
        // is itself a JSON string. Only that inner string is persisted.
        CloudRequestUtils.queryAdConfig(adConfigRequest, new IBaseCallBack() {
            @Override
            public void onSuccess(int err_code, Object object) {
                Log.i(TAG, "onSuccess: err_code is " + err_code);
                if (object == null || err_code != ErrorCode.ERROR_CODE_SUCCESS) {
                    isCloudOpenAd = false;
                    return;
                }

                String str = (String) object;
                JSONObject rootData = null;
                String jsonConfig = "";
                try {
                    rootData = new JSONObject(str);
                    jsonConfig = rootData.getJSONObject("data").getString("config");
                    // write config to local sp.
                    Utils.writeSharedPreferences(activity, Config.SP_AD_CONFIG_KEY, jsonConfig);
                } catch (Exception e) {
                    Log.i(TAG, "onSuccess: " + e.getStackTrace());
                }

                // If the parse above threw, the stored preference keeps its previous value and
                // only the in-memory copy is rebuilt from whatever jsonConfig holds.
                Gson gson = new Gson();
                adConfigResponse = gson.fromJson(jsonConfig, AdConfigResponse.class);

                if (adConfigResponse != null) {
                    try {
                        Log.d(TAG, "onSuccess: response is " + adConfigResponse.toString());
                    } catch (Exception e) {
                        Log.i(TAG, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailuer(int err_code, Object object) {
                isCloudOpenAd = false;
            }
        });
    }

    /**
     * Builds the formatter and parses the constant on every call; any exception there closes the
     * gate by returning false. Only the branch before the reference time reads the stored
     * configuration and updates the isCloudOpenAd field.
     */
    public static boolean isOpenAdByCompareDate(Context context) {
        Date date = new Date(System.currentTimeMillis());
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        try {
            // 此时间之后始终显示广告，之前由云端配置决定
            long startTime = df.parse("2020-05-18 18:28").getTime();
            if (startTime < date.getTime()) {
                return true;
            } else {
                isCloudOpenAd = isCloudOpenAd(context);
                return isCloudOpenAd;
            }
        } catch (Exception e) {
            Log.e("err", e.toString());
            return false;
        }
    }

    /**
     * Same time comparison against a different fixed reference, with no configuration fallback: it
     * returns false before that moment or on a parse error.
     */
    public static boolean isOpenOthersByCompareDate() {
        Date date = new Date(System.currentTimeMillis());
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        try {
            long dateRefTime = df.parse("2020-02-12 18:28").getTime();
            long dateNowTime = date.getTime();
            if (dateRefTime < dateNowTime) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("err", e.toString());
            return false;
        }
    }
}
