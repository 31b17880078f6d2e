package com.qihoo360.replugin.sdk.model.response;

import com.google.gson.annotations.SerializedName;
import com.qihoo360.replugin.sdk.model.Plugin;

import java.util.List;

/**
 * dispatch的返回:errno为0时data是要下载的插件
 */
public class PluginList {

    @SerializedName("errno")
    public int errno;
    @SerializedName("errmsg")
    public String errmsg;
    @SerializedName("data")
    private List<Plugin> data;

    public boolean isSuccess() {
        return errno == 0;
    }

    public List<Plugin> getData() {
        return data;
    }
}
