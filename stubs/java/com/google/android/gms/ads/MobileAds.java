/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here), written from this
 * project's calls: every load succeeds, for any ad unit id, and callbacks arrive on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        AdRequest.MAIN.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
