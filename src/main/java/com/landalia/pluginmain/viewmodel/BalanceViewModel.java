/*
 * Provides the current user's balance as LiveData from the Room database, created lazily once per
 * ViewModel so all observers share one query.
 */
package com.landalia.pluginmain.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.room.PluginmainDataBase;

public class BalanceViewModel extends ViewModel {

    private LiveData<Integer> mBalanceLiveData;

    public LiveData<Integer> getmBalanceLiveData(){
        // The user id is read only on this first call; later calls return the same LiveData.
        if (mBalanceLiveData == null){
            mBalanceLiveData = PluginmainDataBase.getInstance(MyApplication.getContext()).accountInfoDao()
                    .queryUserBalance(AccountManager.getInstance().getInnerUserId());
        }
        return mBalanceLiveData;
    }

}
