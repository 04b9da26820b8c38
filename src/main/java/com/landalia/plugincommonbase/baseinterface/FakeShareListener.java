/*
 * Callback that receives start, result, cancel and error messages for a share.
 */
package com.landalia.plugincommonbase.baseinterface;

public interface FakeShareListener {
    void onCancel(String msg);

    void onError(String msg, Throwable t);

    void onResult(String msg);

    void onStart(String msg);
}
