/*
 * Shows an order's payment screen and sends the chosen payment to the server. The order arrives as
 * JSON in the launching intent and is parsed once into mOrderPayBean, which fills the carrier,
 * customer, route, car-list, price and invoice views. The user picks Alipay, WeChat or POS; the
 * invoice screen can return new invoice details, which change the total shown. Commit posts a
 * prePay request and, based on the keys in the returned credential, hands off to the Alipay SDK on
 * a worker thread, to the WeChat SDK, or straight to the result screen.
 */
package com.ck.consumer_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bumptech.glide.Glide;
import com.ck.consumer_app.R;
import com.ck.consumer_app.adapter.CarAddOrderPayAdapter;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.Charge;
import com.ck.consumer_app.entity.OrderDetailBean;
import com.ck.consumer_app.entity.OrderPayBean;
import com.ck.consumer_app.entity.RspOrderPayBean;
import com.ck.consumer_app.utils.CommonUtils;
import com.ck.consumer_app.utils.Convert;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.view.GlideCircleTransform;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Order4Activity extends BaseActivity {

    /**
     * Every field annotated with BindView is filled by ButterKnife.bind in onCreate, so none of
     * these views may be touched before that call.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.iv_driver_mode)
    ImageView mIvDriverMode;
    @BindView(R.id.tv_driver_count)
    TextView mTvDriverCount;
    @BindView(R.id.tv_driver_score)
    TextView mTvDriverScore;
    @BindView(R.id.iv_driver_head)
    ImageView mIvDriverHead;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_driver_detail)
    TextView mTvDriverDetail;
    @BindView(R.id.ll_pospay)
    LinearLayout mLlPospay;
    @BindView(R.id.tv_driver_from_city)
    TextView mTvDriverFromCity;
    @BindView(R.id.tv_driver_to_city)
    TextView mTvDriverToCity;
    @BindView(R.id.tv_driver_from_date)
    TextView mTvDriverFromDate;
    @BindView(R.id.tv_driver_to_date)
    TextView mTvDriverToDate;
    @BindView(R.id.tv_paste_time)
    TextView mTvPasteTime;
    @BindView(R.id.tv_driver_money)
    TextView mTvDriverMoney;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_from_city)
    TextView mTvUserFromCity;
    @BindView(R.id.tv_user_to_city)
    TextView mTvUserToCity;
    @BindView(R.id.tv_user_date)
    TextView mTvUserDate;
    @BindView(R.id.tv_user_car_count)
    TextView mTvUserCarCount;
    @BindView(R.id.ll_coupon)
    LinearLayout mLlCoupon;
    @BindView(R.id.ll_channel_code)
    LinearLayout mLlChannelCode;
    @BindView(R.id.tv_invoice_account)
    TextView mTvInvoiceAccount;
    @BindView(R.id.tv_is_invoice_used)
    TextView mTvIsInvoiceUsed;
    @BindView(R.id.ll_invoice)
    LinearLayout mLlInvoice;
    @BindView(R.id.tv_bottom_total_money)
    TextView mTvBottomTotalMoney;
    @BindView(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @BindView(R.id.ll_wxpay)
    LinearLayout mLlWxpay;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.iv_alipay)
    ImageView mIvAlipay;
    @BindView(R.id.iv_wxpay)
    ImageView mIvWxpay;
    @BindView(R.id.iv_pospay)
    ImageView mIvPospay;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_from_mode)
    TextView mTvFromMode;
    @BindView(R.id.tv_from_city_mode)
    TextView mTvFromCityMode;
    @BindView(R.id.tv_from_city_address)
    TextView mTvFromCityAddress;
    @BindView(R.id.tv_to_city_mode)
    TextView mTvToCityMode;
    @BindView(R.id.tv_to_city_address)
    TextView mTvToCityAddress;
    @BindView(R.id.tv_transpot_money)
    TextView mTvTranspotMoney;
    @BindView(R.id.tv_from_money)
    TextView mTvFromMoney;
    @BindView(R.id.tv_extra_money)
    TextView mTvExtraMoney;
    @BindView(R.id.tv_server_money)
    TextView mTvServerMoney;

    /**
     * Built over the order's car list in initRecycleView; it holds that list rather than a copy
     * made here.
     */
    private CarAddOrderPayAdapter mCarPayAdapter;
    /**
     * Total in yuan, not cents: initMoney sets it from preRealAmount, and initInvoice or
     * onActivityResult replace it with amount plus invoice fee.
     */
    private double mTotalPrice;
    /**
     * Holds one of ALI_PAY, WX_PAY or POS_PAY once a payment row is tapped; it stays 0 until then,
     * and commit refuses to pay while it is 0.
     */
    int currentPay;

    //支付类型
    public static final int ALI_PAY = 1;
    public static final int WX_PAY = 2;
    public static final int POS_PAY = 3;
    private IWXAPI iwxapi;
    private OrderPayBean mOrderPayBean;//支付界面 传进来的订单
    private RspOrderPayBean mPayBean;//支付界面 提交支付
    List<OrderPayBean.DemandBean.CarsBean> mCarsBeans;
    /**
     * Set to 1 when invoice details are present; toPay reads it to decide whether to attach
     * mInvoiceBean to the prePay request.
     */
    private int hasInvoice;//是否有发票
    /**
     * Kept as the order-detail invoice type because InvoiceActivity is given this object; it is
     * converted to the request invoice type by a JSON round trip in toPay.
     */
    private OrderDetailBean.InvoiceBean mInvoiceBean;//支付界面显示的发票对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order4);
        ButterKnife.bind(this);
        mTvTitle.setText("下单付款");

        // Views are filled only when the pay flag is 1; with any other flag mOrderPayBean stays
        // null and the screen stays empty.
        int isPay = getIntent().getIntExtra("key_order_ispay", 0);
        String body = getIntent().getStringExtra("key_order_id");
        if (isPay == 1) {
            mOrderPayBean = JsonUtils.fromJson(body, OrderPayBean.class);
            viewSet();
            userSet();
            initCarryMode();
            initRecycleView();
            // initInvoice must run after initMoney: it writes both total texts again, so its
            // values are the ones left on screen.
            initMoney();
            initInvoice();
        }
    }

    /**
     * Builds the hand-over address texts. For self-delivery (ZXTS) a fixed instruction replaces
     * the address. On type 0 orders, a ZXTS leg with its has-city flag set to 1 still shows the
     * address inside the instruction.
     */
    private void initCarryMode() {
        // A non-zero type is a driver-carried order, the same split viewSet uses; type 0 takes the
        // second branch.
        if (mOrderPayBean.getType() != 0) {
            if ("ZXTS".equals(mOrderPayBean.getDemand().getFromVehicleHandoverMode())) {
                mTvFromCityAddress.setText("收车地点：根据客服或承运司机电话沟通将车自行送到双方确认地点");
            } else {
                mTvFromCityAddress.setText("收车地点：" + mOrderPayBean.getDemand().getFromVehicleHandoverAddress());
            }
            if ("ZXTS".equals(mOrderPayBean.getDemand().getToVehicleHandoverMode())) {
                mTvToCityAddress.setText("提车地点：根据客服或承运司机电话沟通结果将车从双方确认地点提走");
            } else {
                mTvToCityAddress.setText("提车地点：" + mOrderPayBean.getDemand().getToVehicleHandoverAddress());
            }

        } else {
            if ("ZXTS".equals(mOrderPayBean.getDemand().getFromVehicleHandoverMode())) {
                if (mOrderPayBean.getDemand().getHasFromCity() == 1) {
                    mTvFromCityAddress.setText("收车地点：请您将爱车送到（" + mOrderPayBean.getDemand().getFromVehicleHandoverAddress() + "）");
                } else {
                    mTvFromCityAddress.setText("收车地点：根据客服及承运司机电话沟通将车送到双方确认地点");
                }
            } else {
                mTvFromCityAddress.setText("收车地点：" + mOrderPayBean.getDemand().getFromVehicleHandoverAddress());
            }
            if ("ZXTS".equals(mOrderPayBean.getDemand().getToVehicleHandoverMode())) {
                if (mOrderPayBean.getDemand().getHasToCity() == 1) {
                    mTvToCityAddress.setText("提车地点：请您将爱车从（" + mOrderPayBean.getDemand().getToVehicleHandoverAddress() + "）提走");
                } else {
                    mTvToCityAddress.setText("提车地点：根据客服及承运司机电话沟通将车从双方确认地点提走");
                }
            } else {
                mTvToCityAddress.setText("提车地点：" + mOrderPayBean.getDemand().getToVehicleHandoverAddress());
            }
        }

        // Both city labels append the readable mode name from getModeName, for example a ZXTS mode
        // renders as the city followed by "(自行提送)".
        mTvFromCityMode.setText(mOrderPayBean.getDemand().getFromCity() + "(" + getModeName(mOrderPayBean.getDemand().getFromVehicleHandoverMode()) + ")");
        mTvToCityMode.setText(mOrderPayBean.getDemand().getToCity() + "(" + getModeName(mOrderPayBean.getDemand().getToVehicleHandoverMode()) + ")");

    }

    /**
     * With an invoice, the fee is invoicePoint percent of amount: amount is in cents, so dividing
     * by 10000 gives yuan. For example, invoicePoint 6 and amount 100000 give 6 × 100000 / 10000 =
     * 60 yuan, and the total becomes 1000 + 60 = 1060 yuan.
     */
    private void initInvoice() {
        if (mOrderPayBean.getHasInvoice() == 1) {
            mTvInvoiceAccount.setVisibility(View.VISIBLE);
            double invoiceAmount = mOrderPayBean.getInvoicePoint() * mOrderPayBean.getAmount() / 10000.0;
            mTvInvoiceAccount.setText(CommonUtils.getAmountStr(invoiceAmount) + "元");
            hasInvoice = 1;
            mTvIsInvoiceUsed.setText("已填写");
            mTotalPrice = mOrderPayBean.getAmount() / 100.0 + invoiceAmount;
            mTvTotalMoney.setText(CommonUtils.getAmountStr(mTotalPrice) + "元");
            mTvBottomTotalMoney.setText(CommonUtils.getAmountStr(mTotalPrice) + "元");
            // The order's invoice is re-read as an OrderDetailBean.InvoiceBean through JSON, so
            // fields match by name between the two types.
            OrderPayBean.InvoiceBean invoice = mOrderPayBean.getInvoice();
            String invoiceStr = JsonUtils.toJson(invoice);
            mInvoiceBean = JsonUtils.fromJson(invoiceStr, OrderDetailBean.InvoiceBean.class);
        } else {
            mTvInvoiceAccount.setVisibility(View.GONE);
            mTvIsInvoiceUsed.setText("未填写");
            mTvTotalMoney.setText(CommonUtils.getAmountStr(mOrderPayBean.getAmount() / 100.0) + "元");
            mTvBottomTotalMoney.setText(CommonUtils.getAmountStr(mOrderPayBean.getAmount() / 100.0) + "元");
        }
    }

    /**
     * Every money field from the server is in cents and is divided by 100.0 before formatting, so
     * 12345 shows as the formatted form of 123.45.
     */
    private void initMoney() {
        mTvBottomTotalMoney.setText(CommonUtils.getAmountStr(mOrderPayBean.getAmount() / 100.0) + "元");
        mTotalPrice = mOrderPayBean.getPreRealAmount() / 100.0;
        mTvTotalMoney.setText(CommonUtils.getAmountStr(mTotalPrice) + "元");

        mTvTranspotMoney.setText(CommonUtils.getAmountStr(mOrderPayBean.getLongAmount() / 100.0) + "元");
        mTvFromMoney.setText(CommonUtils.getAmountStr(mOrderPayBean.getShortAmount() / 100.0) + "元");
        mTvExtraMoney.setText(CommonUtils.getAmountStr(mOrderPayBean.getExtraAmount() / 100.0) + "元");
        mTvServerMoney.setText(CommonUtils.getAmountStr(mOrderPayBean.getDemand().getBaseServiceAmount() / 100.0) + "元");

    }

    /**
     * String.valueOf turns a null mode into "null", so the switch never throws; that and any
     * unknown code fall through to "未选择".
     */
    public String getModeName(String type) {
        String mode = "未选择";
        switch (String.valueOf(type)) {
            case "CKDJ":
                mode = "闯客代驾";
                break;
            case "ZXTS":
                mode = "自行提送";
                break;
            case "ZCBY":
                mode = "整车搬运";
                break;
        }
        return mode;
    }

    /**
     * setHasFixedSize is allowed because the list's size does not depend on its item contents; the
     * adapter gets the order's car list directly.
     */
    private void initRecycleView() {
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mCarsBeans = mOrderPayBean.getDemand().getCars();
        mCarPayAdapter = new CarAddOrderPayAdapter(mCarsBeans);
        mRvList.setAdapter(mCarPayAdapter);
    }

    /**
     * The contact fields come from the demand, but they are filled only when the order has a user
     * object; otherwise they keep their layout defaults.
     */
    private void userSet() {
        if (mOrderPayBean.getUser() != null) {
            mTvUserName.setText(mOrderPayBean.getDemand().getContactPerson());
            mTvUserPhone.setText(mOrderPayBean.getDemand().getContactPhoneNumber());
            mTvUserFromCity.setText(mOrderPayBean.getDemand().getFromCity());
            mTvUserToCity.setText(mOrderPayBean.getDemand().getToCity());
            mTvUserDate.setText(CommonUtils.getMonthDay(mOrderPayBean.getFromTimeUnix()) + "出发");
            mTvUserCarCount.setText("共" + mOrderPayBean.getDemand().getCars().size() + "辆");
        }
    }


    /**
     * Fills the carrier card. Driver orders show the driver's name, score, order count and head
     * image; type 0 orders show the platform's own name and hide the count and score. The POS row
     * is hidden in both branches.
     */
    private void viewSet() {
        if (mOrderPayBean.getType() != 0) {
            mTvDriverName.setText(mOrderPayBean.getDriver().getName());
            mIvDriverMode.setImageResource(R.drawable.order3_driver_price);
            mTvDriverCount.setVisibility(View.VISIBLE);
            mTvDriverScore.setVisibility(View.VISIBLE);
            // The good-review ratio is scaled to a percent and truncated by the int cast, for
            // example 0.987 × 100 = 98.7, which shows as 98%.
            mTvDriverScore.setText("好评：" + (int) (mOrderPayBean.getDriver().getGoodAdvicePer() * 100.0) + "%");
            mTvDriverCount.setText("服务次数：" + mOrderPayBean.getDriver().getOrderTimes() + "次");
            mTvDriverDetail.setText("由闯客行平台注册的第三方司机为您提供服务");
            mLlPospay.setVisibility(View.GONE);
            Glide.with(getApplicationContext())
                    .load("http://" + mOrderPayBean.getDriver().getHeadPortraitUrl())
                    .placeholder(R.drawable.header_driver_icon)
                    .error(R.drawable.header_driver_icon)
                    .transform(new GlideCircleTransform(getApplicationContext()))
                    .into(mIvDriverHead);
        } else {
            mTvDriverName.setText("闯客行");
            mIvDriverMode.setImageResource(R.drawable.order3_ckx);
            mTvDriverCount.setVisibility(View.GONE);
            mTvDriverScore.setVisibility(View.GONE);
            mTvDriverDetail.setText("由闯客行平台为您提供自营服务");
            mLlPospay.setVisibility(View.GONE);
        }

        mTvDriverFromCity.setText(mOrderPayBean.getDemand().getFromCity());
        mTvDriverToCity.setText(mOrderPayBean.getDemand().getToCity());
        // The transit-time text is built from the departure and arrival Unix times by
        // CommonUtils.getDayHourLast.
        mTvPasteTime.setText(CommonUtils.getDayHourLast(mOrderPayBean.getFromTimeUnix(), mOrderPayBean.getToTimeUnix()));
        mTvDriverMoney.setText(CommonUtils.getAmountStr(mOrderPayBean.getLongAmount() / 100d) + "元");
        mTvDriverFromDate.setText(CommonUtils.getMonthDay(mOrderPayBean.getFromTimeUnix()) + "出发");
        mTvDriverToDate.setText(CommonUtils.getMonthDay(mOrderPayBean.getToTimeUnix()) + "到达");

        // Driver orders hide the contact number until payment; type 0 orders show a fixed service
        // number.
        if (mOrderPayBean.getType() != 0) {
            mTvPhone.setText("联系方式付款后可见");
        } else {
            mTvPhone.setText("13800000000");
        }
    }

    /**
     * Each payment row only records the choice and refreshes the check icons; nothing is sent
     * until the commit button is pressed.
     */
    @OnClick({R.id.back, R.id.ll_alipay, R.id.ll_wxpay, R.id.ll_pospay, R.id.ll_coupon, R.id.ll_channel_code, R.id.ll_invoice, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_alipay:
                currentPay = ALI_PAY;
                setPaySel(currentPay);
                break;
            case R.id.ll_wxpay:
                //微信支付
                currentPay = WX_PAY;
                setPaySel(currentPay);
                break;
            case R.id.ll_pospay:
                currentPay = POS_PAY;
                setPaySel(currentPay);
                break;
            // The coupon and channel-code rows do nothing on click; the channel-code case is not
            // even listed, so it falls through the switch.
            case R.id.ll_coupon:
                break;
            case R.id.ll_invoice:
                // Request code 1 opens the invoice editor; onActivityResult reacts to its result
                // code 2 without checking the request code.
                Intent intent = new Intent(getApplicationContext(), InvoiceActivity.class);
                // The existing invoice is passed on only when the order itself carried one, even
                // if mInvoiceBean was set later by onActivityResult.
                if (mOrderPayBean.getInvoice() != null) {
                    intent.putExtra("invoiceBean", mInvoiceBean);
                }
                intent.putExtra("isCanUpdate", 1);
                startActivityForResult(intent, 1);

                break;
            case R.id.btn_commit:
                if (currentPay == 0) {
                    ToastUtils.showShort("请选择支付方式");
                    return;
                }
                toPay();
                break;
        }
    }

    /**
     * Maps the payment constant to the code the server expects; 0 or any other value yields null.
     */
    public String getPayStr(int currentPay) {
        String paytype = null;
        switch (currentPay) {
            case ALI_PAY:
                paytype = "ALI";
                break;
            case WX_PAY:
                paytype = "WX";
                break;
            case POS_PAY:
                paytype = "POS";
                break;
        }
        return paytype;
    }

    /**
     * Posts the chosen pay type, and the invoice when hasInvoice is 1, to the order's prePay
     * endpoint. The Charge in the reply decides the next step by the keys in its credential map.
     */
    private void toPay() {
        String url = Urls.ORDER
                + mOrderPayBean.getId() + "/prePay";
        mPayBean = new RspOrderPayBean();
        mPayBean.setPayType(getPayStr(currentPay));

        if (hasInvoice == 1) {
            mPayBean.setHasInvoice(hasInvoice);
            String invoiceStr = JsonUtils.toJson(mInvoiceBean);
            // The invoice is converted from the order-detail type to the request type by JSON, so
            // only fields whose names match are kept.
            RspOrderPayBean.InvoiceBean invoiceBean = JsonUtils.fromJson(invoiceStr, RspOrderPayBean.InvoiceBean.class);
            mPayBean.setInvoice(invoiceBean);
        } else {
            mPayBean.setHasInvoice(0);
        }

        String json = Convert.toJson(mPayBean);

        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(new StringDialogCallback(Order4Activity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is handled only when JsonUtils.setBody returns null for the
                        // body; any other return leaves the screen unchanged.
                        if (JsonUtils.setBody(response.body()) == null) {
                            Charge charge = JsonUtils.fromJson(response.body(), Charge.class);
                            // A charge without a credential leads straight to the result screen
                            // with pay_type 3; with a credential, a map holding neither expected
                            // key does nothing.
                            if (charge.getCredential() != null) {
                                if (charge.getCredential().containsKey("orderString")) {
                                    final String orderString = (String) charge.getCredential().get("orderString");
                                    // PayTask.payV2 blocks while the Alipay app or page runs, so
                                    // it runs on its own thread and posts the result map to
                                    // aliPayHandler on the main thread.
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(Order4Activity.this);
                                            Map<String, String> result = alipay.payV2(orderString, true);
                                            Message msg = new Message();
                                            msg.obj = result;
                                            aliPayHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else if (charge.getCredential().containsKey("packageInfo")) {
                                    //微信支付
                                    if (iwxapi == null) {
                                        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                                        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                                        if (!iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                                            toast("请您先安装微信客户端！");
                                            return;
                                        }
                                    }
                                    // Each PayReq field is copied from the credential map by key
                                    // and cast to String, so the server must send these keys as
                                    // strings.
                                    PayReq request = new PayReq();
                                    request.appId = "YOUR_WECHAT_APP_ID";
                                    request.partnerId = (String) charge.getCredential().get("partnerId");
                                    request.prepayId = (String) charge.getCredential().get("prepayId");
                                    request.packageValue = (String) charge.getCredential().get("packageInfo");
                                    request.nonceStr = (String) charge.getCredential().get("nonceStr");
                                    request.timeStamp = (String) charge.getCredential().get("timeStamp");
                                    request.sign = (String) charge.getCredential().get("paySign");
                                    iwxapi.sendReq(request);
                                }
                            } else {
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
     * Marks only the chosen option as selected and the other two as unselected; an unknown mode
     * leaves all three icons as they were.
     */
    public void setPaySel(int mode) {
        switch (mode) {
            case ALI_PAY:
                mIvAlipay.setImageResource(R.drawable.order2_sel);
                mIvWxpay.setImageResource(R.drawable.order2_unsel);
                mIvPospay.setImageResource(R.drawable.order2_unsel);
                break;
            case WX_PAY:
                mIvAlipay.setImageResource(R.drawable.order2_unsel);
                mIvWxpay.setImageResource(R.drawable.order2_sel);
                mIvPospay.setImageResource(R.drawable.order2_unsel);
                break;
            case POS_PAY:
                mIvAlipay.setImageResource(R.drawable.order2_unsel);
                mIvWxpay.setImageResource(R.drawable.order2_unsel);
                mIvPospay.setImageResource(R.drawable.order2_sel);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 means InvoiceActivity returned invoice details under "data". The fee and
        // totals are then recomputed exactly as in initInvoice, for example 6 percent of 100000
        // cents gives 60 yuan extra.
        if (resultCode == 2) {
            //返回的发票信息
            RspOrderPayBean.InvoiceBean invoiceBean = data.getParcelableExtra("data");
            String toJson = JsonUtils.toJson(invoiceBean);
            mInvoiceBean = JsonUtils.fromJson(toJson, OrderDetailBean.InvoiceBean.class);
            mTvInvoiceAccount.setVisibility(View.VISIBLE);
            mTvIsInvoiceUsed.setText("已填写");
            hasInvoice = 1;
            double invoiceAmount = mOrderPayBean.getInvoicePoint() * mOrderPayBean.getAmount() / 10000.0;
            mTvInvoiceAccount.setText(CommonUtils.getAmountStr(invoiceAmount) + "元");
            mTotalPrice = mOrderPayBean.getAmount() / 100.0 + invoiceAmount;
            mTvTotalMoney.setText(CommonUtils.getAmountStr(mTotalPrice) + "元");
            mTvBottomTotalMoney.setText(CommonUtils.getAmountStr(mTotalPrice) + "元");
        }
    }

    /**
     * Runs on the main thread and receives the Alipay result map posted from the pay thread.
     */
    private Handler aliPayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Map<String, String> result = (Map<String, String>) msg.obj;
            // The SDK's memo text is always shown, whatever the outcome.
            toast(result.get("memo"));
            // A resultStatus of "9000" is Alipay's success code; only then does the screen move to
            // the result page with pay_type 2 and close. Any other status keeps the user here to
            // retry.
            if (result.get("resultStatus").equals("9000")) {
                //支付成功页面
                Intent intent = new Intent(getApplicationContext(), PayResultActivity.class);
                intent.putExtra("pay_type", 2);
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a plain string event on the default EventBus every time the screen is destroyed,
        // whether or not payment succeeded.
        EventBus.getDefault().post("event_relogin_dfk_list");
    }

}
