/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here), written from this
 * project's calls: every load succeeds, for any ad unit id, and callbacks arrive on the main looper.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
