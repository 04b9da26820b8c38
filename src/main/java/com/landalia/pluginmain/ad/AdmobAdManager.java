/*
 * Wraps the Google Mobile Ads SDK to show banners, interstitials and rewarded ads. initAd starts
 * the SDK and, when initialization completes, preloads one interstitial and one rewarded ad into
 * static fields. The show methods use those cached ads and request replacements. Callbacks clear
 * each cached full-screen ad so it is not shown twice, and isLoadingRewardAd keeps rewarded loads
 * from overlapping. Banners count their opens in mClickTimes and stop appearing once the count
 * reaches MAX_CLICK_TIMES.
 */
package com.landalia.pluginmain.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.ad.interstitailad.IInterstitialAdListener;
import com.landalia.pluginmain.ad.rewardad.IRewardAdListener;
import com.landalia.pluginmain.managers.APPManager;
import com.landalia.pluginmain.utils.AppExecutors;
import com.landalia.pluginmain.utils.ToastUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Static-only holder: every method works on the shared cached ads, unit ids and counters declared
 * below.
 */
public class AdmobAdManager {
    private static final String TAG = "AdmobAdManager";
    private static volatile boolean isFirstInitRewardAd = true;
    /**
     * True while a rewarded load is in flight. It is set just before RewardedAd.load and cleared
     * in both load callbacks.
     */
    private static volatile boolean isLoadingRewardAd;
    /**
     * Cached, ready rewarded ad, or null when none is ready. onAdLoaded sets it; a show failure or
     * a dismissal clears it.
     */
    private static RewardedAd mRewardedAd;
    /**
     * Cached, ready interstitial, or null. A load success sets it; a load failure or a successful
     * show clears it.
     */
    private static InterstitialAd mInterstitialAd;
    private static final boolean isTestAd = false;
    private static final String Native_Advanced_TEST_UINT_ID = "ca-app-pub-3940256099942544/2247696110";
    private static final String Native_Advanced_Video_TEST_UINT_ID = "ca-app-pub-3940256099942544/1044960115";
    private static final String Interstitial_Video_TEST_UINT_ID = "ca-app-pub-3940256099942544/8691691433";
    private static final String Banner_TEST_UINT_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String Rewarded_Video_TEST_UINT_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final String Interstitial_TEST_UINT_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Unit ids are read once, when the class initializes, from MyApplication's context.
     * MyApplication.getContext must therefore return a usable context before this class is first
     * touched.
     */
    private static String bannerAdUnitId = APPManager.getAdmobAppAdUnitId(MyApplication.getContext());
    private static String rewardAdUnitId = APPManager.getAdmobRewardAdUnitId(MyApplication.getContext());
    private static String interstitialUnitId = APPManager.getAdmobInterstitialAdUnitId(MyApplication.getContext());

    /**
     * Shared request reused by every interstitial load; the banner and rewarded paths build their
     * own requests.
     */
    private static AdRequest adRequest = new AdRequest.Builder().build();
    /**
     * Cap on banner opens. mClickTimes is never reset here, so once the cap is reached it holds
     * for as long as the class stays loaded.
     */
    private static int MAX_CLICK_TIMES = 3;
    private static volatile int mClickTimes = 0;

    /**
     * Preloading inside the completion callback lets early show calls find ads ready. Before it
     * fires, both cached fields are null and show calls fall through to their load paths.
     */
    public static void initAd() {
        MobileAds.initialize(MyApplication.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.i(TAG, "onInitializationComplete ");
                loadInterstitialAd();
                loadRewardedAd();
            }
        });
    }

    /**
     * Returns early once the cap is reached. Otherwise it creates a new AdView on every call and
     * adds it centered and full width to the view with the given id, which must be a
     * RelativeLayout in the activity.
     */
    public static void showBannerAdmobAds(final Activity activity, int adViewLayoutId) {
        if (mClickTimes >= MAX_CLICK_TIMES) {
            Log.i(TAG, "showBannerAdmobAds mClickTimes >= MAX_CLICK_TIMES");
            return;
        }

        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(bannerAdUnitId);
        final RelativeLayout relativeLayout = activity.findViewById(adViewLayoutId);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(mAdView, params);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d(TAG, "onAdOpened: ");
                // Counts opens, not clicks. With the cap at 3, the third open schedules the
                // container to be hidden after the 1000 passed to execute, and every later call
                // stops at the cap check above.
                mClickTimes++;
                Log.d(TAG, "showBannerAdmobAds onAdClicked mClickTimes = " + mClickTimes);

                if (mClickTimes >= MAX_CLICK_TIMES) {
                    AppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            relativeLayout.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }
        });
        mAdView.loadAd(adRequest);
    }

    /**
     * With no cached ad, it starts a load and returns without calling the listener, so the caller
     * must try again later. Otherwise it attaches the full-screen callbacks, shows the ad and
     * relays the reward to rewardAdListener.
     */
    public static void showAdmobRewardedAd(final Activity activity, final IRewardAdListener rewardAdListener) {
        Log.i(TAG, "showAdmobRewardedAd: start");
        if (mRewardedAd == null) {
            loadRewardedAd();
            return;
        }

        if (mRewardedAd != null) {
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "onAdShowedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    Log.d(TAG, "onAdFailedToShowFullScreenContent");
                    mRewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    mRewardedAd = null;
                    Log.d(TAG, "onAdDismissedFullScreenContent");
                    // Reloads right after clearing so a later call finds an ad ready. The
                    // show-failure path above clears without reloading, leaving the next show call
                    // to start the load.
                    loadRewardedAd();
                }
            });
            Log.i(TAG, "showAdmobRewardedAd: rewardedad is loaded.");
            OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d("TAG", "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    // The listener is called without a null check, so callers that reach this path
                    // must pass a non-null rewardAdListener.
                    rewardAdListener.onUserEarnedReward(rewardType, rewardAmount);
                }
            };
            mRewardedAd.show(activity, onUserEarnedRewardListener);
        } else {
            Log.i(TAG, "showAdmobRewardedAd: rewardedad is not loaded.");
            ToastUtil.show(MyApplication.getContext(), "Ad is not loaded.");
        }
    }

    /**
     * Does nothing while a load is running or an ad is already cached, so at most one rewarded ad
     * is held or requested at a time. The flag is raised before load is issued and lowered in both
     * outcomes.
     */
    private static void loadRewardedAd() {
        Log.i(TAG, "loadRewardedAd isLoadingRewardAd : " + isLoadingRewardAd);
        if (isLoadingRewardAd) {
            return;
        }

        if (mRewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            isLoadingRewardAd = true;
            RewardedAd.load(MyApplication.getContext(), rewardAdUnitId,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(TAG, loadAdError.getMessage());
                            mRewardedAd = null;
                            isLoadingRewardAd = false;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            Log.d(TAG, "onAdLoaded");
                            mRewardedAd = rewardedAd;
                            isLoadingRewardAd = false;
                        }
                    });
        }
    }

    /**
     * Shows the cached interstitial and forwards the three full-screen callbacks to adListener
     * when it is non-null. With nothing cached, it reports failure with code -1 at once and starts
     * a load, so only a later call can show the new ad.
     */
    public static void showInterstitialAd(Activity activity, IInterstitialAdListener adListener) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    if (adListener != null) {
                        adListener.onAdDismissedFullScreenContent();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.");
                    if (adListener != null) {
                        adListener.onAdFailedToShowFullScreenContent(adError.getCode(), adError.getMessage());
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                    if (adListener != null) {
                        adListener.onAdShowedFullScreenContent();
                    }
                }
            });

            // The field is cleared as soon as the ad shows, and dismissal does not reload. The
            // next interstitial is therefore requested only when a later show call finds the field
            // empty.
            mInterstitialAd.show(activity);
        } else {
            if (adListener != null) {
                adListener.onAdFailedToShowFullScreenContent(-1, "no ad");
            }
            loadInterstitialAd();
        }
    }

    /**
     * Issues a load on every call. Whichever callback arrives last decides mInterstitialAd: a
     * success stores the new ad and a failure sets it to null.
     */
    private static void loadInterstitialAd() {
        InterstitialAd.load(MyApplication.getContext(), interstitialUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.i(TAG, "showInterstitialAd onAdLoaded");
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, "showInterstitialAd onAdFailedToLoad");
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }
}
