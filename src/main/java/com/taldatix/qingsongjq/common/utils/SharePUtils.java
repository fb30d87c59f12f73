/*
 * Stores and reads strings in one private preferences file named config.
 */
package com.taldatix.qingsongjq.common.utils;

import android.content.Context;

public class SharePUtils {
    private static final String FILE_NAME = "config";

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background but updates memory at once, so a getString right
        // after it sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
