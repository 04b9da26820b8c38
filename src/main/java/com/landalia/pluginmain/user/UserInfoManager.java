/*
 * Keeps the user's balance in step between the server and AccountManager, and steers low-balance
 * users toward a rewarded ad. Sign-ins and balance changes build a UserBalanceUpdateRequest and
 * send it through CloudRequestUtils. When the JSON reply has an err_no of 200, the returned
 * balance is stored in AccountManager. On Google Play builds, updateBalance skips the server and
 * adjusts the stored balance directly. checkBalanceAndTip tests login, the ad window and the
 * balance on the disk executor, then shows its dialog on the main thread, and an earned ad reward
 * feeds back into updateBalance.
 */
package com.landalia.pluginmain.user;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.ad.AdManager;
import com.landalia.pluginmain.ad.rewardad.IRewardAdListener;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.user.UserBalanceUpdateRequest;
import com.landalia.pluginmain.commonui.dialog.CommonDialog;
import com.landalia.pluginmain.utils.AppExecutors;
import com.landalia.pluginmain.utils.Utils;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

//这里的用户信息取的都是从AccountManager里面取的，而不是从UserInou里面取
public class UserInfoManager {

    private static final String TAG = "UserInfoManager";

    /**
     * Lazily created single instance; getInstance is synchronized, so concurrent first calls still
     * build only one.
     */
    private static UserInfoManager mUserInfoManager;
    private UserInfoManager(){

    }

    public synchronized static UserInfoManager getInstance(){
        if(mUserInfoManager == null){
            mUserInfoManager = new UserInfoManager();
        }

        return mUserInfoManager;
    }


    /**
     * 每日签到
     */
    public void dailySignIn(int increaseNum,final IDailySignInCallBack callBack){

        // The sign-in is sent with task id 1, while updateBalance takes its task id from the
        // caller.
        UserBalanceUpdateRequest request = new UserBalanceUpdateRequest();
        request.setIncreaseNum(increaseNum);
        request.setInneruserid(AccountManager.getInstance().getInnerUserId());
        request.setSource(Utils.getPkgName(MyApplication.getContext()));
        request.setTask_id(1);
        CloudRequestUtils.updateBalance(request, new IBaseCallBack() {
            @Override
            public void onSuccess(int err_code, Object object) {
                Log.i(TAG,"requestThirdLoginOrRegister onSuccess : " +object);
                // The reply is read as a JSON string. err_no 200 carries the new balance and 402
                // means today's sign-in is already done. Any other code, or a reply that fails to
                // parse, is reported as a failure.
                String resultStr = (String) object;
                try {
                    JSONObject jobRet = new JSONObject(resultStr);
                    int result = jobRet.getInt("err_no");
                    if (result == 200) {
                     int newBalance = jobRet.getInt("balance");
                     // The server's balance replaces the local one rather than being added to it.
                     AccountManager.getInstance().setBalance(newBalance);
                     callBack.singinSucess();
                    }else if(result == 402){
                        //今天已签到
                        callBack.finishedToday();
                    } else {
                      callBack.singinFail();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.singinFail();
                }
            }

            @Override
            public void onFailuer(int err_code, Object object) {
                Log.i(TAG,"requestThirdLoginOrRegister onSuccess : " +object);
                // A transport failure also reports failure to the callback, so the caller hears
                // back on both the success and the failure path.
                callBack.singinFail();
            }
        });



    }


    /**
     * 增加或者减少用户余额
     * @param changeValue 大于0增加，小于0减少例如：抽奖则传负值，分享传正值
     */
    public void updateBalance(Context context, final int changeValue, int taskId){

        // Google Play builds do not contact the server here; the change is applied only to the
        // locally stored balance, and taskId is not used.
        if(VersionUtils.isGooglePlayVersion(context)){

            // Both branches amount to adding changeValue: with a balance of 30, a change of -5
            // gives 25 and a change of 10 gives 40.
            if(changeValue < 0 ) {  //减少
                AccountManager.getInstance().setBalance(AccountManager.getInstance().getBalance() - Math.abs(changeValue));
            }else{
                AccountManager.getInstance().setBalance(AccountManager.getInstance().getBalance() + Math.abs(changeValue));
            }

        }else {
            UserBalanceUpdateRequest request = new UserBalanceUpdateRequest();
            request.setIncreaseNum(changeValue);
            request.setInneruserid(AccountManager.getInstance().getInnerUserId());

            // A negative taskId leaves the request's task id unset, so -1 can stand for a change
            // tied to no task.
            if(taskId > -1){
                request.setTask_id(taskId);
            }

            request.setSource(Utils.getPkgName(context));

            CloudRequestUtils.updateBalance(request, new IBaseCallBack() {
                @Override
                public void onSuccess(int err_code, Object object) {
                    Log.i(TAG,"updateBalance onSuccess : " +object);
                    String resultStr = (String) object;
                    try {
                        JSONObject jobRet = new JSONObject(resultStr);
                        int result = jobRet.getInt("err_no");
                        if (result == 200) {
                            // Only a 200 reply changes the local balance. Other codes, parse
                            // errors and transport failures leave it untouched and reach no
                            // caller, since this method takes no callback.
                            int newBalance = jobRet.getInt("balance");
                            AccountManager.getInstance().setBalance(newBalance);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailuer(int err_code, Object object) {
                    Log.i(TAG,"requestThirdLoginOrRegister onSuccess : " +object);
                }
            });
        }

    }


    /**
     * @param isRandom 为true时按一定概率弹窗，否则直接弹窗
     */
    public void checkBalanceAndTip(final Context context, final boolean isRandom) {
        // The login, ad-window and balance checks run on the single disk thread, and only the
        // dialog work is posted to the main thread, where UI must be shown.
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                //条件是：已登录、在广告开放时间内、余额小于30才会弹窗
                if (AccountManager.getInstance().isLogined() && AdManager.isOpenAdByCompareDate(context) && AccountManager.getInstance().getBalance() < 30) {
                    AppExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // With isRandom, nextInt(10) yields 0 to 9 and only 0 to 5 show the
                            // dialog, so about six calls in ten see it; a draw of 7 shows nothing.
                            if (isRandom) {
                                Random random = new Random();
                                int randomIndex = random.nextInt(10);
                                if (randomIndex < 6) { //[0, 10)10次随机，在6次内
                                    showRewardDialog(context);
                                }
                            } else {
                                showRewardDialog(context);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Holds the dialog built by showRewardDialog. The button listeners read it at click time to
     * dismiss it, so it is assigned before show is called.
     */
    private CommonDialog dialog = null;

    private void showRewardDialog(final Context context) {
        CommonDialog.Buidler buidler = new CommonDialog.Buidler(context);
        buidler.setContentText(context.getString(R.string.earn_balance))
                .setNegativeButton(context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(context.getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The context is cast to Activity, so checkBalanceAndTip must be given an
                        // Activity context for the positive button to work.
                        AdManager.showRewardedAd((Activity) context, new IRewardAdListener() {
                            @Override
                            public void onRewardedAdOpened() {

                            }

                            @Override
                            public void onRewardedAdClosed() {

                            }

                            @Override
                            public void onUserEarnedReward(String type, int amount) {
                                //领取奖励
                                UserInfoManager.getInstance().updateBalance(context, 10, 999);
                            }

                            @Override
                            public void onRewardedAdFailedToShow(int errorCode) {

                            }
                        });
                    }
                }).setImageTipResId(R.drawable.reward_ad);
        dialog = buidler.createDialog();
        dialog.setCancelable(true);
        dialog.show();
    }

}
