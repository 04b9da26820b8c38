/*
 * Receives the outcome of a daily sign-in: already done today, success, or failure.
 */
package com.landalia.pluginmain.user;

public interface IDailySignInCallBack {
    void  finishedToday();

    void  singinSucess();

    void  singinFail();
}
