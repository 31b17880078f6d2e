/*
 * Starts the main or the login screen from whichever activity is in front at the time. The front
 * activity comes from the app's activity manager, and both methods attach a new PersonBean under
 * the "people" extra.
 */
package com.ck.consumer_app.common;

import android.app.Activity;
import android.content.Intent;

import com.ck.consumer_app.activity.LoginActivity;
import com.ck.consumer_app.activity.MainActivity;
import com.ck.consumer_app.entity.PersonBean;
import com.ck.consumer_app.utils.ActivityManagerTool;

/*
跳转用这个
 */

public class JumpUtils {

    //跳转主页
    public static void StartMainActivity() {
        // If there is no current activity, this method throws a NullPointerException and starts
        // nothing.
        Activity activity = ActivityManagerTool.getActivityManager().currentActivity();
        Intent intent = new Intent(activity, MainActivity.class);
        // A freshly built PersonBean, not one describing the signed-in user, is what the receiver
        // finds under "people".
        intent.putExtra("people", new PersonBean());
        activity.startActivity(intent);
    }

    //跳转登录页
    public static void StartLoginActivity() {
        Activity activity = ActivityManagerTool.getActivityManager().currentActivity();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("people", new PersonBean());
        activity.startActivity(intent);
    }
}
