package com.ck.consumer_app.widgets;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

/**
 * 带加载框的请求回调：请求开始时显示加载框，结束时关闭，失败时提示
 */
public abstract class StringDialogCallback extends StringCallback {

    private Activity mActivity;
    private ProgressDialog mDialog;

    public StringDialogCallback(Activity activity) {
        mActivity = activity;
        mDialog = new ProgressDialog(activity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("请求网络中...");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (!mActivity.isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onError(Response<String> response) {
        if (!mActivity.isFinishing()) {
            Toast.makeText(mActivity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
