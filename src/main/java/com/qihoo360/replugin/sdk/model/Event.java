/*
 * Holds one event record (package name, version code, type, time and an optional error message)
 * that can be turned into JSON either by Gson through the field annotations or by hand through
 * toJSON and fromJSON. The key constants match the annotation names, so a record written by one
 * path can be read by the other, and both manual methods drop an empty error message.
 */
package com.qihoo360.replugin.sdk.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {
    private static final String PACKAGE_NAME = "package_name";
    private static final String VERSION_CODE = "version_code";
    private static final String TYPE = "type";
    private static final String TIME = "time";
    private static final String ERRMSG = "errmsg";

    @SerializedName("package_name")
    private String packageName;
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("type")
    private String type;
    @SerializedName("time")
    private String time;
    @SerializedName("errmsg")
    private String errmsg;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * putOpt skips null values, so unset packageName, type or time are left out, while versionCode
     * is always written (0 if never set); on a JSONException the partly filled object is still
     * returned.
     */
    public JSONObject toJSON() {
        JSONObject jo = new JSONObject();
        try {
            jo.putOpt(PACKAGE_NAME, packageName);
            jo.putOpt(VERSION_CODE, versionCode);
            jo.putOpt(TYPE, type);
            jo.putOpt(TIME, time);
            if (!TextUtils.isEmpty(errmsg)) {
                jo.putOpt(ERRMSG, errmsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }
    /**
     * jo must be non-null; missing string keys come back as "" from optString and a missing
     * version as 0, so {"package_name":"a","version_code":3} gives type "" and time "" but errmsg
     * stays null.
     */
    public static Event fromJSON(JSONObject jo) {
        Event event = new Event();
        String packageName = jo.optString(PACKAGE_NAME);
        int versionCode = jo.optInt(VERSION_CODE);
        String type = jo.optString(TYPE);
        String time = jo.optString(TIME);
        String errmsg = jo.optString(ERRMSG);
        event.setPackageName(packageName);
        event.setVersionCode(versionCode);
        event.setType(type);
        event.setTime(time);
        if (!TextUtils.isEmpty(errmsg)) {
            event.setErrmsg(errmsg);
        }
        return event;
    }
}
