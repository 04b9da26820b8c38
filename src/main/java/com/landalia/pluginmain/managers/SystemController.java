/*
 * Process-wide singleton, created lazily with double-checked locking, that answers feature
 * switches from the app's manifest metadata.
 */
package com.landalia.pluginmain.managers;

import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.utils.Utils;

import java.util.Objects;

public class SystemController {

    private static final String TAG = "SystemController";

    private static SystemController mInstance;

    private SystemController() {

    }

    public static SystemController getInstance() {
        if (mInstance == null) {
            synchronized (SystemController.class) {
                if (mInstance == null) {
                    mInstance = new SystemController();
                }
            }
        }

        return mInstance;
    }

    public boolean isAllowedShareQrcode() {
        // Returns false only when UMENG_CHANNEL equals "Tencent"; Objects.equals also handles a
        // null result, so any other channel or missing metadata allows sharing.
        return !Objects.equals(Utils.getMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), "Tencent");
    }
}
