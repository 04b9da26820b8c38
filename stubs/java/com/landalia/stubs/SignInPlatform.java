/*
 * Stand-in for the QQ and Weibo sign-in service (a sign-in SDK, not rebuilt here). LoginUtils hands
 * on to it. login reports onStart, then the platform profile with the keys LoginActivity reads;
 * each value is taken from the system property signin.<platform>.<key> where set (e.g.
 * -Dsignin.qq.uid=123), else from a plain default of that platform. loginOut reports the sign-out.
 * Callbacks arrive on the main looper, as the real SDKs' do.
 */
package com.landalia.stubs;

import android.app.Activity;

import com.landalia.plugincommonbase.baseinterface.FakeAuthListener;
import com.landalia.plugincommonbase.bean.FAKE_SHARE_MEADIA;
import com.landalia.pluginmain.utils.AppExecutors;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SignInPlatform {
    public static void login(Activity activity, final FAKE_SHARE_MEADIA platform, final FakeAuthListener listener) {
        AppExecutors.mainThread().execute(() -> {
            listener.onStart(platform.getName());
            listener.onComplete(platform, FakeAuthListener.ACTION_GET_PROFILE, profile(platform));
        });
    }

    public static void loginOut(Activity activity, final FAKE_SHARE_MEADIA platform, final FakeAuthListener listener) {
        AppExecutors.mainThread().execute(() -> listener.onComplete(platform, FakeAuthListener.ACTION_DELETE, new HashMap<String, String>()));
    }

    private static Map<String, String> profile(FAKE_SHARE_MEADIA platform) {
        boolean weibo = platform == FAKE_SHARE_MEADIA.SINA;
        Map<String, String> profile = new HashMap<>();
        put(profile, platform, "uid", weibo ? "5800000001" : "A1B2C3D4E5F60718");
        put(profile, platform, "name", weibo ? "微博用户" : "QQ用户");
        put(profile, platform, "gender", "男");
        put(profile, platform, "iconurl", "http://img.example/banner/placeholder.png");
        put(profile, platform, "accessToken", UUID.randomUUID().toString());
        put(profile, platform, "province", "广东");
        put(profile, platform, "city", "深圳");
        if (weibo) {
            put(profile, platform, "location", profile.get("province") + " " + profile.get("city"));
        }
        return profile;
    }

    private static void put(Map<String, String> profile, FAKE_SHARE_MEADIA platform, String key, String fallback) {
        profile.put(key, System.getProperty("signin." + platform.getName() + "." + key, fallback));
    }
}
