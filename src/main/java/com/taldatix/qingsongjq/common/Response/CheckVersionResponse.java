/*
 * Gson target for the version check; retData is null when the response has no such key.
 */
package com.taldatix.qingsongjq.common.Response;

public class CheckVersionResponse {
    public String retMsg;
    public VersionData retData;

    public class VersionData {
        public String version;
        public String downloadPath;
        /** "yes" 为强制更新 */
        public String enforceUpdate;
    }
}
