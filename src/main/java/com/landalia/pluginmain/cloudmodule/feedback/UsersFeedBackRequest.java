/*
 * Holds the feedback text together with the app, device, contact and channel details that go with
 * it. Only setters are declared, so the values are read back only through reflection when the body
 * is serialized.
 */
package com.landalia.pluginmain.cloudmodule.feedback;

/**
 * Body of a user feedback sent from the about screen.
 */
public class UsersFeedBackRequest {
    private String feedBackContent;
    private String appName;
    private String pkgName;
    private String model;
    private String carrier;
    private String version;
    private String contact;
    /**
     * The underscore in this field name matches the style of the other request bodies, not of the
     * fields above it.
     */
    private String umeng_channel;

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setUmeng_channel(String umeng_channel) {
        this.umeng_channel = umeng_channel;
    }
}
