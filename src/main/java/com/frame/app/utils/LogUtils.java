/*
 * Logs errors under one fixed tag; String.valueOf turns a null message into "null".
 */
package com.frame.app.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "frame";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
