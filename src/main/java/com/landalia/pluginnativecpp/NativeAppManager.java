/*
 * Static native methods, backed by a library loaded at class initialization, that return strings,
 * most taking a key string; no Java logic sits between callers and the native code.
 */
package com.landalia.pluginnativecpp;

public class NativeAppManager {

    static{
        // Fails class initialization with UnsatisfiedLinkError if the library cannot be found, so
        // no method here is callable.
        System.loadLibrary("landalia-native-lib");
    }

    public static native String getNativieString();

    public static native String getAdmobAppId(String key);

    public static native String getAdmobAppAdUnitId(String key);

    public static native String getAdmobRewardAdUnitId(String key);

    public static native String getAdmobInterstitialAdUnitId(String key);

    public static native String getTTAPPID(String key);

    public static native String getTTBannerID(String key);

    public static native String getTTRewardID(String key);

    public static native String getTTSplashID(String key);

    public static native String getGDTAPPID(String key);

    public static native String getGDTBannerID(String key);

    public static native String getGDTBanner2ID(String key);

    public static native String getGDTRewardID(String key);

    public static native String getGDTNativeID(String key);

    public static native String getGDTSplashID(String key);

    public static native String getUmengPushSecretKey(String key);

    /**
     * Unlike the others, this and the next method take an int type that is forwarded to native
     * code with the key.
     */
    public static native String getShareKey(String key, int type);

    public static native String getShareValue(String key, int type);

}
