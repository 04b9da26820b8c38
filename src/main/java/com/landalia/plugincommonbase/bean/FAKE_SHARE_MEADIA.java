package com.landalia.plugincommonbase.bean;

/**
 * Third-party platforms. getName() is the identity type exchanged with the server.
 */
public enum FAKE_SHARE_MEADIA {
    QQ("qq"),
    SINA("sina"),
    WEIXIN("weixin");

    private final String name;

    FAKE_SHARE_MEADIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
