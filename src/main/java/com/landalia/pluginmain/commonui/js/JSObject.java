/*
 * Exposes getAppinfo(name, age) to WebView JavaScript through @JavascriptInterface.
 */
package com.landalia.pluginmain.commonui.js;

import android.webkit.JavascriptInterface;

public class JSObject {
	
	@JavascriptInterface
	public void getAppinfo(String name, String age) {
	}

}
