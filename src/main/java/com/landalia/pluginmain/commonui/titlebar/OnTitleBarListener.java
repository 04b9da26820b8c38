package com.landalia.pluginmain.commonui.titlebar;

import android.view.View;

/**
 * 顶部栏操作事件
 * 每个Activity或者Fragment需要实现OnTitleBarListener接口，用做各种事件的响应
 * */
public interface OnTitleBarListener {

	/**
	 * 左边按钮触发事件
	 * */
	public void onLeftClick(View v);
	
	/**
	 * 右边按钮触发事件
	 * */
	public void onRightClick(View v);
	
	/**
	 * 顶部栏标题触发事件
	 * */
	public void onTitleClick(View v);
}
