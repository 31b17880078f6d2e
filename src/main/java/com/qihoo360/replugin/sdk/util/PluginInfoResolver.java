package com.qihoo360.replugin.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.qihoo360.replugin.sdk.PluginConfig;
import com.qihoo360.replugin.sdk.model.Plugin;

import java.util.ArrayList;
import java.util.List;

public class PluginInfoResolver {

    /**
     * 设置了APP_KEY才启动SDK:事件文件以它命名,每个请求都带着它
     */
    public static boolean isAllowed(Context context) {
        // Both a null context and a null or empty app key keep the SDK off.
        return context != null && !TextUtils.isEmpty(PluginConfig.getAppKey());
    }

    /**
     * 宿主中已安装的插件(包名和版本,有待生效的更新时报它的版本),用于检查更新
     */
    public static List<Plugin> getInstalledPlugins() {
        List<Plugin> plugins = new ArrayList<>();
        for (PluginInfo info : RePlugin.getPluginInfoList()) {
            PluginInfo pending = info.getPendingUpdate();
            Plugin plugin = new Plugin();
            plugin.setPackageName(info.getPackageName());
            // If an update is waiting to take effect, report its version rather than the running
            // one (running 3, pending 5 gives 5).
            plugin.setVersionCode(pending != null ? pending.getVersion() : info.getVersion());
            plugins.add(plugin);
        }
        return plugins;
    }

    public static PluginInfo getPluginInfo(String name) {
        return RePlugin.getPluginInfo(name);
    }
}
