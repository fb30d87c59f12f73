/*
 * Request envelope in which every field is kept as a string.
 */
package com.taldatix.qingsongjq.common.Response;

/**
 * 请求报文
 */
public class BaseResult {
    public String version;
    public String platId;
    public String sid;
    public String reqData;
    public String sign;
    public String uid;
}
