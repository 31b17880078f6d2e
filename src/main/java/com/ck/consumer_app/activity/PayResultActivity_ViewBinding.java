package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Binds PayResultActivity's views. Back and the orders button both route to onViewClicked.
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View view2131689941;

  private View view2131689968;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the decor view as root, so it is only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from activity_pay_result. The message names
    // the field and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    view2131689941 = view;
    // Debounced, so a quick double tap on the orders button posts the event only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvResultDetail = Utils.findRequiredViewAsType(source, R.id.tv_result_detail, "field 'mTvResultDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_orders, "field 'mBtnOrders' and method 'onViewClicked'");
    target.mBtnOrders = Utils.castView(view, R.id.btn_orders, "field 'mBtnOrders'", Button.class);
    view2131689968 = view;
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
    PayResultActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mTvResult = null;
    target.mTvResultDetail = null;
    target.mBtnOrders = null;

    // Dropping the listeners stops the views from keeping the finished activity reachable.
    view2131689941.setOnClickListener(null);
    view2131689941 = null;
    view2131689968.setOnClickListener(null);
    view2131689968 = null;
  }
}
