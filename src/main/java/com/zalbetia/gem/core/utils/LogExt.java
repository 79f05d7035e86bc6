/*
 * Writes info, debug and error messages to the Android log under one fixed tag, which the tests
 * read back through ShadowLog.
 */
package com.zalbetia.gem.core.utils;

import android.util.Log;

public class LogExt {
    private static final String TAG = "gem";

    public static void logi(String msg) {
        Log.i(TAG, msg);
    }

    public static void logd(String msg) {
        Log.d(TAG, msg);
    }

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }
}
