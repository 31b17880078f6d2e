/*
 * Binds the rv_list RecyclerView from the source view into OrdersBjzFragment.mRvList and clears
 * the field again in unbind. unbind works once per instance: it nulls the target, so a second call
 * throws IllegalStateException.
 */
package com.ck.consumer_app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ck.consumer_app.R;

public class OrdersBjzFragment_ViewBinding implements Unbinder {
  private OrdersBjzFragment target;

  @UiThread
  public OrdersBjzFragment_ViewBinding(OrdersBjzFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersBjzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
