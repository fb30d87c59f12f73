/*
 * Paged P2P list request; for example, page 2 with limit 20 sends page="2" and limit="20", and a
 * null keyword is left out.
 */
package com.taldatix.qingsongjq.common.Model;

import com.taldatix.qingsongjq.common.params.InterfaceParams;

public class P2PListModel extends BaseModel {
    public int page;
    public int limit;
    /** 姓名或身份证号，为空时不过滤 */
    public String keyword;

    public P2PListModel(int page, int limit) {
        setSid(InterfaceParams.P2P_LIST_SID);
        this.page = page;
        this.limit = limit;
    }
}
