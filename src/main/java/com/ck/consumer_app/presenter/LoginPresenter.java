/*
 * Validates a phone number and posts it to request a verification code, then posts the phone and
 * code to log in. Both requests send JSON bodies through OkGo with a StringDialogCallback built on
 * the activity. Results reach the caller only through LoginView: toasts on failure, getYzm with
 * the returned code, and toLogin after login. A successful login caches the parsed PersonBean,
 * with the phone added, under key_person_info. sendLogin checks only that a code was entered, not
 * that getYzm ran.
 */
package com.ck.consumer_app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.entity.Date;
import com.ck.consumer_app.entity.PersonBean;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.view.LoginView;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter {
    private Activity mContext = null;
    private LoginView mView = null;
    /**
     * Set from the send-code response just before it is passed to mView.getYzm.
     */
    private String mCode;


    public LoginPresenter(Activity context, LoginView view) {
        // Only the view is checked; a null context is accepted and handed on to the dialog
        // callbacks.
        if (view == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        }
        mContext = context;
        mView = view;
    }

    public void getYzm(String phone) {
        // Empty input and input rejected by RegexUtils.isMobileExact each get their own toast and
        // send no request.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast("请输入手机号");
        } else if (!RegexUtils.isMobileExact(phone)) {
            mView.showToast("请输入正确的手机号");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phone);

            JSONObject jsonObject = new JSONObject(params);

            OkGo.<String>post(Urls.SEND_CODE)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new StringDialogCallback(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            Date date = JsonUtils.fromJson(body, Date.class);
                            if (date.isLogin()) {
                                JSONObject jsonObject2 = null;
                                // The code sits two levels deep: the body's data holds a data
                                // field holding an object with code. getString turns each level
                                // into a string, which is parsed again; any missing key lands in
                                // the catch and shows the server message.
                                try {
                                    jsonObject2 = new JSONObject(body);
                                    String data = jsonObject2.getString("data");
                                    jsonObject2 = new JSONObject(data);
                                    data = jsonObject2.getString("data");

                                    mCode = new JSONObject(data).getString("code");

                                    mView.getYzm(mCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    mView.showToast(date.getMessage());
                                }
                            } else {
                                mView.showToast(date.getMessage());
                            }
                        }
                    });

        }
    }


    public void sendLogin(final String phone, String code) {
        if (TextUtils.isEmpty(code)) {
            mView.showToast("请先获取验证码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            // channel, nativeId and loginType are fixed values; only the code and phone come from
            // the caller.
            params.put("channel", "ANDROID");
            params.put("nativeId", "1");
            params.put("verification", code);
            params.put("mobile", phone);
            params.put("loginType", "0");

            JSONObject jsonObject = new JSONObject(params);

            OkGo.<String>post(Urls.LOGIN)
                    .tag(this)
                    .upJson(jsonObject)
                    .execute(new StringDialogCallback(mContext) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            Date date = JsonUtils.fromJson(body, Date.class);
                            if (date.isLogin()) {
                                // The envelope's data is turned back into a string and parsed as a
                                // PersonBean; if that yields null, nothing is cached, no toast is
                                // shown and the view is not moved on.
                                PersonBean personBean = JsonUtils.fromJson(date.getData().toString(), PersonBean.class);
                                if (personBean != null) {
                                    // The phone comes from the request argument, so the cached
                                    // bean carries the number the user typed.
                                    personBean.setPhoneNum(phone);
                                    CacheUtils.getInstance().put("key_person_info", personBean);
                                    mView.toLogin();
                                }
                            } else {
                                mView.showToast(date.getMessage());
                            }
                        }
                    });

        }
    }
}
