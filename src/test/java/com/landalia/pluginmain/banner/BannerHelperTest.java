/*
 * Tests BannerHelper, which fills a Banner from cached rows in the banner table or from the cloud.
 * A date in the SP_BannerHelper preference decides whether the cache is still current. The rows
 * helper reads the table back, and the title helper reads the Banner's second child as a TextView.
 */
package com.landalia.pluginmain.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.commonui.WebViewActivity;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.BannerEntity;
import com.landalia.pluginmain.utils.Utils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class BannerHelperTest extends AppTest {

    private static List<BannerEntity> rows() {
        return PluginmainDataBase.getInstance(RuntimeEnvironment.getApplication()).bannerDao().getAllEntity();
    }

    private static String title(Banner banner) {
        return ((TextView) banner.getChildAt(1)).getText().toString();
    }

    @Test
    public void cloudBannersReplaceTheCacheAndATapOpensTheArticle() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        // With no stored date, the cloud list replaces the table with two rows, the first title is
        // shown, and today's date is stored.
        new BannerHelper(activity, banner).getlocalAndCloudBannerData();
        waitFor(() -> rows().size() == 2 && "新功能上线".equals(title(banner)));
        assertEquals(Utils.getCurrentDate(), Utils.readSharedPreferences(activity, "SP_BannerHelper"));

        Thread.sleep(2100);
        // A tap on the banner opens WebViewActivity with the first article's address in
        // EXTRAS_URL.
        banner.performClick();
        assertEquals("http://www.app-site.example/article/1",
                shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRAS_URL));
    }

    @Test
    public void cachedBannersAreKeptUntilTheNextDay() throws Exception {
        BannerEntity cached = new BannerEntity();
        cached.title = "缓存横幅";
        cached.imgUrl = "http://img.example/banner/placeholder.png";
        cached.articUrl = "http://www.app-site.example/cached";
        // A cached row plus today's date means the cache is current.
        PluginmainDataBase.getInstance(RuntimeEnvironment.getApplication()).bannerDao().insertOne(cached);
        Utils.writeSharedPreferences(RuntimeEnvironment.getApplication(), "SP_BannerHelper", Utils.getCurrentDate());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        new BannerHelper(activity, banner).getlocalAndCloudBannerData();
        waitFor(() -> "缓存横幅".equals(title(banner)));
        // After the extra wait there is still one row, which shows that no cloud fetch has
        // replaced it.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(1, rows().size());

        // An older date makes the next load fetch again, and the single cached row is replaced by
        // the two cloud rows rather than added to.
        Utils.writeSharedPreferences(RuntimeEnvironment.getApplication(), "SP_BannerHelper", "2020-01-01");
        new BannerHelper(activity, banner).getlocalAndCloudBannerData();
        waitFor(() -> rows().size() == 2);
    }
}
