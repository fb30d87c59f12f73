/*
 * Request for one court record; the id field is sent as the reqData entry "id".
 */
package com.taldatix.qingsongjq.common.Model;

import com.taldatix.qingsongjq.common.params.InterfaceParams;

public class CourtDetailModel extends BaseModel {
    public String id;

    public CourtDetailModel(String id) {
        setSid(InterfaceParams.COURT_DETAIL_SID);
        this.id = id;
    }
}
