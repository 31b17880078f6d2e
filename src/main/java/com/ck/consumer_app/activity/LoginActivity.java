/*
 * Runs the phone-number login screen. On start it triggers update checks, creates a presenter,
 * wires the two button actions through data binding, and requests storage and location
 * permissions. It also hides the keyboard once either field reaches its expected length. The
 * presenter reports back through three methods: getYzm starts the resend countdown, toLogin opens
 * the main screen, and showToast shows a message.
 */
package com.ck.consumer_app.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.ck.consumer_app.R;
import com.ck.consumer_app.appinterface.LoginOnClick;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.common.JumpUtils;
import com.ck.consumer_app.databinding.ActivityLoginBinding;
import com.ck.consumer_app.presenter.LoginPresenter;
import com.ck.consumer_app.utils.TimerCountUtils;
import com.ck.consumer_app.view.LoginView;
import com.pgyersdk.update.PgyUpdateManager;
import com.tencent.bugly.beta.Beta;

import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView {
    public ActivityLoginBinding mBinding;
    private LoginPresenter mPresenter;
    TimerCountUtils timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        setContentView(mBinding.getRoot());
        //自动检查更新
        Beta.checkUpgrade();
        PgyUpdateManager.setIsForced(true); //设置是否强制更新
        PgyUpdateManager.register(LoginActivity.this);
        mPresenter = new LoginPresenter(this, this);
        // The countdown is tied to the get-code button. It starts only when the presenter calls
        // getYzm, not when the button is pressed.
        timeCount = new TimerCountUtils(mBinding.btnGetYzm);
        // The layout's click expressions call these two methods, so the login and get-code buttons
        // do nothing until this object is set.
        mBinding.setLoginOnClick(new LoginOnClick() {//设置点击事件
            @Override
            public void getCode() {//获取验证码
                String mobile = mBinding.etPhone1.getText().toString();
                // Checks run in order. Empty input gets one message, and a non-empty value that
                // fails the exact mobile pattern gets another. Only a number that matches reaches
                // the presenter.
                if (TextUtils.isEmpty(mobile)) {
                    toast("请输入手机号");
                } else if (RegexUtils.isMobileExact(mobile)) {
                    mPresenter.getYzm(mobile);
                } else {
                    toast("请输入正确的手机号");
                }
            }

            @Override
            public void loginMain() {
                String mobile = mBinding.etPhone1.getText().toString();
                String code = mBinding.etCode.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    toast("请输入手机号");
                } else if (RegexUtils.isMobileExact(mobile)) {
                    // Only the phone number is checked on this path. The code is passed on exactly
                    // as typed, even when empty, and the presenter decides the outcome.
                    mPresenter.sendLogin(mobile, code);
                } else {
                    toast("请输入正确的手机号");
                }
            }
        });
        //动态监听输入框的内容
        mBinding.etPhone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                // Eleven characters is the length isMobileExact expects. Once that length is
                // reached or passed, the keyboard hides, even though the number has not been
                // checked yet.
                if (!TextUtils.isEmpty(txt) && txt.length() >= 11) {
                    //手动隐藏软件输入队盘
                    KeyboardUtils.hideSoftInput(LoginActivity.this);
                }
            }
        });
        //动态监听输入框的内容
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                // Six characters counts as a complete code, so the keyboard closes as soon as the
                // sixth character is typed. Nothing is submitted automatically.
                if (!TextUtils.isEmpty(txt) && txt.length() >= 6) {
                    KeyboardUtils.hideSoftInput(LoginActivity.this);
                }
            }
        });
        mBinding.tvRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegistActivity.class);
                startActivity(intent);
            }
        });
        //获取权限
        getGranted();
    }

    /**
     * 获取权限
     */
    private void getGranted() {
        // Two permission groups are requested by name. The rationale hook only shows a toast, and
        // grant or denial results are only logged, so nothing on this screen waits on the user's
        // answer.
        PermissionUtils.permission("android.permission-group.STORAGE", "android.permission-group.LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        toast("您拒绝了权限");
                    }
                }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                LogUtils.d(permissionsGranted);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty()) {
                }
                LogUtils.d(permissionsDeniedForever, permissionsDenied);
            }
        }).request();
    }

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    @Override
    public void getYzm(String code) {
        timeCount.start();
    }

    @Override
    public void toLogin() {
        // finish removes the login screen from the back stack, so pressing back on the main screen
        // does not return here.
        JumpUtils.StartMainActivity();
        finish();
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }



}
