/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here), written from this
 * project's calls: every load succeeds, for any ad unit id, and callbacks arrive on the main looper.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
