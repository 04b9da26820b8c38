/*
 * Opens the user-experience, user-agreement and privacy web pages in WebViewActivity, and shows a
 * one-time consent dialog that decides whether the caller may continue. Google Play builds get the
 * overseas pages and skip the dialog. isShowPrivacyDialog and isAgreedPrivacy read the same
 * shared-preference key, and only the dialog's confirm button writes it. Once that key holds a
 * value, later calls skip the dialog. The dialog's message carries red clickable spans that call
 * back into openUserAgreement and openPrivacy, so both pages can be read before choosing.
 */
package com.landalia.pluginmain.privacy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.cloudmodule.cloudconstants.CloudConstants;
import com.landalia.pluginmain.commonui.WebViewActivity;
import com.landalia.pluginmain.commonui.dialog.PrivacyAgreeDialog;
import com.landalia.pluginmain.utils.SpUtils;

public class PrivacyManager {

    private static final String TAG = "PrivacyUrlManager";
    private static final String EXTRA_KEY_SP = "com.landalia.pluginmain.privacy_SP_IS_AGREE";

    private static final String PRIVACY_URL = "http://www.app-site.example/" +
            CloudConstants.QRCODE_COMMON_PRIVACY;

    /**
     * 用户体验改进计划
     */
    public static void openUserExprience(final Activity activity){
        // Google Play builds get the overseas page, and every other build gets the domestic one.
        if (VersionUtils.isGooglePlayVersion(activity)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra(WebViewActivity.EXTRAS_URL, "http://www.app-site.example/common/userexprience/commonOversea");
            activity.startActivity(intent);
        }else {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra(WebViewActivity.EXTRAS_URL, "http://www.app-site.example/common/userexprience/common");
            activity.startActivity(intent);
        }
    }

    /**
     * 用户协议
     */
    public static void openUserAgreement(final Activity activity){
        // Uses the same build split as openUserExprience, but points at the agreement pages.
        if (VersionUtils.isGooglePlayVersion(activity)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra(WebViewActivity.EXTRAS_URL, "http://www.app-site.example/common/useragreement/commonOversea");
            activity.startActivity(intent);
        }else {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra(WebViewActivity.EXTRAS_URL, "http://www.app-site.example/common/useragreement/common");
            activity.startActivity(intent);
        }
    }

    /**
     * 隐私政策
     */
    public static void openPrivacy(final Activity activity){
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The URL depends on the build flavour and the package name, as chosen by
        // PrivacyUrlHolder.privacyUrl.
        intent.putExtra(WebViewActivity.EXTRAS_URL, PrivacyUrlHolder.privacyUrl());
        activity.startActivity(intent);
    }


    /**
     * 是否同意过 隐私协议等
     */
    public static boolean isAgreedPrivacy(){
        // isDigitsOnly is true for an empty string, so an empty stored value counts as not agreed,
        // while the "true" written on confirm counts as agreed.
        String isAgree = SpUtils.readSp(EXTRA_KEY_SP);
        //如果是数字，说明没有同意过
        if(TextUtils.isDigitsOnly(isAgree)){
            return false;
        }
        return true;
    }


    /**
     * 对用户协议和隐私政策弹窗弹窗
     */
    public static void isShowPrivacyDialog(final Activity activity, FragmentManager fragmentManager, IAgreedListener agreedListener){
        // Google Play builds never show the dialog and report agreement at once.
        if (VersionUtils.isGooglePlayVersion(activity)){
            agreedListener.agreed();
            return;
        }
        String isAgree = SpUtils.readSp(EXTRA_KEY_SP);
        // Any non-empty stored value, such as the one written by onSureClick below, means consent
        // was already given.
        if (!TextUtils.isEmpty(isAgree)){
            agreedListener.agreed();
            return;
        }
        final PrivacyAgreeDialog privacyAgreeDialog = new PrivacyAgreeDialog();
        String agreement = activity.getString(R.string.common_service_agreement);
        String privacy = activity.getString(R.string.app_privacy_policy);
        String messageBefore;
        String appName = activity.getString(R.string.app_name);
        // The app name fills the welcome template, and this text is shown above the spanned
        // message through setMessageBefore.
        String centerContent = String.format(activity.getString(R.string.common_welcomon), appName);
        messageBefore = centerContent + activity.getString(R.string.common_content_first);
        String message;
        String messageFormat = activity.getString(R.string.common_content_second);
        // The agreement and privacy titles are inserted into the second template, which forms the
        // text that receives the spans.
        message = String.format(messageFormat, agreement, privacy);

        SpannableString spannableString = new SpannableString(message);
        // 范围包含名称两侧各一个字符
        int agreementIndex = message.indexOf(agreement) - 1;
        int agreeEndIndex = agreementIndex + agreement.length() + 2;
        int privacyIndex = message.indexOf(privacy) - 1;
        int privacyEndIndex = privacyIndex + privacy.length() + 2;
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), agreementIndex, agreeEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.RED), privacyIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i(TAG, "clickableSpan");
                PrivacyManager.openUserAgreement(activity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //使用链接颜色，不加下划线
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override

            public void onClick(View widget) {
                Log.i(TAG, "clickableSpan2");
                PrivacyManager.openPrivacy(activity);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //使用链接颜色，不加下划线
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        // The click spans reuse the colour-span ranges, so the tappable area matches the
        // highlighted text exactly.
        spannableString.setSpan(agreementClickableSpan, agreementIndex, agreeEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(privacyClickableSpan, privacyIndex, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyAgreeDialog.setMessageBefore(messageBefore);
        privacyAgreeDialog.setMessage(spannableString);
        privacyAgreeDialog.setTitle(activity.getString(R.string.common_service_title));
        privacyAgreeDialog.setOnClickListener(new PrivacyAgreeDialog.OnClickListener() {
            @Override
            public void onSureClick() {
                // Dismisses the dialog and notifies the listener, then stores "true" so that later
                // calls and isAgreedPrivacy both see consent.
                privacyAgreeDialog.dismiss();
                agreedListener.agreed();
                SpUtils.writeSp(EXTRA_KEY_SP, "true");

            }

            @Override
            public void onCancelClick() {
                privacyAgreeDialog.dismiss();
                // Declining closes the calling activity and stores nothing, so the dialog appears
                // again on the next call.
                activity.finish();
            }
        });
        // Not cancelable, so pressing back or tapping outside cannot close the dialog without one
        // of the two choices.
        privacyAgreeDialog.setCancelable(false);
        privacyAgreeDialog.show(fragmentManager, "dialog");
    }

    /**
     * Runs once consent is known, either at once or after the confirm button.
     */
    public interface IAgreedListener{
        void agreed();
    }


}
