/*
 * Sends a request model as a signed form POST. The model's fields become the sorted reqData map,
 * and GetParamsMapUtils wraps them together with the sid and a fresh random string.
 */
package com.taldatix.qingsongjq.common.Net;

import com.frame.app.net.okhttp.callback.ResultCallback;
import com.frame.app.net.okhttp.request.OkHttpRequest;
import com.frame.app.utils.GsonTools;
import com.frame.app.utils.RandomTools;
import com.taldatix.qingsongjq.common.Model.BaseModel;
import com.taldatix.qingsongjq.common.utils.GetParamsMapUtils;

import java.util.Map;
import java.util.TreeMap;

public class NetUtils {

    /**
     * 把model的字段放入签名报文后发送
     */
    public static void loadData(String url, BaseModel model, ResultCallback<String> callback) {
        TreeMap<String, String> reqData = new TreeMap<>();
        Map<String, String> fields = GsonTools.changeGsonToMaps(model);
        // sid travels beside reqData, not inside it.
        fields.remove("sid");
        reqData.putAll(fields);
        TreeMap<String, String> params = GetParamsMapUtils.getMap(reqData, model.getSid(),
                RandomTools.createRandom(false, 16));
        new OkHttpRequest.Builder().url(url).params(params).post(callback);
    }
}
