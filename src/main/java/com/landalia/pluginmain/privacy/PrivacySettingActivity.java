/*
 * Settings screen that opens the user-experience, user-agreement and privacy pages through
 * PrivacyManager and offers a close-account action. onCreate wires the views and listeners once.
 * The close-account text starts hidden, and onResume reveals it whenever an account is logged in,
 * so it also appears after returning from login. Closing the account goes through
 * AccountManager.loginOut and finishes the screen on success.
 */
package com.landalia.pluginmain.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.plugincommonbase.utils.StatusBarUtil;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.utils.ToastUtil;

public class PrivacySettingActivity extends BaseActivity {

    private static final String TAG = "PrivacySettingActivity";

    /**
     * Kept so the anonymous listeners below can reach the activity directly.
     */
    private Activity activity;

    private TitleBar mTitleBar;
    private LinearLayout mBtnJoinUserExperience;
    private TextView mTxtJoinUserExperience;
    private LinearLayout mBtnPrivacy;
    private TextView mTxtPrivacy;
    private LinearLayout mBtnUserAgreement;
    private TextView mTxtUseragreement;
    private TextView mTxtCloseAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        //--------------  关于黑色状态栏修改 start  ----------------
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.md_white_1000), 0);
        //--------------  关于黑色状态栏修改 end  ----------------
        setContentView(R.layout.activity_privacy_setting);

        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title-bar button acts as back.
                PrivacySettingActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        mBtnJoinUserExperience = findViewById(R.id.btn_join_user_experience);
        mTxtJoinUserExperience = findViewById(R.id.txt_join_user_experience);
        mBtnPrivacy = findViewById(R.id.btn_privacy);
        mTxtPrivacy = findViewById(R.id.txt_privacy);
        mBtnUserAgreement = findViewById(R.id.btn_user_agreement);
        mTxtUseragreement = findViewById(R.id.txt_useragreement);
        mTxtCloseAccount = findViewById(R.id.txt_close_account);

        // Stays hidden until onResume confirms a logged-in account.
        mTxtCloseAccount.setVisibility(View.GONE);
        mTxtCloseAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked again at click time, and a logged-out user is sent to
                // LoginActivity instead.
                if (AccountManager.getInstance().isLogined()) {
                    // loginOut reports through IBaseCallBack. On success it shows a toast and
                    // closes this screen; on failure the screen stays open and shows a retry
                    // message.
                    AccountManager.getInstance().loginOut(activity, new IBaseCallBack() {
                        @Override
                        public void onSuccess(int err_code, Object object) {
                            ToastUtil.show(activity, "Close Account Success", Toast.LENGTH_LONG);
                            activity.finish();
                        }

                        @Override
                        public void onFailuer(int err_code, Object object) {
                            ToastUtil.show(activity, R.string.common_try_again, Toast.LENGTH_LONG);
                        }
                    });
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });


        String userExperience = getString(R.string.user_exprience);
        // Every "%s" in the template is replaced as plain text rather than through String.format,
        // so other percent sequences stay as they are.
        String txtJoin = getString(R.string.join).replace("%s", userExperience);

        SpannableString spannableString = new SpannableString(txtJoin);
        // The span covers the last userExperience.length() characters, which matches the inserted
        // name only when %s ends the template. For example, a 20-character result with a
        // 6-character name gives a span from 14 to 20.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyManager.openUserExprience(activity);
            }
        }, txtJoin.length() - userExperience.length(), txtJoin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTxtJoinUserExperience.setText(spannableString);
        mTxtJoinUserExperience.setClickable(true);
        // LinkMovementMethod passes touches to the ClickableSpan, so without it the span would not
        // react to taps.
        mTxtJoinUserExperience.setMovementMethod(LinkMovementMethod.getInstance());


        // Both rows open the same pages as the links in PrivacyManager's consent dialog.
        mBtnUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyManager.openUserAgreement(activity);
            }
        });

        mBtnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyManager.openPrivacy(activity);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, for example from LoginActivity,
        // so the option shows as soon as login has succeeded.
        if (AccountManager.getInstance().isLogined()) {
            mTxtCloseAccount.setTextColor(getResources().getColor(R.color.md_red_900));
            mTxtCloseAccount.setText(R.string.close_account);
            mTxtCloseAccount.setVisibility(View.VISIBLE);
        }
    }
}
