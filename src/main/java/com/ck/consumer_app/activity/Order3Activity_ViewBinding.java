/*
 * Binds the app bar layout of an Order3Activity into its mAppBar field by id, and clears that
 * field again on unbind, which throws if called a second time.
 */
package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

public class Order3Activity_ViewBinding implements Unbinder {
  private Order3Activity target;

  @UiThread
  public Order3Activity_ViewBinding(Order3Activity target) {
    // The decor view serves as the root, so the app bar id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order3Activity_ViewBinding(Order3Activity target, View source) {
    this.target = target;

    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer references the app bar view.
    target.mAppBar = null;
  }
}
