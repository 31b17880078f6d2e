/*
 * Connects DriverRecruitActivity's fields to views in its layout and routes clicks on the back,
 * driver-app and join views to onViewClicked. The constructor looks up each view by id and fails
 * if a view is missing or has the wrong type. It keeps the clickable views so that unbind can
 * later clear the fields and detach their listeners.
 */
package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

public class DriverRecruitActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null marks the bindings as already released.
   */
  private DriverRecruitActivity target;

  /**
   * This and the next two fields hold the back, driver-app and join views so unbind can remove
   * their listeners.
   */
  private View view2131689831;

  private View view2131689700;

  private View view2131689702;

  @UiThread
  public DriverRecruitActivity_ViewBinding(DriverRecruitActivity target) {
    // Searches the activity window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverRecruitActivity_ViewBinding(final DriverRecruitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131689831 = view;
    // DebouncingOnClickListener filters rapid repeat clicks and passes the rest through doClick to
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_app, "field 'mTvDriverApp' and method 'onViewClicked'");
    target.mTvDriverApp = Utils.castView(view, R.id.tv_driver_app, "field 'mTvDriverApp'", TextView.class);
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin' and method 'onViewClicked'");
    target.mBtnJoin = Utils.castView(view, R.id.btn_join, "field 'mBtnJoin'", Button.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtWritePhone = Utils.findRequiredViewAsType(source, R.id.et_write_phone, "field 'mEtWritePhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRecruitActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mTvDriverApp = null;
    target.mBtnJoin = null;
    target.mEtWritePhone = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the activity.
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
  }
}
