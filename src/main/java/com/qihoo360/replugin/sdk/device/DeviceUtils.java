package com.qihoo360.replugin.sdk.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {

	/**
	 * 设备id在InfoSavedHandler中保存的key
	 */
	private static final String KEY_M2 = "m2";

	/**
	 * WIFI下的本机IP,如192.168.1.10;没有连接WIFI时返回空串
	 */
	public static String getWIFILocalIpAddress(Context context) {
		try {
			WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
			if (wifiInfo == null || wifiInfo.getIpAddress() == 0) {
				return "";
			}
			int ip = wifiInfo.getIpAddress();
			// 低位在前
			return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
		} catch (Throwable e) {
			return "";
		}
	}

	/**
	 * SIM卡运营商(MCC+MNC),如46000;没有SIM卡时返回空串
	 */
	public static String getSimOperator(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String operator = tm == null ? null : tm.getSimOperator();
			return operator == null ? "" : operator;
		} catch (Throwable e) {
			return "";
		}
	}

	/**
	 * 设备id:imei + androidId + serial 的MD5,经InfoSavedHandler保存
	 */
	public static String getDeviceM2(Context context) {
		return InfoSavedHandler.getInstance().getInfoValue(context, KEY_M2);
	}

	/**
	 * 网络类型:wifi, 2g, 3g, 4g, mobile(其它移动网络), none
	 */
	public static String getDetailNetworkType(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
			if (info == null || !info.isConnected()) {
				return "none";
			}
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				return "wifi";
			}
			if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
				return "mobile";
			}
			switch (info.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					return "2g";
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					return "3g";
				case TelephonyManager.NETWORK_TYPE_LTE:
					return "4g";
				default:
					return "mobile";
			}
		} catch (Throwable e) {
			return "none";
		}
	}

	/**
	 * IMEI;没有权限或取不到时返回空串
	 */
	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getPhoneImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm == null ? null : tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Throwable e) {
			return "";
		}
	}

	@SuppressLint("HardwareIds")
	public static String getAndroidId(Context context) {
		try {
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			return androidId == null ? "" : androidId;
		} catch (Throwable e) {
			return "";
		}
	}

	@SuppressLint("HardwareIds")
	public static String getDeviceSerial() {
		String serial = Build.SERIAL;
		return serial == null ? "" : serial;
	}
}
