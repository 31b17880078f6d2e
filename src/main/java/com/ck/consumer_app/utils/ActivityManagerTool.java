package com.ck.consumer_app.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈，栈顶即当前页面（JumpUtils 用它跳转）
 */
public class ActivityManagerTool {

    private static ActivityManagerTool sInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivityManagerTool() {
    }

    /**
     * Synchronized so that two first calls cannot create two instances.
     */
    public static synchronized ActivityManagerTool getActivityManager() {
        if (sInstance == null) {
            sInstance = new ActivityManagerTool();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry. An activity that was never added is ignored.
        mActivityStack.remove(activity);
    }

    /**
     * 当前页面（最后创建且未销毁的 Activity），没有时为 null
     */
    public Activity currentActivity() {
        // Guarded because lastElement throws on an empty stack.
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }
}
