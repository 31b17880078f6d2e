package com.qihoo360.replugin.sdk.monitor;

import android.os.Bundle;
import android.util.Log;

import com.qihoo360.replugin.sdk.AppContext;
import com.qihoo360.replugin.sdk.PluginConfig;
import com.qihoo360.replugin.sdk.device.DeviceUtils;
import com.qihoo360.replugin.sdk.device.SharePreferenceUtils;
import com.qihoo360.replugin.sdk.log.EventLogger;
import com.qihoo360.replugin.sdk.model.Event;
import com.qihoo360.replugin.sdk.model.request.UploadRequest;
import com.qihoo360.replugin.sdk.model.response.MonitorConfig;
import com.qihoo360.replugin.sdk.net.EasyNet;
import com.qihoo360.replugin.sdk.net.IRequest;
import com.qihoo360.replugin.sdk.net.IResponseListener;
import com.qihoo360.replugin.sdk.net.Request;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LogUploader implements IResponseListener {

    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private EventLogger eventBuffer = new EventLogger();
    private String tag = LogUploader.class.getSimpleName();

    public void start() {
        Log.d(tag, "starting log upload monitor ...");
        long intervalMinutes = SharePreferenceUtils.getInstance(AppContext.get()).getLogUploadInterval();
        try {
            if (scheduler != null) {
                scheduler.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            uploadLogs();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 0, intervalMinutes, TimeUnit.MINUTES);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadLogs() {
        if (eventBuffer != null) {
            List<Event> list = eventBuffer.readEvents();
            if (list != null && list.size() > 0) {
                eventBuffer.setPaused(true);
                UploadRequest request = new UploadRequest();
                request.setAppKey(PluginConfig.getAppKey());
                request.setM2(DeviceUtils.getDeviceM2(AppContext.get()));
                request.setData(list);
                IRequest req = (IRequest) EasyNet.newInstance().async();
                req.request(Request.Method.POST, PluginConfig.HUB_URL + "/api/replugin/report", request, this);
            }
        }
    }

    public void handleMonitorConfig(MonitorConfig config) {
        if(config == null || !config.isSuccess()) {
            if (eventBuffer != null) {
                eventBuffer.setPaused(false);
            }
            Log.e(tag, "upload plugins log error :" + (config == null ? "" : config.errmsg + config.errno));
            return;
        }

        if (eventBuffer != null) {
            eventBuffer.clearEvents();
            eventBuffer.setPaused(false);
        }

        long interval = SharePreferenceUtils.getInstance(AppContext.get()).getLogUploadInterval();
        if (config.getData() == null || config.getData().getConf() == null) {
            return;
        }

        long intervalServer = config.getData().getConf().getInterval();
        if(intervalServer != interval && intervalServer > 0) {
            SharePreferenceUtils.getInstance(AppContext.get()).setLogUploadInterval(intervalServer);
        }
    }

    @Override
    public void onSuccess(Object response) {
        handleMonitorConfig((MonitorConfig) response);
    }

    @Override
    public void onError(int requestCode, int responseCode, String responseMsg, Bundle extraInfo) {
        Log.e(tag, "upload plugins log error :" + responseCode);
        if (eventBuffer != null)
            eventBuffer.setPaused(false);
    }
}
