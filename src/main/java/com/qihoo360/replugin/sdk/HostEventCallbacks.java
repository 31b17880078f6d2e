package com.qihoo360.replugin.sdk;

import android.content.Context;
import android.util.Log;

import com.qihoo360.replugin.RePluginEventCallbacks;
import com.qihoo360.replugin.model.PluginInfo;
import com.qihoo360.replugin.sdk.log.LogService;
import com.qihoo360.replugin.sdk.util.DebugLog;

public class HostEventCallbacks extends RePluginEventCallbacks {

    private static final String TAG = HostEventCallbacks.class.getSimpleName();

    public HostEventCallbacks(Context context) {
        super(context);
    }

    @Override
    public void onInstallPluginFailed(String path, InstallResult code) {
        super.onInstallPluginFailed(path, code);
        Log.d(TAG, "onInstallPluginFailed " + android.os.Process.myPid() + " " + Thread.currentThread().getName());
        LogService.logInstallFailed(path, code.name());
    }

    @Override
    public void onInstallPluginSucceed(PluginInfo info) {
        super.onInstallPluginSucceed(info);
        Log.d(TAG, "onInstallPluginSucceed " + android.os.Process.myPid() + " " + Thread.currentThread().getName());
        LogService.logInstallSucceed(info.getPackageName(), info.getVersion());
    }

    @Override
    public void onStartActivityCompleted(String plugin, String activity, boolean result) {
        super.onStartActivityCompleted(plugin, activity, result);
        DebugLog.log(TAG, "onStartActivityCompleted : plugin name = " + plugin + " activity = " + activity + " result = " + result);
    }

    @Override
    public void onBinderReleased() {
        super.onBinderReleased();
        DebugLog.log(TAG, "onBinderReleased");
    }
}
