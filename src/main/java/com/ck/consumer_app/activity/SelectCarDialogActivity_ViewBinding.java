/*
 * Binds SelectCarDialogActivity's three clickable layouts and two images, and forwards clicks on
 * each layout to onViewClicked. unbind clears the fields and listeners and may run only once. The
 * three View fields hold the clickable views so that unbind can reach them after the activity's
 * own fields are cleared.
 */
package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

public class SelectCarDialogActivity_ViewBinding implements Unbinder {
  private SelectCarDialogActivity target;

  private View view2131689834;

  private View view2131689836;

  private View view2131689833;

  @UiThread
  public SelectCarDialogActivity_ViewBinding(SelectCarDialogActivity target) {
    // Uses the window's decor view as the root that every required view is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarDialogActivity_ViewBinding(final SelectCarDialogActivity target, View source) {
    // Stored first so that unbind can detect a second call by finding it null.
    this.target = target;

    View view;
    // The description names the field and method in the error raised when rl_common is missing or
    // is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_common, "field 'mRlCommon' and method 'onViewClicked'");
    target.mRlCommon = Utils.castView(view, R.id.rl_common, "field 'mRlCommon'", RelativeLayout.class);
    view2131689834 = view;
    // The listener captures target and passes the clicked view on, so a single onViewClicked
    // serves all three layouts by switching on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_big, "field 'mRlBig' and method 'onViewClicked'");
    target.mRlBig = Utils.castView(view, R.id.rl_big, "field 'mRlBig'", RelativeLayout.class);
    view2131689836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_out, "field 'mRlOut' and method 'onViewClicked'");
    target.mRlOut = Utils.castView(view, R.id.rl_out, "field 'mRlOut'", RelativeLayout.class);
    view2131689833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two images get no listener, so they are bound by type and no View field is kept for
    // them.
    target.ivType1 = Utils.findRequiredViewAsType(source, R.id.iv_type1, "field 'ivType1'", ImageView.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.iv_type2, "field 'ivType2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarDialogActivity target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlCommon = null;
    target.mRlBig = null;
    target.mRlOut = null;
    target.ivType1 = null;
    target.ivType2 = null;

    // Detaching the listeners drops their references to target; the stored views are then cleared.
    view2131689834.setOnClickListener(null);
    view2131689834 = null;
    view2131689836.setOnClickListener(null);
    view2131689836 = null;
    view2131689833.setOnClickListener(null);
    view2131689833 = null;
  }
}
