/*
 * Static initialization entry points that take a context, share parameters or a key. Every method
 * body is empty, so calls have no effect and need no particular order.
 */
package com.landalia.plugincommonbase;

import android.content.Context;

import com.landalia.plugincommonbase.bean.ShareParamsBean;

public class PluginCommonInit {
    public static void preInitOfUM(Context context) {
  }

  public static void initPush() {
  }

  public static void initShare(Context context, ShareParamsBean shareParamsBeanForWeixin, ShareParamsBean shareParamsBeanForQqZone, ShareParamsBean shareParamsBeanForWeibo) {
  }

  public static void initConfigure(Context context, String pushSecreKey) {
  }
}
