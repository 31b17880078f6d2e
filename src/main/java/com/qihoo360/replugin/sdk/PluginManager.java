package com.qihoo360.replugin.sdk;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.qihoo360.replugin.sdk.device.LocationUtil;
import com.qihoo360.replugin.sdk.monitor.LogUploader;
import com.qihoo360.replugin.sdk.update.PluginUpdater;
import com.qihoo360.replugin.sdk.util.PluginInfoResolver;

public class PluginManager {

    private String TAG = PluginManager.class.getSimpleName();

    private static volatile PluginManager instance;

    public static PluginManager init(Context context) {
        if(instance == null) {
            synchronized (PluginManager.class) {
                if(instance == null) {
                    instance = new PluginManager(context);
                }
            }
        }
        return instance;
    }

    private PluginManager(Context context) {
        if (context == null) {
            Log.e(TAG, "context can not be null");
            return;
        }
        AppContext.init(context);
        Context ctx = context.getApplicationContext();
        if(PluginInfoResolver.isAllowed(ctx)) {
            start(ctx);
        }
    }

    private void start(Context context) {
        long startTime = System.currentTimeMillis();
        LocationUtil.getInstance(context).refreshLocation(new LocationUtil.LocationCallback() {
            @Override
            public void locationChanged(Location location, LocationUtil util) {
                PluginUpdater.getInstance().checkUpdates();
            }
        });
        new LogUploader().start();
        Log.d(TAG, "replugin sdk start time："+(System.currentTimeMillis() - startTime));
    }
}
