/*
 * Robolectric tests that build the shared dialogs and title-bar widgets on a freshly set-up plain
 * Activity, show or click them, and check visible texts, visibilities and recorded callbacks.
 * Click handlers append to a list, so the tests can assert both which handler ran and in what
 * order.
 */
package com.landalia.pluginmain.commonui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.view.CustomTitle;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class DialogsAndWidgetsTest extends AppTest {

    @Test
    public void dialogsShowTheirTextsAndButtons() {
        // Every dialog below takes this set-up activity as its context, so show() has a window to
        // attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        // Builder calls set the content text, the OK label with its listener and a tip image;
        // createDialog returns the dialog unshown.
        CommonDialog common = new CommonDialog.Buidler(activity).setContentText("内容")
                .setPositiveButton("好的", v -> clicks.add("ok")).setImageTipResId(R.drawable.reward_ad).createDialog();
        common.show();
        assertEquals("内容", ((TextView) common.findViewById(R.id.txt_content)).getText().toString());
        assertEquals(View.VISIBLE, common.findViewById(R.id.img_tip).getVisibility());
        // Clicking OK runs the positive listener, yet the dialog stays showing; only the cancel
        // button, which has no listener here, dismisses it.
        common.findViewById(R.id.btn_ok).performClick();
        assertEquals(List.of("ok"), clicks);
        assertTrue(common.isShowing());
        common.findViewById(R.id.btn_cancel).performClick();
        assertFalse(common.isShowing());

        CommonSupportDialog support = new CommonSupportDialog.Buidler(activity).setContentText("支持").createDialog();
        support.show();
        // With no nature button configured, its view stays GONE. The next dialog sets only a label
        // and a null listener, and that is enough for the button to show that label.
        assertEquals(View.GONE, support.findViewById(R.id.btn_nature).getVisibility());
        CommonSupportDialog nature = new CommonSupportDialog.Buidler(activity).setNatureButton("以后", null).createDialog();
        nature.show();
        assertEquals("以后", ((Button) nature.findViewById(R.id.btn_nature)).getText().toString());

        // The message given to the builder appears in txt_loading_message once the dialog is
        // shown.
        LoadingDailog loading = new LoadingDailog.Builder(activity).setMessage("加载中").setCancelable(false).create();
        loading.show();
        assertEquals("加载中", ((TextView) loading.findViewById(R.id.txt_loading_message)).getText().toString());
        // SpotsDialog needs only the activity; cancel() on a showing one closes it, as isShowing()
        // confirms.
        SpotsDialog spots = new SpotsDialog(activity);
        spots.show();
        spots.cancel();
        assertFalse(spots.isShowing());
    }

    @Test
    public void titleBarsHandTheirClicksOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // TitleBar and CustomTitle are built from an empty attribute set, so they run with their
        // default attributes.
        TitleBar titleBar = new TitleBar(activity, Robolectric.buildAttributeSet().build());
        List<String> clicks = new ArrayList<>();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                clicks.add("left");
            }

            @Override
            public void onRightClick(View v) {
                clicks.add("right");
            }

            @Override
            public void onTitleClick(View v) {
                clicks.add("title");
            }
        });
        // The views are clicked left, title, right, and the list must come out in that order,
        // which shows each view calls its own listener method.
        titleBar.findViewById(R.id.left_btn).performClick();
        titleBar.findViewById(R.id.title_txt).performClick();
        titleBar.findViewById(R.id.right_btn).performClick();
        assertEquals(List.of("left", "title", "right"), clicks);

        // CustomTitle's left button finishes the hosting activity without any listener being set.
        CustomTitle custom = new CustomTitle(activity, Robolectric.buildAttributeSet().build());
        custom.getLeftBtn().performClick();
        assertTrue(activity.isFinishing());
    }
}
