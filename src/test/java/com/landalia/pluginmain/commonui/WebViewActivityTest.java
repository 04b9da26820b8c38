/*
 * Tests WebViewActivity under Robolectric: loading the URL given in EXTRAS_URL, showing the page
 * title, sharing, closing, and surviving recreation. Whether a banner ad is added depends on the
 * stored privacy-agreed flag. The open helper builds the activity and idles the main looper so
 * that posted work has run before the assertions.
 */
package com.landalia.pluginmain.commonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class WebViewActivityTest extends AppTest {
    private static final String URL = "http://www.app-site.example/article/1";

    private WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRAS_URL, URL);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loadsUrlShowsTitleSharesAndCloses() {
        // The privacy flag is stored as agreed before launch so that the AdView gets added. The
        // last test leaves it unset.
        SpUtils.writeSp("com.landalia.pluginmain.privacy_SP_IS_AGREE", "true");
        WebViewActivity activity = open();
        WebView webView = activity.findViewById(R.id.web_view_content);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        RelativeLayout ad = activity.findViewById(R.id.ad_relativeLayout);
        assertTrue(ad.getChildAt(0) instanceof AdView);

        // Titles come through the WebChromeClient, and idling lets the posted update reach
        // left_txt.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "文章标题");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("文章标题", ((TextView) activity.findViewById(R.id.left_txt)).getText().toString());

        // The share button starts a chooser whose wrapped intent carries the page URL as
        // EXTRA_TEXT.
        activity.findViewById(R.id.right_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(URL, share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.left_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatingKeepsOnePageAndADownloadNoAppOpensIsDropped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRAS_URL, URL);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // After recreation there is still exactly one fragment, so the restored one is not added
        // twice, and the URL has been loaded again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        WebViewActivity activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        WebView webView = activity.findViewById(R.id.web_view_content);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // checkActivities makes startActivity throw when no activity can handle an intent. With
        // nothing able to handle the APK download, it is dropped without an exception and no
        // activity is started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(webView).getDownloadListener().onDownloadStart(URL + ".apk", "", "", "application/vnd.android.package-archive", 1024);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void urlLikeTitlesAndBannerBeforeConsentAreLeftOut() {
        WebViewActivity activity = open();
        WebView webView = activity.findViewById(R.id.web_view_content);
        // A title that looks like a URL is not shown, so left_txt stays empty. Without stored
        // consent the ad container stays empty too.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "http://www.app-site.example/page.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) activity.findViewById(R.id.left_txt)).getText().toString());
        assertEquals(0, ((RelativeLayout) activity.findViewById(R.id.ad_relativeLayout)).getChildCount());
    }
}
