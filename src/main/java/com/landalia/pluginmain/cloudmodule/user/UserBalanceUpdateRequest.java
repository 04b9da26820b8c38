/*
 * Request holder for a change to a user's coin balance: the source, the user id, the number of
 * coins to add and a task id. The two public constants are values a caller can put into task_id,
 * and the class itself never reads them.
 */
package com.landalia.pluginmain.cloudmodule.user;

public class UserBalanceUpdateRequest {
    /**
     * The constant -1; a new request holds 0 in task_id, not this value, so a caller that wants it
     * must call setTask_id explicitly.
     */
    public static final int DONT_SET_TASK_ID = -1;
    public static final int TASK_ID_999 = 999;

    private String source;      //要更新用户币的source
    /**
     * A primitive int that defaults to 0 until setTask_id is called.
     */
    private int task_id;
    private int increaseNum;    //要增加的金币数量
    private String inneruserid; //要更新的用户id

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public int getIncreaseNum() {
        return increaseNum;
    }
    public void setIncreaseNum(int increaseNum) {
        this.increaseNum = increaseNum;
    }
    public String getInneruserid() {
        return inneruserid;
    }
    public void setInneruserid(String inneruserid) {
        this.inneruserid = inneruserid;
    }

    /**
     * A task id of 999 prints as task_id='999', wrapped in quotes even though it is an int.
     */
    @Override
    public String toString() {
        return "UserBalanceUpdateRequest{" +
                "source='" + source + '\'' +
                ", increaseNum=" + increaseNum +
                ", inneruserid='" + inneruserid + '\'' +
                ", task_id='" + task_id + '\'' +
                '}';
    }
}
