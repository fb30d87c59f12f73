/*
 * Thin string cache over SharePUtils; a key never set reads back as null.
 */
package com.taldatix.qingsongjq.common.utils;

import android.content.Context;

public class CacheUtils {
	public static void setCache(Context ctx, String key, String value) {
		SharePUtils.putString(ctx, key, value);
	}

	public static String getCache(Context ctx, String key) {
		return SharePUtils.getString(ctx, key, null);
	}
}
