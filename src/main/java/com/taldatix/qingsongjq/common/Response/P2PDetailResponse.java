/*
 * Gson target for one P2P record; overdueDays is an int, so a missing value reads as 0.
 */
package com.taldatix.qingsongjq.common.Response;

public class P2PDetailResponse {
    public BlacklistData retData;

    public class BlacklistData {
        public String name;
        public String cardNum;
        public String phone;
        public String platName;
        public String overdueAmount;
        public int overdueDays;
        public String publishDateStr;
    }
}
