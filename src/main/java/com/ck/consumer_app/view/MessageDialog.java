/*
 * Single-button message dialog set up through its nested Builder. The builder collects the
 * context, title, content, button text and click callback, and build or show wraps it in a dialog.
 * When the dialog is created it inflates its layout without a title bar and copies only non-empty
 * builder strings onto the views. Clicking the button runs the callback if one was set.
 */
package com.ck.consumer_app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ck.consumer_app.R;

/**
 * 信息提示修改dialog
 */

public class MessageDialog extends Dialog implements View.OnClickListener{

    private TextView mTitleTigs; //弹框标题
    private TextView mContentTigs; //弹框内容
    private TextView mLeftTigs; //单个按钮的提示文字
    /**
     * The builder is held by reference and read in onCreate. Setters called after build but before
     * the first show therefore still take effect.
     */
    private Builder builder;


    /**
     * 通过Builder构造弹框
     *
     * @param builder
     */
    public MessageDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        // The views can only be found after setContentView has inflated the layout.
        initView();
    }

    private void initView(){
        mTitleTigs = findViewById(R.id.tigs_title);
        mContentTigs = findViewById(R.id.tigs_content);
        mLeftTigs = findViewById(R.id.tigs_left);

        mLeftTigs.setOnClickListener(this);

        // isEmpty treats null and "" alike, so unset fields keep the layout's own text.
        if (!TextUtils.isEmpty(builder.btStr)){
            mLeftTigs.setText(builder.btStr);
        }
        if (!TextUtils.isEmpty(builder.title)){
            mTitleTigs.setText(builder.title);
        }
        if (!TextUtils.isEmpty(builder.contentStr)){
            mContentTigs.setText(builder.contentStr);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tigs_left:
                // With no callback set, the click does nothing.
                if (builder.dialogOnClicker != null){
                    builder.dialogOnClicker.OnClicker();
                }
                break;
        }
    }

    /**
     * 弹框对外提供按钮接口
     */
    public interface DialogOnClicker {
        /**
         * 弹框按钮的点击事件
         */
        void OnClicker();
    }

    public static class Builder {
        private Context context;
        private String btStr; //设置按钮的文字
        private String title; //设置标题的文字
        private String contentStr;//设置文本
        private DialogOnClicker dialogOnClicker; //弹窗对外提供按钮的点击事件

        /**
         * This context is passed to the Dialog constructor and also determines the theme.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDialogOnClicker(DialogOnClicker dialogOnClicker) {
            this.dialogOnClicker = dialogOnClicker;
            return this;
        }

        public Builder setContent(String contentStr) {
            this.contentStr = contentStr;
            return this;
        }

        public Builder setBtStr(String btStr) {
            this.btStr = btStr;
            return this;
        }

        @UiThread
        public MessageDialog build() {
            return new MessageDialog(this);
        }

        @UiThread
        public MessageDialog show() {
            MessageDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
