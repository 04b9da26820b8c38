/*
 * Holds one invited user: an int id plus nickname, avatar and invitation date strings, the last
 * three reached through getters and setters whose names keep the field names' underscores.
 */
package com.landalia.pluginmain.room.entity;

/**
 * A user this one invited, one row of GetInvitedUserListResponse.
 */
public class GetInvitedUserListResponse {
    public int id;
    private String nickname;
    private String avatar;
    private String invited_date;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInvited_date() {
        return invited_date;
    }

    public void setInvited_date(String invited_date) {
        this.invited_date = invited_date;
    }
}
