/*
 * Tests the privacy settings screen. Its links start WebViewActivity, and the close-account entry
 * shows only when a stored account exists. Closing the account logs out, clears the third-party
 * login type and finishes the screen; these effects arrive asynchronously, so the test waits for
 * each. The last case checks that the join-experience text was fully formatted.
 */
package com.landalia.pluginmain.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.landalia.plugincommonbase.bean.FAKE_SHARE_MEADIA;
import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.commonui.WebViewActivity;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.AccountInfoEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PrivacySettingActivityTest extends AppTest {

    @Test
    public void linksOpenAndCloseAccountOnlyWhenLoggedIn() {
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        // With no stored account, the close-account entry stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_close_account).getVisibility());
        activity.findViewById(R.id.btn_privacy).performClick();
        assertEquals("http://www.app-site.example/common/privacy/common",
                shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRAS_URL));
        // The user-agreement link is checked only by its target class, not by URL.
        activity.findViewById(R.id.btn_user_agreement).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingTheAccountLogsOutClearsAndCloses() {
        // A row holding only an inner user id is enough for the screen to treat the user as logged
        // in and show close account.
        AccountInfoEntity account = new AccountInfoEntity();
        account.inneruserid = "u1";
        PluginmainDataBase.getInstance(RuntimeEnvironment.getApplication()).accountInfoDao().insertOne(account);
        // A third-party login type is set so that its reset to an empty string can be checked
        // afterwards.
        AccountManager.getInstance().setThirdLoginType(FAKE_SHARE_MEADIA.QQ);

        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        View closeAccount = activity.findViewById(R.id.txt_close_account);
        assertEquals(View.VISIBLE, closeAccount.getVisibility());
        closeAccount.performClick();
        // Finishing and logout are each awaited on their own, so the test does not depend on which
        // happens first.
        waitFor(activity::isFinishing);
        waitFor(() -> !AccountManager.getInstance().isLogined());
        assertEquals("", AccountManager.getInstance().getThirdLoginType());
    }

    @Test
    public void joinTextEndsWithTheExperienceLink() {
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        CharSequence text = ((android.widget.TextView) activity.findViewById(R.id.txt_join_user_experience)).getText();
        assertTrue(text.toString().endsWith(activity.getString(R.string.user_exprience)));
        // The text ends with the experience-link string and no raw placeholder remains, so the
        // template was filled in.
        assertFalse(text.toString().contains("%s"));
    }
}
