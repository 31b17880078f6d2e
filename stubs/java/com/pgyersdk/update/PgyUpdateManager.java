// Stand-in for Pgyer's PgyUpdateManager (com.pgyersdk.update), which no registry serves and whose
// update service can't be reached from here: a plain update check that finds no update, so
// nothing is shown and the screen goes on.
package com.pgyersdk.update;

import android.app.Activity;
import android.util.Log;

public class PgyUpdateManager {

    private static final String TAG = "PgyUpdateManager";

    private static boolean sIsForced;

    /** 设置有新版本时是否强制更新 */
    public static void setIsForced(boolean isForced) {
        sIsForced = isForced;
    }

    /** 检查更新：没有可用的更新服务，结果总是"没有新版本" */
    public static void register(Activity activity) {
        Log.i(TAG, "check update for " + activity.getPackageName() + " (forced=" + sIsForced + "): no update");
    }
}
