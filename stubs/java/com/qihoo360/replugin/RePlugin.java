/*
 * Stand-in for the RePlugin host library (com.qihoo360.replugin), which no registry serves.
 * A plain plugin host: it keeps a registry (in memory) of the installed plugins, installs a plugin
 * file, keeps a newer install of a running plugin as that plugin's pending update, starts the
 * activities of installed plugins and fires the app's callbacks.
 *
 * A plugin file is a zip holding one entry "plugin.properties" with the keys package_name and
 * version_code, and optionally name (the plugin name, else the package name) and
 * framework_version. A plugin counts as running once one of its activities has been started here;
 * the activity intent names the plugin as its component's package.
 */
package com.qihoo360.replugin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;
import com.qihoo360.replugin.utils.CloseableUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class RePlugin {

    private static final String TAG = "RePlugin";

    private static final String PLUGIN_PROPERTIES = "plugin.properties";

    /**
     * 让宿主自己选择进程
     */
    private static final int PROCESS_AUTO = Integer.MIN_VALUE;

    /**
     * 包名 -> 已安装的插件
     */
    private static final Map<String, PluginInfo> sPlugins = new LinkedHashMap<>();

    /**
     * 启动过Activity的插件(包名)
     */
    private static final Set<String> sRunning = new HashSet<>();

    private static volatile RePluginCallbacks sCallbacks;
    private static volatile RePluginEventCallbacks sEventCallbacks;

    /**
     * App启动时注册自己的回调；注册表只在内存里，随进程（App启动）重新开始
     */
    public static void setCallbacks(RePluginCallbacks callbacks, RePluginEventCallbacks eventCallbacks) {
        // Every start forgets the installed plugins here; the library keeps installed plugins on
        // disk across restarts.
        synchronized (sPlugins) {
            sPlugins.clear();
            sRunning.clear();
        }
        sCallbacks = callbacks;
        sEventCallbacks = eventCallbacks;
    }

    /**
     * 按插件名或包名查找已安装的插件,没有时返回null
     */
    public static PluginInfo getPluginInfo(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        synchronized (sPlugins) {
            PluginInfo info = sPlugins.get(name);
            if (info != null) {
                return info;
            }
            for (PluginInfo pi : sPlugins.values()) {
                if (name.equals(pi.getName())) {
                    return pi;
                }
            }
        }
        return null;
    }

    /**
     * 所有已安装的插件
     */
    public static List<PluginInfo> getPluginInfoList() {
        synchronized (sPlugins) {
            return new ArrayList<>(sPlugins.values());
        }
    }

    /**
     * 安装插件文件.插件运行中时,较新的版本作为待更新保存,重启后生效.
     *
     * @return 安装后的插件信息,失败时返回null
     */
    public static PluginInfo install(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return installFailed(path, RePluginEventCallbacks.InstallResult.FILE_NOT_FOUND);
        }
        PluginInfo info = readPluginInfo(file);
        if (info == null) {
            return installFailed(path, RePluginEventCallbacks.InstallResult.READ_PKG_INFO_FAIL);
        }

        PluginInfo result;
        synchronized (sPlugins) {
            PluginInfo current = sPlugins.get(info.getPackageName());
            if (current == null) {
                sPlugins.put(info.getPackageName(), info);
                result = info;
            } else if (info.getVersion() < current.getVersion()) {
                result = null;
            } else if (!sRunning.contains(current.getPackageName())) {
                // 未运行的插件直接替换
                sPlugins.put(info.getPackageName(), info);
                result = info;
            } else if (info.getVersion() == current.getVersion()) {
                // 正在运行的同一版本,无需再装
                result = current;
            } else {
                PluginInfo pending = current.getPendingUpdate();
                if (pending != null && pending.getVersion() > info.getVersion()) {
                    result = null;
                } else {
                    current.setPendingUpdate(info);
                    result = info;
                }
            }
        }
        if (result == null) {
            return installFailed(path, RePluginEventCallbacks.InstallResult.VERIFY_VER_FAIL);
        }
        Log.d(TAG, "installed " + result + " from " + path);
        RePluginEventCallbacks callbacks = sEventCallbacks;
        if (callbacks != null) {
            callbacks.onInstallPluginSucceed(result);
        }
        return result;
    }

    /**
     * 打开插件中的Activity(Intent的组件包名即插件名).插件未安装时交给onPluginNotExistsForActivity.
     */
    public static boolean startActivity(Context context, Intent intent) {
        ComponentName component = intent == null ? null : intent.getComponent();
        if (context == null || component == null) {
            return false;
        }
        String plugin = component.getPackageName();
        PluginInfo info = getPluginInfo(plugin);
        if (info == null) {
            RePluginCallbacks callbacks = sCallbacks;
            return callbacks != null && callbacks.onPluginNotExistsForActivity(context, plugin, intent, PROCESS_AUTO);
        }

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        boolean result;
        try {
            context.startActivity(intent);
            result = true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "activity not found: " + component);
            result = false;
        }
        if (result) {
            synchronized (sPlugins) {
                sRunning.add(info.getPackageName());
            }
        }
        RePluginEventCallbacks eventCallbacks = sEventCallbacks;
        if (eventCallbacks != null) {
            eventCallbacks.onStartActivityCompleted(plugin, component.getClassName(), result);
        }
        return result;
    }

    private static PluginInfo installFailed(String path, RePluginEventCallbacks.InstallResult code) {
        Log.e(TAG, "install " + path + " failed: " + code);
        RePluginEventCallbacks callbacks = sEventCallbacks;
        if (callbacks != null) {
            callbacks.onInstallPluginFailed(path, code);
        }
        return null;
    }

    /**
     * 读取插件文件中的plugin.properties,格式不对时返回null
     */
    private static PluginInfo readPluginInfo(File file) {
        ZipFile zip = null;
        InputStream in = null;
        try {
            zip = new ZipFile(file);
            ZipEntry entry = zip.getEntry(PLUGIN_PROPERTIES);
            if (entry == null) {
                return null;
            }
            in = zip.getInputStream(entry);
            Properties props = new Properties();
            props.load(in);
            String packageName = props.getProperty("package_name", "").trim();
            String version = props.getProperty("version_code", "").trim();
            if (packageName.isEmpty() || version.isEmpty()) {
                return null;
            }
            String name = props.getProperty("name", packageName).trim();
            int frameworkVersion = Integer.parseInt(props.getProperty("framework_version", "0").trim());
            return new PluginInfo(name.isEmpty() ? packageName : name, packageName,
                    Integer.parseInt(version), frameworkVersion);
        } catch (Exception e) {
            Log.e(TAG, "read plugin file " + file + " failed: " + e);
            return null;
        } finally {
            CloseableUtils.closeQuietly(in);
            CloseableUtils.closeQuietly(zip);
        }
    }
}
