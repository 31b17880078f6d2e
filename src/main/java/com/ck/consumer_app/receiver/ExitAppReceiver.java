/*
 * When this receiver gets a broadcast, it shows a token-expired toast, clears the CacheUtils
 * cache, opens LoginActivity and finishes the receiving context. The context must be an Activity,
 * or the cast fails.
 */
package com.ck.consumer_app.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ck.consumer_app.activity.LoginActivity;

/**
 * token过期广播接收，提示退出、清除缓存并跳转登录页，关闭当前页面
 */

public class ExitAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context!=null) {
            ToastUtils.showLong("token过期，请重新登陆");
            CacheUtils.getInstance().clear();
            // NEW_TASK together with CLEAR_TASK empties the existing task, so the login page
            // becomes its only activity.
            Intent loginIntent = new Intent(context, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(loginIntent);
            ((Activity)context).finish();
        }
    }
}
