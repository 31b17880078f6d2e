package com.ck.consumer_app.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 出发地/目的地联系信息：城市、详细地址、联系人和电话，确定后以 key 发回下单页
 */
public class ShutEtcActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_city)
    EditText mEtCity;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    private String mKey;

    /**
     * StartActivity writes the same extra names that onCreate reads back. Renaming one on only one
     * side leaves that field blank on the page.
     */
    public static class Companion {

        /**
         * @param key "etc_order_1" 出发地，"etc_order_2" 目的地
         */
        public static void StartActivity(Activity activity, String key, String name, String phone, String address, String city) {
            Intent intent = new Intent(activity, ShutEtcActivity.class);
            intent.putExtra("key", key);
            intent.putExtra("name", name);
            intent.putExtra("phone", phone);
            intent.putExtra("address", address);
            intent.putExtra("city", city);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shut_etc);
        ButterKnife.bind(this);
        // The key is sent back unchanged in the MessageEvent, so the receiver can tell the start
        // point from the destination.
        mKey = getIntent().getStringExtra("key");
        // Any other key, including a missing one, gets the start-point title and hint.
        if ("etc_order_2".equals(mKey)) {
            mTvTitle.setText("目的地信息");
            mEtName.setHint("请输入收车人姓名");
        } else {
            mTvTitle.setText("出发地信息");
            mEtName.setHint("请输入交车人姓名");
        }
        //回显上次填写的内容
        mEtCity.setText(getIntent().getStringExtra("city"));
        mEtAddress.setText(getIntent().getStringExtra("address"));
        mEtName.setText(getIntent().getStringExtra("name"));
        mEtPhone.setText(getIntent().getStringExtra("phone"));
    }

    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // Input is trimmed before the checks, so a field holding only spaces counts as
                // empty.
                String city = mEtCity.getText().toString().trim();
                String address = mEtAddress.getText().toString().trim();
                String name = mEtName.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();
                // The checks go in screen order and stop at the first empty field, so one click
                // shows at most one toast.
                if (StringUtils.isEmpty(city)) {
                    toast("请输入城市");
                    break;
                }
                if (StringUtils.isEmpty(address)) {
                    toast("请输入详细地址");
                    break;
                }
                if (StringUtils.isEmpty(name)) {
                    toast("请输入联系人");
                    break;
                }
                if (StringUtils.isEmpty(phone)) {
                    toast("请输入联系电话");
                    break;
                }
                // The event is posted only after all four fields pass, and the page closes right
                // after it.
                EventBus.getDefault().post(new MessageEvent(mKey, name, phone, address, city));
                finish();
                break;
        }
    }
}
