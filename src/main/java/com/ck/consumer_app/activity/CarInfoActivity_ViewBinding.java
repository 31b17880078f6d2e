package com.ck.consumer_app.activity;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Ten clickable views, including the plate input and the ll_new row, all call onViewClicked(View).
 * That method's switch must cover each of those ids.
 */
public class CarInfoActivity_ViewBinding implements Unbinder {
  private CarInfoActivity target;

  private View mLlBrandView;

  private View mLlYearView;

  private View mLlSizeView;

  private View mBtnSpecialView;

  private View mBackView;

  private View mIvProView;

  private View mTvProView;

  private View mCurrentEditView;

  private View mBtnCommitView;

  private View mLlNewView;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Looks views up in the decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'mLlBrand' and method 'onViewClicked'");
    target.mLlBrand = Utils.castView(view, R.id.ll_brand, "field 'mLlBrand'", LinearLayout.class);
    mLlBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCarBrandSel = Utils.findRequiredViewAsType(source, R.id.tv_car_brand_sel, "field 'mTvCarBrandSel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'mLlYear' and method 'onViewClicked'");
    target.mLlYear = Utils.castView(view, R.id.ll_year, "field 'mLlYear'", LinearLayout.class);
    mLlYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCarYearSel = Utils.findRequiredViewAsType(source, R.id.tv_car_year_sel, "field 'mTvCarYearSel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_size, "field 'mLlSize' and method 'onViewClicked'");
    target.mLlSize = Utils.castView(view, R.id.ll_size, "field 'mLlSize'", LinearLayout.class);
    mLlSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCarSize = Utils.findRequiredViewAsType(source, R.id.tv_car_size, "field 'mTvCarSize'", TextView.class);
    // The keyboard view is bound as a field only, with no click listener.
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
    view = Utils.findRequiredView(source, R.id.btn_special, "field 'mBtnSpecial' and method 'onViewClicked'");
    target.mBtnSpecial = Utils.castView(view, R.id.btn_special, "field 'mBtnSpecial'", Button.class);
    mBtnSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pro, "field 'mIvPro' and method 'onViewClicked'");
    target.mIvPro = Utils.castView(view, R.id.iv_pro, "field 'mIvPro'", ImageView.class);
    mIvProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pro, "field 'mTvPro' and method 'onViewClicked'");
    target.mTvPro = Utils.castView(view, R.id.tv_pro, "field 'mTvPro'", TextView.class);
    mTvProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plate input is bound as currentEdit and is clickable, so tapping it also reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.et_car_num, "field 'currentEdit' and method 'onViewClicked'");
    target.currentEdit = Utils.castView(view, R.id.et_car_num, "field 'currentEdit'", EditText.class);
    mCurrentEditView = view;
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
    // tv_car_new is a plain field with no listener.
    target.tv_car_new = Utils.findRequiredViewAsType(source, R.id.tv_car_new, "field 'tv_car_new'", TextView.class);
    // ll_new has no field on the activity. Only its listener is kept, so unbind only clears that
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
    mLlNewView = view;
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
    CarInfoActivity target = this.target;
    // Throws if the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBrand = null;
    target.mTvCarBrandSel = null;
    target.mLlYear = null;
    target.mTvCarYearSel = null;
    target.mLlSize = null;
    target.mTvCarSize = null;
    target.mKeyboardView = null;
    target.mBtnSpecial = null;
    target.mBack = null;
    target.mTvTitle = null;
    target.mIvPro = null;
    target.mTvPro = null;
    target.currentEdit = null;
    target.mBtnCommit = null;
    target.tv_car_new = null;

    // All ten listeners are cleared here. A clickable view added above needs its own
    // clear-and-null pair here too.
    mLlBrandView.setOnClickListener(null);
    mLlBrandView = null;
    mLlYearView.setOnClickListener(null);
    mLlYearView = null;
    mLlSizeView.setOnClickListener(null);
    mLlSizeView = null;
    mBtnSpecialView.setOnClickListener(null);
    mBtnSpecialView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mIvProView.setOnClickListener(null);
    mIvProView = null;
    mTvProView.setOnClickListener(null);
    mTvProView = null;
    mCurrentEditView.setOnClickListener(null);
    mCurrentEditView = null;
    mBtnCommitView.setOnClickListener(null);
    mBtnCommitView = null;
    mLlNewView.setOnClickListener(null);
    mLlNewView = null;
  }
}
