/*
 * Is filled field by field from the third-party profile before the login call. No getters are
 * declared, so the values leave the object only when it is serialized by reflection.
 */
package com.landalia.pluginmain.cloudmodule.user;

/**
 * Body of the third-party login or register call, built from the platform profile.
 */
public class UserAuthRequest {
    private String identifier;
    private String nickname;
    private String avatar;
    private String credential;
    private String source;
    /**
     * A primitive, so a gender that is never set is sent as 0 rather than left out.
     */
    private int gender;
    /**
     * Holds a platform name in the form that FAKE_SHARE_MEADIA.getName() returns, such as qq, sina
     * or weixin.
     */
    private String identity_type;
    private String province;
    private String city;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIdentity_type(String identity_type) {
        this.identity_type = identity_type;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
