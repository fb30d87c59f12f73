/*
 * Base request model that carries the interface sid, which each subclass constructor sets.
 */
package com.taldatix.qingsongjq.common.Model;

/**
 * 请求参数：sid放入报文，其余字段组成reqData
 */
public class BaseModel {
    private String sid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
