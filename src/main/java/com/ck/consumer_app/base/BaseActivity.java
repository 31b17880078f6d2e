package com.ck.consumer_app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.receiver.ExitAppReceiver;
import com.ck.consumer_app.utils.ActivityManagerTool;

/**
 * Activity 基类：提示、加载框、错误/空布局、沉浸式状态栏；
 * 页面自己绑定控件（ButterKnife / DataBinding），这里不绑定。
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * TAG is the simple name of the runtime subclass, not of BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();
    private ProgressDialog mProgressDialog;
    //token过期广播，只由前台页面接收：ExitAppReceiver 关闭交给它的 Activity 并跳转登录，
    //所以把本页面交给它，而不是广播送来的 Context
    private final ExitAppReceiver mExitAppReceiver = new ExitAppReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            super.onReceive(BaseActivity.this, intent);
        }
    };
    private View mErrorLayout;
    private View mNullLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every page registers itself here and is removed again in onDestroy.
        ActivityManagerTool.getActivityManager().addActivity(this);
        if (translucentStatusBar()) {
            setTranslucentStatus();
        }
    }

    /**
     * 是否使用沉浸式（透明）状态栏，布局自己用 fake_status_bar 占位
     */
    protected boolean translucentStatusBar() {
        return false;
    }

    private void setTranslucentStatus() {
        // From Lollipop the window draws a transparent status bar with the layout under it. The
        // translucent flag is cleared first and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
        // setStatusBarColor has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered in onResume and dropped in onPause, so only the resumed page
        // reacts to the broadcast.
        IntentFilter filter = new IntentFilter(Constants.EXIT_APP_ACTION);
        // From API 33 an export flag can be passed. RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mExitAppReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mExitAppReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This must stay paired with the registration in onResume, because unregistering a
        // receiver that is not registered throws.
        unregisterReceiver(mExitAppReceiver);
    }

    @Override
    protected void onDestroy() {
        // A still-showing dialog is dismissed before the page is destroyed, so it does not outlive
        // its window.
        hideProgress();
        ActivityManagerTool.getActivityManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toast(CharSequence charSequence) {
        Toast.makeText(this, charSequence, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toastLong(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toastLong(CharSequence charSequence) {
        Toast.makeText(this, charSequence, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        // The dialog is created once and reused by later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Showing a dialog on a finishing page can fail, so it is skipped then. It is also skipped
        // when already showing.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 盖在内容上的错误布局，点击重试
     */
    @Override
    public void showErrorLayout(View.OnClickListener onClickListener) {
        // The cover is built once. Each call replaces its click listener.
        if (mErrorLayout == null) {
            mErrorLayout = addCoverLayout("加载失败，点击重试");
        }
        mErrorLayout.setOnClickListener(onClickListener);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorLayout() {
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNullLayout() {
        // Built once and reused, like the error layout.
        if (mNullLayout == null) {
            mNullLayout = addCoverLayout("暂无数据");
        }
        mNullLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNullLayout() {
        if (mNullLayout != null) {
            mNullLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a full-size TextView over android.R.id.content. It is clickable so taps do not reach
     * the views underneath. It is added last, so it draws on top.
     */
    private View addCoverLayout(String text) {
        TextView cover = new TextView(this);
        cover.setText(text);
        cover.setTextSize(15);
        cover.setTextColor(Color.parseColor("#FF999999"));
        cover.setGravity(Gravity.CENTER);
        cover.setBackgroundColor(Color.WHITE);
        cover.setClickable(true);
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return cover;
    }
}
