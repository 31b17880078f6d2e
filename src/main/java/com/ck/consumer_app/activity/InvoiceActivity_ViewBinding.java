/*
 * Links the views of InvoiceActivity's layout to its fields and sends clicks on the back arrow and
 * the commit button to onViewClicked. The constructor looks up every view at once. unbind later
 * clears those fields and removes both listeners, and it may be called only once per instance.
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

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  private View view2131689831;

  private View view2131689664;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // With no explicit source view, lookups start from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. A renamed or removed view therefore
    // fails here, at bind time, rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    // The two clickable views are kept in fields so that unbind can remove their listeners.
    view2131689831 = view;
    // The debouncing listener drops repeat clicks that arrive while one is still being handled. A
    // fast double tap therefore runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'mEtBank'", EditText.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtIdentifier = Utils.findRequiredViewAsType(source, R.id.et_identifier, "field 'mEtIdentifier'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtZipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'mEtZipcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131689664 = view;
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
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call hits the check above and throws.
    this.target = null;

    target.mBack = null;
    target.mTvTitle = null;
    target.mEtTitle = null;
    target.mEtBank = null;
    target.mEtAccount = null;
    target.mEtIdentifier = null;
    target.mEtAddress = null;
    target.mEtPhone = null;
    target.mEtZipcode = null;
    target.mBtnCommit = null;

    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689664.setOnClickListener(null);
    view2131689664 = null;
  }
}
