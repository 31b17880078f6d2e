/*
 * Batch upload body that Gson serializes under the keys app_key, m2 and data, where data holds
 * Event records written with Event's own annotated keys.
 */
package com.qihoo360.replugin.sdk.model.request;

import com.google.gson.annotations.SerializedName;
import com.qihoo360.replugin.sdk.model.Event;

import java.util.List;

public class UploadRequest {

    @SerializedName("app_key")
    private String appKey;
    @SerializedName("m2")
    private String m2;
    @SerializedName("data")
    private List<Event> data;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getM2() {
        return m2;
    }

    public void setM2(String m2) {
        this.m2 = m2;
    }

    public List<Event> getData() {
        return data;
    }

    /**
     * The list reference is stored as given, so later changes by the caller show up here.
     */
    public void setData(List<Event> data) {
        this.data = data;
    }
}
