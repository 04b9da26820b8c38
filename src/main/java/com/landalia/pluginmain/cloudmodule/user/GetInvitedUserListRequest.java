/*
 * Plain request holder for a source and an inner user id, filled through its setters and read
 * through its getters; toString prints both values quoted for logging.
 */
package com.landalia.pluginmain.cloudmodule.user;

public class GetInvitedUserListRequest {
    private String source;              //string 来源
    private String inneruserid;   //string 用户id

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

    /**
     * Null fields print as the text null inside the quotes, because string concatenation turns
     * null into that word.
     */
    @Override
    public String toString() {
        return "GetInvitedUserListRequest{" +
                "source='" + source + '\'' +
                ", inneruserid='" + inneruserid + '\'' +
                '}';
    }
}
