/*
 * Displays one transport order, passed in through the launching intent as a JSON string and parsed
 * once in onCreate into an RspOrderListBean that every later step reads. onCreate runs a fixed
 * chain of fill-in methods: header and state text, contact and route, handover modes, the car
 * list, money, evaluation buttons, invoice and totals, then the state-dependent bottom buttons.
 * Later steps overwrite views that earlier ones set, so the call order decides what is finally
 * shown. Clicks go through onViewClicked, which either closes the screen or dials a phone number.
 */
package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.adapter.CarOrderDetailAdapter;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.RspOrderListBean;
import com.ck.consumer_app.utils.CommonUtils;
import com.ck.consumer_app.utils.Convert;

import java.util.List;

/**
 * 订单详情（查看订单）
 */

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    //订单号时间
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_state)
    TextView mTvState;


    @BindView(R.id.tv_from_city_address)
    TextView mTvFromCityAddress;
    @BindView(R.id.tv_to_city_address)
    TextView mTvToCityAddress;
    @BindView(R.id.tv_from_city_mode)
    TextView mTvFromCityMode;
    @BindView(R.id.tv_to_city_mode)
    TextView mTvToCityMode;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.iv_contact_phone)
    ImageView mIvContactPhone;
    @BindView(R.id.rl_tel)
    RelativeLayout mRlTel;
    @BindView(R.id.tv_server_money)
    TextView mTvServerMoney;
    @BindView(R.id.tv_transpot_money)
    TextView mTvTranspotMoney;
    @BindView(R.id.tv_extra_money)
    TextView mTvExtraMoney;
    @BindView(R.id.tv_short_money)
    TextView mTvShortMoney;

    @BindView(R.id.tv_paste_time)
    TextView mTvPasteTime;
    @BindView(R.id.tv_invoice_account)
    TextView mTvInvoiceAccount;
    @BindView(R.id.tv_is_invoice_used)
    TextView mTvIsInvoiceUsed;
    @BindView(R.id.iv_invoice_right)
    ImageView mIvInvoiceRight;
    @BindView(R.id.ll_invoice)
    LinearLayout mLlInvoice;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    @BindView(R.id.btn_logistics)
    Button mBtnLogistics;


    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_bottom_total_money)
    TextView mTvBottomTotalMoney;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.btn_pos)
    Button mBtnPos;
    @BindView(R.id.btn_score)
    Button mBtnScore;
    @BindView(R.id.btn_has_score)
    Button mBtnHasScore;
    @BindView(R.id.btn_confirm_success)
    Button mBtnConfirmSuccess;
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

    /**
     * Parsed once in onCreate from the intent's JSON. Every fill-in method dereferences it and its
     * demand, so both must be non-null once onCreate has parsed them.
     */
    private RspOrderListBean mOrderDetailBean;
    /**
     * Set only on the invoice path of initInvoice, to the order amount in yuan plus the invoice
     * part.
     */
    private double mTotalPrice;
    private CarOrderDetailAdapter mCarPayAdapter;
    /**
     * The demand's own car list, handed unchanged to the adapter in initRecycleView.
     */
    List<RspOrderListBean.DemandBean.CarsBean> mCarsBeans;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_driver_no_info)
    LinearLayout mLlDriverNoInfo;
    @BindView(R.id.tv_driver_from_date)
    TextView mTvDriverFromDate;
    @BindView(R.id.tv_driver_from_city)
    TextView mTvDriverFromCity;
    @BindView(R.id.tv_driver_to_date)
    TextView mTvDriverToDate;
    @BindView(R.id.tv_driver_to_city)
    TextView mTvDriverToCity;
    @BindView(R.id.iv_2)
    ImageView mIv2;
    @BindView(R.id.tv_driver_detail)
    TextView mTvDriverDetail;
    @BindView(R.id.tv_driver_money)
    TextView mTvDriverMoney;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.iv_driver_mode)
    ImageView mIvDriverMode;
    @BindView(R.id.tv_driver_count)
    TextView mTvDriverCount;
    @BindView(R.id.iv_driver_head)
    ImageView mIvDriverHead;
    @BindView(R.id.tv_driver_score)
    TextView mTvDriverScore;
    @BindView(R.id.btn_confirm_order)
    Button mBtnConfirmOrder;
    @BindView(R.id.tv_phone_line)
    TextView mTvPhoneLine;
    @BindView(R.id.tv_contact_driver)
    TextView mTvContactDriver;
    /**
     * Raw JSON text of the whole order, as read from the intent extra.
     */
    private String body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // Despite the key name, the extra carries the full order serialized as JSON, not just an
        // id.
        body = getIntent().getStringExtra("key_order_id");
        mOrderDetailBean = Convert.fromJson(body, RspOrderListBean.class);
        mTvTitle.setText("订单详情");
        // viewSet, userSet, initCarryMode and initRecycleView only fill text and the list.
        // initMoney sets both total fields from the plain amount; initInvoice then adds the
        // invoice part, and the buttons follow the order's state.
        viewSet();
        userSet();
        initCarryMode();
        initRecycleView();
        initMoney();
        // initHasScore must run before initBottomButton, because the DSQ, DJH and YWC branches
        // there hide both score buttons again.
        initHasScore();
        initInvoice();
        initBottomButton();
    }

    private void initCarryMode() {
        // Both addresses come from the demand. The mode lines pair each city with the handover
        // mode name returned by getModeName.
        mTvFromCityAddress.setText("提车地点：" + mOrderDetailBean.getDemand().getFromCityDetailedAddress());
        mTvToCityAddress.setText("收车地点：" + mOrderDetailBean.getDemand().getToCityDetailedAddress());
        mTvFromCityMode.setText(mOrderDetailBean.getDemand().getFromCity() + "(" + getModeName(mOrderDetailBean.getDemand().getFromVehicleHandoverMode()) + ")");
        mTvToCityMode.setText(mOrderDetailBean.getDemand().getToCity() + "(" + getModeName(mOrderDetailBean.getDemand().getToVehicleHandoverMode()) + ")");
    }

    /**
     * CKDJ("CKDJ", "闯客代驾"),
     * ZXTS("ZXTS", "自行提送"),
     * ZCBY("ZCBY", "整车搬运");
     */
    public String getModeName(String mode) {
        String name;
        // A mode that was not chosen (null) and unknown codes fall back to "未选择".
        switch (String.valueOf(mode)) {
            case "CKDJ":
                name = "闯客代驾";
                break;
            case "ZXTS":
                name = "自行提送";
                break;
            case "ZCBY":
                name = "整车搬运";
                break;
            default:
                name = "未选择";
                break;
        }
        return name;
    }

    /**
     * 根据第一个分单的收车图片和验车单得出状态
     */
    public String getStateName() {
        List<RspOrderListBean.OrderSplitBean> fenOrder = mOrderDetailBean.getOrderSplit();
        String stateName;
        // Only the first split order decides the state. With a null or empty split list, the car
        // is treated as still waiting to be picked up.
        if (fenOrder == null || fenOrder.isEmpty()) {
            stateName = "待接车";
        } else {
            // As in the in-progress list: an inspection sheet means "待交还", else a receipt image
            // "待收车", else the car is still to be picked up.
            RspOrderListBean.OrderSplitBean bean = fenOrder.get(0);
            String carReceiptImg = bean.getCarReceiptImg();
            List<RspOrderListBean.OrderSplitBean.InspectionSheetBean> beans = bean.getInspectionSheet();
            if (beans != null && !beans.isEmpty()) {//验车单不为空
                stateName = "待交还";
            } else if (!TextUtils.isEmpty(carReceiptImg)) {//收车图片不为空
                stateName = "待收车";
            } else {//收车图片和验车单都为空
                stateName = "待接车";
            }
        }
        return stateName;
    }

    /**
     * 是否已评论
     */
    private void initHasScore() {
        // Only the value 1 counts as evaluated; any other value shows the score button instead.
        if (mOrderDetailBean.getHasEvaluation() == 1) {
            mBtnHasScore.setVisibility(View.VISIBLE);
            mBtnScore.setVisibility(View.GONE);
        } else {
            mBtnHasScore.setVisibility(View.GONE);
            mBtnScore.setVisibility(View.VISIBLE);
        }
    }

    private void initInvoice() {
        if (mOrderDetailBean.getHasInvoice() == 1) {
            mTvInvoiceAccount.setVisibility(View.VISIBLE);
            // The invoice part is the fen amount divided by 10000, which is 1% of the amount in
            // yuan. For example, 12345 fen gives 1.2345 before formatting.
            double invoiceAmount = mOrderDetailBean.getAmount() / 10000.0;
            mTvInvoiceAccount.setText(CommonUtils.getAmountStr(invoiceAmount) + "元");
            mTvIsInvoiceUsed.setText("已填写");

            //总计=订单金额+发票金额
            mTotalPrice = mOrderDetailBean.getAmount() / 100.0 + invoiceAmount;
            mTvTotalMoney.setText(CommonUtils.getAmountStr(mTotalPrice) + "元");
            mTvBottomTotalMoney.setText(CommonUtils.getAmountStr(mTotalPrice) + "元");
        } else {
            mTvInvoiceAccount.setVisibility(View.GONE);
            mTvIsInvoiceUsed.setText("未填写");
            // Without an invoice, only orders in state DFK keep the invoice row clickable and its
            // arrow visible; every other state disables the row. getState() is dereferenced here,
            // so it must not be null on this path.
            if (!mOrderDetailBean.getState().equals("DFK")) {
                mLlInvoice.setClickable(false);
                mIvInvoiceRight.setVisibility(View.GONE);
            }
            // Without an invoice both totals show the plain amount in yuan, matching what
            // initMoney sets.
            mTvTotalMoney.setText(CommonUtils.getAmountStr(mOrderDetailBean.getAmount() / 100.0) + "元");
            mTvBottomTotalMoney.setText(CommonUtils.getAmountStr(mOrderDetailBean.getAmount() / 100.0) + "元");
        }
    }

    private void initBottomButton() {
        // Putting the constant first means a null state matches no branch instead of throwing. In
        // that case, and for states other than DSQ, DJH and YWC, the buttons stay as the layout
        // and initHasScore left them.
        if ("DSQ".equals(mOrderDetailBean.getState())) {
            mBtnCancle.setVisibility(View.GONE);
            mBtnLogistics.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);
            mBtnScore.setVisibility(View.GONE);
            mBtnHasScore.setVisibility(View.GONE);
            mBtnConfirmOrder.setVisibility(View.GONE);
        } else if ("DJH".equals(mOrderDetailBean.getState())) {
            mBtnCancle.setVisibility(View.GONE);
            mBtnLogistics.setVisibility(View.VISIBLE);
            mBtnConfirmSuccess.setVisibility(View.VISIBLE);
            mBtnPay.setVisibility(View.GONE);
            mBtnScore.setVisibility(View.GONE);
            mBtnHasScore.setVisibility(View.GONE);
            // For a non-zero type, the confirm-success button stays visible but is greyed out and
            // made unclickable.
            if (mOrderDetailBean.getType() != 0) {
                mBtnConfirmSuccess.setTextColor(getResources().getColor(R.color.white));
                mBtnConfirmSuccess.setBackgroundResource(R.drawable.blackground_ccc_unclick);
                mBtnConfirmSuccess.setClickable(false);
            }
        } else if ("YWC".equals(mOrderDetailBean.getState())) {//已完成
            mBtnCancle.setVisibility(View.GONE);
            mBtnLogistics.setVisibility(View.VISIBLE);
            mBtnPay.setVisibility(View.GONE);
            mBtnScore.setVisibility(View.GONE);
            mBtnHasScore.setVisibility(View.GONE);
        }
    }

    private void initMoney() {
        // Amounts are fen, divided by 100.0 before formatting, so 12345 is displayed as 123.45 元.
        mTvBottomTotalMoney.setText(CommonUtils.getAmountStr(mOrderDetailBean.getAmount() / 100.0) + "元");
        mTvTotalMoney.setText(CommonUtils.getAmountStr(mOrderDetailBean.getAmount() / 100.0) + "元");
        // The transport fee comes from the pre-real amount and the service fee from the demand's
        // base service amount. Both are in fen, like the total.
        mTvTranspotMoney.setText(CommonUtils.getAmountStr(mOrderDetailBean.getPreRealAmount() / 100.0) + "元");
        mTvServerMoney.setText(CommonUtils.getAmountStr(mOrderDetailBean.getDemand().getBaseServiceAmount() / 100.0) + "元");
    }

    private void initRecycleView() {
        // setHasFixedSize tells the RecyclerView that changes to its items never change its own
        // size, so it can skip relayout of the list itself.
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mCarsBeans = mOrderDetailBean.getDemand().getCars();
        mCarPayAdapter = new CarOrderDetailAdapter(mCarsBeans);
        mRvList.setAdapter(mCarPayAdapter);
    }

    private void userSet() {
        // The check is on the user object, yet every value shown comes from the demand. With no
        // user, this contact block is left unset.
        if (mOrderDetailBean.getUser() != null) {
            mTvUserName.setText(mOrderDetailBean.getDemand().getContactPerson());
            mTvUserPhone.setText(mOrderDetailBean.getDemand().getContactPhoneNumber());
            mTvUserFromCity.setText(mOrderDetailBean.getDemand().getFromCity());
            mTvUserToCity.setText(mOrderDetailBean.getDemand().getToCity());
            // getMonthDay formats the demand's departure Unix time, and the label adds "出发".
            mTvUserDate.setText(CommonUtils.getMonthDay(mOrderDetailBean.getDemand().getFromTimeUnix()) + "出发");
            // The count is the size of the demand's car list; for example, three cars show 共3辆.
            mTvUserCarCount.setText("共" + mOrderDetailBean.getDemand().getCars().size() + "辆");
        }
    }

    private void viewSet() {
        mTvOrderNum.setText("订单号：" + mOrderDetailBean.getOrderNo());
        mTvOrderTime.setText("下单时间：" + CommonUtils.getYearMonthDay(mOrderDetailBean.getDemand().getInsertTime()));
        // The state text comes from the first split order through getStateName, not from the state
        // code that initBottomButton checks.
        mTvState.setText(getStateName());

        //隐藏司机数量和评分
        mTvDriverCount.setVisibility(View.GONE);
        mTvDriverScore.setVisibility(View.GONE);
        // The driver card shows only the route cities here; its dates, name and money are not
        // filled by this method.
        mTvDriverFromCity.setText(mOrderDetailBean.getDemand().getFromCity());
        mTvDriverToCity.setText(mOrderDetailBean.getDemand().getToCity());
    }

    @OnClick({R.id.iv_back, R.id.iv_contact_phone, R.id.tv_contact_driver, R.id.rl_tel, R.id.btn_cancle, R.id.btn_logistics,
            R.id.btn_pay, R.id.ll_invoice, R.id.btn_confirm_success, R.id.btn_score,
            R.id.btn_has_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The contact icon and the contact-driver text dial only for orders of type 0. The
            // phone row at rl_tel dials regardless of type.
            case R.id.iv_contact_phone:
                if (mOrderDetailBean.getType() == 0) {
                    PhoneUtils.dial("12300000000");
                }
                break;
            case R.id.tv_contact_driver:
                if (mOrderDetailBean.getType() == 0) {
                    PhoneUtils.dial("12300000000");
                }
                break;
            case R.id.rl_tel:
                PhoneUtils.dial("12300000000");
                break;
        }
    }
}
