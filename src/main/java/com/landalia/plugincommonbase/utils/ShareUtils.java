/*
 * Shares text, links and images through the system share chooser. Text-like calls end in
 * shareTextBySystem, which sends plain text; on a google-channel build with Facebook installed, it
 * targets Facebook directly. File images go through shareBigImageFilePath, which uses a
 * FileProvider content URI on Android 7 and later and a file URI before that. The listener
 * parameters are accepted but never called, so callers get no start, result or error callbacks.
 */
package com.landalia.plugincommonbase.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import com.landalia.plugincommonbase.baseinterface.FakeShareListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    private static final String TAG = "ShareUtils";

    public static void shareText(Activity activity, String s, FakeShareListener fakeShareListener) {
        shareTextBySystem(activity, s);
    }

    /**
     * Shares the image URL as plain text, not the image itself.
     */
    public static void shareImageNet(Activity activity, String imageurl, FakeShareListener fakeShareListener) {
        shareTextBySystem(activity, imageurl);
    }

    /**
     * thumbFile is ignored; authority names the FileProvider used to build the content URI on
     * Android 7 and later.
     */
    public static void shareImageFilePath(Activity activity, File imageFile, File thumbFile, String authority, FakeShareListener fakeShareListener) {
        shareBigImageFilePath(activity, imageFile.getAbsolutePath(), authority);

    }

    public static void shareUrl(Activity activity, String url, String title, int imageResId, final String description, FakeShareListener fakeShareListener) {
        // An invalid URL falls back to plain text sharing, and a valid one is also shared as text,
        // so both paths send the same string.
        if(!URLUtil.isValidUrl(url)) {
            ShareUtils.shareText(activity, url,null);
            return;
        }
        shareTextBySystem(activity, url);
    }

    //分享大图
    public static void shareBigImageFilePath(Activity activity, String imgPath, String authority) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri imageUri = FileProvider.getUriForFile(activity, authority, new File(imgPath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
        } else {
            if (TextUtils.isEmpty(imgPath)) {
                return;
            }
            File f = new File(imgPath);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // f is never null after new, so this check rejects only missing paths and directories.
            if (f == null || !f.exists() || !f.isFile()) {
                return;
            }
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
        }
    }

    public static void shareTextBySystem(Activity activity, String description) {
        // A null activity or a null or empty text returns silently without opening a chooser.
        if (activity == null || TextUtils.isEmpty(description)) {
            return;
        }
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);// 设置分享行为
        share_intent.setType("text/plain");// 设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "111");// 添加分享内容标题
        share_intent.putExtra(Intent.EXTRA_TEXT, description);// 添加分享内容
        share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser is limited to Facebook only when the build is on the google channel and
        // Facebook is installed; otherwise every app that handles text/plain is offered.
        if (VersionUtils.isGooglePlayVersion(activity)) {
            if (isInstallApk(activity, PKG_NAME_FACEBOOK)) {//只通知facebook
                share_intent.setPackage(PKG_NAME_FACEBOOK);
            }
        }
        activity.startActivity(Intent.createChooser(share_intent, activity.getTitle()));
    }

    public static final String PKG_NAME_FACEBOOK = "com.facebook.katana";

    /**
     * 分享app给好友
     */
    public static void shareAppToFriend(Activity activity) {
        // The text is a store link chosen by channel, built by VersionUtils.getShareDownloadURL.
        String shareUrl = VersionUtils.getShareDownloadURL(activity);
        shareTextBySystem(activity, shareUrl);
    }

    /**
     * Collects each installed package name into a list, logs the list and checks membership; if
     * getInstalledPackages returns null, the list stays empty and the result is false.
     */
    public static boolean isInstallApk(final Activity activity, final String pkgName) {
        PackageManager packageManager = activity.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                pName.add(packageName);
            }
        }
        Log.d(TAG, "isInstallApk: pName is = " + pName.toString());
        return pName.contains(pkgName);
    }
}
