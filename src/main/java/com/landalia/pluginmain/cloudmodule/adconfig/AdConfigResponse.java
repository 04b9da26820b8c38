/*
 * Gson sets the private fields by reflection from keys with the same names. Only getters are
 * declared, so the values come only from parsing or from the no-argument default.
 */
package com.landalia.pluginmain.cloudmodule.adconfig;

/**
 * Ad config stored by AdManager and filled by Gson: the cloud banner id and one switch per channel
 * (0 closes ads).
 */
public class AdConfigResponse {
    /**
     * Stays null when the reply has no such key.
     */
    private String gdt_banner_id;
    /**
     * An int switch that is absent from the reply stays at 0, so a missing key reads the same as a
     * closed channel.
     */
    private int tencent_gdt_ad_is_open;
    private int xiaomi_gdt_ad_is_open;
    private int baidu_gdt_ad_is_open;
    private int huawei_gdt_ad_is_open;
    private int oppo_gdt_ad_is_open;
    private int vivo_gdt_ad_is_open;

    public String getGdt_banner_id() {
        return gdt_banner_id;
    }

    public int getTencent_gdt_ad_is_open() {
        return tencent_gdt_ad_is_open;
    }

    public int getXiaomi_gdt_ad_is_open() {
        return xiaomi_gdt_ad_is_open;
    }

    public int getBaidu_gdt_ad_is_open() {
        return baidu_gdt_ad_is_open;
    }

    public int getHuawei_gdt_ad_is_open() {
        return huawei_gdt_ad_is_open;
    }

    public int getOppo_gdt_ad_is_open() {
        return oppo_gdt_ad_is_open;
    }

    public int getVivo_gdt_ad_is_open() {
        return vivo_gdt_ad_is_open;
    }

    /**
     * Lists the banner id and all six switches in declaration order.
     */
    @Override
    public String toString() {
        return "AdConfigResponse{gdt_banner_id=" + gdt_banner_id +
                ", tencent_gdt_ad_is_open=" + tencent_gdt_ad_is_open +
                ", xiaomi_gdt_ad_is_open=" + xiaomi_gdt_ad_is_open +
                ", baidu_gdt_ad_is_open=" + baidu_gdt_ad_is_open +
                ", huawei_gdt_ad_is_open=" + huawei_gdt_ad_is_open +
                ", oppo_gdt_ad_is_open=" + oppo_gdt_ad_is_open +
                ", vivo_gdt_ad_is_open=" + vivo_gdt_ad_is_open +
                '}';
    }
}
