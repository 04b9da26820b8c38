/*
 * Callback for sign-in actions; the ACTION_ constants (authorize, delete, get profile) identify
 * which action a cancel or error refers to.
 */
package com.landalia.plugincommonbase.baseinterface;

import com.landalia.plugincommonbase.bean.FAKE_SHARE_MEADIA;

import java.util.Map;

public interface FakeAuthListener {

    int ACTION_AUTHORIZE = 0;
    int ACTION_DELETE = 1;
    int ACTION_GET_PROFILE = 2;

    void onCancel(String msg, int action);

    void onComplete(FAKE_SHARE_MEADIA platform, int i, Map<String, String> map);

    void onError(String msg, int action, Throwable t);

    void onStart(String msg);
}
