package com.ck.consumer_app.utils;

import com.google.gson.Gson;

/**
 * 实体与 json 互转（页面之间用 json 传递实体）
 */
public class Convert {

    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return sGson.fromJson(json, cls);
    }
}
