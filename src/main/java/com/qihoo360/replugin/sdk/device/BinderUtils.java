package com.qihoo360.replugin.sdk.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class BinderUtils {

	/**
	 * PackageManager的调用经过Binder,服务端异常时以RuntimeException抛出;找不到包时抛出NameNotFoundException
	 */
	public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags) throws PackageManager.NameNotFoundException {
		return pm.getPackageInfo(packageName, flags);
	}
}
