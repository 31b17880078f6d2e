package com.qihoo360.replugin.sdk.log;

import java.io.File;

/**
 * 宿主回调中的事件交给EventLogger记录
 */
public class LogService {

	/**
	 * 插件的其它事件(只记录已安装的插件)
	 */
	public static void logPluginEvent(String pluginName, String event) {
		EventLogger.recordOther(pluginName, event);
	}

	/**
	 * 安装失败时还不知道包名,以文件名记录
	 */
	public static void logInstallFailed(String path, String resultName) {
		String name = path == null ? "" : new File(path).getName();
		EventLogger.recordInstall(name, 0, resultName);
	}

	public static void logInstallSucceed(String packageName, int versionCode) {
		EventLogger.recordInstall(packageName, versionCode, "succeed");
	}
}
