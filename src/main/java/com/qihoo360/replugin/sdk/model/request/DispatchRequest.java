package com.qihoo360.replugin.sdk.model.request;

import com.google.gson.annotations.SerializedName;
import com.qihoo360.replugin.sdk.model.Plugin;

import java.util.List;

public class DispatchRequest {

    @SerializedName("app_key")
    private String appKey;
    @SerializedName("plugin_list")
    private List<Plugin> pluginList;
    @SerializedName("conditions")
    private Condition conditions;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPluginList(List<Plugin> pluginList) {
        this.pluginList = pluginList;
    }

    public void setConditions(Condition conditions) {
        this.conditions = conditions;
    }

    /**
     * 下发插件时服务端参考的设备条件;没有定位时不带lat、lng、area
     */
    public static class Condition {
        @SerializedName("dev")
        private boolean dev;
        @SerializedName("rand")
        private int rand;
        @SerializedName("ip")
        private String ip;
        @SerializedName("isp")
        private String isp;
        @SerializedName("model")
        private String model;
        @SerializedName("m2")
        private String m2;
        @SerializedName("nt")
        private String nt;
        @SerializedName("app_version_code")
        private int appVersionCode;
        @SerializedName("replugin_version_code")
        private int repluginVersionCode;
        @SerializedName("lat")
        private Double lat;
        @SerializedName("lng")
        private Double lng;
        @SerializedName("area")
        private String area;

        public void setDev(boolean dev) {
            this.dev = dev;
        }

        public void setRand(int rand) {
            this.rand = rand;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIsp(String isp) {
            this.isp = isp;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setM2(String m2) {
            this.m2 = m2;
        }

        public void setNt(String nt) {
            this.nt = nt;
        }

        public void setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public void setRepluginVersionCode(int repluginVersionCode) {
            this.repluginVersionCode = repluginVersionCode;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
