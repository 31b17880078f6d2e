package com.qihoo360.replugin.sdk.update;

import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.qihoo360.replugin.sdk.AppContext;
import com.qihoo360.replugin.sdk.DownloadListener;
import com.qihoo360.replugin.sdk.PluginConfig;
import com.qihoo360.replugin.sdk.device.DeviceUtils;
import com.qihoo360.replugin.sdk.device.LocationUtil;
import com.qihoo360.replugin.sdk.device.PackageUtils;
import com.qihoo360.replugin.sdk.download.DownloadEngine;
import com.qihoo360.replugin.sdk.model.Plugin;
import com.qihoo360.replugin.sdk.model.request.DispatchRequest;
import com.qihoo360.replugin.sdk.model.response.PluginList;
import com.qihoo360.replugin.sdk.net.EasyNet;
import com.qihoo360.replugin.sdk.net.IRequest;
import com.qihoo360.replugin.sdk.net.IResponseListener;
import com.qihoo360.replugin.sdk.util.PluginInfoResolver;

import java.util.List;
import java.util.Random;

public class PluginUpdater {

    private String tag = PluginUpdater.class.getSimpleName();
    private DownloadEngine downloadEngine = new DownloadEngine();

    private static volatile PluginUpdater instance;

    public static PluginUpdater getInstance() {
        if(instance == null) {
            synchronized (PluginUpdater.class) {
                if(instance == null) {
                    instance = new PluginUpdater();
                }
            }
        }
        return instance;
    }

    private PluginUpdater() {}

    public void checkUpdates() {
        List<Plugin> plugins = PluginInfoResolver.getInstalledPlugins();
        if(plugins == null || plugins.size() == 0) {
            Log.d(tag, "no plugin installed");
            return;
        }
        DispatchRequest request = buildDispatchRequest(plugins);
        IRequest req = (IRequest) EasyNet.newInstance().async();
        req.request(PluginConfig.HUB_URL + "/api/replugin/dispatch", request, new IResponseListener() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((PluginList) response);
            }

            public void handleResponse(PluginList plugins) {
                if(plugins != null && plugins.isSuccess()) {
                    startDownloads(plugins.getData());
                }
                else {
                    Log.e(tag, "check plugins update request error :" + (plugins == null ? "" : plugins.errmsg + " " + plugins.errno));
                }

            }

            @Override
            public void onError(int requestCode, int responseCode, String responseMsg, Bundle extraInfo) {
                Log.e(tag, "check plugins update request error :" + requestCode + " " + responseCode);
            }
        });
    }

    public DownloadEngine getDownloadEngine() {
        return downloadEngine;
    }

    private DispatchRequest buildDispatchRequest(List<Plugin> plugins) {
        DispatchRequest request = new DispatchRequest();
        request.setAppKey(PluginConfig.getAppKey());
        request.setPluginList(plugins);

        DispatchRequest.Condition conditions = new DispatchRequest.Condition();
        conditions.setDev(PluginConfig.isDev());
        conditions.setRand(new Random().nextInt(PluginConfig.getRandomRange()));
        conditions.setIp(DeviceUtils.getWIFILocalIpAddress(AppContext.get()));
        conditions.setIsp(DeviceUtils.getSimOperator(AppContext.get()));
        conditions.setModel(Build.MODEL);
        conditions.setM2(DeviceUtils.getDeviceM2(AppContext.get()));
        conditions.setNt(DeviceUtils.getDetailNetworkType(AppContext.get()));

        conditions.setAppVersionCode(PackageUtils.getPackageVersionCode(AppContext.get(), AppContext.get().getPackageName()));
        conditions.setRepluginVersionCode(PluginConfig.getSDKVersion());

        Location location = LocationUtil.getInstance(AppContext.get()).getCurrentLocation();
        if(location != null) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            conditions.setLat(lat);
            conditions.setLng(lng);
            Address address = LocationUtil.getInstance(AppContext.get()).getAddress(AppContext.get(), lat, lng);
            conditions.setArea(address == null ? "" : address.getAdminArea());
        }
        request.setConditions(conditions);

        return request;
    }

    private void startDownloads(List<Plugin> list) {
        if(downloadEngine != null && list != null && list.size() > 0) {
            downloadEngine.startDownload(list);
        }
    }

    public void downloadPlugin(Plugin plugin, DownloadListener listener) {
        if(plugin != null) {
            downloadEngine.startDownload(plugin, listener);
        }
    }
}
