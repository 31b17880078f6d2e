package com.ck.consumer_app.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ck.consumer_app.App;
import com.ck.consumer_app.common.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * Json 解析与服务端返回处理。
 * 返回体是 {"code":200,"message":"..","data":..}，或者直接是一个对象（没有 code）。
 */
public class JsonUtils {

    private static final int CODE_SUCCESS = 200;
    private static final int CODE_TOKEN_INVALID = 401;

    private static final Gson sGson = new Gson();

    /**
     * 解析失败返回 null
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return sGson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 列表解析：json 可以是 Json 数组字符串，也可以是 Gson 解析出来的列表（如 Page.getContent()）
     */
    public static <T> List<T> fromJsons(Object json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        JsonElement element = json instanceof String
                ? new JsonParser().parse((String) json) : sGson.toJsonTree(json);
        if (!element.isJsonArray()) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (JsonElement item : element.getAsJsonArray()) {
            list.add(sGson.fromJson(item, cls));
        }
        return list;
    }

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    /**
     * 判断返回是否成功：code 为 200，或者直接返回对象/列表（没有 code）时返回 null；
     * 否则提示 message 并返回它（不为 null），code 401 时 token 过期，退出到登录页
     */
    public static String setBody(String body) {
        JsonElement element = parse(body);
        if (element != null && element.isJsonArray()) {
            return null;
        }
        JsonObject object = element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        if (object != null && (!object.has("code") || getCode(object) == CODE_SUCCESS)) {
            return null;
        }
        return onErrorMsg(body);
    }

    /**
     * 提示返回的错误信息并返回它，code 401 时退出到登录页
     */
    public static String onErrorMsg(String body) {
        JsonElement element = parse(body);
        JsonObject object = element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        String message = null;
        if (object != null && object.has("message") && !object.get("message").isJsonNull()) {
            message = object.get("message").getAsString();
        }
        if (object != null && getCode(object) == CODE_TOKEN_INVALID) {
            //由 ExitAppReceiver 提示 token 过期
            loginOutApp();
        } else {
            Toast.makeText(App.getInstance(), TextUtils.isEmpty(message) ? "数据异常" : message,
                    Toast.LENGTH_SHORT).show();
        }
        return message == null ? "" : message;
    }

    /**
     * token 过期：发出退出广播，前台页面的 ExitAppReceiver 清除缓存并跳转登录页
     */
    public static void loginOutApp() {
        Intent intent = new Intent(Constants.EXIT_APP_ACTION);
        intent.setPackage(App.getInstance().getPackageName());
        App.getInstance().sendBroadcast(intent);
    }

    private static JsonElement parse(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            return new JsonParser().parse(body);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int getCode(JsonObject object) {
        JsonElement code = object.get("code");
        try {
            return code == null || code.isJsonNull() ? 0 : code.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
