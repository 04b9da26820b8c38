package com.landalia.pluginmain.ad.rcyad;

import android.view.View;

/**
 * Callbacks for native express ads. Most report by ad id, but load and close hand over the ad view
 * itself so the caller can add or remove it.
 */
public interface INativeAdVIewLoadListener {

    /**
     * 模板渲染成功的回调
     *
     * @param adId
     */
    void onRenderSuccess(String adId);

    /**
     * 当广告点击发生时调用
     *
     * @param adId
     */
    void onADClicked(String adId);

    /**
     * 请求广告失败的回调
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    void onNoAD(int errorCode, String msg);

    /**
     * 模板渲染失败的回调
     *
     * @param adId
     */
    void onRenderFail(String adId);

    /**
     * 当广告曝光时发生调用
     *
     * @param adId
     */
    void onADExposure(String adId);

    /**
     * 当广告打开浮层时调用
     *
     * @param adId
     */
    void onADOpenOverlay(String adId);

    /**
     * 当浮层关闭时调用
     *
     * @param adId
     */
    void onADCloseOverlay(String adId);

    /**
     * 模板加载成功的回调
     *
     * @param adView
     */
    void onADLoaded(View adView);

    /**
     * 广告被关闭时的回调
     *
     * @param adView
     */
    void onADClosed(View adView);

    /**
     * 广告离开应用时的回调
     *
     * @param adId
     */
    void onADLeftApplication(String adId);
}
