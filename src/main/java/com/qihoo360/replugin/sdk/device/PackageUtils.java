/*
 * Reads the version code, version name and display label of an installed package, each falling
 * back to a default value instead of throwing when the lookup fails.
 */
package com.qihoo360.replugin.sdk.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

	public static int getPackageVersionCode(Context context, String packageName) {
		int versionCode = 0;
		try {
			PackageInfo packageInfo = BinderUtils.getPackageInfo(context.getPackageManager(), packageName, 0);
			// Any failure, including an unknown package, leaves the result at 0.
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		} catch (Throwable e) {
		}
		return versionCode;
	}

	//
	// We always want a valid version, falling back to the versionCode or a placeholder
	//
	public static String getPackageVersionName(Context context, String packageName) {
		String versionName = packageName + "-empty-version";

		try {
			PackageInfo packageInfo = BinderUtils.getPackageInfo(context.getPackageManager(), packageName, 0);
			versionName = packageInfo.versionName;
			int versionCode = packageInfo.versionCode;

			// A package with a null versionName but versionCode 42 reports "42"; with both unset
			// it reports the package name plus "-empty-version", the same text returned when the
			// lookup itself fails.
			if (versionName == null) {
				if (versionCode != 0) {
					versionName = String.valueOf(versionCode);
				} else {
					versionName = packageName + "-empty-version";
				}
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (Throwable e) {
        }

        return versionName;
    }

    public static String getPackageAppName(Context context, String packageName) {
        String appName = packageName;

        try {
        	PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);

			// If the label is not a String the cast throws, which is caught and leaves the package
			// name as the result.
			appName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
        } catch (Throwable e) {
        }

        return appName;
    }

}
