package com.ck.consumer_app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Binds MainFragment's views. btn_check, rl_start_city and rl_end_city share onViewClicked(View),
 * which must branch on the view id. The two city TextViews are display only.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View mBtnCheckView;

  private View mRlStartCityView;

  private View mRlEndCityView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.mTvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'mTvStartCity'", TextView.class);
    target.mTvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'mTvEndCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onViewClicked'");
    target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", Button.class);
    mBtnCheckView = view;
    // Debounced: a quick second tap, for example on the check button, is ignored until the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_city, "field 'mRlStartCity' and method 'onViewClicked'");
    target.mRlStartCity = Utils.castView(view, R.id.rl_start_city, "field 'mRlStartCity'", RelativeLayout.class);
    mRlStartCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_city, "field 'mRlEndCity' and method 'onViewClicked'");
    target.mRlEndCity = Utils.castView(view, R.id.rl_end_city, "field 'mRlEndCity'", RelativeLayout.class);
    mRlEndCityView = view;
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
    MainFragment target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartCity = null;
    target.mTvEndCity = null;
    target.mBtnCheck = null;
    target.mRlStartCity = null;
    target.mRlEndCity = null;

    // Clearing the listeners releases the anonymous classes that hold the fragment, so a destroyed
    // view does not keep it alive.
    mBtnCheckView.setOnClickListener(null);
    mBtnCheckView = null;
    mRlStartCityView.setOnClickListener(null);
    mRlStartCityView = null;
    mRlEndCityView.setOnClickListener(null);
    mRlEndCityView = null;
  }
}
