/*
 * Stand-in for the RePlugin host library (com.qihoo360.replugin), which no registry serves:
 * the host's event callbacks (install results, started activities) that an app overrides.
 */
package com.qihoo360.replugin;

import android.content.Context;

import com.qihoo360.replugin.model.PluginInfo;

public class RePluginEventCallbacks {

    public RePluginEventCallbacks(Context context) {
    }

    /**
     * 安装的结果
     */
    public enum InstallResult {
        FILE_NOT_FOUND,
        READ_PKG_INFO_FAIL,
        VERIFY_VER_FAIL
    }

    public void onInstallPluginFailed(String path, InstallResult code) {
    }

    public void onInstallPluginSucceed(PluginInfo info) {
    }

    public void onStartActivityCompleted(String plugin, String activity, boolean result) {
    }

    public void onBinderReleased() {
    }
}
