/*
 * Drives third-party sign-in. Once the agreement checkbox is ticked, tapping the QQ or Weibo
 * button checks that the platform app is installed and starts platform authorization through
 * LoginUtils. The platform's user info becomes a UserAuthRequest, which is handed through mHandler
 * to the main thread and sent to the server with CloudRequestUtils. A reply with err_no 200
 * replaces the local account with the returned profile, records the login type and finishes with
 * RESULT_OK. Every error, cancel or unusable reply ends in a handler message that dismisses the
 * loading dialog and shows a toast.
 */
package com.landalia.pluginmain.account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.baseinterface.FakeAuthListener;
import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.plugincommonbase.bean.FAKE_SHARE_MEADIA;
import com.landalia.plugincommonbase.utils.LoginUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtil;
import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.user.UserAuthRequest;
import com.landalia.pluginmain.commonui.dialog.LoadingDailog;
import com.landalia.pluginmain.privacy.PrivacyManager;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.AccountInfoEntity;
import com.landalia.pluginmain.utils.AppExecutors;
import com.landalia.pluginmain.utils.ToastUtil;
import com.landalia.pluginmain.utils.Utils;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * Boolean intent extra; when true, the Weibo button is hidden and only QQ login is offered.
     */
    public static final String EXTRA_LOGIN_TYPE_ONLY_QQ = "EXTRA_LOGIN_TYPE_ONLY_QQ";

    private static final String TAG = "LOG_LoginActivity";
    /**
     * Set to this in onCreate before initView runs, because getClickableSpan and the anonymous
     * listeners read it.
     */
    private Activity activity;
    private View btnQQLogin;
    private View btnWeiboLogin;
    private CheckBox mCheckBox;
    private TextView mTxtPrivateAndUseAgreeLink;

    /**
     * Message codes handled by mHandler. Callbacks only post these codes; all UI work happens in
     * handleMessage.
     */
    private static final int MSG_ERROR_LOGIN = 10006;
    private static final int MSG_CANCEL = 10007;
    private static final int MSG_LOGIN_SUCCESS = 10008;
    private static final int MSG_REQUEST_THIRD_USER_AUTH = 10005;
    private LoadingDailog loadingDailog;

    /**
     * Bound to the main looper, so platform and server callbacks reach the dialog, toasts and
     * finish on the UI thread whatever thread they arrive on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REQUEST_THIRD_USER_AUTH:
                    UserAuthRequest request = (UserAuthRequest) msg.obj;
                    requestThirdLoginOrRegister(request);
                    break;
                case MSG_ERROR_LOGIN:
                    // Failure reports result code 100 to the caller but keeps the screen open so
                    // the user can retry. Cancel sets no result at all.
                    setResult(100, null);
                    loadingDailog.dismiss();
                    Toast.makeText(activity, activity.getString(R.string.tabs_home_love_region_steps_one_tips_error_tips), Toast.LENGTH_LONG).show();
                    break;
                case MSG_CANCEL:
                    loadingDailog.dismiss();
                    Toast.makeText(activity, activity.getString(R.string.common_cancel_login), Toast.LENGTH_LONG).show();
                    break;
                case MSG_LOGIN_SUCCESS:
                    loadingDailog.dismiss();
                    // Success is the only path that finishes the activity, and it does so with
                    // RESULT_OK.
                    setResult(RESULT_OK, null);
                    activity.finish();
                    Toast.makeText(activity, activity.getString(R.string.common_login_success), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_login);
        initView();
        StatusBarUtil.setTranslucent(activity);
    }

    private void initView() {
        btnQQLogin = findViewById(R.id.btn_QQ);
        btnWeiboLogin = findViewById(R.id.btn_weibo);
        mTxtPrivateAndUseAgreeLink = findViewById(R.id.txt_privacy_link);
        mCheckBox = findViewById(R.id.checkbox);

        mTxtPrivateAndUseAgreeLink.setText(getClickableSpan());
        // Without LinkMovementMethod, the ClickableSpans in the text would not receive taps.
        mTxtPrivateAndUseAgreeLink.setMovementMethod(LinkMovementMethod.getInstance());

        btnQQLogin.setOnClickListener(this);
        btnWeiboLogin.setOnClickListener(this);
        if (getIntent().getBooleanExtra(EXTRA_LOGIN_TYPE_ONLY_QQ, false)) {
            btnWeiboLogin.setVisibility(View.GONE);
        }
        // The dialog is cancelable, so the user can dismiss it while authorization or the server
        // call is still running. The handler also dismisses it on every outcome.
        loadingDailog = new LoadingDailog.Builder(this)
                .setMessage(getString(R.string.tabs_home_love_region_steps_one_request_data))
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    private SpannableString getClickableSpan() {
        // The format string takes the privacy policy and the user agreement as its two arguments,
        // in that order.
        String dialogNotesFormat = activity.getString(R.string.app_s_s);
        String privacyPolicy = activity.getString(R.string.app_privacy_policy);
        String userAgreement = activity.getString(R.string.user_agreement);
        String dialogNotes = String.format(dialogNotesFormat, privacyPolicy, userAgreement);

        SpannableString spannableString = new SpannableString(dialogNotes);
        // The privacy span covers the first occurrence of the policy text. For example, if that
        // text starts at index 5 and has length 4, the span is [5, 9).
        spannableString.setSpan(new UnderlineSpan(),
                dialogNotes.indexOf(privacyPolicy),
                dialogNotes.indexOf(privacyPolicy)
                        + privacyPolicy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        PrivacyManager.openPrivacy(activity);
                                    }
                                },
                dialogNotes.indexOf(privacyPolicy),
                dialogNotes.indexOf(privacyPolicy)
                        + privacyPolicy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The agreement span is taken as the last userAgreement.length() characters, so the format
        // must end with its second argument. For example, a 20-character text and a 6-character
        // agreement give [14, 20).
        spannableString.setSpan(new UnderlineSpan(),
                dialogNotes.length() - userAgreement.length(),
                dialogNotes.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        PrivacyManager.openUserAgreement(activity);
                                    }
                                },
                dialogNotes.length() - userAgreement.length(),
                dialogNotes.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both login buttons are blocked until the agreement box is ticked; super.onClick has
        // already run by this point.
        if (!mCheckBox.isChecked()) {
            ToastUtil.show(activity, "请先勾选同意隐私条款");
            return;
        }

        if (id == R.id.btn_QQ) {
            // If the platform app is missing, non-Google Play builds also open its store page, and
            // the install prompt toast is shown either way.
            if (Utils.isInstallApk(activity, "com.tencent.mobileqq")) {
                handleThirdLogin(FAKE_SHARE_MEADIA.QQ);
            } else {
                if (!VersionUtils.isGooglePlayVersion(this)) {
                    Utils.goToMarketPage(activity, "com.tencent.mobileqq");
                }
                Toast.makeText(activity, R.string.common_install_qq, Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.btn_weibo) {
            if (Utils.isInstallApk(activity, "com.sina.weibo")) {
                handleThirdLogin(FAKE_SHARE_MEADIA.SINA);
            } else {
                if (!VersionUtils.isGooglePlayVersion(this)) {
                    Utils.goToMarketPage(activity, "com.sina.weibo");
                }
                Toast.makeText(activity, R.string.install_weibo_first, Toast.LENGTH_LONG).show();
            }
        }
    }


    private void handleThirdLogin(final FAKE_SHARE_MEADIA share_media) {
        // The dialog is shown before authorization starts and stays up until a handler message
        // dismisses it.
        loadingDailog.show();
        LoginUtils.login(this,
                share_media,
                new FakeAuthListener() {
                    @Override
                    public void onStart(String platform) {
                        Log.i(TAG, "start: ");
                    }


                    @Override
                    public void onComplete(FAKE_SHARE_MEADIA platform, int action, Map<String, String> info) {
                        // Values read from the platform's info map. An absent key yields null,
                        // which is passed on to the request as is.
                        String platformId = info.get("uid");
                        String name = info.get("name");
                        String sex = info.get("gender");
                        String iconUrl = info.get("iconurl");
                        String accessToken = info.get("accessToken");
                        String location_province = info.get("province");
                        String location_city = info.get("city");

                        // Weibo supplies location as one space-separated string. For example, "A
                        // B" sets province A and city B, while fewer than two tokens keeps the
                        // province and city read above.
                        if (share_media == FAKE_SHARE_MEADIA.SINA) {
                            String locationWeibo = info.get("location");
                            String locationArray[] = locationWeibo.split(" ");
                            if (locationArray.length >= 2) {
                                location_province = locationArray[0];
                                location_city = locationArray[1];
                            }
                        }

                        UserAuthRequest thirdUserAuthRequest = new UserAuthRequest();
                        thirdUserAuthRequest.setIdentifier(platformId);
                        thirdUserAuthRequest.setNickname(name);
                        thirdUserAuthRequest.setAvatar(iconUrl);
                        thirdUserAuthRequest.setCredential(accessToken);
                        thirdUserAuthRequest.setSource(Utils.getPkgName(activity));
                        // Gender codes: empty or missing is 0, 男 is 1 and 女 is 2. Any other value
                        // calls no setter.
                        if (TextUtils.isEmpty(sex)) {
                            thirdUserAuthRequest.setGender(0);
                        } else if (sex.equals("男")) {
                            thirdUserAuthRequest.setGender(1);
                        } else if (sex.equals("女")) {
                            thirdUserAuthRequest.setGender(2);
                        }

                        // The identity type is the platform enum's name. The reply's identity_type
                        // is later compared against these same names.
                        thirdUserAuthRequest.setIdentity_type(share_media.getName());
                        thirdUserAuthRequest.setProvince(location_province);
                        thirdUserAuthRequest.setCity(location_city);

                        // Posted to mHandler so the server request is started from the main
                        // thread.
                        Message msg = mHandler.obtainMessage(MSG_REQUEST_THIRD_USER_AUTH);
                        msg.obj = thirdUserAuthRequest;
                        mHandler.sendMessage(msg);
                        // only the keys are logged, the map holds the access token
                        Log.i(TAG, "info is : " + info.keySet());
                    }


                    @Override
                    public void onError(String platform, int action, Throwable t) {
                        Log.i(TAG, "onError: ");
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_ERROR_LOGIN));
                    }

                    @Override
                    public void onCancel(String platform, int action) {
                        Log.i(TAG, "onCancel: ");
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_CANCEL));
                    }
                });
    }


    /**
     * 使用用户授权信息向自己服务器判断是否需求注册或者登录
     */
    private void requestThirdLoginOrRegister(UserAuthRequest request) {
        // Guards the cast in handleMessage; a null request is reported as a login error.
        if (request == null) {
            Log.i(TAG, "requestThirdLoginOrRegister: request is null");
            mHandler.sendMessage(mHandler.obtainMessage(MSG_ERROR_LOGIN));
            return;
        }


        CloudRequestUtils.thirdLoginOrRegister(request, new IBaseCallBack() {
            @Override
            public void onSuccess(int err_code, Object object) {
                Log.i(TAG, "requestThirdLoginOrRegister onSuccess : " + object);
                // The success object is treated as the raw JSON response string. A missing err_no
                // or identity_type makes getInt or getString throw, and the catch then reports a
                // login error.
                String resultStr = (String) object;
                try {
                    JSONObject result = new JSONObject(resultStr);
                    int err_no = result.getInt("err_no");
                    String identityType = result.getString("identity_type");
                    if (err_no == 200) {
                        // Old account data and the login type are cleared first. The deletes and
                        // the insert below are both queued on the disk executor, which runs tasks
                        // in submission order, so the new row comes after the deletes.
                        AccountManager.getInstance().clearAccountInfo();
                        // Only QQ and SINA are matched here. Any other identity type leaves the
                        // login type empty after the clear above, so loginOut will later skip the
                        // platform sign-out for that account.
                        if (!TextUtils.isEmpty(identityType)) {
                            if (identityType.equals(FAKE_SHARE_MEADIA.QQ.getName())) {
                                AccountManager.getInstance().setThirdLoginType(FAKE_SHARE_MEADIA.QQ);
                            } else if (identityType.equals(FAKE_SHARE_MEADIA.SINA.getName())) {
                                AccountManager.getInstance().setThirdLoginType(FAKE_SHARE_MEADIA.SINA);
                            }
                        }

                        // Gson maps the whole response onto AccountInfoEntity, matching JSON keys
                        // to field names.
                        final AccountInfoEntity accountInfoDB = new Gson().fromJson(resultStr, AccountInfoEntity.class);
                        Log.d(TAG, "AccountInfoEntity = " + accountInfoDB);
                        AppExecutors.diskIO().execute(new Runnable() {
                            public void run() {
                                Log.d(TAG, "db insert result AccountInfoEntity = " + PluginmainDataBase.getInstance(activity).accountInfoDao().insertOne(accountInfoDB));
                            }
                        });

                        // Success is posted without waiting for the queued insert, so a read just
                        // after the activity finishes may not see the new row yet.
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_LOGIN_SUCCESS));
                    } else {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_ERROR_LOGIN));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_ERROR_LOGIN));
                }
            }

            @Override
            public void onFailuer(int err_code, Object object) {
                Log.i(TAG, "requestThirdLoginOrRegister onFailuer : " + object);
                // A failed request reports the same error message and result as an unusable reply.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_ERROR_LOGIN));
            }
        });
    }


}
