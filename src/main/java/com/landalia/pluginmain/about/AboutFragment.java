/*
 * Fragment form of the About screen: it inflates the same layout, shows HTML about text taken from
 * a cache, a cloud query or a built-in string, and sends user feedback. onCreateView calls
 * initView, which captures the host activity and ends by calling initData to choose the content
 * source. Cloud callbacks only post message codes to handler on the main looper, which cancels the
 * dialog, writes the cache, shows toasts and loads the WebView. webContent is shared between the
 * callback that fills it and showContent, which substitutes the about_content string when it is
 * empty or Utils.isChina() is false.
 */
package com.landalia.pluginmain.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.beans.AboutContentByPkg;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.feedback.UsersFeedBackRequest;
import com.landalia.pluginmain.commonui.dialog.SpotsDialog;
import com.landalia.pluginmain.commonui.titlebar.OnDefaultBackTitleBarListener;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.config.Config;
import com.landalia.pluginmain.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 《关于》界面
 */
public class AboutFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "LOG_AboutFragment";
    /**
     * Message codes sent to handler; each callback picks one, and the switch in handleMessage
     * turns it into UI work.
     */
    private static final int MSG_MAX_VERSION_FAIL = 10001;//最大版本信息请求失败
    private static final int MSG_ABOUT_CONTENT_SUCCESS = 10002;//关于推荐内容请求成功
    private static final int MSG_ABOUT_CONTENT_FAIL = 10003;//关于推荐内容请求失败
    private static final int MSG_FEED_BACK_SUCCESS = 10004;//问题反馈成功
    private static final int MSG_FEED_BACK_FAIL = 10005;//问题反馈失败

    private TitleBar mTitleBar;
    private EditText edtFeedBack;
    private SpotsDialog progressDialog;
    private WebView webView;
    private Button btnRecommend;
    private View btnSupport;
    private View btnSend;

    /**
     * Starts empty, so showContent uses the built-in text until a cached or fetched HTML string is
     * stored here.
     */
    private String webContent = "";//显示的文字内容
    /**
     * Captured from getActivity() in initView and used as the Context for every later call,
     * including calls made from callbacks that arrive long after the view is created.
     */
    private Activity activity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_about, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        // Read while onCreateView runs, when the fragment is attached, so this holds the host
        // activity.
        activity = getActivity();
        edtFeedBack = rootView.findViewById(R.id.edt_feedback);
        progressDialog = new SpotsDialog(activity);

        mTitleBar = rootView.findViewById(R.id.title_bar);
        // Back presses on the title bar go to the host activity; unlike the activity version of
        // this screen, no left title is set.
        mTitleBar.setOnTitleBarListener(new OnDefaultBackTitleBarListener(activity));

        btnSupport = rootView.findViewById(R.id.btn_support);
        btnSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the market page for the package name that Utils.getPkgName reports.
                Utils.goToMarketPage(activity, Utils.getPkgName(activity));
            }
        });
        btnSend = rootView.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);

        webView = rootView.findViewById(R.id.web_view_content);

        btnRecommend = rootView.findViewById(R.id.btn_isOpenRecommendFuction);
        String isOpenRecommendFunctionString = Utils.readSharedPreferences(activity
                , Config.isOpenRecommendFunctionKey);
        // The recommend button is shown only when some value is stored under
        // isOpenRecommendFunctionKey and Utils.isChina() is true.
        if (!TextUtils.isEmpty(isOpenRecommendFunctionString) && Utils.isChina())
            btnRecommend.setVisibility(View.VISIBLE);

        String recommondButtonString = Utils.readSharedPreferences(activity, Config.recommondButtonStringKey);
        // A stored label replaces the layout text; a null or empty value leaves the text
        // unchanged.
        if (!TextUtils.isEmpty(recommondButtonString))
            btnRecommend.setText(recommondButtonString);

        btnRecommend.setOnClickListener(this);
        // initData runs last so webView is already found when showContent may load it at once.
        initData();
    }

    /**
     * Fragment has no onClick of its own, so this class implements View.OnClickListener directly
     * and makes no super call; the send and recommend buttons both route here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            // The input is trimmed, so text of only spaces gets the prompt toast instead of a
            // request.
            String str = edtFeedBack.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                Toast.makeText(activity, getString(R.string.please_give_your_views), Toast.LENGTH_LONG).show();
                return;
            }
            // Any exception from showing the dialog is only logged, and the feedback is still
            // sent.
            try {
                progressDialog.show();
            } catch (Exception e) {
                Log.d(TAG, "onClick: e is " + e.toString());
            }
            sendUserFeedBack(str);
        } else if (id == R.id.btn_isOpenRecommendFuction) {
            Intent intentRecommend = new Intent(activity, RecommendAppActivity.class);
            startActivity(intentRecommend);
        }
    }

    private void initData() {
        // The checks run in order: with no network, or when the Utils gate below returns false,
        // the built-in text is shown; a non-empty cached string is shown without a request; the
        // cloud is queried only when nothing is cached.
        boolean isNetWork = Utils.isNetworkAvailable(activity);
        Log.d(TAG, "isNetWork = " + isNetWork);
        if (!isNetWork) {//没网络
            showContent();
            return;
        }

        if (!Utils.isOpenAdByCompareDateXiaoMiMarket()) {
            showContent();
            return;
        }

        String sharedContent = Utils.readSharedPreferences(activity, Config.Shared_About_Content);
        Log.d(TAG, "sharedContent = " + sharedContent);
        // handler fills this cache after a successful query, so later views take this branch and
        // make no request.
        if (!"".equals(sharedContent)) {
            webContent = sharedContent;
            showContent();
            return;
        }

        queryAboutContent();
    }

    /**
     * 查询关于配置
     */
    private void queryAboutContent() {
        CloudRequestUtils.queryAboutConfig(Utils.getPkgName(activity)
                , new IBaseCallBack() {
                    @Override
                    public void onSuccess(int requestCode, Object result) {
                        // A null or empty body counts as failure and shows the built-in text.
                        String aboutContent = (String) result;
                        if (TextUtils.isEmpty(aboutContent)) {
                            handler.sendEmptyMessage(MSG_ABOUT_CONTENT_FAIL);
                            return;
                        }
                        try {
                            // Only element 0 of the array is parsed: [{...},{...}] ignores the
                            // second element, [] sends MSG_ABOUT_CONTENT_FAIL, and malformed JSON
                            // lands in the catch with the same message.
                            JSONArray jsonArray = new JSONArray(aboutContent);
                            Gson gson = new Gson();
                            if (jsonArray.length() > 0) {
                                AboutContentByPkg aboutContentByPkg = gson.fromJson(jsonArray.get(0).toString(), AboutContentByPkg.class);
                                // Stored in the field before the message is sent because handler
                                // caches and shows webContent, not msg.obj.
                                webContent = aboutContentByPkg.getContent();
                                Message msg = new Message();
                                msg.what = MSG_ABOUT_CONTENT_SUCCESS;
                                msg.obj = webContent;
                                handler.sendMessage(msg);
                            } else
                                handler.sendEmptyMessage(MSG_ABOUT_CONTENT_FAIL);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(MSG_ABOUT_CONTENT_FAIL);
                        }
                    }

                    @Override
                    public void onFailuer(int requestCode, Object error) {
                        handler.sendEmptyMessage(MSG_ABOUT_CONTENT_FAIL);
                    }
                });
    }

    private void showContent() {
        Log.d(TAG, "showContent() webContent = " + webContent);
        // Returns when the fragment is no longer attached, because a reply can arrive after the
        // host has gone; the activity field is still set then, but nothing is loaded.
        if(getActivity() == null)
            return;
        if ("".equals(webContent) || !Utils.isChina()) {
            // Strings come from the captured activity rather than from the fragment's getString,
            // which needs the fragment to be attached.
            webContent = activity.getString(R.string.about_content);
            Log.d(TAG, "showContent: default is " + webContent);
        }
        Log.d(TAG, "showContent() " + webContent);
        // The string is loaded as UTF-8 HTML with a null base URL, so it is treated as a complete
        // page of markup.
        webView.loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);
    }

    /**
     * The handler runs on the main looper, so UI work is moved to the main thread whatever thread
     * the callbacks use. Each branch cancels the progress dialog first.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_MAX_VERSION_FAIL:
                    progressDialog.cancel();
                    Log.d(TAG, "MSG_MAX_VERSION_FAIL");
                    showContent();
                    break;
                case MSG_ABOUT_CONTENT_SUCCESS:
                    progressDialog.cancel();
                    Log.d(TAG, "MSG_ABOUT_CONTENT_SUCCESS");
                    // Writing the cache here lets initData skip the query the next time this
                    // fragment's view is created.
                    Utils.writeSharedPreferences(activity, Config.Shared_About_Content, webContent);
                    showContent();
                    break;
                case MSG_ABOUT_CONTENT_FAIL:
                    progressDialog.cancel();
                    Log.d(TAG, "MSG_ABOUT_CONTENT_FAIL");
                    showContent();
                    break;
                case MSG_FEED_BACK_SUCCESS:
                    progressDialog.cancel();
                    // The input is cleared only on success, so the text survives a failed send for
                    // another try.
                    edtFeedBack.setText("");
                    Toast.makeText(activity, activity.getString(R.string.thanks_your_views), Toast.LENGTH_LONG).show();
                    break;
                case MSG_FEED_BACK_FAIL:
                    progressDialog.cancel();
                    Toast.makeText(activity, activity.getString(R.string.send_fail_send_again), Toast.LENGTH_LONG).show();
                    break;
            }

        }
    };

    /**
     * 公共请求服务器反馈接口
     */
    public void sendUserFeedBack(String feedContent) {
        if (feedContent == null) {
            return;
        }
        UsersFeedBackRequest mUserFeedBackRequest = new UsersFeedBackRequest();
        mUserFeedBackRequest.setFeedBackContent(feedContent);
        // The request is filled with the app name, package name, device model and manufacturer,
        // app version, an empty contact, and the value Utils.getMetaData returns for the channel
        // key.
        mUserFeedBackRequest.setAppName(activity.getString(R.string.app_name));
        mUserFeedBackRequest.setPkgName(activity.getPackageName());
        mUserFeedBackRequest.setModel(android.os.Build.MODEL);//设置型号
        mUserFeedBackRequest.setCarrier(android.os.Build.MANUFACTURER);//设置厂商
        mUserFeedBackRequest.setVersion(Utils.getAppVersion(activity));//设置App版本号
        mUserFeedBackRequest.setContact("");
        mUserFeedBackRequest.setUmeng_channel(Utils.getMetaData(activity, "UMENG_CHANNEL"));
        CloudRequestUtils.feedBackApi(mUserFeedBackRequest
                , new IBaseCallBack() {
                    @Override
                    public void onSuccess(int requestCode, Object object) {
                        // Only err_no 200 counts as sent. For example, {"err_no":200} sends
                        // MSG_FEED_BACK_SUCCESS, while {"err_no":500}, or a body without err_no
                        // (getInt throws), sends MSG_FEED_BACK_FAIL.
                        String result = (String) object;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int err_no = jsonObject.getInt("err_no");
                            if (err_no == 200) {
                                Message msg = new Message();
                                msg.what = MSG_FEED_BACK_SUCCESS;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = MSG_FEED_BACK_FAIL;
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            Message msg = new Message();
                            msg.what = MSG_FEED_BACK_FAIL;
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onFailuer(int requestCode, Object error) {
                        Message msg = new Message();
                        msg.what = MSG_FEED_BACK_FAIL;
                        handler.sendMessage(msg);
                    }
                });
    }
}
