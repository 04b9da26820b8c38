package com.landalia.pluginmain.matisse.listener;

import android.net.Uri;

import java.util.List;

/**
 * A callback to dispatch selected media.
 */
public interface OnSelectedListener {

    /**
     * Delivers the selection both as content Uris and as file paths.
     */
    void onSelected(List<Uri> uriList, List<String> pathList);

}
