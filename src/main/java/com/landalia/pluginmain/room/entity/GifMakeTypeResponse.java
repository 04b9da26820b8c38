/*
 * Holds one GIF-making type record as a Serializable bean. id is a public field, while the other
 * eight values sit behind getter and setter pairs that store and return them unchanged, with no
 * validation or defaults beyond Java's zero and null.
 */
package com.landalia.pluginmain.room.entity;

import java.io.Serializable;

public class GifMakeTypeResponse implements Serializable {

    private static final String TAG = "GifMakeTypeResponse";

    /**
     * Public, unlike the other fields, and left out of toString, so two instances that differ only
     * in id print the same text.
     */
    public int id;
    private int gifId;
    private String gifName;
    private int gifLineNumb;
    private String gifDescription;
    private String gifExampleUrl;
    private String staticExampleUrl;
    private int gifWeight;
    private int gifMakedTime;

    public String getStaticExampleUrl() {
        return staticExampleUrl;
    }

    public void setStaticExampleUrl(String staticExampleUrl) {
        this.staticExampleUrl = staticExampleUrl;
    }

    public int getGifId() {
        return gifId;
    }

    public void setGifId(int gifId) {
        this.gifId = gifId;
    }

    public String getGifName() {
        return gifName;
    }

    public void setGifName(String gifName) {
        this.gifName = gifName;
    }

    public int getGifLineNumb() {
        return gifLineNumb;
    }

    public void setGifLineNumb(int gifLineNumb) {
        this.gifLineNumb = gifLineNumb;
    }

    public String getGifDescription() {
        return gifDescription;
    }

    public void setGifDescription(String gifDescription) {
        this.gifDescription = gifDescription;
    }

    public String getGifExampleUrl() {
        return gifExampleUrl;
    }

    public void setGifExampleUrl(String gifExampleUrl) {
        this.gifExampleUrl = gifExampleUrl;
    }

    public int getGifWeight() {
        return gifWeight;
    }

    public void setGifWeight(int gifWeight) {
        this.gifWeight = gifWeight;
    }

    public int getGifMakedTime() {
        return gifMakedTime;
    }

    public void setGifMakedTime(int gifMakedTime) {
        this.gifMakedTime = gifMakedTime;
    }

    /**
     * Prints every field except id and TAG, in the order gifId, name, line number, description,
     * static example URL, GIF example URL, weight and time. Strings and the int line number are
     * wrapped in single quotes, so a null name prints as 'null' and a gifLineNumb of 4 prints as
     * '4'.
     */
    @Override
    public String toString() {
        return "GifMakeTypeResponse{" +
                "gifId=" + gifId +
                ", gifName='" + gifName + '\'' +
                ", gifLineNumb='" + gifLineNumb + '\'' +
                ", gifDescription='" + gifDescription + '\'' +
                ", staticExmapleUrl='" + staticExampleUrl + '\'' +
                ", gifExampleUrl='" + gifExampleUrl + '\'' +
                ", gifWeight=" + gifWeight +
                ", gifMakedTime=" + gifMakedTime +
                '}';
    }
}
