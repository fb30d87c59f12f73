/*
 * Two fixed key strings, one for first launch and one for blacklist search history.
 */
package com.taldatix.qingsongjq.common.params;

public class SPParams {

    public static final String FIRST_LAUNCH = "first_launch";
    public static final String BLACKLIST_SEARCH_HISTORY = "blacklist_search_history";

}
