/*
 * Lets ad code insert an ad view into a list adapter at a position and remove it again.
 */
package com.landalia.pluginmain.ad.rcyad;

import android.view.View;

/**
 * 添加广告view的AdapterManager
 */
public interface INativeAdViewAdapterManager {

    /**
     * 给adapter中的指定位置添加广告view
     *
     * @param position
     * @param adView
     */
    void addADViewToPosition(int position, View adView);


    void removeADView(View adView);

}
