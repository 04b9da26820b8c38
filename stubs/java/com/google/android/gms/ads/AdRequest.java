/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here), written from this
 * project's calls: every load succeeds, for any ad unit id, and callbacks arrive on the main looper.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** The main looper, where the stand-in delivers every callback. */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
