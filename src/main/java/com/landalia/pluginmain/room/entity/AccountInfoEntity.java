package com.landalia.pluginmain.room.entity;

/**
 * The signed-in (or local) account, one row of AccountInfoEntity. Gson fills it from the login
 * reply by field name.
 */
public class AccountInfoEntity {
    public int id;
    public String nickname;
    public String avatar;
    public String inneruserid;
    public String province;
    public String city;
    public int gender;
    public String vip_start_date;
    public String vip_end_date;
    public int is_forever_vip;
    public int is_vip;
    public int balance;

    @Override
    public String toString() {
        return "AccountInfoEntity{id=" + id +
                ", nickname='" + nickname + '\'' +
                ", inneruserid='" + inneruserid + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", gender=" + gender +
                ", is_vip=" + is_vip +
                ", balance=" + balance +
                '}';
    }
}
