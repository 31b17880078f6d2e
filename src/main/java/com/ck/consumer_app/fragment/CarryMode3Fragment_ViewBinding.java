package com.ck.consumer_app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Binds CarryMode3Fragment's views. btn_commit, ll_sel_address and btn_rule all route to
 * onViewClicked(View), so that method must switch on the view id. tv_address and tv_price are
 * bound without listeners.
 */
public class CarryMode3Fragment_ViewBinding implements Unbinder {
  private CarryMode3Fragment target;

  private View mBtnCommitView;

  private View mLlSelAddressView;

  private View mBtnRuleView;

  @UiThread
  public CarryMode3Fragment_ViewBinding(final CarryMode3Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    mBtnCommitView = view;
    // Repeat clicks that arrive before the current one finishes are dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sel_address, "field 'mLlSelAddress' and method 'onViewClicked'");
    target.mLlSelAddress = Utils.castView(view, R.id.ll_sel_address, "field 'mLlSelAddress'", LinearLayout.class);
    mLlSelAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_rule, "field 'mBtnRule' and method 'onViewClicked'");
    target.mBtnRule = Utils.castView(view, R.id.btn_rule, "field 'mBtnRule'", Button.class);
    mBtnRuleView = view;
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
    CarryMode3Fragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCommit = null;
    target.mTvAddress = null;
    target.mLlSelAddress = null;
    target.mTvPrice = null;
    target.mBtnRule = null;

    // Only the three clickable views held listeners, so only they are cleared here. Removing the
    // anonymous listeners drops their reference to the fragment.
    mBtnCommitView.setOnClickListener(null);
    mBtnCommitView = null;
    mLlSelAddressView.setOnClickListener(null);
    mLlSelAddressView = null;
    mBtnRuleView.setOnClickListener(null);
    mBtnRuleView = null;
  }
}
