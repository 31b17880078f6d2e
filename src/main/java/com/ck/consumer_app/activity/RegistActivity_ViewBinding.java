package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Binds RegistActivity's views. All clickable views, including the two to-login links, forward to
 * the same onViewClicked.
 */
public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View mTvToLogin1View;

  private View mBtnGetYzmView;

  private View mTvToLoginView;

  private View mBtnCommitView;

  private View mTvJoinView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the decor view as root, so it is only valid after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if activity_regist lacks the id, naming the field and method that
    // require it.
    view = Utils.findRequiredView(source, R.id.tv_to_login1, "field 'mTvToLogin1' and method 'onViewClicked'");
    target.mTvToLogin1 = Utils.castView(view, R.id.tv_to_login1, "field 'mTvToLogin1'", TextView.class);
    mTvToLogin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The channel, phone, code and name views are bound as fields only, with no click handling.
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'mEtYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_yzm, "field 'mBtnGetYzm' and method 'onViewClicked'");
    target.mBtnGetYzm = Utils.castView(view, R.id.btn_get_yzm, "field 'mBtnGetYzm'", Button.class);
    mBtnGetYzmView = view;
    // Debounced, so a double tap on the code button calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'mTvToLogin' and method 'onViewClicked'");
    target.mTvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'mTvToLogin'", TextView.class);
    mTvToLoginView = view;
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
    // tv_join has only a click handler and no field. It is kept in mTvJoinView just so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
    mTvJoinView = view;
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
    RegistActivity target = this.target;
    // unbind may run once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToLogin1 = null;
    target.mTvChannel = null;
    target.mEtPhone = null;
    target.mEtYzm = null;
    target.mBtnGetYzm = null;
    target.mEtName = null;
    target.mTvToLogin = null;
    target.mBtnCommit = null;

    // All five listeners are removed, so the views stop referencing the activity.
    mTvToLogin1View.setOnClickListener(null);
    mTvToLogin1View = null;
    mBtnGetYzmView.setOnClickListener(null);
    mBtnGetYzmView = null;
    mTvToLoginView.setOnClickListener(null);
    mTvToLoginView = null;
    mBtnCommitView.setOnClickListener(null);
    mBtnCommitView = null;
    mTvJoinView.setOnClickListener(null);
    mTvJoinView = null;
  }
}
