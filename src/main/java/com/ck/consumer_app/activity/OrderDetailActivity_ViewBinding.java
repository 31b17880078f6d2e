package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Binds OrderDetailActivity's views. Eleven views share one onViewClicked(View), which must tell
 * them apart by the view passed in: back, contact phone icon, phone row, invoice row, cancel,
 * logistics, pay, score, has-score, confirm-success and contact driver.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is non-null, the bindings are live.
   */
  private OrderDetailActivity target;

  /**
   * Each clickable view is kept here as well as in the target. This lets unbind remove its
   * listener after the target's fields are nulled.
   */
  private View mBackView;

  private View mIvContactPhoneView;

  private View mRlTelView;

  private View mLlInvoiceView;

  private View mBtnCancleView;

  private View mBtnLogisticsView;

  private View mBtnPayView;

  private View mBtnScoreView;

  private View mBtnHasScoreView;

  private View mBtnConfirmSuccessView;

  private View mTvContactDriverView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Views are searched under the window's decor view, so this must run after setContentView; a
    // missing view throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or castView finds another
    // view type. The quoted text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // After one click, further clicks are ignored until a reset posted to the main thread runs, so
    // one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which throws if the id is missing or the type
    // differs.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvFromCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_city_address, "field 'mTvFromCityAddress'", TextView.class);
    target.mTvToCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_city_address, "field 'mTvToCityAddress'", TextView.class);
    target.mTvFromCityMode = Utils.findRequiredViewAsType(source, R.id.tv_from_city_mode, "field 'mTvFromCityMode'", TextView.class);
    target.mTvToCityMode = Utils.findRequiredViewAsType(source, R.id.tv_to_city_mode, "field 'mTvToCityMode'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The contact-phone icon and the phone row each reach onViewClicked with their own view.
    view = Utils.findRequiredView(source, R.id.iv_contact_phone, "field 'mIvContactPhone' and method 'onViewClicked'");
    target.mIvContactPhone = Utils.castView(view, R.id.iv_contact_phone, "field 'mIvContactPhone'", ImageView.class);
    mIvContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_tel is bound as a RelativeLayout, so the whole row takes the click.
    view = Utils.findRequiredView(source, R.id.rl_tel, "field 'mRlTel' and method 'onViewClicked'");
    target.mRlTel = Utils.castView(view, R.id.rl_tel, "field 'mRlTel'", RelativeLayout.class);
    mRlTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvServerMoney = Utils.findRequiredViewAsType(source, R.id.tv_server_money, "field 'mTvServerMoney'", TextView.class);
    target.mTvTranspotMoney = Utils.findRequiredViewAsType(source, R.id.tv_transpot_money, "field 'mTvTranspotMoney'", TextView.class);
    target.mTvExtraMoney = Utils.findRequiredViewAsType(source, R.id.tv_extra_money, "field 'mTvExtraMoney'", TextView.class);
    target.mTvShortMoney = Utils.findRequiredViewAsType(source, R.id.tv_short_money, "field 'mTvShortMoney'", TextView.class);
    target.mTvPasteTime = Utils.findRequiredViewAsType(source, R.id.tv_paste_time, "field 'mTvPasteTime'", TextView.class);
    target.mTvInvoiceAccount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_account, "field 'mTvInvoiceAccount'", TextView.class);
    target.mTvIsInvoiceUsed = Utils.findRequiredViewAsType(source, R.id.tv_is_invoice_used, "field 'mTvIsInvoiceUsed'", TextView.class);
    target.mIvInvoiceRight = Utils.findRequiredViewAsType(source, R.id.iv_invoice_right, "field 'mIvInvoiceRight'", ImageView.class);
    // The invoice row is bound as a LinearLayout; changing its type in the layout makes castView
    // throw.
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'mLlInvoice' and method 'onViewClicked'");
    target.mLlInvoice = Utils.castView(view, R.id.ll_invoice, "field 'mLlInvoice'", LinearLayout.class);
    mLlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onViewClicked'");
    target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
    mBtnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logistics, "field 'mBtnLogistics' and method 'onViewClicked'");
    target.mBtnLogistics = Utils.castView(view, R.id.btn_logistics, "field 'mBtnLogistics'", Button.class);
    mBtnLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvBottomTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_money, "field 'mTvBottomTotalMoney'", TextView.class);
    // Pay, score, has-score and confirm-success each have their own listener, but all of them
    // arrive at the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    mBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBtnPos gets no click listener from this binding.
    target.mBtnPos = Utils.findRequiredViewAsType(source, R.id.btn_pos, "field 'mBtnPos'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_score, "field 'mBtnScore' and method 'onViewClicked'");
    target.mBtnScore = Utils.castView(view, R.id.btn_score, "field 'mBtnScore'", Button.class);
    mBtnScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_has_score, "field 'mBtnHasScore' and method 'onViewClicked'");
    target.mBtnHasScore = Utils.castView(view, R.id.btn_has_score, "field 'mBtnHasScore'", Button.class);
    mBtnHasScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_success, "field 'mBtnConfirmSuccess' and method 'onViewClicked'");
    target.mBtnConfirmSuccess = Utils.castView(view, R.id.btn_confirm_success, "field 'mBtnConfirmSuccess'", Button.class);
    mBtnConfirmSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here up to the contact-driver view, the fields are display only and get no listener.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserFromCity = Utils.findRequiredViewAsType(source, R.id.tv_user_from_city, "field 'mTvUserFromCity'", TextView.class);
    target.mTvUserToCity = Utils.findRequiredViewAsType(source, R.id.tv_user_to_city, "field 'mTvUserToCity'", TextView.class);
    target.mTvUserDate = Utils.findRequiredViewAsType(source, R.id.tv_user_date, "field 'mTvUserDate'", TextView.class);
    target.mTvUserCarCount = Utils.findRequiredViewAsType(source, R.id.tv_user_car_count, "field 'mTvUserCarCount'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mLlDriverNoInfo = Utils.findRequiredViewAsType(source, R.id.ll_driver_no_info, "field 'mLlDriverNoInfo'", LinearLayout.class);
    target.mTvDriverFromDate = Utils.findRequiredViewAsType(source, R.id.tv_driver_from_date, "field 'mTvDriverFromDate'", TextView.class);
    target.mTvDriverFromCity = Utils.findRequiredViewAsType(source, R.id.tv_driver_from_city, "field 'mTvDriverFromCity'", TextView.class);
    target.mTvDriverToDate = Utils.findRequiredViewAsType(source, R.id.tv_driver_to_date, "field 'mTvDriverToDate'", TextView.class);
    target.mTvDriverToCity = Utils.findRequiredViewAsType(source, R.id.tv_driver_to_city, "field 'mTvDriverToCity'", TextView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    target.mTvDriverDetail = Utils.findRequiredViewAsType(source, R.id.tv_driver_detail, "field 'mTvDriverDetail'", TextView.class);
    target.mTvDriverMoney = Utils.findRequiredViewAsType(source, R.id.tv_driver_money, "field 'mTvDriverMoney'", TextView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mIvDriverMode = Utils.findRequiredViewAsType(source, R.id.iv_driver_mode, "field 'mIvDriverMode'", ImageView.class);
    target.mTvDriverCount = Utils.findRequiredViewAsType(source, R.id.tv_driver_count, "field 'mTvDriverCount'", TextView.class);
    target.mIvDriverHead = Utils.findRequiredViewAsType(source, R.id.iv_driver_head, "field 'mIvDriverHead'", ImageView.class);
    target.mTvDriverScore = Utils.findRequiredViewAsType(source, R.id.tv_driver_score, "field 'mTvDriverScore'", TextView.class);
    // mBtnConfirmOrder is bound as a field only; this binding attaches no click listener to it.
    target.mBtnConfirmOrder = Utils.findRequiredViewAsType(source, R.id.btn_confirm_order, "field 'mBtnConfirmOrder'", Button.class);
    target.mTvPhoneLine = Utils.findRequiredViewAsType(source, R.id.tv_phone_line, "field 'mTvPhoneLine'", TextView.class);
    // This is the last clickable view; it is saved in mTvContactDriverView so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_contact_driver, "field 'mTvContactDriver' and method 'onViewClicked'");
    target.mTvContactDriver = Utils.castView(view, R.id.tv_contact_driver, "field 'mTvContactDriver'", TextView.class);
    mTvContactDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass overriding unbind must call super, or these fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity release its views; any use of them afterwards throws
    // NullPointerException.
    target.mBack = null;
    target.mTvTitle = null;
    target.mTvOrderNum = null;
    target.mTvOrderTime = null;
    target.mTvState = null;
    target.mTvFromCityAddress = null;
    target.mTvToCityAddress = null;
    target.mTvFromCityMode = null;
    target.mTvToCityMode = null;
    target.mTvPhone = null;
    target.mIvContactPhone = null;
    target.mRlTel = null;
    target.mTvServerMoney = null;
    target.mTvTranspotMoney = null;
    target.mTvExtraMoney = null;
    target.mTvShortMoney = null;
    target.mTvPasteTime = null;
    target.mTvInvoiceAccount = null;
    target.mTvIsInvoiceUsed = null;
    target.mIvInvoiceRight = null;
    target.mLlInvoice = null;
    target.mBtnCancle = null;
    target.mBtnLogistics = null;
    target.mTvTotalMoney = null;
    target.mTvBottomTotalMoney = null;
    target.mBtnPay = null;
    target.mBtnPos = null;
    target.mBtnScore = null;
    target.mBtnHasScore = null;
    target.mBtnConfirmSuccess = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserFromCity = null;
    target.mTvUserToCity = null;
    target.mTvUserDate = null;
    target.mTvUserCarCount = null;
    target.mRvList = null;
    target.mLlDriverNoInfo = null;
    target.mTvDriverFromDate = null;
    target.mTvDriverFromCity = null;
    target.mTvDriverToDate = null;
    target.mTvDriverToCity = null;
    target.mIv2 = null;
    target.mTvDriverDetail = null;
    target.mTvDriverMoney = null;
    target.mTvDriverName = null;
    target.mIvDriverMode = null;
    target.mTvDriverCount = null;
    target.mIvDriverHead = null;
    target.mTvDriverScore = null;
    target.mBtnConfirmOrder = null;
    target.mTvPhoneLine = null;
    target.mTvContactDriver = null;

    // Each listener holds the activity, so it is removed through the saved view, because the
    // target fields are already null by this point.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mIvContactPhoneView.setOnClickListener(null);
    mIvContactPhoneView = null;
    mRlTelView.setOnClickListener(null);
    mRlTelView = null;
    mLlInvoiceView.setOnClickListener(null);
    mLlInvoiceView = null;
    mBtnCancleView.setOnClickListener(null);
    mBtnCancleView = null;
    mBtnLogisticsView.setOnClickListener(null);
    mBtnLogisticsView = null;
    mBtnPayView.setOnClickListener(null);
    mBtnPayView = null;
    mBtnScoreView.setOnClickListener(null);
    mBtnScoreView = null;
    mBtnHasScoreView.setOnClickListener(null);
    mBtnHasScoreView = null;
    mBtnConfirmSuccessView.setOnClickListener(null);
    mBtnConfirmSuccessView = null;
    mTvContactDriverView.setOnClickListener(null);
    mTvContactDriverView = null;
  }
}
