/*
 * Builds the online config page address from the app's name code resource and its version name.
 */
package com.taldatix.qingsongjq.common.params;

import com.taldatix.qingsongjq.MyApp;
import com.taldatix.qingsongjq.R;

public class URLManager {

    public static String requstOnline() {
        // Dots are stripped from the version name, so 1.2.3 becomes 123 after the underscore.
        return "http://api2.appconfig.example:8081/run-server/api001/" + MyApp.getInstance().getString(R.string.app_name_code) + "_"
                + MyApp.getInstance().getVerName().replace(".", "") + ".html";
    }
}
