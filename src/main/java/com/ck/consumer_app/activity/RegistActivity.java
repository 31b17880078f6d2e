/*
 * Registers a user by phone number, name and code. The send button checks only the number, posts
 * it to Urls.SEND_CODE and starts a 60-second countdown that locks the button. Submit validates
 * all three inputs into fields and posts them as JSON to Urls.LOGIN. When the parsed response
 * reports isLogin() true, the person data is cached under "key_person_info", and after 200 ms
 * MainActivity opens while LoginActivity and this screen close. Otherwise the server message is
 * shown as a toast. The fields mPhone, mName and mYzmStr are shared between isInfoValid and
 * sendRegist, so validation must run before the request is built.
 */
package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.Date;
import com.ck.consumer_app.entity.PersonBean;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity {

    @BindView(R.id.tv_to_login1)
    TextView mTvToLogin1;
    @BindView(R.id.tv_channel)
    TextView mTvChannel;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_yzm)
    EditText mEtYzm;
    @BindView(R.id.btn_get_yzm)
    Button mBtnGetYzm;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_to_login)
    TextView mTvToLogin;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * mYzmStr, mPhone and mName are written only by isInfoValid and read by sendRegist. mCode
     * holds the code parsed from the send-code response.
     */
    private String mYzmStr;
    private String mPhone;
    private String mCode;
    private String mName;
    /**
     * One timer for the activity's lifetime: it is created in onCreate, started on each send-code
     * response and cancelled in onDestroy, so that its ticks stop touching mBtnGetYzm after the
     * activity is destroyed.
     */
    TimeCount timeCount;

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);

        //验证码计时器
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCount.cancel();
    }


    @OnClick({R.id.tv_join, R.id.tv_to_login1,R.id.btn_get_yzm, R.id.tv_to_login, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Order matters: isInfoValid fills the fields that sendRegist puts into the
                // request.
                if (isInfoValid()) {
                    sendRegist();
                }
                break;
            case R.id.btn_get_yzm:
                // Checks the trimmed text directly, so only the number is validated before a code
                // is requested; name and code are not needed at this step.
                if (RegexUtils.isMobileExact(mEtPhone.getText().toString().trim())) {
                    getYzm();
                } else {
                    toast("请输入正确的手机号");
                }

                break;
            case R.id.tv_to_login1:
                finish();
                break;
            case R.id.tv_to_login:
                finish();
                break;
        }
    }

    private void sendRegist() {
        HashMap<String, String> params = new HashMap<>();
        params.put("channel", "ANDROID");
        params.put("nativeId", "1");
        params.put("verification", mYzmStr);
        params.put("name", mName);
        params.put("mobile", mPhone);
        params.put("loginType", "1");
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(Urls.LOGIN)
                .tag(this)
                .upJson(jsonObject)//json方式
                .execute(new StringDialogCallback(RegistActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The body is parsed as Date only to read isLogin, getMessage and getData.
                        // The data is turned back into a string and parsed a second time as
                        // PersonBean.
                        Date dateBean = JsonUtils.fromJson(body, Date.class);
                        if (dateBean.isLogin()) {
                            PersonBean personBean = JsonUtils.fromJson(dateBean.getData().toString(), PersonBean.class);
                            // The phone stored in the cache comes from the validated input, not
                            // from the response.
                            personBean.setPhoneNum(mPhone);
                            CacheUtils.getInstance().put("key_person_info",personBean);
                            // After 200 ms on the current thread's looper this opens MainActivity,
                            // closes LoginActivity and then closes this screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityUtils.startActivity(MainActivity.class);
                                    ActivityUtils.finishActivity(LoginActivity.class);
                                    finish();
                                }
                            },200);
                        }else {
                            ToastUtils.showShort(dateBean.getMessage());
                        }
                    }
                });
    }


    /**
     * Trims all three inputs into the fields, then checks phone, name and code in that order and
     * shows a toast only for the first failure. For example, a valid phone with an empty name
     * shows 请输入姓名, returns false and never checks the code.
     */
    private boolean isInfoValid() {
        mPhone = mEtPhone.getText().toString().trim();
        mName = mEtName.getText().toString().trim();
        mYzmStr = mEtYzm.getText().toString().trim();
        if (!RegexUtils.isMobileExact(mPhone)) {
            toast("请输入正确的手机号");
            return false;
        } else if (StringUtils.isEmpty(mName)) {
            toast("请输入姓名");
            return false;
        } else if (StringUtils.isEmpty(mYzmStr)) {
            toast("请输入验证码");
            return false;
        }
        return true;
    }

    private void getYzm() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mEtPhone.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(Urls.SEND_CODE)
                .tag(this)
                .upJson(jsonObject)//json方式
                .execute(new StringDialogCallback(RegistActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The countdown starts for every response that reaches onSuccess,
                        // whichever branch follows below.
                        timeCount.start();
                        String body = response.body();
                        Date dateBean = JsonUtils.fromJson(body, Date.class);
                        if (dateBean.isLogin()) {
                            try {
                                // The code sits two levels deep: the top-level "data" is read as a
                                // string and parsed, its own "data" is read and parsed again, and
                                // "code" is taken from that. A missing key at any level throws
                                // JSONException, which is only printed, and mCode stays as it was.
                                String data = new JSONObject(body).getString("data");
                                String innerData = new JSONObject(data).getString("data");
                                JSONObject obj = new JSONObject(innerData);
                                mCode = obj.getString("code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            ToastUtils.showShort(dateBean.getMessage());
                        }
                    }
                });
    }

    /**
     * An inner class so that its callbacks can reach mBtnGetYzm of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            // 参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 计时完毕时触发
            mBtnGetYzm.setText("重新发送");
            mBtnGetYzm.setClickable(true);
            // Restores a clickable button with the main-colour background once the full 60 seconds
            // have passed.
            mBtnGetYzm.setBackgroundResource(R.drawable.blackground_main_color);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 计时过程显示
            mBtnGetYzm.setClickable(false);
            // Integer division truncates: 45999 ms left gives "45秒".
            String time = millisUntilFinished / 1000 + "秒";
            mBtnGetYzm.setText(time);
            mBtnGetYzm.setBackgroundResource(R.drawable.blackground_ccc_unclick);
        }
    }
}
