/*
 * Builds a signed request map: the caller's fields become one JSON string under reqData, and fixed
 * platform, device and version entries join the given sid and token.
 */
package com.taldatix.qingsongjq.common.utils;

import com.taldatix.qingsongjq.BaseTools.LoginTools;

import java.util.TreeMap;

public class GetParamsMapUtils {
    public static TreeMap<String,String> getMap(TreeMap<String,String> myMap,String sid,String token){
        TreeMap<String, String> map = new TreeMap<>();
        TreeMap<String, String> reqMap = new TreeMap<>();
        String reqData = LoginTools.simpleMapToJsonStr(myMap);
        map.put("platId", "beedataapp");
        map.put("sid", sid);
        map.put("device", "android_jk");
        map.put("reqData", reqData);
        map.put("token", token);
        map.put("version", "1.1.0");
        // The sign is computed before it is put in, so it covers only the other six entries, which
        // the TreeMap keeps in key order: device, platId, reqData, sid, token, version.
        String sign = LoginTools.createSign(map);
        reqMap.putAll(map);
        reqMap.put("sign", sign);
        return reqMap;
    }
}
