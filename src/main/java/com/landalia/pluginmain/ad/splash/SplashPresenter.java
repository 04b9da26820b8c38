/*
 * Drives the splash screen's timing. start() pre-queries ad config, loads a random bottom
 * statement from the Room database on a disk thread, and calls fetchSplashAD; both branches of
 * fetchSplashAD post MSG_NEXT after one second. A main-looper Handler turns MSG_NEXT into
 * view.next() and MSG_REFRESH_BOTTOM_TIPS into view.refreshBottomTips, so both view calls run on
 * the UI thread. onResume fetches again after a trip to app settings, and destroy() drops pending
 * messages. The Context passed in must be an Activity, because start and fetchSplashAD cast it.
 */
package com.landalia.pluginmain.ad.splash;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.ad.AdManager;
import com.landalia.pluginmain.ad.model.PermissionModel;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.SplashStatements;
import com.landalia.pluginmain.update.PermissionUtils;
import com.landalia.pluginmain.utils.AppExecutors;
import com.landalia.pluginmain.utils.SpUtils;

import java.util.List;
import java.util.Random;

public class SplashPresenter implements SplashContract.ISplashPresenter {
    private final static String TAG = "SplashPresenter";

    /**
     * Permission entries, each with an explanation string and a request code; empty on the Google
     * Play build.
     */
    private PermissionModel[] models = null;

    /**
     * Becomes true on the first fetchSplashAD call that passes the ad-enabled check.
     */
    private volatile boolean isLoadedAd = false;

    private static final long DELAY_TIME = 1000;  //未拿到广告时跳转时间

    /**
     * Message codes handled by mHandler.
     */
    private static final int MSG_NEXT = 10001;
    private static final int MSG_REFRESH_BOTTOM_TIPS = 10002;

    private ViewGroup mContainerView;
    private SplashContract.ISplashView mSplashView;
    private Context mContext;

    /**
     * Set when the user is sent to app settings; onResume consumes it by fetching again and
     * resetting it.
     */
    private boolean isGoSetting = false;

    /**
     * Request codes stored in the models entries.
     */
    private static final int READ_PHONE_STATE_CODE = 0x101;
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 0x102;
    private static final int ACCESS_FINE_LOCATION_CODE = 0x104;
    private static final int RESULT_CODE_PERMISSION = 0x1234;
    /**
     * Key built from the class name, e.g.
     * com.landalia.pluginmain.ad.splash.SplashPresenter_KEY_SP_REQUEST_PERMISSION. Renaming or
     * moving the class loses the stored value.
     */
    private static final String KEY_SP_REQUEST_PERMISSION = SplashPresenter.class.getName() + "_KEY_SP_REQUEST_PERMISSION";

    /**
     * context must be an Activity, since start() and fetchSplashAD cast it.
     */
    public SplashPresenter(Context context, SplashContract.ISplashView view, ViewGroup container) {
        mContext = context;
        this.mSplashView = view;
        this.mContainerView = container;

        // Google Play builds get no permission entries; other builds get phone-state and
        // write-external-storage entries.
        if (VersionUtils.isGooglePlayVersion(context)) {
            models = new PermissionModel[0];
        } else {
            models = new PermissionModel[]{
                    new PermissionModel(Manifest.permission.READ_PHONE_STATE,
                            mContext.getString(R.string.explain_phone_state_permission),
                            READ_PHONE_STATE_CODE),
                    new PermissionModel(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            mContext.getString(R.string.explain_write_external_storage_permission),
                            WRITE_EXTERNAL_STORAGE_CODE),
            };
        }

    }

    @Override
    public void fetchSplashAD(final ViewGroup adContainerView) {
        // No ad when the date check says ads are off, or on the Google Play build; the splash
        // still moves on after DELAY_TIME, 1000 ms.
        if (!AdManager.isOpenAdByCompareDate((Activity) mContext) || VersionUtils.isGooglePlayVersion(mContext)) {
            mHandler.sendEmptyMessageDelayed(MSG_NEXT, DELAY_TIME);
            return;
        }

        Log.i(TAG, "fetchSplashAD:  start");

        // Flips to true only once; the MSG_NEXT below is posted on every call.
        if (isLoadedAd == false) {
            isLoadedAd = true;
        }
        mHandler.sendEmptyMessageDelayed(MSG_NEXT, DELAY_TIME);
    }

    @Override
    public void start() {
        // 预请求一次广告配置
        AdManager.queryAdConfig((Activity) mContext);
        queryStatementsText();
        // Empty when no value has been stored yet.
        String sp = SpUtils.readSp(KEY_SP_REQUEST_PERMISSION);

        // 6.0及以上动态权限才需要逻辑复杂度的提升
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // nextInt(10) gives 0 to 9. For example, 7 with a stored value takes the first branch,
            // while 3, or any value when nothing is stored, takes the second, which also stores
            // "1". Both branches fetch.
            int random = new Random().nextInt(10);
            Log.i(TAG, "random = " + random);
            if (random > 5 && !TextUtils.isEmpty(sp)) {
                fetchAd();
            } else {
                fetchAd();
                SpUtils.writeSp(KEY_SP_REQUEST_PERMISSION, "1");
            }
        } else {
            fetchAd();
        }
    }

    private void requestPermission() {
        PermissionUtils.permission(Manifest.permission_group.PHONE, Manifest.permission_group.STORAGE)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        fetchAd();
                    }

                    @Override
                    public void onDenied(final List<String> permissionsDeniedForever, final List<String> permissionsDenied) {
                        Log.i(TAG, "onDenied :  permissionsDeniedForever = " + permissionsDeniedForever.toString() + " permissionsDenied = " + permissionsDenied);

                        String msgContent = "";

                        if (permissionsDeniedForever.contains(Manifest.permission.READ_PHONE_STATE) ||
                                permissionsDenied.contains(Manifest.permission.READ_PHONE_STATE)) {
                            msgContent += mContext.getString(R.string.explain_phone_state_permission) + "\n";
                        }
                        if (permissionsDeniedForever.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                permissionsDenied.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            msgContent += mContext.getString(R.string.explain_write_external_storage_permission) + "\n";
                        }

                        new AlertDialog.Builder(mContext)
                                .setTitle(mContext.getString(R.string.title_request_permission))
                                .setMessage(msgContent)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (permissionsDeniedForever.size() > 0) {
                                            Toast.makeText(mContext, mContext.getString(R.string.tips_if_permission_deny), Toast.LENGTH_LONG).show();
                                            PermissionUtils.openAppSettings();
                                            isGoSetting = true;
                                        } else {
                                            requestPermission();
                                        }
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        fetchAd();
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                })
                .request();
    }

    @Override
    public void onResume() {
        // On return from app settings, fetch again, which queues a fresh MSG_NEXT, then clear the
        // flag.
        if (isGoSetting) {
            fetchAd();
            isGoSetting = false;
        }
    }

    @Override
    public void destroy() {
        if (mHandler != null) {
            // A null token removes every pending message and callback, so a queued MSG_NEXT can't
            // call next() after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Bound to the main looper, so view callbacks run on the UI thread even when the message comes
     * from the disk-IO thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NEXT:
                    mSplashView.next();
                    break;
                case MSG_REFRESH_BOTTOM_TIPS:
                    // obj is the SplashStatements picked in queryStatementsText.
                    SplashStatements splashStatements = (SplashStatements) msg.obj;
                    mSplashView.refreshBottomTips(splashStatements);
                    break;
                default:
                    break;
            }
        }
    };

    private void queryStatementsText() {
        // The Room query runs on the disk-IO executor, and the result returns through mHandler.
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<SplashStatements> splashStatementsList = PluginmainDataBase.getInstance(MyApplication.getContext())
                        .splashStatementsDao().getAllSplashState();

                int size = splashStatementsList.size();
                // With no stored statements, nothing is posted and the bottom text keeps its
                // layout default.
                if (size <= 0) {
                    return;
                }
                // Uniform pick over the list; for example, size 3 gives index 0, 1 or 2.
                int random = new Random().nextInt(size);
                SplashStatements splashStatements = splashStatementsList.get(random);
                mHandler.sendMessage(mHandler.obtainMessage(MSG_REFRESH_BOTTOM_TIPS, splashStatements));
                Log.d(TAG, "random is " + random + " size is " + size + " splashStatements is " + splashStatements);
            }
        });
    }

    private void fetchAd() {
        // Uses the container passed to the constructor.
        fetchSplashAD(mContainerView);
    }

}
