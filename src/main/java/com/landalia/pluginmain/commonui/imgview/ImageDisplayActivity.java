/*
 * Shows one image full-screen in a zoomable PhotoView and lets the user share it. startActivity
 * puts the image path and a file-provider authority into the Intent extras, and init reads them
 * back, loads the image with Glide and wires the back and share buttons. A local path goes
 * straight to Utils.share. A path starting with "http" is first downloaded into the public
 * container under a timestamp name and registered with the media scanner, then shared, with a
 * loading dialog up during the download. A banner ad is requested on every resume.
 */
package com.landalia.pluginmain.commonui.imgview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.plugincommonbase.utils.StatusBarUtil;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.ad.AdManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.commonui.dialog.LoadingDailog;
import com.landalia.pluginmain.utils.AppExecutors;
import com.landalia.pluginmain.utils.FileUtil;
import com.landalia.pluginmain.utils.ToastUtil;
import com.landalia.pluginmain.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 图片全屏
 * */
public class ImageDisplayActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ShowMontagePhotoActivit";

    /**
     * Kept as a field because inside the anonymous callbacks "this" is the callback, not the
     * Activity.
     */
    private Activity activity;

    private LinearLayout btnBack;
    private PhotoView pinchImageView;
    private LinearLayout btnShare;

    //图片地址
    private String imgPath;
    /**
     * Built once in init as cancelable, also by touching outside, so the user can close it while a
     * download runs; both callbacks still call dismiss afterwards.
     */
    private LoadingDailog loadingDailog;
    /**
     * Supplied by the caller through the "fileproviderauth" extra and passed unchanged to every
     * Utils.share call.
     */
    private String fileProviderAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 0);
        setContentView(R.layout.activity_image_display);
        // Must run after setContentView, because init looks the views up by id.
        init();
    }

    private void init() {
        Intent it = this.getIntent();
        // Requires extras to be present, since getExtras() returns null without them; the keys
        // must match the ones written in startActivity.
        imgPath = (String) it.getExtras().get("imgPath");
        fileProviderAuth = (String) it.getExtras().get("fileproviderauth");
        pinchImageView = this.findViewById(R.id.pager);
        // The same string is loaded whether it is a URL or a local path; DiskCacheStrategy.ALL
        // caches both the source and the transformed image.
        Glide.with(activity).load(imgPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(pinchImageView);
        btnBack = findViewById(R.id.line_back);
        btnShare = findViewById(R.id.line_share);

        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage(getString(R.string.tabs_home_love_region_steps_one_request_data))
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    /**
     * Entry point for callers; keep these extra keys in step with the reads in init.
     */
    public static void startActivity(Context context, String filePath, String fileproviderauth) {
        Intent it = new Intent(context, ImageDisplayActivity.class);
        it.putExtra("imgPath", filePath);  //将文件路径传过去
        it.putExtra("fileproviderauth", fileproviderauth);
        context.startActivity(it);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate, so the banner in
        // R.id.relativeLayout_ad is requested again whenever the screen returns to the foreground.
        AdManager.showBannerAd(this, R.id.relativeLayout_ad);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.line_back) {
            this.finish();
        } else if (id == R.id.line_share) {
            //share
            if(imgPath != null && !imgPath.equals("")){
                // Any path starting with "http", "https" included, is treated as remote and
                // downloaded first; everything else is treated as a local file path.
                if(imgPath.startsWith("http")){
                    loadingDailog.show();
                    // Millisecond timestamp name, e.g. 1234567890123.png; the ".png" suffix is
                    // used whatever format the server returns.
                    final String fileName = System.currentTimeMillis() + ".png";
                    CloudRequestUtils.downloadImageUrlByOKhttp(imgPath, FileUtil.getPublicContainer(activity).getAbsolutePath(), fileName, new IBaseCallBack() {
                        @Override
                        public void onSuccess(int err_code, Object info) {
                            // The callback's info object is cast to String and used as the saved
                            // file's path.
                            final String filePath = ((String) info);
                            Log.i(TAG, "onSuccess: " + filePath);
                            try {
                                // Registers the saved file with the media scanner; a failure here
                                // is only logged and does not stop the share.
                                MediaScannerConnection.scanFile(activity, new String[]{filePath}, null, null);
                            }catch (Exception e) {
                                Log.e(TAG, e.getMessage());
                            }
                            // Dismissal and share touch the UI, so they are posted through
                            // AppExecutors.mainThread() instead of running directly in the
                            // callback.
                            AppExecutors.mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDailog.dismiss();
                                    Utils.share(activity, fileProviderAuth, filePath);
                                }
                            });
                        }

                        @Override
                        public void onFailuer(int err_code, Object info) {
                            Log.i(TAG, "onFailuer: ");
                            ToastUtil.show(activity, R.string.common_net_work_error_tips, Toast.LENGTH_SHORT);
                            AppExecutors.mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDailog.dismiss();
                                }
                            });
                        }
                    });
                }else {
                    //直接share
                    Utils.share(activity, fileProviderAuth, imgPath);
                }
            }else {
                // A null or empty path cannot be shared, so only a configuration-error toast is
                // shown.
                Toast.makeText(this, getString(R.string.error_check_your_config), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
