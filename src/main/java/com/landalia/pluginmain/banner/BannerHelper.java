/*
 * Feeds a Banner carousel with ad entries from the local Room table and, when the stored query
 * date allows, from the cloud banner config. The constructor sets up the widget and its empty
 * lists. getlocalAndCloudBannerData then reads the stored entities on a disk-IO thread and may
 * query the cloud, whose JSON array replaces the table. Both sources reach the main-thread Handler
 * as MSG_UPDATE_BANNER, and updateBanner rebuilds the image, title and article-URL lists from
 * whichever list arrives, so the last delivery is what is shown. A click opens the entry's article
 * URL in WebViewActivity, looked up by carousel position.
 */
package com.landalia.pluginmain.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.commonui.WebViewActivity;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.BannerEntity;
import com.landalia.pluginmain.utils.AppExecutors;
import com.landalia.pluginmain.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>Description:     广告Banner的处理 </p>
 */
public class BannerHelper {

    private static final String TAG = "BannerHelper";
    /**
     * The only message code the Handler acts on; its obj carries the List<BannerEntity> to
     * display.
     */
    private static final int MSG_UPDATE_BANNER = 10001;

    private Activity mActivity;
    private Banner mBanner;
    //广告容器
    private List<BannerEntity> mBannerDBBeanList;
    //广告链接
    private List<String> images;
    //广告标题
    private List<String> titles;
    //点击去除的文章链接
    private List<String> articUrls;
    /**
     * Set at construction time, so clicks within 2000 ms of building the helper are ignored, just
     * like rapid repeat clicks.
     */
    private long clickTime = System.currentTimeMillis();
    /**
     * Shared-preferences key under which the date of the last successfully parsed cloud query is
     * kept.
     */
    private static final String QUERY_DATE_KEY = "SP_BannerHelper";

    /**
     * 构造方法
     * @param mActivity
     * @param mBanner
     */
    public BannerHelper(Activity mActivity, Banner mBanner){
        this.mActivity = mActivity;
        this.mBanner = mBanner;
        //banner适配器
        bannerConfig();
    }

    /**
     * Must run before any update, because it creates the lists that the click listener and
     * updateBanner use. It also hands the still-empty images and titles to the banner before
     * start().
     */
    private void bannerConfig(){
        mBannerDBBeanList = new ArrayList<>();
        images = new ArrayList<>();
        titles = new ArrayList<>();
        articUrls = new ArrayList<>();
        //用于在Banner预览时设置的Indicator的样式。
        mBanner.setBannerStyle(4);
        //这里是用Glide设置你的application的资源地址或者自己封装的图片加载工具
        mBanner.setImageLoader(new ImageLoader() {
            // Paths are the imgUrl strings given to mBanner.update, so the cast to String holds
            // for them; DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //Glide 加载图片简单用法
                Glide.with(context).load((String) path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }
        });
        //设置轮播图设置数据
        mBanner.setImages(images);
        //设置轮播图的切换效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置标题
        mBanner.setBannerTitles(titles);
        //设置是否自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        //设置轮播指示位置,左中右
        mBanner.setIndicatorGravity(6);
        //开始
        mBanner.start();
        //设置图片点击之后的响应
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click counts only if more than 2000 ms have passed since clickTime, so a click
                // 1500 ms after the last accepted one does nothing. Position indexes articUrls,
                // which updateBanner fills in the same order as the images.
                if((System.currentTimeMillis() - clickTime) > 2000){
                    //埋点打下...
                    Map<String,String> map =new HashMap<>();
                    map.put("click","1");
                    map.put("url",articUrls.get(position));
                    Intent mIntent = new Intent(mActivity, WebViewActivity.class);
                    mIntent.putExtra(WebViewActivity.EXTRAS_URL, articUrls.get(position));
                    mActivity.startActivity(mIntent);
                    // Reset only after an accepted click, so ignored clicks do not push the window
                    // further out.
                    clickTime = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * The local read and the cloud request are not ordered against each other. Whichever list the
     * Handler receives last replaces the other on screen.
     */
    public void getlocalAndCloudBannerData(){
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<BannerEntity> dbbanner = PluginmainDataBase.getInstance(MyApplication.getContext())
                        .bannerDao().getAllEntity();
                Log.i(TAG, "run: dbbanner size = " + dbbanner.size());
                if(dbbanner != null) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE_BANNER,dbbanner));
                }
            }
        });

        // The cloud is queried when no date is stored yet, or when Utils.isDateOneBigger finds the
        // current date later than the stored one. The date is written only after a reply parses as
        // a JSON array, so a failed or empty reply leads to another try on the next call.
        if(TextUtils.isEmpty(getQueryDate()) ||
                Utils.isDateOneBigger(Utils.getCurrentDate(),getQueryDate())){
            //比本地日期要晚,重新请求获取banner数据
            Log.i(TAG, "isDateOneBigger");

            // The package name sent defaults to this app's own and is replaced for the Google Play
            // build and for one specific client package, so those builds fetch another package's
            // banner config.
            String mPkName = Utils.getPkgName(MyApplication.getContext());
            if(VersionUtils.isGooglePlayVersion(MyApplication.getContext()))
                mPkName = "com.blz.mediaeditingffmpeg.oversea";

            if(Objects.equals("com.client.clientpintu03", Utils.getPkgName(MyApplication.getContext())))
                mPkName = "com.landalia.towdemensioncodewithlogo";

            CloudRequestUtils.queryBannerConfig(mPkName, new IBaseCallBack() {
                    @Override
                    public void onSuccess(int err_code, Object object) {
                        String result = (String) object;
                        if(TextUtils.isEmpty(result)) return;
                        // run() is called directly, not posted, so the parsing and database writes
                        // happen on whatever thread delivers onSuccess.
                        CloudDataHandlerRunnable handlerRunnable = new CloudDataHandlerRunnable(result);
                        handlerRunnable.run();
                    }
                    @Override
                    public void onFailuer(int err_code, Object object) {
                    }
                });
        }

    }

    private class CloudDataHandlerRunnable implements Runnable {

        private String mResult;

        public CloudDataHandlerRunnable(String result) {
            mResult = result;
        }

        @Override
        public void run() {
            JSONArray jsonArray = null;
            try {
                // The array is parsed before deleteAll, so malformed JSON leaves the stored
                // banners untouched and skips saveQueryDate.
                jsonArray = new JSONArray(mResult);
                Gson gson = new Gson();
                PluginmainDataBase.getInstance(MyApplication.getContext()).bannerDao().deleteAll();
                //先存进数据库
                List<BannerEntity> cloudbanner = new ArrayList<>();
                // Each element is turned back into a string and mapped by Gson onto BannerEntity,
                // then inserted and collected in the same order for display.
                for (int i = 0; i < jsonArray.length(); i++) {
                    BannerEntity bean = null;
                    try {
                        bean = gson.fromJson(jsonArray.get(i).toString(), BannerEntity.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PluginmainDataBase.getInstance(MyApplication.getContext()).bannerDao().insertOne(bean);
                    //同时把数据保存在队列中，用于广告显示
                    cloudbanner.add(bean);
                }
                Log.i(TAG, "run: cloud banner size = " + cloudbanner.size());
                mHandler.sendMessage(mHandler.obtainMessage(MSG_UPDATE_BANNER,cloudbanner));
                saveQueryDate();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the shared lists and refills articUrls in entry order, so URL i stays aligned with
     * image i and title i passed to mBanner.update.
     */
    private void updateBanner(List<BannerEntity> bannerEntities){
        List<String> images_tmp = new ArrayList<>();
        List<String> title_tmp = new ArrayList<>();
        articUrls.clear();
        this.images.clear();
        this.titles.clear();

        for(BannerEntity bean : bannerEntities){
            String img = bean.imgUrl;
            String title = bean.title;
            String articUrl = bean.articUrl;
            images_tmp.add(img);
            title_tmp.add(title);
            articUrls.add(articUrl);
        }

        //把原来的加进去
        images_tmp.addAll(this.images);
        title_tmp.addAll(this.titles);

        mBanner.update(images_tmp, title_tmp);
    }

    /**
     * Bound to the main looper so that updateBanner touches the Banner on the UI thread, whichever
     * thread sent the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_UPDATE_BANNER){
                mBannerDBBeanList.clear();
                mBannerDBBeanList = (List<BannerEntity>) msg.obj;
                updateBanner(mBannerDBBeanList);
            }
        }
    };

    private void saveQueryDate(){
        // Stores today's date from Utils.getCurrentDate; the check in getlocalAndCloudBannerData
        // compares against this value.
        Utils.writeSharedPreferences(mActivity, QUERY_DATE_KEY, Utils.getCurrentDate());
    }

    private String getQueryDate(){
        // The caller treats an empty or null result as meaning no cloud query has succeeded yet.
        return Utils.readSharedPreferences(mActivity, QUERY_DATE_KEY);
    }

}
