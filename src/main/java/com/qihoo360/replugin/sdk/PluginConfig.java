package com.qihoo360.replugin.sdk;

import android.database.Cursor;
import android.net.Uri;

public class PluginConfig {

    private static final String VERSION_NAME = "1.2.0";
    private static final int VERSION_CODE = 3;
    private static final String CONTENT_URL = "content://com.qihoo360.replugin.dev.tool/config";
    private static String APP_KEY;
    public static final String HUB_URL = System.getProperty("replugin.hub_url", "https://api.pluginhub.example");

    public static String getAppKey() {
        return APP_KEY;
    }

    public static void setAppKey(String key) {
        APP_KEY = key;
    }

    public static int getSDKVersion() {
        return VERSION_CODE;
    }

    private static boolean download = true;
    public static void setDownloadIfNotExists(boolean downloadIfNotExists) {
        download = downloadIfNotExists;
    }

    public static boolean getDownloadIfNotExists() {
        return download;
    }

    public static boolean isDev() {
        try {
            Uri uri = Uri.parse(CONTENT_URL);
            String[] columns = {"code"};
            String[] select = {"is_dev"};
            Cursor cursor = AppContext.get().getContentResolver().query(uri, columns, "name=?", select, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        if(cursor.getString(0).equals("true")) {
                            return true;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static int randomRange = 9999;

    public static int getRandomRange() {
        return randomRange;
    }

    public static void setRandomRange(int range) {
        randomRange = range;
    }
}
