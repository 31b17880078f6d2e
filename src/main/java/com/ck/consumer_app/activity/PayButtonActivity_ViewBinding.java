package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Binds the views and click handlers of PayButtonActivity. Every click view forwards to
 * onViewClicked, which switches on the view id.
 */
public class PayButtonActivity_ViewBinding implements Unbinder {
  private PayButtonActivity target;

  private View view2131689941;

  private View view2131689959;

  private View view2131689961;

  private View view2131689963;

  @UiThread
  public PayButtonActivity_ViewBinding(PayButtonActivity target) {
    // Looks up views from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayButtonActivity_ViewBinding(final PayButtonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so every bound view must exist in
    // activity_pay_button.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    view2131689941 = view;
    // The debouncing listener drops a click that comes too soon after the previous one. This keeps
    // a double tap on btn_pay from sending two prePay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_alipay, "field 'mLlAlipay'", LinearLayout.class);
    view2131689959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxpay, "field 'mLlWxpay' and method 'onViewClicked'");
    target.mLlWxpay = Utils.castView(view, R.id.ll_wxpay, "field 'mLlWxpay'", LinearLayout.class);
    view2131689961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'mIvWxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    view2131689963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayButtonActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mTvMoney = null;
    target.mLlAlipay = null;
    target.mLlWxpay = null;
    target.mIvAlipay = null;
    target.mIvWxpay = null;
    target.mBtnPay = null;

    // Listeners are cleared so the views no longer hold the activity after unbinding.
    view2131689941.setOnClickListener(null);
    view2131689941 = null;
    view2131689959.setOnClickListener(null);
    view2131689959 = null;
    view2131689961.setOnClickListener(null);
    view2131689961 = null;
    view2131689963.setOnClickListener(null);
    view2131689963 = null;
  }
}
