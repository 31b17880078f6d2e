package com.ck.consumer_app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Binds MyFragment's views. Ten views are clickable, and all of them funnel into
 * onViewClicked(View), which distinguishes them by id. mIvMsg and mRlPersonInfo are bound only as
 * fields and get no listener, so tapping them does nothing through this binding.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View mIvHeadView;

  private View mTvNameView;

  private View mTvPhoneView;

  private View mIvSetView;

  private View mRlPhoneView;

  private View mRlActivityView;

  private View mRlServerView;

  private View mRlCouponView;

  private View mLlCooperationView;

  private View mLlDriverView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The head image, the name text and the phone text are each clickable on their own. A tap on
    // any of the three reaches onViewClicked with a different view id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    mIvHeadView = view;
    // Debounced: repeat taps that arrive before the first is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    mTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    mTvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvMsg gets no listener, so it has no entry among the listener views cleared in unbind.
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'mIvSet' and method 'onViewClicked'");
    target.mIvSet = Utils.castView(view, R.id.iv_set, "field 'mIvSet'", ImageView.class);
    mIvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone' and method 'onViewClicked'");
    target.mRlPhone = Utils.castView(view, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    mRlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity, "field 'mRlActivity' and method 'onViewClicked'");
    target.mRlActivity = Utils.castView(view, R.id.rl_activity, "field 'mRlActivity'", RelativeLayout.class);
    mRlActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_server, "field 'mRlServer' and method 'onViewClicked'");
    target.mRlServer = Utils.castView(view, R.id.rl_server, "field 'mRlServer'", RelativeLayout.class);
    mRlServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'mRlCoupon' and method 'onViewClicked'");
    target.mRlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'mRlCoupon'", RelativeLayout.class);
    mRlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cooperation, "field 'mLlCooperation' and method 'onViewClicked'");
    target.mLlCooperation = Utils.castView(view, R.id.ll_cooperation, "field 'mLlCooperation'", LinearLayout.class);
    mLlCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver, "field 'mLlDriver' and method 'onViewClicked'");
    target.mLlDriver = Utils.castView(view, R.id.ll_driver, "field 'mLlDriver'", LinearLayout.class);
    mLlDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and without a listener. The lookup still throws if rl_person_info is missing from
    // the layout.
    target.mRlPersonInfo = Utils.findRequiredViewAsType(source, R.id.rl_person_info, "field 'mRlPersonInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvMsg = null;
    target.mIvSet = null;
    target.mRlPhone = null;
    target.mRlActivity = null;
    target.mRlServer = null;
    target.mRlCoupon = null;
    target.mLlCooperation = null;
    target.mLlDriver = null;
    target.mRlPersonInfo = null;

    // Listeners are cleared only for the ten views that received one, in the same order as the
    // fields were bound.
    mIvHeadView.setOnClickListener(null);
    mIvHeadView = null;
    mTvNameView.setOnClickListener(null);
    mTvNameView = null;
    mTvPhoneView.setOnClickListener(null);
    mTvPhoneView = null;
    mIvSetView.setOnClickListener(null);
    mIvSetView = null;
    mRlPhoneView.setOnClickListener(null);
    mRlPhoneView = null;
    mRlActivityView.setOnClickListener(null);
    mRlActivityView = null;
    mRlServerView.setOnClickListener(null);
    mRlServerView = null;
    mRlCouponView.setOnClickListener(null);
    mRlCouponView = null;
    mLlCooperationView.setOnClickListener(null);
    mLlCooperationView = null;
    mLlDriverView.setOnClickListener(null);
    mLlDriverView = null;
  }
}
