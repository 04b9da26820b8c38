package com.landalia.pluginmain.cloudmodule.lovestory;

/**
 * Request body of CloudRequestUtils' call for the apps built on this module; this module sets no
 * field of it.
 */
public class LoveStoryQueryRequest {
}
