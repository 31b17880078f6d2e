package com.qihoo360.replugin.sdk;

/**
 * 插件下载并安装的结果,在主线程回调
 */
public interface DownloadListener {

    void onDownloaded();

    void onFailed();
}
