package com.ck.consumer_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.entity.Charge;
import com.ck.consumer_app.entity.RspOrderPayBean;
import com.ck.consumer_app.utils.Convert;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 已报价需求的付款：显示金额，选择支付方式后与下单付款页走同一个预支付接口和支付 SDK
 */
public class PayButtonActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @BindView(R.id.ll_wxpay)
    LinearLayout mLlWxpay;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_wxpay)
    ImageView mIvWxpay;
    @BindView(R.id.btn_pay)
    Button mBtnPay;

    //支付类型
    public static final int ALI_PAY = 1;
    public static final int WX_PAY = 2;

    /**
     * 0 means no payment method chosen yet; the pay button refuses to continue until this is
     * ALI_PAY or WX_PAY.
     */
    private int currentPay;
    /**
     * Demand id taken from the "id" extra. It becomes 0 when the extra is missing, and it goes
     * straight into the prePay path.
     */
    private int mId;
    private IWXAPI iwxapi;

    public static class Companion {

        /**
         * @param price 支付金额（元）
         * @param id    需求 id
         */
        public static void StartActivity(Activity activity, String price, int id) {
            // The extra keys "price" and "id" must match the keys onCreate reads.
            Intent intent = new Intent(activity, PayButtonActivity.class);
            intent.putExtra("price", price);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_button);
        ButterKnife.bind(this);
        mTvTitle.setText("付款");
        mId = getIntent().getIntExtra("id", 0);
        // The price string is shown as passed, only prefixed. For example "120.50" shows as
        // "￥120.50". A missing extra gives null, which string concatenation prints as "￥null".
        mTvMoney.setText("￥" + getIntent().getStringExtra("price"));
    }

    @OnClick({R.id.iv_back, R.id.ll_alipay, R.id.ll_wxpay, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_alipay:
                currentPay = ALI_PAY;
                setPaySel(currentPay);
                break;
            case R.id.ll_wxpay:
                currentPay = WX_PAY;
                setPaySel(currentPay);
                break;
            case R.id.btn_pay:
                if (currentPay == 0) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                toPay();
                break;
        }
    }

    /**
     * Exactly one of the two icons is shown selected. Any other mode, such as 0, shows both as
     * unselected.
     */
    private void setPaySel(int mode) {
        mIvAlipay.setImageResource(mode == ALI_PAY ? R.drawable.order2_sel : R.drawable.order2_unsel);
        mIvWxpay.setImageResource(mode == WX_PAY ? R.drawable.order2_sel : R.drawable.order2_unsel);
    }

    private void toPay() {
        // For example, mId 15 gives Urls.ORDER + "15/prePay".
        String url = Urls.ORDER + mId + "/prePay";
        RspOrderPayBean payBean = new RspOrderPayBean();
        // The server receives "ALI" or "WX" and always no invoice. This is the same request body
        // the order payment page uses.
        payBean.setPayType(currentPay == ALI_PAY ? "ALI" : "WX");
        payBean.setHasInvoice(0);
        String json = Convert.toJson(payBean);

        // The request is tagged with this activity so OkGo can find or cancel it by that tag.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(new StringDialogCallback(PayButtonActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as a Charge only when setBody returns null. Any other
                        // result leaves the page unchanged.
                        if (JsonUtils.setBody(response.body()) == null) {
                            Charge body = JsonUtils.fromJson(response.body(), Charge.class);
                            if (body.getCredential() != null) {
                                // The key present in the credential picks the channel:
                                // "orderString" means Alipay, "packageInfo" means WeChat. Any
                                // other credential does nothing.
                                if (body.getCredential().containsKey("orderString")) {
                                    final String orderString = (String) body.getCredential().get("orderString");
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            // payV2 blocks until the Alipay flow ends, so it runs
                                            // on its own thread. Its result is handed to
                                            // aliPayHandler to get back to the main thread.
                                            PayTask alipay = new PayTask(PayButtonActivity.this);
                                            Map<String, String> result = alipay.payV2(orderString, true);
                                            Message msg = new Message();
                                            msg.obj = result;
                                            aliPayHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else if (body.getCredential().containsKey("packageInfo")) {
                                    //微信支付
                                    if (iwxapi == null) {
                                        // The API object is created once and kept. The installed
                                        // check runs only on that first creation, and returning
                                        // here skips sending the request.
                                        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                                        iwxapi.registerApp(Constants.APP_ID);
                                        if (!iwxapi.isWXAppInstalled()) {
                                            toast("请您先安装微信客户端！");
                                            return;
                                        }
                                    }
                                    // Every field is copied from the credential map. Note that
                                    // "packageInfo" goes to packageValue and "paySign" goes to
                                    // sign. A non-string value would fail the cast.
                                    PayReq request = new PayReq();
                                    request.appId = Constants.APP_ID;
                                    request.partnerId = (String) body.getCredential().get("partnerId");
                                    request.prepayId = (String) body.getCredential().get("prepayId");
                                    request.packageValue = (String) body.getCredential().get("packageInfo");
                                    request.nonceStr = (String) body.getCredential().get("nonceStr");
                                    request.timeStamp = (String) body.getCredential().get("timeStamp");
                                    request.sign = (String) body.getCredential().get("paySign");
                                    // This activity stays open after sendReq. Nothing here waits
                                    // for the WeChat result.
                                    iwxapi.sendReq(request);
                                }
                            } else {
                                // No credential means no online payment is needed. The result page
                                // shows this case as pay_type 3.
                                Intent intent = new Intent(getApplicationContext(), PayResultActivity.class);
                                intent.putExtra("pay_type", 3);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity. That is the
     * main thread, so toasts and startActivity run there.
     */
    private Handler aliPayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Map<String, String> result = (Map<String, String>) msg.obj;
            // The memo is shown for every status, including failures and cancels.
            toast(result.get("memo"));
            // Only "9000" opens the success page. Every other status keeps this page open, so the
            // user can pay again.
            if ("9000".equals(result.get("resultStatus"))) {
                //支付成功页面
                Intent intent = new Intent(getApplicationContext(), PayResultActivity.class);
                intent.putExtra("pay_type", 2);
                startActivity(intent);
                finish();
            }
        }
    };
}
