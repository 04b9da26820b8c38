/*
 * Callbacks for an interstitial ad's full-screen lifecycle: shown, failed (code, message),
 * impression, click, dismissed.
 */
package com.landalia.pluginmain.ad.interstitailad;

public interface IInterstitialAdListener {
    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(int code, String msg);

    void onAdShowedFullScreenContent();

    void onAdImpression();

    void onAdClicked();
}
