/*
 * Connects SelAddessActivity's view fields to the views found under a root view, and forwards
 * clicks on the back and search icons to onViewClicked. unbind reverses this. The one-argument
 * constructor uses the window's decor view as the root. The two View fields keep the clickable
 * views so that unbind can detach their listeners.
 */
package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

public class SelAddessActivity_ViewBinding implements Unbinder {
  private SelAddessActivity target;

  private View view2131689831;

  private View view2131689666;

  @UiThread
  public SelAddessActivity_ViewBinding(SelAddessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelAddessActivity_ViewBinding(final SelAddessActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view2131689831 = view;
    // Each click is passed through DebouncingOnClickListener, and its doClick hands the clicked
    // view to onViewClicked, which switches on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131689666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are bound by type and need no stored View.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvSearchCity = Utils.findRequiredViewAsType(source, R.id.tv_search_city, "field 'mTvSearchCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelAddessActivity target = this.target;
    // unbind may run only once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mIvSearch = null;
    target.mEtSearch = null;
    target.mRvList = null;
    target.mTvSearchCity = null;

    // Removing the listeners drops the anonymous listeners that hold target, so the views no
    // longer reference the activity.
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
  }
}
