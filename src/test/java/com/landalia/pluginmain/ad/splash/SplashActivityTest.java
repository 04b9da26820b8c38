/*
 * Runs the splash screen from first launch to the home page. A statement row is seeded before the
 * activity starts. The consent dialog, tagged "dialog", must be showing and must swallow the back
 * key. Agreeing shows the seeded statement at once, and the home-page intent is started only after
 * one more second of main-looper time. By then privacy is recorded as agreed and the ad config
 * gets fetched.
 */
package com.landalia.pluginmain.ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.ad.AdManager;
import com.landalia.pluginmain.privacy.PrivacyManager;
import com.landalia.pluginmain.room.PluginmainDataBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class SplashActivityTest extends AppTest {

    @Test
    public void agreeShowsStatementThenJumpsHome() {
        // The row is inserted with raw SQL before the activity is built, so the statement (text
        // plus colour) is there when the splash reads it.
        PluginmainDataBase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase()
                .execSQL("insert into SplashStatements (statements, txtColor) values (?, ?)", new Object[]{"晴天", "#FF0000"});
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper lets the dialog fragment's commit run, so findFragmentByTag can
        // see it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        // While the dialog is up, onKeyDown returns true, so back is consumed instead of closing
        // the splash.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        dialog.getDialog().findViewById(R.id.btn_ok).performClick();
        TextView statement = activity.findViewById(R.id.txtStatements);
        waitFor(() -> "晴天".contentEquals(statement.getText()));
        // Nothing is started right after agreeing; the jump waits on a delay.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Moving the clock forward one second runs the delayed jump, after which the homepage
        // action has been started and the activity is finishing.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.landalia.pluginmain.action.homepage", home.getAction());
        assertTrue(activity.isFinishing());
        assertTrue(PrivacyManager.isAgreedPrivacy());
        waitFor(() -> AdManager.getAdConfigResponse(activity) != null);
    }
}
