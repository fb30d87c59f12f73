/*
 * Provides a static helper that ends the running app by killing its own process through its
 * process id.
 */
package com.frame.app.application;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    /**
     * 结束应用
     */
    public static void Kill(Context context) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
