/*
 * Hosts a WebView whose URL and title-bar visibility come from the arguments built by
 * createArguments and read in setArguments. initView configures the view and loads the page.
 * WebViewClientBase keeps http(s) navigation inside the view, sends other schemes to the system as
 * VIEW intents, and records each requested URL with the title current at that moment.
 * WebViewChromeClientBase drives the progress bar and posts each received title to mHandler, which
 * shows it on the title bar unless it looks like a URL or file name. Downloads go to another app,
 * onResume shows a banner ad after privacy consent, and onDestroy releases the WebView.
 */
package com.landalia.pluginmain.commonui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.landalia.plugincommonbase.utils.ShareUtils;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.ad.AdManager;
import com.landalia.pluginmain.commonui.js.JSObject;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.privacy.PrivacyManager;
import com.landalia.pluginmain.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WebViewFragment extends Fragment implements DownloadListener {
    private static final String TAG = "LOG_WebViewFragment";
    public static final String ARGUMENT_URL = "ARGUMENT_URL";  //启动参数：URL
    public static final String ARGUMENT_IS_SHOW_TITLE = "ARGUMENT_IS_SHOW_TITLE";  //启动参数：是否显示标题
    /**
     * The message code passed only between onReceivedTitle and mHandler.
     */
    private static final int MSG_UPDATE_TITLE = 0x00010002;

    private TitleBar mTitleBar;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    /**
     * Bound to the main looper, so title bar updates always run on the UI thread. Empty titles are
     * dropped and so are URL-like ones, for example "news.html".
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_UPDATE_TITLE) {
                String title = (String) msg.obj;
                if (!TextUtils.isEmpty(title)) {
                    if (isValidTitle(title))
                        mTitleBar.setLeftTitle(title);
                }
            }
        }
    };
    /**
     * Cached in initView and used later by the title bar actions, the network check and onResume.
     */
    private Activity activity;

    private final String HTTP = "http://";
    private final String HTTPS = "https://";
    private String url = "";
    private View fakeView;
    private String currentTitle = "";
    /**
     * urlList and titleList each grow by one entry on every shouldOverrideUrlLoading call, so the
     * same index pairs a requested URL with the title shown when it was requested.
     */
    private List<String> urlList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    /**
     * The default true applies only if setArguments is never called.
     */
    private boolean isShowTitle = true; //是否显示title

    /**
     * The keys match those read in setArguments, so the two methods must change together.
     */
    public static Bundle createArguments(String url, boolean isShowTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_URL, url);
        bundle.putBoolean(ARGUMENT_IS_SHOW_TITLE,isShowTitle);
        return bundle;
    }
    @Override
    public void setArguments(Bundle args){
        super.setArguments(args);
        url = args.getString(ARGUMENT_URL);
        isShowTitle = args.getBoolean(ARGUMENT_IS_SHOW_TITLE);
        Log.i(TAG, "setArguments: url : "+url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: enter");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_webview, container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        activity = getActivity();
        fakeView = view.findViewById(R.id.fake_status_bar);
        mTitleBar = view.findViewById(R.id.title_bar);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The close icon finishes the whole host activity, not just this fragment.
                activity.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Shares the URL of the page shown now, which may differ from the starting url
                // after navigation.
                ShareUtils.shareTextBySystem(activity,mWebView.getUrl());
            }
        });
        mTitleBar.setLeftIcon(getResources().getDrawable(R.drawable.close_dark_new));
        mTitleBar.setRightIcon(R.drawable.share_dark);

        // With the title hidden, the fake_status_bar view is shown instead.
        if(!isShowTitle){
            mTitleBar.setVisibility(View.GONE);
            fakeView.setVisibility(View.VISIBLE);
        }

        mWebView = view.findViewById(R.id.web_view_content);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mWebView.setDownloadListener(this);
        WebView.setWebContentsDebuggingEnabled(true);
        WebSettings settings = mWebView.getSettings();
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);

        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // The cache mode is chosen once, at setup. Online uses normal HTTP caching; offline uses
        // cached copies even when they are stale and goes to the network only for a cache miss.
        if (Utils.isNetworkAvailable(activity)) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // The Back key is consumed only while the page history allows going back; otherwise
        // returning false lets the host handle it.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                return false;
            }
        });
        mWebView.setWebViewClient(new WebViewClientBase());
        mWebView.setWebChromeClient(new WebViewChromeClientBase());
        // Page scripts reach the JSObject instance under the global name "JavascriptInterface".
        mWebView.addJavascriptInterface(new JSObject(), "JavascriptInterface");
        mWebView.loadUrl(url);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Log.i(TAG, "url=" + url);
        Log.i(TAG, "userAgent=" + userAgent);
        Log.i(TAG, "contentDisposition=" + contentDisposition);
        Log.i(TAG, "mimetype=" + mimetype);
        Log.i(TAG, "contentLength=" + contentLength);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "no app for the download: " + e.getMessage());
        }
    }

    private boolean isValidTitle(String title) {
        if (title.startsWith(HTTP) || title.startsWith(HTTPS) || title.endsWith(".html") || title.endsWith(".htm") || title.endsWith(".jsp") || title.endsWith(".php")) {
            return false;
        }
        return true;
    }

    private class WebViewClientBase extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "shouldOverrideUrlLoading  url is " + url + " title is " + currentTitle);
            urlList.add(url);
            titleList.add(currentTitle);
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            } else {
                // 非 http(s) 链接交给系统处理
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    Log.d(
                            TAG,
                            "currentTitle is " + currentTitle + "url is " + url);
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                }
                return true;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

    }

    private class WebViewChromeClientBase extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden. Any lower value sets the progress and shows the bar again,
            // so it reappears at the start of each new page load.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // currentTitle is updated before posting so that the next shouldOverrideUrlLoading
            // call records this title alongside the URL.
            currentTitle = title;
            Message message = new Message();
            message.what = MSG_UPDATE_TITLE;
            message.obj = currentTitle;
            mHandler.sendMessage(message);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the banner starts appearing once privacy consent has been
        // given. It is placed into the ad_relativeLayout container through the host activity.
        if (PrivacyManager.isAgreedPrivacy()) {
            AdManager.showBannerAd(activity,R.id.ad_relativeLayout);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // mWebView is null if onCreateView never ran. Child views are removed before destroy is
        // called.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
