package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果："pay_type" 2 为支付宝支付成功，3 为预支付未返回支付凭证（POS 等线下支付）
 */
public class PayResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_result_detail)
    TextView mTvResultDetail;
    @BindView(R.id.btn_orders)
    Button mBtnOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        mTvTitle.setText("支付结果");
        // 0 is used when the extra is missing, and 0 falls into the default text below.
        int payType = getIntent().getIntExtra("pay_type", 0);
        switch (payType) {
            // 2 is sent by PayButtonActivity after Alipay returns "9000".
            case 2:
                mTvResult.setText("支付成功");
                mTvResultDetail.setText("我们将尽快安排司机为您服务");
                break;
            // 3 is sent when prePay returned no credential.
            case 3:
                mTvResult.setText("下单成功");
                mTvResultDetail.setText("订单已提交，请留意客服或承运司机的来电");
                break;
            default:
                mTvResult.setText("支付完成");
                mTvResultDetail.setText("支付结果以订单状态为准");
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_orders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_orders:
                //回到订单列表
                EventBus.getDefault().post("event_to_tab_2");
                finish();
                break;
        }
    }
}
