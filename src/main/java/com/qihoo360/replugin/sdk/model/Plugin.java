package com.qihoo360.replugin.sdk.model;

import com.google.gson.annotations.SerializedName;

public class Plugin {

    /**
     * 请求中是已安装的插件,dispatch的返回中是要下载的插件(src为下载地址)
     */
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("src")
    private String src;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
