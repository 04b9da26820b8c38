/*
 * Maps an app's package name to its FileProvider authority through a lazily created singleton.
 * getAuthorities looks up context.getPackageName() and returns null for any package not registered
 * in the constructor.
 */
package com.landalia.pluginmain.managers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AuthoritiesManager {

    private static final String TAG = "AuthoritiesManager";

    private Map<String, String> authoritiesMap = new HashMap<>();

    /**
     * The holder class is initialized only on first access to getInstance, and the JVM runs that
     * initialization once, so creation is lazy without explicit locking.
     */
    private static class AuthoritiesManagerHolder {
        public static AuthoritiesManager instance = new AuthoritiesManager();
    }

    private AuthoritiesManager() {
        authoritiesMap.put("com.client.clientpintu03", "com.client.clientpintu03.fileProvider");
    }

    /**
     * 获取单例实例
     *
     * @return 单例实例
     */
    public static AuthoritiesManager getInstance() {
        return AuthoritiesManagerHolder.instance;
    }

    public String getAuthorities(Context context) {
        return authoritiesMap.get(context.getPackageName());
    }
}
