package com.ck.consumer_app.widgets;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 不带加载框的请求回调，失败时只记录日志，由页面自己处理
 */
public abstract class StringCallbackImpl extends StringCallback {

    private static final String TAG = "StringCallbackImpl";

    @Override
    public void onError(Response<String> response) {
        Log.e(TAG, "请求失败，code=" + response.code(), response.getException());
    }
}
