/*
 * Holds five string fields describing a recommended app, with a getter and setter for each. There
 * is no validation or default value, so any field stays null until it is set or filled in by
 * whatever populates the object.
 */
package com.landalia.pluginmain.beans;

public class RecommendApp {

    private String recommendAppName;
    private String pkgName;
    private String recommendPkgName;
    private String iconUrl;
    private String description;


    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRecommendPkgName() {
        return recommendPkgName;
    }

    public void setRecommendPkgName(String recommendPkgName) {
        this.recommendPkgName = recommendPkgName;
    }

    public String getRecommendAppName() {
        return recommendAppName;
    }

    public void setRecommendAppName(String recommendAppName) {
        this.recommendAppName = recommendAppName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
