/*
 * Gson target for one court record; field names must match the JSON keys exactly, because Gson
 * maps by field name, and absent keys stay null.
 */
package com.taldatix.qingsongjq.common.Response;

public class CourtDetailResponse {
    public BlacklistData retData;

    public class BlacklistData {
        public String iname;
        public String cardnum;
        public String courtname;
        public String casecode;
        public String performance;
        public String disrupttypename;
        public String duty;
        public String areaname;
        public String publishDateStr;
    }
}
