/*
 * Binds the login layout's views to fields and sends clicks on its two buttons to a LoginOnClick
 * handler. The constructor maps the layout into a nine-slot array, takes the views from it and
 * marks every binding dirty. The first executeBindings then attaches one click listener per
 * button. Each listener carries a source id of 1 or 2 and calls back into
 * _internalCallbackOnClick. That method reads the current handler at click time, so a handler set
 * later takes effect without reattaching anything. State is a dirty-flag bitmask guarded by
 * synchronized blocks.
 */
package com.ck.consumer_app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ck.consumer_app.R;

@SuppressWarnings("unchecked")
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.ck.consumer_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding logic, so they take slots 3 to 8 by id. Slots 0 to 2
        // hold the root layout and the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_phone1, 4);
        sViewsWithIds.put(R.id.et_yzm, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.tv_regist1, 7);
        sViewsWithIds.put(R.id.tv_regist, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 here is the array size and must cover the highest slot index, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor: slot 2 is btnCommit and slot 1 is
        // btnGetYzm.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.support.v7.widget.AppCompatEditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.btnCommit.setTag(null);
        this.btnGetYzm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ck.consumer_app.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ck.consumer_app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only flag 1 set. That flag is what makes
                // executeBindings attach the button listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 stands for the loginOnClick variable, and the same id is passed to
        // notifyPropertyChanged below. Any other id is rejected with false.
        if (1 == variableId) {
            setLoginOnClick((com.ck.consumer_app.appinterface.LoginOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginOnClick(@Nullable com.ck.consumer_app.appinterface.LoginOnClick LoginOnClick) {
        // Only flag 0 is set here, so the listeners are not reattached. None is needed, because
        // clicks read mLoginOnClick afresh.
        this.mLoginOnClick = LoginOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every change notification reports false and never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. Changes made during binding
            // then mark a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ck.consumer_app.appinterface.LoginOnClick loginOnClick = mLoginOnClick;

        // True after the constructor's invalidateAll, or any later call to it. With flags of 0x1
        // alone, nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.btnCommit.setOnClickListener(mCallback2);
            this.btnGetYzm.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginOnClick != null
                boolean loginOnClickJavaLangObjectNull = false;
                // loginOnClick
                com.ck.consumer_app.appinterface.LoginOnClick loginOnClick = mLoginOnClick;



                // Until a handler is set, or after it is set to null, a click on either button
                // does nothing.
                loginOnClickJavaLangObjectNull = (loginOnClick) != (null);
                if (loginOnClickJavaLangObjectNull) {




                    loginOnClick.getCode();
                }
                break;
            }
            // Source id 2 belongs to btnCommit, whose click submits the login.
            case 2: {
                // localize variables for thread safety
                // loginOnClick != null
                boolean loginOnClickJavaLangObjectNull = false;
                // loginOnClick
                com.ck.consumer_app.appinterface.LoginOnClick loginOnClick = mLoginOnClick;



                loginOnClickJavaLangObjectNull = (loginOnClick) != (null);
                if (loginOnClickJavaLangObjectNull) {




                    loginOnClick.loginMain();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginOnClick
        flag 1 (0x2L): null
    flag mapping end*/
}
