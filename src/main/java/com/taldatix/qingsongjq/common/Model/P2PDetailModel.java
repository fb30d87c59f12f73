/*
 * Request for one P2P record, keyed by blackId, which is sent as the reqData entry "blackId".
 */
package com.taldatix.qingsongjq.common.Model;

import com.taldatix.qingsongjq.common.params.InterfaceParams;

public class P2PDetailModel extends BaseModel {
    public String blackId;

    public P2PDetailModel(String blackId) {
        setSid(InterfaceParams.P2P_DETAIL_SID);
        this.blackId = blackId;
    }
}
