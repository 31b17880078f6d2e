package com.ck.consumer_app.utils;

import com.ck.consumer_app.entity.Page;
import com.google.gson.Gson;

/**
 * 通用分页数据解析
 */
public class GsonTools {

    /**
     * 把返回的 data（分页 json）解析成 Page，内容行由调用者再解析成自己的实体
     */
    public static Page fromCommJson(String json) {
        return new Gson().fromJson(json, Page.class);
    }
}
