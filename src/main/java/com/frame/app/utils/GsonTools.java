/*
 * Gson helpers that turn an object into a string map and JSON into a bean.
 */
package com.frame.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class GsonTools {

    /**
     * 对象的字段转为Map，值为字符串
     */
    public static Map<String, String> changeGsonToMaps(Object object) {
        Gson gson = new Gson();
        // The object makes a round trip through JSON: an int field 1 becomes "1", null fields are
        // dropped, and a nested object makes Gson throw.
        return gson.fromJson(gson.toJson(object), new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static <T> T changeGsonToBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
