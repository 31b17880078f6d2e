package com.ck.consumer_app.activity;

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

/**
 * 特殊车牌：手动输入车牌号码，以 resultCode 2 和 "data" 返回车辆信息页
 */
public class CarBrandSpecialActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_car_num)
    EditText mEtCarNum;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand_special);
        ButterKnife.bind(this);
        mTvTitle.setText("特殊车牌");
    }

    /**
     * Both ids share this handler, so the switch must list each bound id.
     */
    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                String carNum = mEtCarNum.getText().toString().trim();
                // Blank or whitespace-only input keeps the screen open and shows a hint.
                if (StringUtils.isEmpty(carNum)) {
                    toast("请输入车牌号码");
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("data", carNum);
                // The caller must check for resultCode 2, not RESULT_OK, and read the "data"
                // extra.
                setResult(2, intent);
                finish();
                break;
        }
    }
}
