package com.landalia.plugincommonbase.utils;

import android.app.Activity;

import com.landalia.plugincommonbase.baseinterface.FakeAuthListener;
import com.landalia.plugincommonbase.bean.FAKE_SHARE_MEADIA;

public class LoginUtils {

    private static final String TAG = "LoginUtils";

    /**
     * Empty body: the listener is never called, so a caller waiting on it gets no result.
     */
    public static void login(Activity activity, FAKE_SHARE_MEADIA shareMeadia, FakeAuthListener loginListener) {


    }

    public static void loginOut(final Activity activity, FAKE_SHARE_MEADIA shareMeadia, final FakeAuthListener loginListener) {

    }
}
