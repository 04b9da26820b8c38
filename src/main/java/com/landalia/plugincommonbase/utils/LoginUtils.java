/*
 * Static front for sign-in and sign-out. It forwards its activity, platform and listener unchanged
 * to SignInPlatform and adds no checks or state of its own.
 */
package com.landalia.plugincommonbase.utils;

import android.app.Activity;

import com.landalia.plugincommonbase.baseinterface.FakeAuthListener;
import com.landalia.plugincommonbase.bean.FAKE_SHARE_MEADIA;
import com.landalia.stubs.SignInPlatform;

public class LoginUtils {

    private static final String TAG = "LoginUtils";

    public static void login(Activity activity, FAKE_SHARE_MEADIA shareMeadia, FakeAuthListener loginListener) {
        SignInPlatform.login(activity, shareMeadia, loginListener);

    }

    public static void loginOut(final Activity activity, FAKE_SHARE_MEADIA shareMeadia, final FakeAuthListener loginListener) {
        SignInPlatform.loginOut(activity, shareMeadia, loginListener);
    }
}
