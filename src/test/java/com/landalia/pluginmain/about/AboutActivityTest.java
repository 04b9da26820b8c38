/*
 * Exercises AboutActivity and AboutFragment against CloudStandInServer: where the about HTML comes
 * from (cloud, cache or built-in string) depending on locale, what feedback posts and toasts, and
 * where the support, recommend and back buttons lead.
 */
package com.landalia.pluginmain.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.config.Config;
import com.landalia.pluginmain.utils.Utils;
import com.landalia.stubs.CloudStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class AboutActivityTest extends AppTest {
    private Locale locale;

    @Before
    public void inChina() {
        locale = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Returns the HTML last given to loadDataWithBaseURL on the web view, or null while nothing
     * has been loaded.
     */
    private static String shown(View root) {
        WebView webView = root.findViewById(R.id.web_view_content);
        return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void cloudContentIsShownAndCachedAndFeedbackIsThanked() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The cloud request is asynchronous, so the looper runs until content appears.
        waitFor(() -> shown(activity.getWindow().getDecorView()) != null);
        assertTrue(shown(activity.getWindow().getDecorView()).contains("关于插件主程序"));
        // The shown HTML is also stored under Config.Shared_About_Content, the same key the next
        // test fills by hand to show that the cache wins.
        assertEquals(shown(activity.getWindow().getDecorView()), Utils.readSharedPreferences(activity, Config.Shared_About_Content));

        EditText feedback = activity.findViewById(R.id.edt_feedback);
        feedback.setText("希望增加夜间模式");
        activity.findViewById(R.id.btn_send).performClick();
        waitFor(() -> activity.getString(R.string.thanks_your_views).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", feedback.getText().toString());
        // The request body carries the text, the channel from the app's meta-data, which is Xiaomi
        // unless setChannel changes it, and the app name.
        assertEquals("希望增加夜间模式", CloudStandInServer.lastRequest("/api/feedback").get("feedBackContent").getAsString());
        assertEquals("Xiaomi", CloudStandInServer.lastRequest("/api/feedback").get("umeng_channel").getAsString());
        assertEquals("插件主程序", CloudStandInServer.lastRequest("/api/feedback").get("appName").getAsString());
    }

    @Test
    public void cachedContentWinsAndOutsideChinaTheBuiltInTextIsShown() {
        Utils.writeSharedPreferences(RuntimeEnvironment.getApplication(), Config.Shared_About_Content, "<p>缓存内容</p>");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Cached content is there with no wait, so it reaches the web view during setup.
        assertEquals("<p>缓存内容</p>", shown(activity.getWindow().getDecorView()));

        // Outside China the built-in about_content string is shown even though the cache is still
        // filled.
        Locale.setDefault(Locale.US);
        AboutActivity abroad = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(abroad.getString(R.string.about_content), shown(abroad.getWindow().getDecorView()));
    }

    @Test
    public void emptyFeedbackToastsSupportOpensMarketRecommendOpensList() {
        // With this flag set to "1", the recommend button is visible.
        Utils.writeSharedPreferences(RuntimeEnvironment.getApplication(), Config.isOpenRecommendFunctionKey, "1");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_feedback)).setText("   ");
        // Whitespace-only feedback counts as empty and gets the prompt toast rather than the
        // thanks.
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(activity.getString(R.string.please_give_your_views), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_support).performClick();
        assertEquals("market://details?id=com.landalia.pluginmain", shadowOf(activity).getNextStartedActivity().getDataString());

        View recommend = activity.findViewById(R.id.btn_isOpenRecommendFuction);
        assertEquals(View.VISIBLE, recommend.getVisibility());
        recommend.performClick();
        assertEquals(RecommendAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.left_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutFragmentShowsTheSameContent() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AboutFragment fragment = new AboutFragment();
        // commitNow attaches the fragment synchronously, so its view exists for the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> shown(fragment.getView()) != null);
        assertTrue(shown(fragment.getView()).contains("关于插件主程序"));

        ((EditText) fragment.getView().findViewById(R.id.edt_feedback)).setText("离开后才回复");
        fragment.getView().findViewById(R.id.btn_send).performClick();
        // The fragment is removed before the reply arrives; the thanks toast must still appear, so
        // it can't depend on the fragment staying attached.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        waitFor(() -> host.getString(R.string.thanks_your_views).equals(ShadowToast.getTextOfLatestToast()));
    }
}
