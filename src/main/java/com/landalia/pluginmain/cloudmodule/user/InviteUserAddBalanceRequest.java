/*
 * Request holder linking an inviting user (inneruserid) and an invited user (invited_inneruserid)
 * with a coin increase and a source. The fields are set one by one through setters and read back
 * unchanged through getters, and toString prints all four for logging.
 */
package com.landalia.pluginmain.cloudmodule.user;

public class InviteUserAddBalanceRequest {
    private String source;              //string 来源
    private String inneruserid;   //string 用户id
    private String invited_inneruserid;   //string 被邀请用户的id
    /**
     * As a primitive int this holds 0 until it is set, and the setter accepts any int, including a
     * negative one, without checking it.
     */
    private int increaseNum;            //int 金币数的增量

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getInneruserid() {
        return inneruserid;
    }

    public void setInneruserid(String inneruserid) {
        this.inneruserid = inneruserid;
    }

    public String getInvited_inneruserid() {
        return invited_inneruserid;
    }

    public void setInvited_inneruserid(String invited_inneruserid) {
        this.invited_inneruserid = invited_inneruserid;
    }

    public int getIncreaseNum() {
        return increaseNum;
    }

    public void setIncreaseNum(int increaseNum) {
        this.increaseNum = increaseNum;
    }

    /**
     * The three strings are quoted and increaseNum is printed bare, for example increaseNum=5.
     */
    @Override
    public String toString() {
        return "InviteUserAddBalanceRequest{" +
                "source='" + source + '\'' +
                ", inneruserid='" + inneruserid + '\'' +
                ", invited_inneruserid='" + invited_inneruserid + '\'' +
                ", increaseNum=" + increaseNum +
                '}';
    }
}
