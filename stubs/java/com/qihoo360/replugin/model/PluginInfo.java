/*
 * Stand-in for the RePlugin host library (com.qihoo360.replugin), which no registry serves:
 * what the host stand-in knows of one installed plugin, read from its plugin.properties, plus the
 * newer install that waits for a restart while the plugin is running.
 */
package com.qihoo360.replugin.model;

public class PluginInfo {

    private final String mName;
    private final String mPackageName;
    private final int mVersion;
    private final int mFrameworkVersion;
    private volatile PluginInfo mPendingUpdate;

    public PluginInfo(String name, String packageName, int version, int frameworkVersion) {
        mName = name;
        mPackageName = packageName;
        mVersion = version;
        mFrameworkVersion = frameworkVersion;
    }

    /**
     * 插件名,没有单独指定时与包名相同
     */
    public String getName() {
        return mName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public int getVersion() {
        return mVersion;
    }

    public int getFrameworkVersion() {
        return mFrameworkVersion;
    }

    /**
     * 插件运行中安装的新版本,重启后生效;没有时为null
     */
    public PluginInfo getPendingUpdate() {
        return mPendingUpdate;
    }

    public void setPendingUpdate(PluginInfo info) {
        mPendingUpdate = info;
    }

    @Override
    public String toString() {
        return "PluginInfo{" + mPackageName + " v" + mVersion + (mPendingUpdate == null ? "" : " pending v" + mPendingUpdate.getVersion()) + "}";
    }
}
