/*
 * Checks EncourageUtil's counters for share and app-open events. Each call counts up and returns
 * true only when it showed a dialog. The tests dismiss or cancel each dialog before the next call.
 */
package com.landalia.pluginmain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class EncourageUtilTest extends AppTest {

    @Test
    public void everyFifthShareAsksForARatingAtMostThreeTimes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> prompted = new ArrayList<>();
        // Twenty shares prompt at 5, 10 and 15 only; at 20 no prompt appears, so prompting stops
        // after three.
        for (int share = 1; share <= 20; share++) {
            if (EncourageUtil.shareEventHandle(activity)) {
                prompted.add(share);
                // The prompt is dismissed so that the next one shows as a fresh dialog.
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
        assertEquals(List.of(5, 10, 15), prompted);
    }

    @Test
    public void openCountsShowRatingAndShareDialogs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first two open events return false, and the third shows the rating prompt with the
        // common encourage text.
        assertFalse(EncourageUtil.showOpenManyTimeEventEncourageDialog(activity));
        assertFalse(EncourageUtil.showOpenManyTimeEventEncourageDialog(activity));
        assertTrue(EncourageUtil.showOpenManyTimeEventEncourageDialog(activity));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.txt_content);
        assertEquals(activity.getString(R.string.common_encourage_content), content.getText().toString());
        // After the prompt is cancelled, the counter keeps going. The next prompt comes two calls
        // later and shows the play-with-friend text instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(EncourageUtil.showOpenManyTimeEventEncourageDialog(activity));
        assertTrue(EncourageUtil.showOpenManyTimeEventEncourageDialog(activity));
        content = ShadowDialog.getLatestDialog().findViewById(R.id.txt_content);
        assertEquals(activity.getString(R.string.play_with_friend_tip), content.getText().toString());
    }
}
