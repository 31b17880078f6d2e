/*
 * Connects SelectCityActivity's annotated fields to views under a given root view and wires the
 * back icon to onViewClicked; unbind releases them again. Every lookup is required, so a layout
 * lacking one of these ids fails at bind time instead of leaving a null field. Binding must happen
 * before the fields are used, and unbind may be called only once, since a second call throws.
 */
package com.ck.consumer_app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    private View view2131689831;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRvListRight = Utils.findRequiredViewAsType(source, R.id.rv_list_right, "field 'mRvListRight'", RecyclerView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lv_back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.lv_back, "field 'mBack'", ImageView.class);
        // Kept so that unbind can detach the click listener later.
        view2131689831 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.mRvList = null;
        target.mRvListRight = null;
        target.mRight = null;
        target.mBack = null;
        target.mTvTitle = null;

        view2131689831.setOnClickListener(null);
        view2131689831 = null;
    }
}
