// Part of the backend stand-in: the plugin hub that the SDK talks to.
package com.ck.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The plugin hub part of the backend stand-in (what the SDK in com/qihoo360/replugin/sdk talks
 * to): the plugins it holds with their versions, dispatch (for each installed plugin that has a
 * newer version here, its download entry), fetchUninstallPkg (the newest version of a plugin
 * that is not installed), report (the event log, kept; answers the upload interval) and the
 * plugin files, zips made in memory holding one entry "plugin.properties".
 */
final class PluginHub {

    /** package name -> versions held. */
    private final Map<String, TreeSet<Integer>> mPlugins = new LinkedHashMap<>();
    private final List<JsonObject> mEvents = new ArrayList<>();
    private long mInterval = 30;
    private JsonObject mLastDispatch;
    private String mBaseUrl;

    PluginHub() {
        add("consumer_app", 1, 2, 3);
        add("com.ck.plugin.coupon", 1, 2);
        add("com.ck.plugin.insurance", 1);
    }

    void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    synchronized void add(String packageName, int... versions) {
        TreeSet<Integer> set = mPlugins.get(packageName);
        if (set == null) {
            set = new TreeSet<>();
            mPlugins.put(packageName, set);
        }
        for (int v : versions) {
            set.add(v);
        }
    }

    synchronized JsonObject lastDispatch() {
        return mLastDispatch;
    }

    synchronized Map<String, List<Integer>> plugins() {
        Map<String, List<Integer>> m = new LinkedHashMap<>();
        for (Map.Entry<String, TreeSet<Integer>> e : mPlugins.entrySet()) {
            m.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return m;
    }

    synchronized List<JsonObject> events() {
        return Collections.unmodifiableList(new ArrayList<>(mEvents));
    }

    synchronized void setInterval(long minutes) {
        mInterval = minutes;
    }

    String fileName(String packageName, int version) {
        return packageName + "-" + version + ".zip";
    }

    private JsonObject entry(String packageName, int version) {
        JsonObject o = new JsonObject();
        o.addProperty("package_name", packageName);
        o.addProperty("version_code", version);
        o.addProperty("src", mBaseUrl + "/plugins/" + fileName(packageName, version));
        return o;
    }

    private static JsonObject answer(int errno, String errmsg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("errmsg", errmsg);
        o.add("data", data);
        return o;
    }

    synchronized JsonObject dispatch(JsonObject req) {
        mLastDispatch = req;
        JsonArray list = new JsonArray();
        JsonElement installed = req == null ? null : req.get("plugin_list");
        if (installed == null || !installed.isJsonArray()) {
            return answer(1, "plugin_list missing", list);
        }
        for (JsonElement e : installed.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            String pkg = p.has("package_name") ? p.get("package_name").getAsString() : null;
            int version = p.has("version_code") ? p.get("version_code").getAsInt() : 0;
            TreeSet<Integer> versions = pkg == null ? null : mPlugins.get(pkg);
            if (versions != null && versions.last() > version) {
                list.add(entry(pkg, versions.last()));
            }
        }
        return answer(0, "ok", list);
    }

    synchronized JsonObject fetchUninstallPkg(String appKey, String packageName) {
        TreeSet<Integer> versions = packageName == null ? null : mPlugins.get(packageName);
        if (appKey == null || appKey.isEmpty()) {
            return answer(1, "app_key missing", null);
        }
        if (versions == null) {
            return answer(404, "plugin not found", null);
        }
        JsonObject d = new JsonObject();
        d.addProperty("package_name", packageName);
        d.addProperty("s3_key", mBaseUrl + "/plugins/" + fileName(packageName, versions.last()));
        d.addProperty("version_code", versions.last());
        return answer(0, "ok", d);
    }

    synchronized JsonObject report(JsonObject req) {
        JsonElement data = req == null ? null : req.get("data");
        if (data == null || !data.isJsonArray()) {
            return answer(1, "data missing", null);
        }
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject ev = e.getAsJsonObject().deepCopy();
            ev.add("app_key", req.get("app_key"));
            ev.add("m2", req.get("m2"));
            mEvents.add(ev);
        }
        JsonObject conf = new JsonObject();
        conf.addProperty("interval", mInterval);
        JsonObject d = new JsonObject();
        d.add("conf", conf);
        return answer(0, "ok", d);
    }

    /** The zip for a file name "package-version.zip", or null when the hub has no such plugin. */
    synchronized byte[] file(String name) {
        for (Map.Entry<String, TreeSet<Integer>> e : mPlugins.entrySet()) {
            for (int v : e.getValue()) {
                if (fileName(e.getKey(), v).equals(name)) {
                    return zip(e.getKey(), v);
                }
            }
        }
        return null;
    }

    private static byte[] zip(String packageName, int version) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(out);
            zip.putNextEntry(new ZipEntry("plugin.properties"));
            String props = "package_name=" + packageName + "\nversion_code=" + version + "\n";
            zip.write(props.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
