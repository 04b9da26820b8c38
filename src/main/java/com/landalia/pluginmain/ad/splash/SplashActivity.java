/*
 * Full-screen splash screen that shows the app's own icon and a random bottom statement. On resume
 * it waits for privacy consent, then sets up share, configuration, push and ad SDKs and starts
 * SplashPresenter, which later calls next() to open the home page. The canJump flag gates that
 * hand-off: onPause clears it and onResume sets it. A next() that arrives while paused only arms
 * the flag, and the jump is replayed on the following onResume. Back and Home key events are
 * consumed.
 */
package com.landalia.pluginmain.ad.splash;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.PluginCommonInit;
import com.landalia.plugincommonbase.bean.ShareParamsBean;
import com.landalia.plugincommonbase.utils.StatusBarUtil;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.ad.AdManager;
import com.landalia.pluginmain.ad.router.RouteControler;
import com.landalia.pluginmain.config.ShareConfig;
import com.landalia.pluginmain.managers.APPManager;
import com.landalia.pluginmain.privacy.PrivacyManager;
import com.landalia.pluginmain.room.entity.SplashStatements;
import com.landalia.pluginmain.utils.AppExecutors;

public class SplashActivity extends BaseActivity implements SplashContract.ISplashView {
    private static final String TAG = "SplashActivity";
    private SplashPresenter mSplashPresenter;
    private ViewGroup container;
    private Activity activity;
    private TextView mTextView;
    private ImageView mImageView;

    /**
     * Two-step gate: next() navigates only when this is already true; otherwise it sets it to
     * true.
     */
    public boolean canJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        /**
         * 设置为全屏
         */
        StatusBarUtil.setFullscreen(this);
        setContentView(R.layout.activity_spread_layout);

        container = this.findViewById(R.id.spreadlayout);
        mTextView = this.findViewById(R.id.txtStatements);
        mImageView = this.findViewById(R.id.logo_icon);

        // The presenter gets this activity as both Context and view, plus the container it later
        // passes to fetchSplashAD.
        mSplashPresenter = new SplashPresenter(this, this, container);
        refreshBottomLogo();
        // Only the pre-initialisation runs here, before consent; the rest of the SDK setup waits
        // for agreed() in onResume.
        PluginCommonInit.preInitOfUM(MyApplication.getContext());
    }

    /**
     * Triggered by the presenter's MSG_NEXT. If it fires while resumed (canJump true), the home
     * page opens and the splash finishes. If it fires while paused (canJump false), canJump
     * becomes true and onResume performs the jump.
     */
    @Override
    public void next() {
        if (canJump) {
            RouteControler.jump2HomePage(activity);
            finish();
        } else {
            canJump = true;
        }
    }

    @Override
    public void refreshBottomTips(SplashStatements splashStatements) {
        final String statement = splashStatements.statements;
        final String color = splashStatements.txtColor;
        AppExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // An empty statement or colour leaves the layout's current text or colour in
                // place.
                if (!TextUtils.isEmpty(statement)) {
                    mTextView.setText(statement);
                }
                if (!TextUtils.isEmpty(color)) {
                    // Color.parseColor throws IllegalArgumentException for strings such as "#12";
                    // the error is logged and the previous colour stays.
                    try {
                        mTextView.setTextColor(Color.parseColor(color));
                    } catch (Exception e) {
                        Log.e(TAG, "setStatementsText: " + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Uses the app's launcher icon as the bottom logo; if the package lookup fails, the layout's
     * default image is kept.
     */
    private void refreshBottomLogo() {
        PackageManager pm = getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (ai != null) {
            Drawable drawable = ai.loadIcon(pm);
            mImageView.setImageDrawable(drawable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that a next() arriving while paused only arms the flag instead of navigating.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The setup below and mSplashPresenter.start() run only when agreed() is called.
        PrivacyManager.isShowPrivacyDialog(this, getSupportFragmentManager(), new PrivacyManager.IAgreedListener() {
            @Override
            public void agreed() {
                // One ShareParamsBean for each ShareConfig type, in the order WEXIN, QQZONE,
                // SINAWEIBO, with key and value read from APPManager.
                PluginCommonInit.initShare(MyApplication.getContext(), new ShareParamsBean(
                                APPManager.getShareKey(getApplicationContext(), ShareConfig.SHARE_WEXIN_TYPE), APPManager.getShareValue(getApplicationContext(), ShareConfig.SHARE_WEXIN_TYPE)),
                        new ShareParamsBean(APPManager.getShareKey(getApplicationContext(), ShareConfig.SHARE_QQZONE_TYPE), APPManager.getShareValue(getApplicationContext(), ShareConfig.SHARE_QQZONE_TYPE)),
                        new ShareParamsBean(APPManager.getShareKey(getApplicationContext(), ShareConfig.SHARE_SINAWEIBO_TYPE), APPManager.getShareValue(getApplicationContext(), ShareConfig.SHARE_SINAWEIBO_TYPE)));

                PluginCommonInit.initConfigure(MyApplication.getContext(), APPManager.getUmengPushSecretKey(MyApplication.getContext()));
                PluginCommonInit.initPush();

                //初始化广告
                Log.i(TAG, "initAdInApplication :  start");
                // Ads are initialised before start(), because start() queries the ad config.
                AdManager.initAdInApplication(MyApplication.getContext());
                Log.i(TAG, "initAdInApplication :  end");
                mSplashPresenter.start();
            }
        });

        // Lets the presenter fetch again after a return from the app settings screen.
        mSplashPresenter.onResume();
        // canJump is true here only if next() ran while paused; replay that jump now.
        if (canJump) {
            next();
        }
        // Arms the gate so the presenter's next MSG_NEXT navigates directly.
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending MSG_NEXT and tips messages so they don't reach a destroyed activity.
        mSplashPresenter.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
