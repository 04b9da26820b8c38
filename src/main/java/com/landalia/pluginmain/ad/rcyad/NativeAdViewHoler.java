/*
 * RecyclerView view holder for ad rows. It caches the row's express_ad_container group so an ad
 * view can be placed inside it.
 */
package com.landalia.pluginmain.ad.rcyad;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.pluginmain.R;

public class NativeAdViewHoler extends RecyclerView.ViewHolder {

    public ViewGroup adContainer;

    public NativeAdViewHoler(View view) {
        super(view);
        adContainer = view.findViewById(R.id.express_ad_container);
    }

}
