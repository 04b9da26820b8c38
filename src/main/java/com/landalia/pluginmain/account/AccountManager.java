/*
 * Keeps the signed-in user's profile as the first row of the account table, and keeps the chosen
 * third-party login platform as a string in shared preferences. Reads query the database on the
 * calling thread. Every write, delete and insert is queued on the disk executor, so a getter
 * called right after a setter may still return the old value. loginOut reads back the type strings
 * written by setThirdLoginType to pick the platform to sign out of. clearAccountInfo wipes both
 * stores, after a completed sign-out and before a new login is saved.
 */
package com.landalia.pluginmain.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.landalia.plugincommonbase.baseinterface.ErrorCode;
import com.landalia.plugincommonbase.baseinterface.FakeAuthListener;
import com.landalia.plugincommonbase.baseinterface.IBaseCallBack;
import com.landalia.plugincommonbase.bean.FAKE_SHARE_MEADIA;
import com.landalia.plugincommonbase.utils.LoginUtils;
import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.R;
import com.landalia.pluginmain.room.PluginmainDataBase;
import com.landalia.pluginmain.room.entity.AccountInfoEntity;
import com.landalia.pluginmain.utils.AppExecutors;
import com.landalia.pluginmain.utils.SpUtils;
import com.landalia.pluginmain.utils.Utils;

import java.util.List;
import java.util.Map;

public class AccountManager {
    private static final String TAG = "TAG_LoginUtils";
    /**
     * Single shared instance, created on the first call to getInstance while holding the class
     * lock. The manager holds no other state of its own.
     */
    private static AccountManager instance;

    public static final String KEY_AVATAR = "KEY_AVATAR";
    public static final String KEY_IS_LOGIN = "KEY_IS_LOGIN";
    public static final String KEY_NICK_NAME = "KEY_NICK_NAME";
    public static final String KEY_BALANCE = "KEY_BALANCE";
    public static final String KEY_INNER_USER_ID = "KEY_INNER_USER_ID";
    public static final String KEY_IS_VIP = "KEY_INNER_USER_ID";
    public static final String KEY_THIRD_LOGIN_TYPE = "KEY_THIRD_LOGIN_TYPE";// 第三方登录类型

    /**
     * These are the stored values of the login type preference. loginOut maps them back to
     * platforms by exact string match, so renaming one makes loginOut return early for values
     * already saved under the old string.
     */
    public static final String TYPE_WeChat = "Wechat";
    public static final String TYPE_Weibo = "Weibo";
    public static final String TYPE_QQ = "QQ";

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * 通过用户是否第一条缓存是否为空判断是否登陆过
     */
    public boolean isLogined() {
        // Any stored row counts as logged in, including the default row that initLocalAccount
        // inserts. So this is true whenever the table is not empty and its first entry is
        // non-null.
        List<AccountInfoEntity> accounts = PluginmainDataBase.getInstance(MyApplication.getContext()).accountInfoDao().getAll();
        if (accounts == null || accounts.size() == 0) {
            return false;
        }
        AccountInfoEntity accountInfoEntity = accounts.get(0);
        if (accountInfoEntity == null) {
            return false;
        }
        return true;
    }

    public AccountInfoEntity getAccountInfo() {
        // Returns the first row, or null when the table is empty. Every getter and setter below
        // goes through here, so each call runs a fresh query on the calling thread.
        List<AccountInfoEntity> accounts = PluginmainDataBase.getInstance(MyApplication.getContext()).accountInfoDao().getAll();
        if (accounts == null || accounts.size() == 0) {
            return null;
        }
        return accounts.get(0);
    }

    public void setNickName(String nickName) {
        // The fetched entity is changed in memory, and the whole row is written back later on the
        // disk executor. When no row exists the new name is dropped and nothing is stored.
        final AccountInfoEntity accountInfoDB = getAccountInfo();
        if (accountInfoDB != null) {
            accountInfoDB.nickname = nickName;
            AppExecutors.diskIO().execute(new Runnable() {
                public void run() {
                    PluginmainDataBase.getInstance(MyApplication.getContext()).accountInfoDao().updateOne(accountInfoDB);
                }
            });
        }
    }

    public String getNickName() {
        AccountInfoEntity accountInfoDB = getAccountInfo();
        // Empty string when no account row exists.
        String nickName = "";
        if (accountInfoDB != null) {
            nickName = accountInfoDB.nickname;
        }
        return nickName;
    }

    public void setAvatar(String avatar) {
        // Same pattern as setNickName: the row is updated asynchronously, and the call has no
        // effect without an existing row.
        final AccountInfoEntity accountInfoDB = getAccountInfo();
        if (accountInfoDB != null) {
            accountInfoDB.avatar = avatar;
            AppExecutors.diskIO().execute(new Runnable() {
                public void run() {
                    PluginmainDataBase.getInstance(MyApplication.getContext()).accountInfoDao().updateOne(accountInfoDB);
                }
            });
        }
    }

    public String getAvatar() {
        AccountInfoEntity accountInfoDB = getAccountInfo();
        // Empty string when no account row exists.
        String avatar = "";
        if (accountInfoDB != null) {
            avatar = accountInfoDB.avatar;
        }
        return avatar;
    }

    public void setBalance(int balance) {
        // Same asynchronous update as the other setters, and likewise has no effect without a row.
        final AccountInfoEntity accountInfoDB = getAccountInfo();
        if (accountInfoDB != null) {
            accountInfoDB.balance = balance;
            AppExecutors.diskIO().execute(new Runnable() {
                public void run() {
                    PluginmainDataBase.getInstance(MyApplication.getContext()).accountInfoDao().updateOne(accountInfoDB);
                }
            });
        }
    }

    public int getBalance() {
        // Zero when no account row exists.
        int balance = 0;
        AccountInfoEntity accountInfoDB = getAccountInfo();
        if (accountInfoDB != null) {
            balance = accountInfoDB.balance;
        }
        return balance;
    }

    public void setInnerUserId(final String userId) {
        // Same asynchronous row update as the other setters; it has no effect if the table is
        // empty.
        final AccountInfoEntity accountInfoDB = getAccountInfo();
        if (accountInfoDB != null) {
            accountInfoDB.inneruserid = userId;
            AppExecutors.diskIO().execute(new Runnable() {
                public void run() {
                    PluginmainDataBase.getInstance(MyApplication.getContext()).accountInfoDao().updateOne(accountInfoDB);
                }
            });
        }
    }

    public String getInnerUserId() {
        // Empty string when no account row exists.
        String result = "";
        AccountInfoEntity accountInfoDB = getAccountInfo();
        if (accountInfoDB != null) {
            result = accountInfoDB.inneruserid;
        }
        return result;
    }


    /**
     * 记录用户选择进行第三方登录的类型，目前暂时只支持三种（前端调用需要选对它们）：
     * FAKE_SHARE_MEADIA.QQ
     * FAKE_SHARE_MEADIA.SINA
     * FAKE_SHARE_MEADIA.WEIXIN
     */
    public void setThirdLoginType(FAKE_SHARE_MEADIA share_media) {
        if (share_media != null) {
            Log.i(TAG, "setThirdLoginType share_media = " + share_media.getName());
        } else {
            Log.i(TAG, "setThirdLoginType share_media =  null");
        }

        // Null stores an empty string, which getThirdLoginType returns and loginOut treats as "no
        // third-party login". clearAccountInfo relies on this to reset the type.
        if (share_media == null) {
            SpUtils.writeSp(KEY_THIRD_LOGIN_TYPE, "");
            return;
        }

        // Example: SINA writes TYPE_Weibo. Any enum value other than these three cases hits
        // default and leaves the previously stored type untouched.
        switch (share_media) {
            case QQ:
                SpUtils.writeSp(KEY_THIRD_LOGIN_TYPE, TYPE_QQ);
                break;
            case SINA:
                SpUtils.writeSp(KEY_THIRD_LOGIN_TYPE, TYPE_Weibo);
                break;
            case WEIXIN:
                SpUtils.writeSp(KEY_THIRD_LOGIN_TYPE, TYPE_WeChat);
                break;
            default:
                break;
        }
    }

    public String getThirdLoginType() {
        // Returns whatever setThirdLoginType last stored, which is empty after a reset.
        String result = SpUtils.readSp(KEY_THIRD_LOGIN_TYPE);
        Log.i(TAG, "getThirdLoginType =  " + result);
        return result;
    }


    public void loginOut(final Activity activity, final IBaseCallBack callBack) {
        // Sign-out goes through the platform only when a login type is stored. The stored string
        // is mapped back to its enum, and an unrecognized value returns without contacting the
        // platform.
        boolean isThirdLogin = !TextUtils.isEmpty(getThirdLoginType());
        Log.i(TAG, "loginOut: isThirdLogin = " + isThirdLogin);
        if (isThirdLogin) {
            FAKE_SHARE_MEADIA media;
            String shareMedia = getThirdLoginType();
            if (shareMedia.equals(AccountManager.TYPE_QQ)) {
                media = FAKE_SHARE_MEADIA.QQ;
            } else if (shareMedia.equals(AccountManager.TYPE_Weibo)) {
                media = FAKE_SHARE_MEADIA.SINA;
            } else if (shareMedia.equals(AccountManager.TYPE_WeChat)) {
                media = FAKE_SHARE_MEADIA.WEIXIN;
            } else {
                return;
            }
            // Local data is cleared only after the platform reports completion.
            LoginUtils.loginOut(activity,
                    media,
                    new FakeAuthListener() {
                        @Override
                        public void onStart(String platform) {
                            Log.i(TAG, "start: ");
                        }


                        @Override
                        public void onComplete(FAKE_SHARE_MEADIA platform, int action, Map<String, String> info) {
                            Log.i(TAG, "onComplete: ");
                            clearAccountInfo();
                            callBack.onSuccess(ErrorCode.ERROR_CODE_SUCCESS, null);
                        }


                        @Override
                        public void onError(String platform, int action, Throwable t) {
                            Log.i(TAG, "onError: ");
                            // Error and cancel report distinct failure codes and leave the local
                            // account data in place.
                            callBack.onFailuer(ErrorCode.ERROR_CODE_FAILED, null);
                        }

                        @Override
                        public void onCancel(String platform, int action) {
                            Log.i(TAG, "onCancel: ");
                            callBack.onFailuer(ErrorCode.ERROR_CODE_CANCEL, null);
                        }
                    });
        }
    }

    public void clearAccountInfo() {
        // The three table deletes run in order on the disk executor. The preference reset at the
        // end runs at once on the calling thread, so the login type is cleared before the rows are
        // gone.
        AppExecutors.diskIO().execute(new Runnable() {
            public void run() {
                PluginmainDataBase.getInstance(MyApplication.getContext()).accountInfoDao().deleteAll();
                PluginmainDataBase.getInstance(MyApplication.getContext()).getInviteMeUserInfoResponseDao().deleteAll();
                PluginmainDataBase.getInstance(MyApplication.getContext()).getInvitedUserListResponseDao().deleteAll();
            }
        });
        setThirdLoginType(null);
    }

    /**
     * 未登录时提示并跳转到登录页。
     *
     * @return true：未登录；false：已经登录过了
     */
    public boolean checkIsNeedLogined(Activity activity){
        // True only on a non-Google Play build with no account row. The toast and the
        // LoginActivity launch happen here, so callers only need to stop their own action when
        // this returns true.
        boolean isNeedLogin = false;

        //如果是Google版本，什么都不做。
        if (!VersionUtils.isGooglePlayVersion(activity)&&!AccountManager.getInstance().isLogined()) {
            isNeedLogin = true;
            Toast.makeText(activity, activity.getString(R.string.common_login_first), Toast.LENGTH_LONG).show();
            activity.startActivity(new Intent(activity,LoginActivity.class));
        }
        return isNeedLogin;
    }

    public void initLocalAccount() {
        // Runs only when the table is empty, so an existing row, whether from a real login or an
        // earlier default, is never overwritten. The package name becomes inneruserid, which
        // getInnerUserId returns until a real login replaces the row.
        if(!isLogined()){
            //未登录时默认分配100金币。
            final AccountInfoEntity accountInfoDB = new AccountInfoEntity();
            accountInfoDB.balance = 100;
            accountInfoDB.avatar = "";
            accountInfoDB.city = "";
            // 以包名标简单识用户
            accountInfoDB.inneruserid = Utils.getPkgName(MyApplication.getContext());
            accountInfoDB.gender = 0;
            accountInfoDB.is_vip = 0;
            Log.d(TAG, "AccountInfoEntity = " + accountInfoDB);
            AppExecutors.diskIO().execute(new Runnable() {
                public void run() {
                    // The insert is asynchronous, so isLogined may still return false until this
                    // task has run.
                    Log.d(TAG, "db insert result AccountInfoEntity = " + PluginmainDataBase.getInstance(MyApplication.getContext()).accountInfoDao().insertOne(accountInfoDB));
                }
            });
        }
    }
}
