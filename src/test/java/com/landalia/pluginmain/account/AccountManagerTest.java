/*
 * Tests the AccountManager singleton across its local account, its login gate and its logout path.
 * The field holds the shared instance, so every test acts on the same object. The first test
 * asserts that it starts logged out. Each profile change is awaited with waitFor before it is read
 * back, because the tests treat these updates as not visible when the setter returns.
 */
package com.landalia.pluginmain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountManagerTest extends AppTest {
    /**
     * The single shared instance; no test creates its own manager.
     */
    private final AccountManager accounts = AccountManager.getInstance();

    @Test
    public void localAccountStartsWith100CoinsAndKeepsProfileChanges() {
        // The starting state has no login, an empty nickname rather than null, and a balance of
        // zero.
        assertFalse(accounts.isLogined());
        assertEquals("", accounts.getNickName());
        assertEquals(0, accounts.getBalance());
        // A local account is expected to open with 100 coins, and its inner user id is the app's
        // package name.
        accounts.initLocalAccount();
        waitFor(accounts::isLogined);
        assertEquals(100, accounts.getBalance());
        assertEquals("com.landalia.pluginmain", accounts.getInnerUserId());

        accounts.setNickName("小明");
        waitFor(() -> "小明".equals(accounts.getNickName()));
        accounts.setAvatar("http://img.example/a.png");
        waitFor(() -> "http://img.example/a.png".equals(accounts.getAvatar()));
        // The nickname is read again after the balance change, which shows that changing one field
        // keeps the others.
        accounts.setBalance(42);
        waitFor(() -> accounts.getBalance() == 42);
        assertEquals("小明", accounts.getNickName());

        // Clearing logs the user out, and after that getAccountInfo gives null rather than an
        // empty entity.
        accounts.clearAccountInfo();
        waitFor(() -> !accounts.isLogined());
        assertNull(accounts.getAccountInfo());
    }

    @Test
    public void checkIsNeedLoginedSendsLoggedOutUsersToLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A logged-out user makes the gate return true, start LoginActivity and show the
        // login-first toast.
        assertTrue(accounts.checkIsNeedLogined(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity.getString(R.string.common_login_first), ShadowToast.getTextOfLatestToast());

        // On the google channel the gate returns false although the user is still logged out.
        setChannel("google");
        assertFalse(accounts.checkIsNeedLogined(activity));
    }

    @Test
    public void loginOutWithoutThirdPartyTypeDoesNothing() {
        accounts.initLocalAccount();
        waitFor(accounts::isLogined);
        // A one-element array lets the anonymous callback set a flag, since a captured local must
        // be effectively final.
        boolean[] called = {false};
        // The local account has no third-party login type, so loginOut is expected to call neither
        // callback and to keep the user logged in.
        accounts.loginOut(Robolectric.buildActivity(Activity.class).setup().get(), new IBaseCallBack() {
            @Override
            public void onSuccess(int err_code, Object object) {
                called[0] = true;
            }

            @Override
            public void onFailuer(int err_code, Object object) {
                called[0] = true;
            }
        });
        waitFor(() -> true);
        assertFalse(called[0]);
        assertTrue(accounts.isLogined());
    }
}
