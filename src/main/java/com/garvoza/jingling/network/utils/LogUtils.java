/*
 * Writes debug text to Logcat at error level under one fixed tag.
 */
package com.garvoza.jingling.network.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "jingling-network";

    private LogUtils() {
    }

    public static void e(String msg) {
        // String.valueOf turns null into the text "null" instead of failing.
        Log.e(TAG, String.valueOf(msg));
    }
}
