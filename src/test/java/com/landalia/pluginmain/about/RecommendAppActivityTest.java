/*
 * Opens RecommendAppActivity with a stored title and checks the list it fills from
 * CloudStandInServer: names, descriptions and icons per row, a market link on tap, and the back
 * button.
 */
package com.landalia.pluginmain.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.config.Config;
import com.landalia.pluginmain.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RecommendAppActivityTest extends AppTest {

    /**
     * Text of the TextView with the given id inside one list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cloudListIsShownATapOpensTheAppAndBackFinishes() {
        Utils.writeSharedPreferences(RuntimeEnvironment.getApplication(), Config.recommendTitleStringKey, "好应用推荐");
        RecommendAppActivity activity = Robolectric.buildActivity(RecommendAppActivity.class).setup().get();
        // The title comes from Config.recommendTitleStringKey, written before launch so setup
        // reads it.
        assertEquals("好应用推荐", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows and icons load asynchronously, so the test waits for both rows and the first icon's
        // drawable before reading them.
        waitFor(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(0).findViewById(R.id.iconImag)).getDrawable() != null);
        View first = list.getChildAt(0);
        assertEquals("手电筒", text(first, R.id.txtRecommendAppName));
        assertEquals("一键照明，简单好用", text(first, R.id.txtDescription));
        assertEquals("二维码助手", text(list.getChildAt(1), R.id.txtRecommendAppName));
        assertEquals("扫码、生成二维码", text(list.getChildAt(1), R.id.txtDescription));

        first.findViewById(R.id.btnItem).performClick();
        // Tapping a row's button opens that app's market page, checked by the package in the URI.
        assertEquals("market://details?id=com.landalia.flashlight", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
