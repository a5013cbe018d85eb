/*
 * Writes error and info lines to the Android log under one tag; a null message is logged as
 * "null".
 */
package com.android.common.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "xz";

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
