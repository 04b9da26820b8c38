/*
 * Callbacks for a rewarded ad's show lifecycle, opened, reward earned, closed and failed, with
 * failure-code constants 0 to 3 for onRewardedAdFailedToShow.
 */
package com.landalia.pluginmain.ad.rewardad;

public interface IRewardAdListener {
    int ERROR_CODE_INTERNAL_ERROR = 0;
    int ERROR_CODE_AD_REUSED = 1;
    int ERROR_CODE_NOT_READY = 2;
    int ERROR_CODE_APP_NOT_FOREGROUND = 3;

    void onRewardedAdOpened();

    void onUserEarnedReward(String rewardType, int rewardAmount);

    void onRewardedAdClosed();

    void onRewardedAdFailedToShow(int code);
}
