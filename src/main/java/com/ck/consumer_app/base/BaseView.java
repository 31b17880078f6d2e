/*
 * A screen implements this so shared logic can show toasts, a progress indicator, and error or
 * empty layouts. Each show method has a matching hide, and the error layout takes a listener from
 * the caller.
 */
package com.ck.consumer_app.base;

import android.view.View;

public interface BaseView {
    void toast(int resId);
    void toast(CharSequence charSequence);
    void toastLong(int resId);
    void toastLong(CharSequence charSequence);
    void showProgress();
    void hideProgress();
    void showErrorLayout(View.OnClickListener onClickListener);
    void hideErrorLayout();
    void showNullLayout();
    void hideNullLayout();
}
