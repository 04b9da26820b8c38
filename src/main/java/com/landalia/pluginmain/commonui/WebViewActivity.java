/*
 * Shows one web page full screen. onCreate styles the status bar, inflates a layout that holds a
 * frame, and on first creation adds a WebViewFragment built from the URL extra with the title bar
 * shown. startWebViewActivity is the entry point and stores the URL in the launching intent under
 * EXTRAS_URL.
 */
package com.landalia.pluginmain.commonui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtil;
import com.landalia.pluginmain.R;

public class WebViewActivity extends BaseActivity {
    /**
     * The intent extra key that startWebViewActivity writes and onCreate reads back.
     */
    public static String EXTRAS_URL = "extras_url";

    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary_white), 0);
        setContentView(R.layout.activity_common_webview);
        // If the intent carries no such extra, getStringExtra returns null, which replaces the
        // empty default and is passed on to the fragment.
        url = getIntent().getStringExtra(EXTRAS_URL);

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            WebViewFragment webViewFragment = new WebViewFragment();
            // Passing true keeps the fragment's title bar, with its close and share buttons,
            // visible.
            webViewFragment.setArguments(WebViewFragment.createArguments(url, true));
            getSupportFragmentManager().beginTransaction().add(R.id.web_view_frame_layout, webViewFragment).commit();
        }
    }

    public static void startWebViewActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRAS_URL, url);
        context.startActivity(intent);
    }
}
