/*
 * Lazily created singleton with an event-reporting method whose body is empty, so events passed to
 * setEvent are dropped.
 */
package com.landalia.plugincommonbase.analyseutils;

import android.content.Context;

import java.util.Map;

public class AnalyseUtils {

    private static final String TAG = "AnalyseUtils";
    private static AnalyseUtils analyseUtils = null;

    private AnalyseUtils() {
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both saw null from each creating an instance.
     */
    public static AnalyseUtils getInstance() {
        if (analyseUtils == null) {
            synchronized (AnalyseUtils.class) {
                if (analyseUtils == null) {
                    analyseUtils = new AnalyseUtils();
                }
            }
        }
        return analyseUtils;
    }


    public static void setEvent(Context activity, String ervent, Map<String, String> infos) {
    }

}
