/*
 * Paged court list request; page and limit are sent as strings, and a null keyword is left out of
 * reqData entirely.
 */
package com.taldatix.qingsongjq.common.Model;

import com.taldatix.qingsongjq.common.params.InterfaceParams;

public class CourtListModel extends BaseModel {
    public int page;
    public int limit;
    /** 姓名或身份证号，为空时不过滤 */
    public String keyword;

    public CourtListModel(int page, int limit) {
        setSid(InterfaceParams.COURT_LIST_SID);
        this.page = page;
        this.limit = limit;
    }
}
