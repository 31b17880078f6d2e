package com.ck.consumer_app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.ck.consumer_app.appinterface.LoginOnClick;

/**
 * Data binding base for the login layout. Each view with an id is a final field, set once in the
 * constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnGetYzm;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AppCompatEditText etPhone1;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final TextView tvRegist;

  @NonNull
  public final TextView tvRegist1;

  @Bindable
  protected LoginOnClick mLoginOnClick;

  protected ActivityLoginBinding(@Nullable DataBindingComponent _bindingComponent,
      @Nullable View _root, int _localFieldCount, Button btnCommit, Button btnGetYzm,
      AppCompatEditText etCode, EditText etPhone, AppCompatEditText etPhone1, EditText etYzm,
      TextView tvRegist, TextView tvRegist1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnGetYzm = btnGetYzm;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPhone1 = etPhone1;
    this.etYzm = etYzm;
    this.tvRegist = tvRegist;
    this.tvRegist1 = tvRegist1;
  }

  public abstract void setLoginOnClick(@Nullable LoginOnClick LoginOnClick);
}
