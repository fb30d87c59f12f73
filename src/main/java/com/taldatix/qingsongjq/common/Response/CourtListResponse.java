/*
 * Gson target for a court list page; list stays null when retData carries no list key.
 */
package com.taldatix.qingsongjq.common.Response;

import java.util.List;

public class CourtListResponse {
    public RetData retData;

    public class RetData {
        public List<BlacklistItem> list;
    }

    public class BlacklistItem {
        public String id;
        public String iname;
        public String cardnum;
        public String courtname;
        public String publishDateStr;
    }
}
