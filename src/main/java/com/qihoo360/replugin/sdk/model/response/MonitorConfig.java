package com.qihoo360.replugin.sdk.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * report的返回:errno为0时data.conf.interval是新的上传间隔(分钟)
 */
public class MonitorConfig {

    @SerializedName("errno")
    public int errno;
    @SerializedName("errmsg")
    public String errmsg;
    @SerializedName("data")
    private Data data;

    public boolean isSuccess() {
        return errno == 0;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("conf")
        private Conf conf;

        public Conf getConf() {
            return conf;
        }
    }

    public static class Conf {
        @SerializedName("interval")
        private long interval;

        public long getInterval() {
            return interval;
        }
    }
}
