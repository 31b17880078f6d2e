package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Only back has a listener, and it calls the no-argument onViewClicked.
 */
public class CarBrandSelActivity_ViewBinding implements Unbinder {
  private CarBrandSelActivity target;

  private View view2131689941;

  @UiThread
  public CarBrandSelActivity_ViewBinding(CarBrandSelActivity target) {
    // Looks views up in the decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBrandSelActivity_ViewBinding(final CarBrandSelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    view2131689941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBrandSel = Utils.findRequiredViewAsType(source, R.id.tv_brand_sel, "field 'mTvBrandSel'", TextView.class);
    target.mRvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'mRvLeft'", RecyclerView.class);
    target.mRvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'mRvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandSelActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mTvBrandSel = null;
    target.mRvLeft = null;
    target.mRvRight = null;

    // Dropping the listener stops the view from referencing the activity.
    view2131689941.setOnClickListener(null);
    view2131689941 = null;
  }
}
