/*
 * Integer result codes: -1 for failure, 0 for success and 1 for cancellation.
 */
package com.landalia.plugincommonbase.baseinterface;

public class ErrorCode {
    public static final int ERROR_CODE_FAILED = -1;
    public static final int ERROR_CODE_SUCCESS = 0;
    public static final int ERROR_CODE_CANCEL= 1;
}
