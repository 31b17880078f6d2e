/*
 * Binds views of an Order2Activity into its fields by resource id, and routes clicks on six of
 * them, from the back icon to the commit button, to the activity's single onViewClicked handler,
 * which tells them apart by the view it receives. The two-argument constructor does all the work
 * under a given root view. unbind undoes it field by field and may run only once per binding.
 * Clickable views are also kept in private fields so their listeners can be detached later.
 */
package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

public class Order2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private Order2Activity target;

  /**
   * The six View fields keep only the clickable views, so unbind can remove their listeners
   * without looking them up again.
   */
  private View mBackView;

  private View mLlGoModeView;

  private View mLlBackModeView;

  private View mTvAgreeName1View;

  private View mTvAgreeName2View;

  private View mBtnCommitView;

  @UiThread
  public Order2Activity_ViewBinding(Order2Activity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order2Activity_ViewBinding(final Order2Activity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception if the id is absent under the root; the description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener drops a click that arrives right after another handled click, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step and are not kept in this
    // class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvGoSel = Utils.findRequiredViewAsType(source, R.id.tv_go_sel, "field 'mTvGoSel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_mode, "field 'mLlGoMode' and method 'onViewClicked'");
    target.mLlGoMode = Utils.castView(view, R.id.ll_go_mode, "field 'mLlGoMode'", LinearLayout.class);
    mLlGoModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBackSel = Utils.findRequiredViewAsType(source, R.id.tv_back_sel, "field 'mTvBackSel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_mode, "field 'mLlBackMode' and method 'onViewClicked'");
    target.mLlBackMode = Utils.castView(view, R.id.ll_back_mode, "field 'mLlBackMode'", LinearLayout.class);
    mLlBackModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree_name1, "field 'mTvAgreeName1' and method 'onViewClicked'");
    target.mTvAgreeName1 = Utils.castView(view, R.id.tv_agree_name1, "field 'mTvAgreeName1'", TextView.class);
    mTvAgreeName1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_name2, "field 'mTvAgreeName2' and method 'onViewClicked'");
    target.mTvAgreeName2 = Utils.castView(view, R.id.tv_agree_name2, "field 'mTvAgreeName2'", TextView.class);
    mTvAgreeName2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    mBtnCommitView = view;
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
    Order2Activity target = this.target;
    // A second unbind throws rather than silently doing nothing, because target is already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no view references after unbind.
    target.mBack = null;
    target.mTvTitle = null;
    target.mTvGoSel = null;
    target.mLlGoMode = null;
    target.mTvBackSel = null;
    target.mLlBackMode = null;
    target.mCbAgree = null;
    target.mTvAgreeName1 = null;
    target.mTvAgreeName2 = null;
    target.mBtnCommit = null;

    // Listeners are detached before the references are dropped; otherwise the views would keep
    // anonymous listeners that capture the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mLlGoModeView.setOnClickListener(null);
    mLlGoModeView = null;
    mLlBackModeView.setOnClickListener(null);
    mLlBackModeView = null;
    mTvAgreeName1View.setOnClickListener(null);
    mTvAgreeName1View = null;
    mTvAgreeName2View.setOnClickListener(null);
    mTvAgreeName2View = null;
    mBtnCommitView.setOnClickListener(null);
    mBtnCommitView = null;
  }
}
