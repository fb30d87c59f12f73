/*
 * Builds the JSON form and the MD5 signature of request maps; both depend on TreeMap's sorted keys
 * for a stable order.
 */
package com.taldatix.qingsongjq.BaseTools;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class LoginTools {

    /**
     * 平铺的Map转为JSON对象字符串
     */
    public static String simpleMapToJsonStr(TreeMap<String, String> map) {
        return new Gson().toJson(map);
    }

    /**
     * 签名：按键排序的非空字段拼成 k1=v1&k2=v2 后取MD5（32位大写）
     */
    public static String createSign(TreeMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys and values are joined as they are; for example, {a=1, b="", c=x} becomes
            // a=1&c=x.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032X pads the result back to 32 upper-case
            // hex digits.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
