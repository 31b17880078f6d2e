package com.qihoo360.replugin.sdk;

import android.content.Context;

/**
 * SDK持有的Application Context,由PluginManager.init设置
 */
public class AppContext {

    private static Context sContext;

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context get() {
        return sContext;
    }

    public static Context getContext() {
        return sContext;
    }
}
