/*
 * Gson target for a P2P list page; blackId is an int here, while P2PDetailModel takes a String.
 */
package com.taldatix.qingsongjq.common.Response;

import java.util.List;

public class P2PListResponse {
    public RetData retData;

    public class RetData {
        public List<BlacklistItem> list;
    }

    public class BlacklistItem {
        public int blackId;
        public String name;
        public String cardNum;
        public String platName;
        public String overdueAmount;
    }
}
