package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Phone, order and back call onViewClicked(View), whose switch must handle tv_phone, btn_to_order
 * and back.
 */
public class CheckResultActivity_ViewBinding implements Unbinder {
  private CheckResultActivity target;

  private View mTvPhoneView;

  private View mBtnToOrderView;

  private View mBackView;

  @UiThread
  public CheckResultActivity_ViewBinding(CheckResultActivity target) {
    // Looks views up in the decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckResultActivity_ViewBinding(final CheckResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'mTvStartCity'", TextView.class);
    target.mTvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'mTvEndCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    mTvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_order, "field 'mBtnToOrder' and method 'onViewClicked'");
    target.mBtnToOrder = Utils.castView(view, R.id.btn_to_order, "field 'mBtnToOrder'", Button.class);
    mBtnToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price, time and no-price containers are bound without listeners.
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mRlNoPrice = Utils.findRequiredViewAsType(source, R.id.rl_no_price, "field 'mRlNoPrice'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Back uses R.id.back, not iv_back as on the other screens, so this layout must declare that
    // id.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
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
    CheckResultActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartCity = null;
    target.mTvEndCity = null;
    target.mTvPhone = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mBtnToOrder = null;
    target.mLlPrice = null;
    target.mLlTime = null;
    target.mRlNoPrice = null;
    target.mTvTitle = null;
    target.mBack = null;

    // Clearing the three listeners lets the views drop the activity.
    mTvPhoneView.setOnClickListener(null);
    mTvPhoneView = null;
    mBtnToOrderView.setOnClickListener(null);
    mBtnToOrderView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
