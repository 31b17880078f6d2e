package com.ck.consumer_app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

/**
 * Binds OrderFragment's views. Eight views are clickable and share onViewClicked(View). The rest
 * are display fields bound without listeners.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View mIvSafeView;

  private View mTvSafeView;

  private View mLlDateView;

  private View mLlStartCityView;

  private View mLlEndCityView;

  private View mLlCarInfoView;

  private View mBtnToOrderView;

  private View mLlPersonInfoView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // iv_safe is bound to two methods, as its description string records.
    view = Utils.findRequiredView(source, R.id.iv_safe, "field 'mIvSafe', method 'onViewClicked', and method 'onViewClicked'");
    target.mIvSafe = Utils.castView(view, R.id.iv_safe, "field 'mIvSafe'", ImageView.class);
    mIvSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on one tap: first the one taking the view, then the no-argument one.
        // Swapping these calls changes which side effect happens first.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    // tv_safe calls only onViewClicked(View), unlike iv_safe beside it, so tapping the text skips
    // the no-argument handler.
    view = Utils.findRequiredView(source, R.id.tv_safe, "field 'mTvSafe' and method 'onViewClicked'");
    target.mTvSafe = Utils.castView(view, R.id.tv_safe, "field 'mTvSafe'", TextView.class);
    mTvSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'mLlDate' and method 'onViewClicked'");
    target.mLlDate = Utils.castView(view, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
    mLlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_city, "field 'mLlStartCity' and method 'onViewClicked'");
    target.mLlStartCity = Utils.castView(view, R.id.ll_start_city, "field 'mLlStartCity'", LinearLayout.class);
    mLlStartCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_city, "field 'mLlEndCity' and method 'onViewClicked'");
    target.mLlEndCity = Utils.castView(view, R.id.ll_end_city, "field 'mLlEndCity'", LinearLayout.class);
    mLlEndCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_info, "field 'mLlCarInfo' and method 'onViewClicked'");
    target.mLlCarInfo = Utils.castView(view, R.id.ll_car_info, "field 'mLlCarInfo'", LinearLayout.class);
    mLlCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four TextViews show the values picked through the clickable rows above. They are
    // fetched without listeners.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'mTvStartCity'", TextView.class);
    target.mTvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'mTvEndCity'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_order, "field 'mBtnToOrder' and method 'onViewClicked'");
    target.mBtnToOrder = Utils.castView(view, R.id.btn_to_order, "field 'mBtnToOrder'", Button.class);
    mBtnToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_info, "field 'mLlPersonInfo' and method 'onViewClicked'");
    target.mLlPersonInfo = Utils.castView(view, R.id.ll_person_info, "field 'mLlPersonInfo'", LinearLayout.class);
    mLlPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Assigned straight onto OrderFragment's fields, so these names must match the fields there
    // exactly.
    target.tv_start_txt = Utils.findRequiredViewAsType(source, R.id.tv_start_txt, "field 'tv_start_txt'", TextView.class);
    target.tv_end_txt = Utils.findRequiredViewAsType(source, R.id.tv_end_txt, "field 'tv_end_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSafe = null;
    target.mTvSafe = null;
    target.mLlDate = null;
    target.mLlStartCity = null;
    target.mLlEndCity = null;
    target.mLlCarInfo = null;
    target.mTvDate = null;
    target.mTvStartCity = null;
    target.mTvEndCity = null;
    target.mTvCarInfo = null;
    target.mBtnToOrder = null;
    target.mLlPersonInfo = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.tv_start_txt = null;
    target.tv_end_txt = null;

    // Only the eight views that hold listeners are cleared. iv_safe's single listener covers both
    // of its handlers.
    mIvSafeView.setOnClickListener(null);
    mIvSafeView = null;
    mTvSafeView.setOnClickListener(null);
    mTvSafeView = null;
    mLlDateView.setOnClickListener(null);
    mLlDateView = null;
    mLlStartCityView.setOnClickListener(null);
    mLlStartCityView = null;
    mLlEndCityView.setOnClickListener(null);
    mLlEndCityView = null;
    mLlCarInfoView.setOnClickListener(null);
    mLlCarInfoView = null;
    mBtnToOrderView.setOnClickListener(null);
    mBtnToOrderView = null;
    mLlPersonInfoView.setOnClickListener(null);
    mLlPersonInfoView = null;
  }
}
