/*
 * Sets up process-wide state when the app starts: it keeps the application context, starts crash
 * handling and the permission helper, and records the screen size in pixels, all in static fields
 * that other code reads through the getters or directly. It also registers lifecycle callbacks for
 * every activity, so getCurrentActivity returns the activity most recently created, started or
 * resumed.
 */
package com.landalia.pluginmain;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.landalia.pluginmain.crashhandler.CrashHandler;
import com.landalia.pluginmain.update.PermissionUtils;

public class MyApplication extends Application {
    /**
     * W and H hold the display width and height in pixels, measured once in onCreate; nothing here
     * updates them afterwards, so after a rotation they keep the values from the first
     * orientation.
     */
    public static int W;
    public static int H;
    private static final String TAG = "LOG_MyApplication";
    private static Context context;
    private static Activity mActivity;//当前运行的Activity

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is stored first because the helpers below receive this field;
        // getContext returns null until onCreate has run.
        context = getApplicationContext();
        CrashHandler.getInstance().init(context);
        //动态权限
        PermissionUtils.init(context);
        //获取屏幕高宽像素
        W = getResources().getDisplayMetrics().widthPixels;
        H = getResources().getDisplayMetrics().heightPixels;


        //捕获crash
        CrashHandler.getInstance().init(getApplicationContext());
        // Created, started and resumed set mActivity; destroying that activity clears it, so a
        // destroyed activity is not kept.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mActivity = activity;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mActivity == activity) {
                    mActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivity = activity;
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Returns null until the first activity has been created, and again once the current one is
     * destroyed.
     */
    public static Activity getCurrentActivity() {
        return mActivity;
    }
}
