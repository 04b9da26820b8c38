package com.landalia.pluginmain.room.entity;

/**
 * The user who invited this one, one row of GetInviteMeUserInfoResponse.
 */
public class GetInviteMeUserInfoResponse {
    public int id;
    public String nickname;
    public String avatar;
    public String inneruserid;
}
