package com.landalia.pluginmain.beans;

/**
 * One element of the about config reply, filled by Gson; content is HTML.
 */
public class AboutContentByPkg {
    private String content;

    public String getContent() {
        return content;
    }
}
