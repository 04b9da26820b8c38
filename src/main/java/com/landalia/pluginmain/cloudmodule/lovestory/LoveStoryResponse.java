/*
 * Holds one love story as returned by the server: the same ten fields as the request type plus
 * is_best and think_id. It implements Serializable so an instance can be passed whole through Java
 * serialization, and every instance field is a String or an int. Defaults match the request: empty
 * text fields, counts of 1, content length 0 and a ban flag of 0.
 */
package com.landalia.pluginmain.cloudmodule.lovestory;

import java.io.Serializable;

public class LoveStoryResponse implements Serializable {

    private String content = ""; //分享的内容
    private String title = ""; //文本标题
    private String contactNumber = ""; //联系人电话
    /**
     * Starts at 1, like viewNumber, so an object built without setting these counts reports one
     * like and one view.
     */
    private int loveNumber = 1;//点赞量
    private int viewNumber = 1; //浏览量
    private int contentLen = 0; //内容长度
    private int isForbid;  //是否封号，为1表示封号状态。0：没封号，正常状态
    private String writerNickName;
    private String source; //分享的渠道来源（小分类）
    private String inneruserid;
    /**
     * Defaults to 0 until it is set; this field and think_id exist only here and not in the
     * request type.
     */
    private int is_best;
    /**
     * Shares its name with the think_id field that LoveViewOrLoveNumRequest sends when a view or
     * like is counted.
     */
    private String think_id;

    public String getThink_id() {
        return think_id;
    }

    public void setThink_id(String think_id) {
        this.think_id = think_id;
    }

    public int getIs_best() {
        return is_best;
    }

    public void setIs_best(int is_best) {
        this.is_best = is_best;
    }

    public int getIsForbid() {
        return isForbid;
    }

    public void setIsForbid(int isForbid) {
        this.isForbid = isForbid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public int getLoveNumber() {
        return loveNumber;
    }

    public void setLoveNumber(int loveNumber) {
        this.loveNumber = loveNumber;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }

    public int getContentLen() {
        return contentLen;
    }

    public void setContentLen(int contentLen) {
        this.contentLen = contentLen;
    }

    public String getWriterNickName() {
        return writerNickName;
    }

    public void setWriterNickName(String writerNickName) {
        this.writerNickName = writerNickName;
    }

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

    @Override
    public String toString() {
        // Covers all twelve fields, but the label begins 'LoveStoryRequst', so log lines from both
        // classes share that prefix and differ only by the trailing is_best and think_id entries.
        return "LoveStoryRequst{" +
                "isForbid=" + isForbid +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", loveNumber=" + loveNumber +
                ", viewNumber=" + viewNumber +
                ", contentLen=" + contentLen +
                ", writerNickName='" + writerNickName + '\'' +
                ", source='" + source + '\'' +
                ", inneruserid='" + inneruserid + '\'' +
                ", is_best='" + is_best + '\'' +
                ", think_id='" + think_id + '\'' +
                '}';
    }

}
