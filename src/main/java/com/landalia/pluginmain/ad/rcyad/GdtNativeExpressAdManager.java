/*
 * Holds an Activity and an INativeAdVIewLoadListener, both from the constructor, for requesting
 * native express ads. AD_COUNT sets the request size to one ad.
 */
package com.landalia.pluginmain.ad.rcyad;

import android.app.Activity;

public class GdtNativeExpressAdManager {

    public static final int AD_COUNT = 1;//广告请求数量
    private Activity activity;
    private INativeAdVIewLoadListener mINativeAdVIewLoadListener;
    private static final String TAG = "GdtNativeExpressAdHelpe";

    public GdtNativeExpressAdManager(Activity activity, INativeAdVIewLoadListener mINativeAdVIewLoadListener) {
        this.activity = activity;
        this.mINativeAdVIewLoadListener = mINativeAdVIewLoadListener;
    }

    public void loadNativeExpressAD() {
    }

}
