/*
 * Title bar listener whose left click finishes the Activity passed to the constructor; title and
 * right clicks do nothing, which suits screens that need only a back button.
 */
package com.landalia.pluginmain.commonui.titlebar;

import android.app.Activity;
import android.view.View;

/**
 * 默认的后退方法，左边按钮点击后退
 * */
public class OnDefaultBackTitleBarListener implements OnTitleBarListener {
	
	private Activity mActivity;
	
	public OnDefaultBackTitleBarListener(Activity activity) {
		this.mActivity = activity;
	}

	@Override
	public void onLeftClick(View view) {
		mActivity.finish();
	}

	@Override
	public void onTitleClick(View view) {
		
	}

	@Override
	public void onRightClick(View view) {
		
	}

}
