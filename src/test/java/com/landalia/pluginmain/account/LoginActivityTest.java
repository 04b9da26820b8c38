/*
 * Drives LoginActivity's third-party sign-in buttons under Robolectric. The tests decide which
 * apps count as installed by registering them with the shadow package manager. They then check the
 * body sent to /api/user/thirdLoginOrRegister, as recorded by CloudStandInServer, along with the
 * stored account and the activity's result. One test sets the process-wide signin.qq.uid property
 * to make sign-in fail, and it is cleared after every test so that it cannot leak into the next.
 */
package com.landalia.pluginmain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;

import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.room.entity.AccountInfoEntity;
import com.landalia.stubs.CloudStandInServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /**
     * The consent checkbox is set after setup and before any button is clicked, so each test
     * decides whether the privacy terms count as agreed.
     */
    private LoginActivity open(boolean checked) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(checked);
        return activity;
    }

    /**
     * Only the package name is filled in, which is enough for the activity to treat that app as
     * installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @After
    public void clearProfile() {
        System.clearProperty("signin.qq.uid");
    }

    @Test
    public void qqLoginRegistersStoresTheAccountAndReturnsOk() {
        install("com.tencent.mobileqq");
        LoginActivity activity = open(true);
        // A successful sign-in finishes the activity with RESULT_OK. The request carries
        // identity_type "qq" and gender 1 and is sent over TLS. The stored account has the default
        // nickname, a non-empty inner user id and TYPE_QQ as its login type.
        activity.findViewById(R.id.btn_QQ).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("qq", CloudStandInServer.lastRequest("/api/user/thirdLoginOrRegister").get("identity_type").getAsString());
        assertEquals(1, CloudStandInServer.lastRequest("/api/user/thirdLoginOrRegister").get("gender").getAsInt());
        assertTrue(CloudStandInServer.overTls("www.cloudapi.example/api/user/thirdLoginOrRegister"));
        waitFor(() -> AccountManager.getInstance().isLogined());
        AccountInfoEntity account = AccountManager.getInstance().getAccountInfo();
        assertEquals("QQ用户", account.nickname);
        assertTrue(account.inneruserid.length() > 0);
        assertEquals(AccountManager.TYPE_QQ, AccountManager.getInstance().getThirdLoginType());
    }

    @Test
    public void weiboLocationGivesProvinceAndCity() {
        install("com.sina.weibo");
        LoginActivity activity = open(true);
        activity.findViewById(R.id.btn_weibo).performClick();
        waitFor(activity::isFinishing);
        // The province and city from the weibo profile are forwarded as separate fields of the
        // register request.
        assertEquals("广东", CloudStandInServer.lastRequest("/api/user/thirdLoginOrRegister").get("province").getAsString());
        assertEquals("深圳", CloudStandInServer.lastRequest("/api/user/thirdLoginOrRegister").get("city").getAsString());
        assertEquals(AccountManager.TYPE_Weibo, AccountManager.getInstance().getThirdLoginType());
    }

    @Test
    public void uncheckedBoxOnlyToasts() {
        install("com.tencent.mobileqq");
        // With the box unchecked, a click shows only the consent toast and starts no activity, not
        // even the market.
        LoginActivity activity = open(false);
        activity.findViewById(R.id.btn_QQ).performClick();
        waitFor(() -> "请先勾选同意隐私条款".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingAppOpensTheMarketAndToasts() {
        // No package is installed here, so the click opens the market details page for the missing
        // app and shows the install-first toast.
        LoginActivity activity = open(true);
        activity.findViewById(R.id.btn_weibo).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.sina.weibo", market.getDataString());
        assertEquals(activity.getString(R.string.install_weibo_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorToastsAndSetsResult100() {
        install("com.tencent.mobileqq");
        // Setting signin.qq.uid sends this sign-in down the server-error path: result code 100,
        // the error toast, and an activity that stays open.
        System.setProperty("signin.qq.uid", "");
        LoginActivity activity = open(true);
        activity.findViewById(R.id.btn_QQ).performClick();
        waitFor(() -> shadowOf(activity).getResultCode() == 100);
        waitFor(() -> activity.getString(R.string.tabs_home_love_region_steps_one_tips_error_tips).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, activity.isFinishing());
    }
}
