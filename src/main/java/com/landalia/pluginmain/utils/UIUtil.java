package com.landalia.pluginmain.utils;

import android.content.Context;

public class UIUtil {

    /**
     * Density-independent pixels to whole pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
