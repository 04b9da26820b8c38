/*
 * Reads and writes strings in a private preferences file reached through MyApplication's context
 * on each call.
 */
package com.landalia.pluginmain.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.config.Config;

/**
 * The plugin's own preferences file, Config.SHARED_PLUGIN_MAIN_PREFERENCES; an absent key reads
 * as "".
 */
public class SpUtils {

    private static SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences(Config.SHARED_PLUGIN_MAIN_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String readSp(String key) {
        return preferences().getString(key, "");
    }

    public static void writeSp(String key, String value) {
        // apply updates memory at once and disk later; a null value removes the key.
        preferences().edit().putString(key, value).apply();
    }
}
