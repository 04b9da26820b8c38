package com.landalia.pluginmain.cloudmodule.love100things;

/**
 * Request body of CloudRequestUtils' call for the apps built on this module; this module sets no
 * field of it.
 */
public class Love100ThingsDetailsRequest {
}
