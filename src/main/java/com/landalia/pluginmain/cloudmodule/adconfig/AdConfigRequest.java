package com.landalia.pluginmain.cloudmodule.adconfig;

/**
 * Body of the ad config query: the package whose config is asked for.
 */
public class AdConfigRequest {
    private String pkg_name;

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }
}
