/*
 * MVP contract for the splash screen: the view handles navigation and bottom-text refresh; the
 * presenter handles ad fetching, startup and a resume hook.
 */
package com.landalia.pluginmain.ad.splash;

import android.view.ViewGroup;

import com.landalia.plugincommonbase.BasePresenter;
import com.landalia.plugincommonbase.BaseView;
import com.landalia.pluginmain.room.entity.SplashStatements;

public class SplashContract {
    public interface ISplashView extends BaseView {
        void next();

        void refreshBottomTips(SplashStatements splashStatements);
    }

    public interface ISplashPresenter extends BasePresenter {
        void fetchSplashAD(ViewGroup adContainerView);

        void start();

        void onResume();
    }
}
