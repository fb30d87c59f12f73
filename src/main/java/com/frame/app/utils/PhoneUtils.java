/*
 * Reads the app's versionName from the PackageManager.
 */
package com.frame.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneUtils {

    /**
     * 获取清单中的versionName
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string rather than an exception.
            return "";
        }
    }
}
