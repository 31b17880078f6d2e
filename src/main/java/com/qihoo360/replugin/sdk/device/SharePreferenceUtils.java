package com.qihoo360.replugin.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {

	private static final String PREF_NAME = "replugin_sdk";
	private static final String KEY_LOG_UPLOAD_INTERVAL = "log_upload_interval";
	/**
	 * 日志上传间隔的默认值,单位分钟
	 */
	private static final long DEFAULT_LOG_UPLOAD_INTERVAL = 30;

	private static volatile SharePreferenceUtils instance;
	private SharedPreferences mPreferences;

	public static SharePreferenceUtils getInstance(Context context) {
		if (instance == null) {
			synchronized (SharePreferenceUtils.class) {
				if (instance == null) {
					instance = new SharePreferenceUtils(context);
				}
			}
		}
		return instance;
	}

	private SharePreferenceUtils(Context context) {
		mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 日志上传间隔(分钟),总是大于0
	 */
	public long getLogUploadInterval() {
		long interval = mPreferences.getLong(KEY_LOG_UPLOAD_INTERVAL, DEFAULT_LOG_UPLOAD_INTERVAL);
		return interval > 0 ? interval : DEFAULT_LOG_UPLOAD_INTERVAL;
	}

	public void setLogUploadInterval(long interval) {
		mPreferences.edit().putLong(KEY_LOG_UPLOAD_INTERVAL, interval).commit();
	}
}
