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
 * Binds CarryMode2Fragment's views by id. Each lookup throws if the layout lacks the id or the
 * view has the wrong type. Both clickable views call the same onViewClicked(View), which has to
 * tell them apart by id.
 */
public class CarryMode2Fragment_ViewBinding implements Unbinder {
  private CarryMode2Fragment target;

  private View mBtnCommitView;

  private View mLlSelAddressView;

  @UiThread
  public CarryMode2Fragment_ViewBinding(final CarryMode2Fragment target, View source) {
    this.target = target;

    View view;
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    mBtnCommitView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sel_address, "field 'mLlSelAddress' and method 'onViewClicked'");
    target.mLlSelAddress = Utils.castView(view, R.id.ll_sel_address, "field 'mLlSelAddress'", LinearLayout.class);
    mLlSelAddressView = view;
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
    CarryMode2Fragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mBtnCommit = null;
    target.mLlSelAddress = null;

    mBtnCommitView.setOnClickListener(null);
    mBtnCommitView = null;
    mLlSelAddressView.setOnClickListener(null);
    mLlSelAddressView = null;
  }
}
