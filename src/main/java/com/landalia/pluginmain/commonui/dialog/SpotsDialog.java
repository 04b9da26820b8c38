package com.landalia.pluginmain.commonui.dialog;

import android.content.Context;

import com.landalia.pluginmain.R;

/**
 * The progress dialog shown while a request is on its way.
 */
public class SpotsDialog extends LoadingDailog {

    public SpotsDialog(Context context) {
        super(context, context.getString(R.string.tabs_home_love_region_steps_one_request_data));
    }
}
