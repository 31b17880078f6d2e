package com.qihoo360.replugin.sdk.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * fetchUninstallPkg的返回:未安装插件的下载地址(s3_key)和版本;插件不存在时data为null
 */
public class UninstallPlugin {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("package_name")
        private String package_name;
        @SerializedName("s3_key")
        private String s3_key;
        @SerializedName("version_code")
        private int version_code;

        public String getPackage_name() {
            return package_name;
        }

        public String getS3_key() {
            return s3_key;
        }

        public int getVersion_code() {
            return version_code;
        }
    }
}
