/*
 * Common base for the activities: on creation it stores itself in a field, locks the screen to
 * portrait and tints the status bar with a color picked by the running app's package name. The
 * other lifecycle callbacks only pass through to the superclass, and the click handler does
 * nothing. Subclasses override what they need and must call super.onCreate so this setup still
 * runs.
 */
package com.landalia.plugincommonbase;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.landalia.plugincommonbase.utils.StatusBarUtil;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate; intStatusBar reads the package name through it, so calling
     * intStatusBar before onCreate would dereference a null field.
     */
    private Activity activity;

    public BaseActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before intStatusBar runs on the next lines, since that method reads the
        // package name through this field.
        activity = this;
        //锁定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //状态栏的颜色
        intStatusBar();

    }

    /**
     * Compares the package name to a fixed list in order and applies the color of the first match;
     * a package not in the list leaves the status bar as it is.
     */
    public void intStatusBar() {
        String packageName = activity.getPackageName();
        if ("com.landalia.towdemensioncodewithlogo".equals(packageName)) {
            //设置沉浸式的导航栏,颜色与应用的颜色设置恰当
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.colorPrimary_towdemensioncodewithlogo));
        } else if ("com.landalia.editimage".equals(packageName)) {
            //设置沉浸式的导航栏,颜色与应用的颜色设置恰当
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.colorPrimary_editimage));
        } else if ("com.example.project2".equals(packageName)) {
            //设置沉浸式的导航栏,颜色与应用的颜色设置恰当
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.colorPrimary_project2));
        } else if ("com.landalia.loveletterqrcode".equals(packageName)) {
            //设置沉浸式的导航栏,颜色与应用的颜色设置恰当
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.colorPrimary_loveletterqrcode));
        }else if ("com.landalia.hitmouse".equals(packageName)) {
            //设置沉浸式的导航栏,颜色与应用的颜色设置恰当
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.colorPrimary_loveletterqrcode));
        }else if ("com.baolazi.mediaeditingffmpeg".equals(packageName)) {
            //设置沉浸式的导航栏,颜色与应用的颜色设置恰当
            StatusBarUtil.setColor(this,getResources().getColor(R.color.colorPrimary_mediaeditingffmpeg));
        }else if ("com.landalia.montagephoto".equals(packageName)) {
            //设置沉浸式的导航栏,颜色与应用的颜色设置恰当
            StatusBarUtil.setColor(this,getResources().getColor(R.color.colorPrimary_montagephoto));
        }else if ("com.client.clientpintu03".equals(packageName)) {
            //设置沉浸式的导航栏,颜色与应用的颜色设置恰当
            StatusBarUtil.setColor(this,getResources().getColor(R.color.colorPrimary_montagephoto));
        }
    }

    /**
     * Empty so that subclasses registering this activity as a click listener can override it;
     * otherwise clicks routed here do nothing.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
