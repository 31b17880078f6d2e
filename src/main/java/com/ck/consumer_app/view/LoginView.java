package com.ck.consumer_app.view;

/**
 * 登录界面view
 */

public interface LoginView {
    /**
     * 获取验证码
     * @param phone 要获取验证码的手机号
     */
    void getYzm(String phone);

    /**
     * 获取到token的监听方法
     */
    void tomact(String token);

    /**
     * 登陆按钮点击方法
     */
    void toLogin();
}
