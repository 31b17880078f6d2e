package com.ck.consumer_app.view;

/**
 * 登录界面view
 */

public interface LoginView {
    /**
     * 获取验证码
     * @param code 获取到的验证码
     */
    void getYzm(String code);

    /**
     * 提示信息
     */
    void showToast(String msg);

    /**
     * 登陆按钮点击方法
     */
    void toLogin();
}
