/*
 * Collects a phone number for driver recruitment and submits it as a JSON POST to the driver-apply
 * endpoint. It also links out to a driver app page. Clicks are dispatched by view id: back closes
 * the screen, join validates and sends the number, and the app link starts an ACTION_VIEW intent.
 */
package com.ck.consumer_app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONObject;

public class DriverRecruitActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_driver_app)
    TextView mTvDriverApp;
    @BindView(R.id.btn_join)
    Button mBtnJoin;
    @BindView(R.id.et_write_phone)
    EditText mEtWritePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_recruit);
        ButterKnife.bind(this);
        mTvTitle.setText("司机招募");
    }

    @OnClick({R.id.back, R.id.btn_join, R.id.tv_driver_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_join:
                // The input is trimmed first, so text made only of whitespace counts as empty and
                // only shows a toast. Nothing is sent.
                if (StringUtils.isEmpty(mEtWritePhone.getText().toString().trim())) {
                    toast("请输入信息");
                } else {
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("phoneNum", mEtWritePhone.getText().toString().trim());
                    // The map becomes a one-key JSON object such as {"phoneNum":"123"}. It is sent
                    // as the request body, not as query parameters.
                    JSONObject parasJson = new JSONObject(paramsMap);
                    OkGo.<String>post(Urls.DRIVER_APPLY)
                            .tag(this)
                            .upJson(parasJson)
                            .execute(new StringDialogCallback(this) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String body = response.body();

                                    // The submission counts as successful only when
                                    // JsonUtils.setBody returns null for the body. Otherwise this
                                    // callback shows no toast and the screen stays open.
                                    if (JsonUtils.setBody(body) == null){

                                        toast("提交成功");
                                        finish();
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_driver_app:
                Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.ck.driver");
                // Hands the URI to an app that handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                break;
        }
    }
}
