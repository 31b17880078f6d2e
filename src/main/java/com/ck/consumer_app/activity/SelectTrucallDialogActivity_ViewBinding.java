package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Binds SelectTrucallDialogActivity. The three ivType images are fields only, and the four rl_
 * rows are click targets only.
 */
public class SelectTrucallDialogActivity_ViewBinding implements Unbinder {
  private SelectTrucallDialogActivity target;

  private View mRlCommonView;

  private View mRlBigView;

  private View mRlDaijView;

  private View mRlOutView;

  @UiThread
  public SelectTrucallDialogActivity_ViewBinding(SelectTrucallDialogActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTrucallDialogActivity_ViewBinding(final SelectTrucallDialogActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if the layout lacks an id.
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type1, "field 'ivType1'", ImageView.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type2, "field 'ivType2'", ImageView.class);
    target.ivType3 = Utils.findRequiredViewAsType(source, R.id.iv_type3, "field 'ivType3'", ImageView.class);
    // The rows have no fields. The views are kept here only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_common, "method 'onViewClicked'");
    mRlCommonView = view;
    // Debounced, so a quick double tap on a row is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_big, "method 'onViewClicked'");
    mRlBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daij, "method 'onViewClicked'");
    mRlDaijView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_out, "method 'onViewClicked'");
    mRlOutView = view;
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
    SelectTrucallDialogActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType1 = null;
    target.ivType2 = null;
    target.ivType3 = null;

    // Clearing the listeners drops the references these rows hold to the activity.
    mRlCommonView.setOnClickListener(null);
    mRlCommonView = null;
    mRlBigView.setOnClickListener(null);
    mRlBigView = null;
    mRlDaijView.setOnClickListener(null);
    mRlDaijView = null;
    mRlOutView.setOnClickListener(null);
    mRlOutView = null;
  }
}
