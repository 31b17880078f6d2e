/*
 * Connects an Order4Activity's view fields to views in a layout tree and sends clicks from eight
 * of those views to the activity's one onViewClicked method, then undoes all of it in unbind. The
 * constructor looks up each id under the given root, checks the view's type, and writes it into
 * the matching activity field. For each clickable view it also keeps its own reference, so unbind
 * can later detach the listener. The constructor must run first, on the UI thread, and unbind must
 * run only once, because a second call throws.
 */
package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

public class Order4Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is the marker unbind checks to
   * detect that bindings were already released.
   */
  private Order4Activity target;

  /**
   * Holds one of the eight views given a click listener, so that unbind can detach that listener.
   * The activity's own field for the same view is nulled separately.
   */
  private View view2131689831;

  private View view2131689787;

  private View view2131689789;

  private View view2131689792;

  private View view2131689793;

  private View view2131689795;

  private View view2131689797;

  private View view2131689664;

  @UiThread
  public Order4Activity_ViewBinding(Order4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order4Activity_ViewBinding(final Order4Activity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener. Those views are
    // first found untyped, then cast, then stored, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back_left, "field 'mBack'", ImageView.class);
    view2131689831 = view;
    // A debouncing listener ignores extra taps that arrive in quick succession, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all eight clickable views and receives the clicked view.
        // onViewClicked must therefore tell them apart, typically by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Field-only views go through findRequiredViewAsType, which finds and type-checks in one step
    // and attaches no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'mLlCoupon' and method 'onViewClicked'");
    target.mLlCoupon = Utils.castView(view, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    view2131689787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'mLlInvoice' and method 'onViewClicked'");
    target.mLlInvoice = Utils.castView(view, R.id.ll_invoice, "field 'mLlInvoice'", LinearLayout.class);
    view2131689789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_channel_code, "field 'mLlChannelCode' and method 'onViewClicked'");
    target.mLlChannelCode = Utils.castView(view, R.id.ll_channel_code, "field 'mLlChannelCode'", LinearLayout.class);
    view2131689792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image and its enclosing row are bound as separate fields. Only the row gets the
    // listener, so taps are handled at row level.
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    view2131689793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same image-plus-row pairing as above: only mLlWxpay receives clicks, and mIvWxpay is
    // display-only.
    target.mIvWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'mIvWxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'mLlWxpay' and method 'onViewClicked'");
    target.mLlWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'mLlWxpay'", LinearLayout.class);
    view2131689795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pairing again: the pos row is clickable and its image is only bound.
    target.mIvPospay = Utils.findRequiredViewAsType(source, R.id.iv_pospay, "field 'mIvPospay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pospay, "field 'mLlPospay' and method 'onViewClicked'");
    target.mLlPospay = Utils.castView(view, R.id.ll_pospay, "field 'mLlPospay'", LinearLayout.class);
    view2131689797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // The commit button also sends its clicks to onViewClicked rather than to a separate method.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131689664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, every binding is display-only. None of these views gets a listener, so unbind
    // only has to null their fields.
    target.mIvDriverHead = Utils.findRequiredViewAsType(source, R.id.iv_driver_head, "field 'mIvDriverHead'", ImageView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mIvDriverMode = Utils.findRequiredViewAsType(source, R.id.iv_driver_mode, "field 'mIvDriverMode'", ImageView.class);
    target.mTvDriverCount = Utils.findRequiredViewAsType(source, R.id.tv_driver_count, "field 'mTvDriverCount'", TextView.class);
    target.mTvDriverScore = Utils.findRequiredViewAsType(source, R.id.tv_driver_score, "field 'mTvDriverScore'", TextView.class);
    target.mTvDriverFromCity = Utils.findRequiredViewAsType(source, R.id.tv_driver_from_city, "field 'mTvDriverFromCity'", TextView.class);
    target.mTvDriverFromDate = Utils.findRequiredViewAsType(source, R.id.tv_driver_from_date, "field 'mTvDriverFromDate'", TextView.class);
    target.mTvDriverToCity = Utils.findRequiredViewAsType(source, R.id.tv_driver_to_city, "field 'mTvDriverToCity'", TextView.class);
    target.mTvDriverToDate = Utils.findRequiredViewAsType(source, R.id.tv_driver_to_date, "field 'mTvDriverToDate'", TextView.class);
    target.mTvPasteTime = Utils.findRequiredViewAsType(source, R.id.tv_paste_time, "field 'mTvPasteTime'", TextView.class);
    target.mTvDriverDetail = Utils.findRequiredViewAsType(source, R.id.tv_driver_detail, "field 'mTvDriverDetail'", TextView.class);
    target.mTvDriverMoney = Utils.findRequiredViewAsType(source, R.id.tv_driver_money, "field 'mTvDriverMoney'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserFromCity = Utils.findRequiredViewAsType(source, R.id.tv_user_from_city, "field 'mTvUserFromCity'", TextView.class);
    target.mTvUserToCity = Utils.findRequiredViewAsType(source, R.id.tv_user_to_city, "field 'mTvUserToCity'", TextView.class);
    target.mTvUserDate = Utils.findRequiredViewAsType(source, R.id.tv_user_date, "field 'mTvUserDate'", TextView.class);
    target.mTvUserCarCount = Utils.findRequiredViewAsType(source, R.id.tv_user_car_count, "field 'mTvUserCarCount'", TextView.class);
    // Only the RecyclerView reference is bound here. Its adapter and layout manager are not set by
    // this class.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvTranspotMoney = Utils.findRequiredViewAsType(source, R.id.tv_transpot_money, "field 'mTvTranspotMoney'", TextView.class);
    // A group of money fields; their text is filled in elsewhere, as this class assigns no values
    // to the views.
    target.mTvFromMoney = Utils.findRequiredViewAsType(source, R.id.tv_from_money, "field 'mTvFromMoney'", TextView.class);
    target.mTvExtraMoney = Utils.findRequiredViewAsType(source, R.id.tv_extra_money, "field 'mTvExtraMoney'", TextView.class);
    target.mTvServerMoney = Utils.findRequiredViewAsType(source, R.id.tv_server_money, "field 'mTvServerMoney'", TextView.class);
    target.mTvBottomTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_money, "field 'mTvBottomTotalMoney'", TextView.class);
    target.mTvFromMode = Utils.findRequiredViewAsType(source, R.id.tv_from_mode, "field 'mTvFromMode'", TextView.class);
    target.mTvIsInvoiceUsed = Utils.findRequiredViewAsType(source, R.id.tv_is_invoice_used, "field 'mTvIsInvoiceUsed'", TextView.class);
    target.mTvInvoiceAccount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_account, "field 'mTvInvoiceAccount'", TextView.class);
    target.mTvFromCityMode = Utils.findRequiredViewAsType(source, R.id.tv_from_city_mode, "field 'mTvFromCityMode'", TextView.class);
    target.mTvFromCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_from_city_address, "field 'mTvFromCityAddress'", TextView.class);
    target.mTvToCityMode = Utils.findRequiredViewAsType(source, R.id.tv_to_city_mode, "field 'mTvToCityMode'", TextView.class);
    target.mTvToCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_to_city_address, "field 'mTvToCityAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order4Activity target = this.target;
    // Guards against double release. After the first call target is null, so any later call throws
    // instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared before the fields are nulled. A local copy keeps access to the
    // activity for the rest of this method.
    this.target = null;

    // Nulling these fields keeps the activity from holding onto views after unbinding. Any code
    // that later reads one of these fields will see null.
    target.mBack = null;
    target.mTvTitle = null;
    target.mLlCoupon = null;
    target.mLlInvoice = null;
    target.mLlChannelCode = null;
    target.mIvAlipay = null;
    target.mLlAlipay = null;
    target.mIvWxpay = null;
    target.mLlWxpay = null;
    target.mIvPospay = null;
    target.mLlPospay = null;
    target.mTvTotalMoney = null;
    target.mBtnCommit = null;
    target.mIvDriverHead = null;
    target.mTvDriverName = null;
    target.mIvDriverMode = null;
    target.mTvDriverCount = null;
    target.mTvDriverScore = null;
    target.mTvDriverFromCity = null;
    target.mTvDriverFromDate = null;
    target.mTvDriverToCity = null;
    target.mTvDriverToDate = null;
    target.mTvPasteTime = null;
    target.mTvDriverDetail = null;
    target.mTvDriverMoney = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvUserFromCity = null;
    target.mTvUserToCity = null;
    target.mTvUserDate = null;
    target.mTvUserCarCount = null;
    target.mRvList = null;
    target.mTvTranspotMoney = null;
    target.mTvFromMoney = null;
    target.mTvExtraMoney = null;
    target.mTvServerMoney = null;
    target.mTvBottomTotalMoney = null;
    target.mTvFromMode = null;
    target.mTvIsInvoiceUsed = null;
    target.mTvInvoiceAccount = null;
    target.mTvFromCityMode = null;
    target.mTvFromCityAddress = null;
    target.mTvToCityMode = null;
    target.mTvToCityAddress = null;
    target.mTvPhone = null;

    // Each anonymous listener captures the final target parameter, so a listener left attached
    // would keep the activity reachable through its view. Clearing both the listener and the
    // stored reference breaks that link.
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689787.setOnClickListener(null);
    view2131689787 = null;
    view2131689789.setOnClickListener(null);
    view2131689789 = null;
    view2131689792.setOnClickListener(null);
    view2131689792 = null;
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
    view2131689795.setOnClickListener(null);
    view2131689795 = null;
    view2131689797.setOnClickListener(null);
    view2131689797 = null;
    // The commit button is the last of the eight clickable views released, which matches the order
    // in which they were bound.
    view2131689664.setOnClickListener(null);
    view2131689664 = null;
  }
}
