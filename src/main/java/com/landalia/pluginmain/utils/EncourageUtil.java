/*
 * Decides when to show encouragement dialogs that ask for a store rating, a share, or a rewarded
 * ad, using counters kept in SharedPreferences through Utils. Share events and app launches each
 * bump their own counter, and fixed counter values pick which dialog, if any, appears. A second
 * counter caps how many share prompts are shown. All dialogs go through the static dialog field,
 * whose button listeners dismiss whatever it holds when clicked. Each entry point takes or casts
 * to an Activity, since the dialogs, the market page, sharing and rewarded ads start from one.
 */
package com.landalia.pluginmain.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.landalia.plugincommonbase.utils.ShareUtils;
import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.ad.AdManager;
import com.landalia.pluginmain.ad.rewardad.IRewardAdListener;
import com.landalia.pluginmain.commonui.dialog.CommonDialog;
import com.landalia.pluginmain.managers.APPManager;

public  class EncourageUtil {
    public static  final String COMMON_EVENT_SHARE_KEY = "COMMON_SHARE_KEY";
    /** 分享5次给出弹窗提示*/
    public static final int COMMON_EVENT_SHARE_STEP = 5;
    /**
     * Key for how many share prompts have already been shown, compared against
     * COMMON_EVENT_SHARED_ENCOURAGET_IMES.
     */
    public static final String COMMON_EVENT_SHARE_EMCPIRAGED_TIMES = "COMMON_EVENT_SHARE_EMCPIRAGED_TIMES";
    public static  final int COMMON_EVENT_SHARED_ENCOURAGET_IMES = 3; //最多3次提示

    public static  final String COMMON_EVENT_OPEN_TIMES_VALUE = "COMMON_EVENT_OPEN_TIMES_VALUE"; //记录打开app的次数




    //计数加一
    public static void incrementNumb(Activity activity, String key){
        // The stored value is read, incremented and written back, so the first call on a fresh key
        // stores one more than what Utils returns for an unwritten key.
        int value = Utils.readIntSharedPreferences(activity, key);
        Utils.writeIntSharedPreferences(activity,key,++value);
    }

    /**
     * True only when the stored counter is a positive multiple of encourageStep. With step 5,
     * counts 5, 10 and 15 qualify while 0, 3 and 7 do not. A step of zero or less never qualifies,
     * which also keeps the modulo from dividing by zero.
     */
    private static boolean isEncourageTime(Activity activity, String key, int encourageStep){
        if(encourageStep <= 0){
            return false;
        }
        int value = Utils.readIntSharedPreferences(activity, key);
        if(value <= 0){
            return false;
        }
        return value % encourageStep == 0;
    }

    /**
     * Each builder assigns its new dialog here before show, and the button listeners dismiss
     * whatever this field holds when they are clicked.
     */
    private static CommonDialog dialog;

    /**
     *  如果量够提示弹窗
     */
    private static boolean isShowShareEventEncourageDialog(final Activity activity, final String contentText) {

        // Rechecks the share counter, so the method gives the same answer even when called without
        // shareEventHandle's check.
        if(!EncourageUtil.isEncourageTime(activity, COMMON_EVENT_SHARE_KEY,COMMON_EVENT_SHARE_STEP)){
            return false;
        }
        //查看弹出的次数,如果大于指定的次数就不再弹窗
        int value = Utils.readIntSharedPreferences(activity, COMMON_EVENT_SHARE_EMCPIRAGED_TIMES);
        // Stored prompt counts of 0, 1 and 2 allow a dialog and are bumped to 1, 2 and 3. After
        // that, every later multiple of five returns false, so with step 5 the prompts fall on the
        // 5th, 10th and 15th share.
        if(value >= COMMON_EVENT_SHARED_ENCOURAGET_IMES){
            return false;
        }else{
            Utils.writeIntSharedPreferences(activity, COMMON_EVENT_SHARE_EMCPIRAGED_TIMES,++value);
        }

        CommonDialog.Buidler buidler = new CommonDialog.Buidler(activity);
        buidler.setContentText(contentText)
                .setNegativeButton(activity.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(activity.getString(R.string.common_support_one_time), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens this app's store page, then dismisses the dialog.
                        Utils.goToMarketPage(activity, Utils.getPkgName(activity));
                        dialog.dismiss();
                    }
                });
        dialog = buidler.createDialog();
        // Not cancelable, so the user must pick one of the two buttons to close it.
        dialog.setCancelable(false);
        dialog.show();
        return true;

    }

    /**
     * 需要的分享事件的计数
     */
    public static boolean shareEventHandle(Activity activity){
        String key  = EncourageUtil.COMMON_EVENT_SHARE_KEY;
        // The count is bumped before the check, so the share that brings it to 5 is the one that
        // can prompt. The result is true only when a dialog was actually shown.
        EncourageUtil.incrementNumb(activity,key);
        if(EncourageUtil.isEncourageTime(activity, key,EncourageUtil.COMMON_EVENT_SHARE_STEP)){ //符合条件
            return  isShowShareEventEncourageDialog(activity,activity.getString(R.string.common_encourage_content));
        }
        return  false;
    }

    /**
     * 计数打开app次数,达到指定的次数就提示
     * @return 返回是否提示了
     */
    public static boolean showOpenManyTimeEventEncourageDialog(final Context context){

        Activity activity = (Activity) context;
        // Every call counts as a launch whether or not a dialog follows, so calling it more than
        // once per launch moves the schedule forward faster.
        int value = Utils.readIntSharedPreferences(activity, EncourageUtil.COMMON_EVENT_OPEN_TIMES_VALUE);
        Utils.writeIntSharedPreferences(activity, EncourageUtil.COMMON_EVENT_OPEN_TIMES_VALUE,++value);

        //如果激励广告开关是开的话,用这种方式
        if(AdManager.isOpenAdByCompareDate(context) && (value == 2 || value == 4 || value == 6 ||value == 10)){
            // Google Play builds need the AdMob reward unit id, other builds the GDT one.
            if (VersionUtils.isGooglePlayVersion(context)) {
                String rewardUnitID = APPManager.getAdmobRewardAdUnitId(context);
                if (!TextUtils.isEmpty(rewardUnitID)) {
                    showRewardAdDialogTip(context);
                    return true;
                }
            } else{
                String rewardUnitID = APPManager.getGDTRewardID(context);
                if (!TextUtils.isEmpty(rewardUnitID)) {
                    showRewardAdDialogTip(context);
                    return true;
                }
            }
        }else if(value == 3 || value == 12){
            CommonDialog.Buidler buidler = new CommonDialog.Buidler(context);
            buidler.setContentText(context.getString(R.string.common_encourage_content))
                    .setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(context.getString(R.string.common_support_one_time), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.goToMarketPage((Activity) context, Utils.getPkgName(context));
                            dialog.dismiss();
                        }
                    });
            dialog = buidler.createDialog();
            dialog.setCancelable(false);
            dialog.show();
            return true;
        } else if (value == 5|| value == 7){ //引导分享给好友
            CommonDialog.Buidler buidler = new CommonDialog.Buidler(context);
            buidler.setContentText(context.getString(R.string.play_with_friend_tip))
                    .setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(context.getString(R.string.tabs_me_share_friends), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShareUtils.shareAppToFriend((Activity) context);
                            dialog.dismiss();
                        }
                    });
            dialog = buidler.createDialog();
            dialog.setCancelable(false);
            dialog.show();
            return true;
        }
        return  false;
    }


    /**
     * 弹窗引导观看激励视频，看完后关闭横幅广告
     */
    private static   void showRewardAdDialogTip(final Context context) {
        CommonDialog.Buidler buidler = new CommonDialog.Buidler(context);
        buidler.setContentText(context.getString(R.string.reward_no_banner_tip))
                .setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                })
                .setPositiveButton(context.getString(R.string.common_support_one_time), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The banner is turned off when the rewarded ad closes, whether or not
                        // onUserEarnedReward fired; nothing happens if the ad fails to show.
                        AdManager.showRewardedAd((Activity) context, new IRewardAdListener() {
                            @Override
                            public void onRewardedAdOpened() {

                            }

                            @Override
                            public void onRewardedAdClosed() {
                                AdManager.setIsShowBanner(false);

                            }

                            @Override
                            public void onUserEarnedReward(String type, int amount) {

                            }

                            @Override
                            public void onRewardedAdFailedToShow(int errorCode) {

                            }
                        });

                        // The tip dialog is dismissed right after the ad is requested, without
                        // waiting for any of the ad's callbacks.
                        dialog.dismiss();

                    }
                });
        dialog = buidler.createDialog();
        dialog.setCancelable(false);
        dialog.show();
    }

}
