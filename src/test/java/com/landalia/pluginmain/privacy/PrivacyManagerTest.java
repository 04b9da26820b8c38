/*
 * Tests the privacy flow around the splash screen. The open helpers launch WebViewActivity with a
 * URL chosen by channel. Declining the dialog that setup shows finishes the activity without
 * recording agreement. After setChannel, isShowPrivacyDialog skips the dialog and calls the agree
 * callback at once. nextUrl checks that each launched Intent targets WebViewActivity and returns
 * its URL extra.
 */
package com.landalia.pluginmain.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.ad.splash.SplashActivity;
import com.landalia.pluginmain.commonui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PrivacyManagerTest extends AppTest {

    @Test
    public void legalPagesOpenTheWebScreenWithTheChannelUrls() {
        // create() is enough here, because the open helpers only need an activity to start
        // WebViewActivity from.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        PrivacyManager.openPrivacy(activity);
        assertEquals("http://www.app-site.example/common/privacy/common", nextUrl(activity));
        PrivacyManager.openUserAgreement(activity);
        assertEquals("http://www.app-site.example/common/useragreement/common", nextUrl(activity));
        // Each helper opens its own page, and each is read back from the next started Intent
        // before the next call.
        PrivacyManager.openUserExprience(activity);
        assertEquals("http://www.app-site.example/common/userexprience/common", nextUrl(activity));

        // After the channel changes, the agreement URL switches to a different page, so the URL is
        // chosen on every call.
        setChannel("google");
        PrivacyManager.openUserAgreement(activity);
        assertEquals("http://www.app-site.example/common/useragreement/commonOversea", nextUrl(activity));
    }

    @Test
    public void declineFinishesAndStoresNothing() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog fragment is committed through the main looper, so idling the looper first
        // lets findFragmentByTag find the one tagged dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // Declining finishes the splash activity and leaves isAgreedPrivacy false.
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyManager.isAgreedPrivacy());
    }

    @Test
    public void googleChannelAgreesWithoutDialog() {
        setChannel("google");
        boolean[] agreed = {false};
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).create().get();
        // On this channel the callback runs before the call returns, so the flag is already true
        // and no dialog fragment was added.
        PrivacyManager.isShowPrivacyDialog(activity, activity.getSupportFragmentManager(), () -> agreed[0] = true);
        assertTrue(agreed[0]);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /**
     * Consumes one started Intent per call, so it must follow each open call in order.
     */
    private static String nextUrl(SplashActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(WebViewActivity.EXTRAS_URL);
    }
}
