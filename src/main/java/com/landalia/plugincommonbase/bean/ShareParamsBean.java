/*
 * Mutable key and value pair with public fields that holds one share setting.
 */
package com.landalia.plugincommonbase.bean;

public class ShareParamsBean {
    public ShareParamsBean(String shareKey, String shareValue) {
        this.shareKey = shareKey;
        this.shareValue = shareValue;
    }

    public String shareKey;
    public String shareValue;
}
