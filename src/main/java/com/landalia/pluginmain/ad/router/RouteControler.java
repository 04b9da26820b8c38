package com.landalia.pluginmain.ad.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.landalia.pluginmain.utils.Utils;

public class RouteControler {
    private static final String TAG = "RouteControler";

    public static void jump2HomePage(Activity activity) {
        final Intent intent = new Intent();
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("open");
        builder.authority("activity");
        builder.appendPath("homepage");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setAction(Utils.getPkgName(activity) + ".action.homepage");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(builder.build());
        activity.startActivity(intent);
    }
}
