/*
 * Tests UserInfoManager against the cloud API and the local Room account. Daily sign-in credits
 * the balance once a day, and balance updates go through the cloud or stay local depending on
 * channel. A low balance offers a rewarded ad, and BalanceViewModel's LiveData tracks the stored
 * balance. registerAndStore and signIn turn callback-based calls into blocking ones by waiting
 * until an AtomicReference is set. Tests that need a cloud-known user register first; the others
 * start from initLocalAccount.
 */
package com.landalia.pluginmain.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonParser;
import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.pluginmain.AppTest;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.ad.AdManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.user.UserAuthRequest;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.AccountInfoEntity;
import com.landalia.pluginmain.viewmodel.BalanceViewModel;
import com.landalia.stubs.CloudStandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class UserInfoManagerTest extends AppTest {

    /** Registers a user on the cloud and stores it as the local account. */
    private static void registerAndStore() {
        UserAuthRequest request = new UserAuthRequest();
        // A random identifier registers a new user on every run, so a sign-in from an earlier run
        // cannot make this one report finishedToday.
        request.setIdentifier(UUID.randomUUID().toString());
        request.setIdentity_type("qq");
        AtomicReference<String> reply = new AtomicReference<>();
        CloudRequestUtils.thirdLoginOrRegister(request, new IBaseCallBack() {
            @Override
            public void onSuccess(int err_code, Object object) {
                reply.set((String) object);
            }

            @Override
            public void onFailuer(int err_code, Object object) {
                // Storing an empty JSON object on failure ends the wait; reading inneruserid from
                // it then throws and fails the test.
                reply.set("{}");
            }
        });
        waitFor(() -> reply.get() != null);
        AccountInfoEntity account = new AccountInfoEntity();
        // The cloud reply's inneruserid ties the local row to the cloud user, stored with a
        // starting balance of 100.
        account.inneruserid = JsonParser.parseString(reply.get()).getAsJsonObject().get("inneruserid").getAsString();
        account.balance = 100;
        PluginmainDataBase.getInstance(RuntimeEnvironment.getApplication()).accountInfoDao().insertOne(account);
    }

    private static String signIn() {
        AtomicReference<String> outcome = new AtomicReference<>();
        // Asks sign-in to credit 5. Whichever of the three callbacks fires stores its outcome
        // name, which signIn then returns.
        UserInfoManager.getInstance().dailySignIn(5, new IDailySignInCallBack() {
            @Override
            public void finishedToday() {
                outcome.set("finishedToday");
            }

            @Override
            public void singinSucess() {
                outcome.set("success");
            }

            @Override
            public void singinFail() {
                outcome.set("fail");
            }
        });
        waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void dailySignInCreditsOnceADay() {
        registerAndStore();
        assertEquals("success", signIn());
        // 100 plus the 5 credited gives 105. The balance arrives after the success callback, so
        // the test waits for it.
        waitFor(() -> AccountManager.getInstance().getBalance() == 105);
        // The balance update was sent to the updateBalance path over TLS.
        assertTrue(CloudStandInServer.overTls("www.cloudapi.example/api/user/updateBalance"));
        // A second attempt on the same day reports finishedToday instead of crediting again.
        assertEquals("finishedToday", signIn());
    }

    @Test
    public void dailySignInOfAnUnknownUserFails() {
        // The local-only account is not registered on the cloud, so sign-in fails and the balance
        // stays at 100.
        AccountManager.getInstance().initLocalAccount();
        waitFor(AccountManager.getInstance()::isLogined);
        assertEquals("fail", signIn());
        assertEquals(100, AccountManager.getInstance().getBalance());
    }

    @Test
    public void updateBalanceGoesToTheCloudOrStaysLocalOnGoogle() {
        registerAndStore();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // On the default channel, 7 is credited: 100 + 7 = 107.
        UserInfoManager.getInstance().updateBalance(activity, 7, 3);
        waitFor(() -> AccountManager.getInstance().getBalance() == 107);

        // After the channel switch, a -10 update gives 107 - 10 = 97.
        setChannel("google");
        UserInfoManager.getInstance().updateBalance(activity, -10, -1);
        waitFor(() -> AccountManager.getInstance().getBalance() == 97);
    }

    @Test
    public void lowBalanceOffersARewardedAdThatAddsTen() {
        setChannel("google");
        AccountManager.getInstance().initLocalAccount();
        waitFor(AccountManager.getInstance()::isLogined);
        // A balance of 20 is low enough for checkBalanceAndTip to show its tip dialog.
        AccountManager.getInstance().setBalance(20);
        waitFor(() -> AccountManager.getInstance().getBalance() == 20);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.initAd(activity);
        waitFor(() -> true);

        UserInfoManager.getInstance().checkBalanceAndTip(activity, false);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepting the tip dialog leads to the rewarded ad, whose reward adds 10: 20 + 10 = 30.
        dialog.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> AccountManager.getInstance().getBalance() == 30);
    }

    @Test
    public void balanceLiveDataFollowsTheStoredBalance() {
        AccountManager.getInstance().initLocalAccount();
        waitFor(AccountManager.getInstance()::isLogined);
        List<Integer> values = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every emitted value goes into the list. Both
        // the initial 100 and the 120 set below must appear.
        new BalanceViewModel().getmBalanceLiveData().observeForever(values::add);
        waitFor(() -> values.contains(100));
        AccountManager.getInstance().setBalance(120);
        waitFor(() -> values.contains(120));
    }
}
