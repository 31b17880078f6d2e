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
 * Binds ExamCarActivity's views. Only the back icon gets a click handler, and it calls
 * onViewClicked() with no arguments.
 */
public class ExamCarActivity_ViewBinding implements Unbinder {
  private ExamCarActivity target;

  private View view2131689941;

  @UiThread
  public ExamCarActivity_ViewBinding(ExamCarActivity target) {
    // Views are searched from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamCarActivity_ViewBinding(final ExamCarActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing or if castView finds another view type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    // Kept here because unbind nulls target.mBack before it removes the listener.
    view2131689941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvBroken = Utils.findRequiredViewAsType(source, R.id.rv_broken, "field 'mRvBroken'", RecyclerView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    target.mTvBrokenEmpty = Utils.findRequiredViewAsType(source, R.id.tv_broken_empty, "field 'mTvBrokenEmpty'", TextView.class);
    target.mTvItemEmpty = Utils.findRequiredViewAsType(source, R.id.tv_item_empty, "field 'mTvItemEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCarActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mRvBroken = null;
    target.mRvItem = null;
    target.mTvBrokenEmpty = null;
    target.mTvItemEmpty = null;

    // Removing the listener drops its hold on the activity.
    view2131689941.setOnClickListener(null);
    view2131689941 = null;
  }
}
