/*
 * Stand-in for the RePlugin host library (com.qihoo360.replugin), which no registry serves:
 * the host's callbacks that an app overrides; RePlugin asks them when an activity of a plugin
 * that is not installed is started.
 */
package com.qihoo360.replugin;

import android.content.Context;
import android.content.Intent;

public class RePluginCallbacks {

    public RePluginCallbacks(Context context) {
    }

    /**
     * 要打开的Activity所在插件未安装时调用;返回true表示已处理
     */
    public boolean onPluginNotExistsForActivity(Context context, String plugin, Intent intent, int process) {
        return false;
    }
}
