package com.qihoo360.replugin.sdk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginCallbacks;
import com.qihoo360.replugin.sdk.log.LogService;
import com.qihoo360.replugin.sdk.model.Plugin;
import com.qihoo360.replugin.sdk.model.response.UninstallPlugin;
import com.qihoo360.replugin.sdk.net.EasyNet;
import com.qihoo360.replugin.sdk.net.IRequest;
import com.qihoo360.replugin.sdk.net.IResponseListener;
import com.qihoo360.replugin.sdk.net.Request;
import com.qihoo360.replugin.sdk.update.PluginUpdater;

import java.util.HashMap;
import java.util.Map;

public class HostCallbacks extends RePluginCallbacks {

    private static final String TAG = HostCallbacks.class.getSimpleName();

    public HostCallbacks(Context context) {
        super(context);
    }

    @Override
    public boolean onPluginNotExistsForActivity(final Context context, final String plugin, final Intent intent, int process) {
        LogService.logPluginEvent(plugin, "onPluginNotExistsForActivity");
        if(PluginConfig.getDownloadIfNotExists()) {
            try {
                final ProgressDialog loadingDialog = new ProgressDialog(context);
                loadingDialog.setTitle(null);
                loadingDialog.setMessage("加载中,请稍后");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("app_key", PluginConfig.getAppKey());
                params.put("package_name", plugin);
                IRequest request = (IRequest) EasyNet.newInstance().async();
                request.request(Request.Method.GET, PluginConfig.HUB_URL + "/api/replugin/fetchUninstallPkg", params, new IResponseListener() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((UninstallPlugin) response);
                    }

                    public void handleResponse(UninstallPlugin plugins) {
                        if (plugins != null && plugins.getData() != null) {
                            Plugin p = new Plugin();
                            p.setPackageName(plugins.getData().getPackage_name());
                            p.setSrc(plugins.getData().getS3_key());
                            p.setVersionCode(plugins.getData().getVersion_code());
                            String fileName = plugins.getData().getS3_key();
                            String[] arr = fileName.split("/");
                            fileName = arr[arr.length - 1];
                            String downloadPath = PluginUpdater.getInstance().getDownloadEngine().getDownloadPath() + fileName;
                            byte status = FileDownloader.getImpl().getStatus(p.getSrc(), downloadPath);
                            if (FileDownloadStatus.isIng(status)) {
                                downloadThenStartActivity(context, intent, p, loadingDialog);
                            } else if (status == FileDownloadStatus.completed) {
                                loadingDialog.dismiss();
                                if (RePlugin.getPluginInfo(plugin) != null) {
                                    RePlugin.startActivity(context, intent);
                                } else {
                                    if (RePlugin.install(downloadPath) != null) {
                                        RePlugin.startActivity(context, intent);
                                    }
                                }
                            } else {
                                downloadThenStartActivity(context, intent, p, loadingDialog);
                            }
                        } else {
                            loadingDialog.dismiss();
                            Log.e(TAG, "plugin " + plugin + " doesn't exist");
                        }
                    }

                    @Override
                    public void onError(int requestCode, int errorCode, String errorMsg, Bundle errorDetail) {
                        loadingDialog.dismiss();
                        Log.e(TAG, "request uninstall plugin error:" + errorMsg);
                    }
                });
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void downloadThenStartActivity(final Context context, final Intent intent, Plugin plugin, final Dialog dialog) {
        PluginUpdater.getInstance().downloadPlugin(plugin, new DownloadListener() {
            @Override
            public void onDownloaded() {
                dialog.dismiss();
                RePlugin.startActivity(context, intent);
            }

            @Override
            public void onFailed() {
                dialog.dismiss();
            }
        });
    }
}
