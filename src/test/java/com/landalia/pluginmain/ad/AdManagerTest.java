/*
 * Tests AdManager's ad configuration, which is queried from the cloud and cached in shared
 * preferences, along with the banner click cap and the interstitial and rewarded ad flows. setUp
 * uses reflection to clear the static state of AdmobAdManager. Those fields are static, so without
 * this a loaded ad, the click count or the loading flag would carry over from one test into the
 * next. It then gives a fresh activity a RelativeLayout with a generated id, which serves as the
 * banner container.
 */
package com.landalia.pluginmain.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.ad.interstitailad.IInterstitialAdListener;
import com.landalia.pluginmain.ad.rewardad.IRewardAdListener;
import com.landalia.pluginmain.cloudmodule.adconfig.AdConfigResponse;
import com.landalia.pluginmain.config.Config;
import com.landalia.pluginmain.utils.Utils;
import com.landalia.stubs.CloudStandInServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AdManagerTest extends AppTest {
    private Activity activity;
    private RelativeLayout container;

    @Before
    public void setUp() throws Exception {
        // Both cached ads are dropped, the click count goes back to zero and the loading flag is
        // cleared. If any of these field names stops matching, getDeclaredField throws and setUp
        // fails.
        for (String name : new String[]{"mInterstitialAd", "mRewardedAd"}) {
            set(name, null);
        }
        set("mClickTimes", 0);
        set("isLoadingRewardAd", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new RelativeLayout(activity);
        // showBannerAd takes a view id and looks the container up in the activity, so the layout
        // must have an id and must be the content view.
        container.setId(View.generateViewId());
        activity.setContentView(container);
    }

    /**
     * f.set is given a null receiver, which works only because the fields are static.
     */
    private static void set(String field, Object value) throws Exception {
        Field f = AdmobAdManager.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Test
    public void adConfigIsQueriedAndStored() {
        // The query finishes later, so the test waits until a stored response exists. It expects
        // the xiaomi flag at 1, the oppo flag at 0, and the app's package as pkg_name in the
        // request.
        AdManager.queryAdConfig(activity);
        waitFor(() -> AdManager.getAdConfigResponse(activity) != null);
        AdConfigResponse config = AdManager.getAdConfigResponse(activity);
        assertEquals(1, config.getXiaomi_gdt_ad_is_open());
        assertEquals(0, config.getOppo_gdt_ad_is_open());
        assertEquals("com.landalia.pluginmain", CloudStandInServer.lastRequest("/api/adconfig/queryAdConfig").get("pkg_name").getAsString());
    }

    @Test
    public void storedConfigOverridesTheCachedOne() {
        // JSON written under SP_AD_CONFIG_KEY is what getAdConfigResponse returns, so it replaces
        // any config fetched before. With this config isOpenAdByCompareDate reports true.
        Utils.writeSharedPreferences(activity, Config.SP_AD_CONFIG_KEY, "{\"vivo_gdt_ad_is_open\":1,\"gdt_banner_id\":\"b7\"}");
        assertEquals("b7", AdManager.getAdConfigResponse(activity).getGdt_banner_id());
        assertEquals(1, AdManager.getAdConfigResponse(activity).getVivo_gdt_ad_is_open());
        assertTrue(AdManager.isOpenAdByCompareDate(activity));
    }

    @Test
    public void bannerOpensAreCappedAtThree() {
        AdManager.showBannerAd(activity, container.getId());
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        // Three clicks on the banner hide the container. Showing again still leaves exactly one
        // child, so the banner is not added a second time.
        for (int i = 0; i < 3; i++) {
            ad.performClick();
        }
        waitFor(() -> container.getVisibility() == View.GONE);
        AdManager.showBannerAd(activity, container.getId());
        assertEquals(1, container.getChildCount());

        // The second banner is tried with isShowBanner off. The finally block turns it back on so
        // that later tests see the default. set throws a checked Exception, hence the wrapping in
        // an AssertionError.
        AdManager.setIsShowBanner(false);
        try {
            set("mClickTimes", 0);
            AdManager.showBanner2Ad(activity, container.getId());
            assertEquals(1, container.getChildCount());
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            AdManager.setIsShowBanner(true);
        }
    }

    @Test
    public void interstitialWithoutAdReportsMinusOneThenShowsTheLoadedOne() {
        List<String> events = new ArrayList<>();
        IInterstitialAdListener listener = new IInterstitialAdListener() {
            @Override
            public void onAdDismissedFullScreenContent() {
                events.add("dismissed");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(int code, String msg) {
                events.add("failed " + code);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                events.add("shown");
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdClicked() {
            }
        };
        // A null listener must not throw. With no ad loaded, the failure code -1 is reported
        // before the call returns, since the list is checked with no wait.
        AdManager.showInterstitialAds(activity, null);
        AdManager.showInterstitialAds(activity, listener);
        assertEquals(List.of("failed -1"), events);
        waitFor(() -> true);
        // After the wait the loaded interstitial is shown, and the listener sees "shown" and then
        // "dismissed", in that order.
        AdManager.showInterstitialAds(activity, listener);
        waitFor(() -> events.size() == 3);
        assertEquals(List.of("failed -1", "shown", "dismissed"), events);
    }

    @Test
    public void rewardedAdOnGoogleChannelHandsTheRewardToTheListener() {
        List<String> rewards = new ArrayList<>();
        IRewardAdListener listener = new IRewardAdListener() {
            @Override
            public void onRewardedAdOpened() {
            }

            @Override
            public void onUserEarnedReward(String rewardType, int rewardAmount) {
                rewards.add(rewardType + " " + rewardAmount);
            }

            @Override
            public void onRewardedAdClosed() {
            }

            @Override
            public void onRewardedAdFailedToShow(int code) {
            }
        };
        // Off the google channel, two calls deliver no reward.
        AdManager.showRewardedAd(activity, listener);
        waitFor(() -> true);
        AdManager.showRewardedAd(activity, listener);
        waitFor(() -> true);
        assertTrue(rewards.isEmpty());

        // After switching to google and calling initAd, the reward of type coins and amount 10
        // reaches the listener.
        setChannel("google");
        AdManager.initAd(activity);
        waitFor(() -> true);
        AdManager.showRewardedAd(activity, listener);
        waitFor(() -> !rewards.isEmpty());
        assertEquals(List.of("coins 10"), rewards);
    }
}
