/*
 * Chooses the privacy-policy URL. Google Play builds and unrecognised packages get the default
 * page. Two known package names get an id-based page, and the id depends on the store-version
 * checks.
 */
package com.landalia.pluginmain.privacy;

import com.landalia.plugincommonbase.utils.VersionUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.cloudmodule.cloudconstants.CloudConstants;
import com.landalia.pluginmain.utils.Utils;

import java.util.Objects;

public class PrivacyUrlHolder {

    private static final String DEFAULT_PRIVACY_URL = "http://www.app-site.example/" +
            CloudConstants.QRCODE_COMMON_PRIVACY;

    private static final String PRIVACY_URL_ID = "http://www.app-site.example/common/privacy/commonId?id=";

    public static String privacyUrl(){
        boolean isChina = !VersionUtils.isGooglePlayVersion(MyApplication.getContext());
        if (!isChina) return DEFAULT_PRIVACY_URL;
        // Objects.equals accepts a null package name, which falls through to the default URL.
        String pkgName = Utils.getPkgName(MyApplication.getContext());
        if (Objects.equals(pkgName, "com.landalia.towdemensioncodewithlogo")) {
            // Uses id 10002 when isHuaweiPlayVersion holds, and 10001 otherwise.
            if (VersionUtils.isHuaweiPlayVersion(MyApplication.getContext())) {
                return PRIVACY_URL_ID + "10002";
            }else {
                return PRIVACY_URL_ID + "10001";
            }
        }else if (Objects.equals(pkgName, "com.landalia.loveletterqrcode")){
            // Either store check being true gives 20002, and otherwise 20001.
            if (VersionUtils.isHuaweiPlayVersion(MyApplication.getContext()) || VersionUtils.isXiaomiPlayVersion(MyApplication.getContext())) {
                return PRIVACY_URL_ID + "20002";
            }else {
                return PRIVACY_URL_ID + "20001";
            }
        }else  {
            return DEFAULT_PRIVACY_URL;
        }
    }
}
