/*
 * Wires a CarryMode1Fragment to its inflated view. The constructor looks up the commit button and
 * the city-address label, stores them in the fragment's fields and routes button clicks to
 * onViewClicked. unbind undoes all of this.
 */
package com.ck.consumer_app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

public class CarryMode1Fragment_ViewBinding implements Unbinder {
  private CarryMode1Fragment target;

  /**
   * Kept so that unbind can detach the click listener from the commit button.
   */
  private View view2131689664;

  @UiThread
  public CarryMode1Fragment_ViewBinding(final CarryMode1Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131689664 = view;
    // ButterKnife's debouncing listener suppresses near-simultaneous repeat clicks before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCityAddress = Utils.findRequiredViewAsType(source, R.id.tv_city_address, "field 'mTvCityAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarryMode1Fragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCommit = null;
    target.mTvCityAddress = null;

    view2131689664.setOnClickListener(null);
    view2131689664 = null;
  }
}
