package com.landalia.plugincommonbase.baseinterface;

/**
 * Result of an asynchronous request: a code and the reply (or error) object.
 */
public interface IBaseCallBack {
    void onSuccess(int err_code, Object object);

    void onFailuer(int err_code, Object object);
}
