/*
 * Lets the user edit a contact name and a phone number, both prefilled from the Intent, and sends
 * them back over EventBus. A watcher on the phone field hides the keyboard and highlights the
 * commit button once the phone reaches 11 characters. It greys the button out otherwise. The
 * commit click checks the same conditions again before posting the name and phone events and
 * closing.
 */
package com.ck.consumer_app.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class ContactActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String mName;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        // initView attaches the phone watcher before the fields are filled, so the setText calls
        // below run the watcher once. The name is set first, so the watcher already sees it when
        // the phone text arrives.
        initView();
        mName = getIntent().getStringExtra("name");
        mPhone = getIntent().getStringExtra("phone");
        mEtName.setText(mName);
        mEtPhone.setText(mPhone);
    }

    private void initView() {
        mTvTitle.setText("修改信息");
        // The button starts greyed out. Only the background changes here, and the click handler
        // rechecks the inputs anyway.
        mBtnCommit.setBackgroundResource(R.drawable.blackground_ccc_unclick);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The button is enabled only for a phone of exactly 11 characters plus a non-empty
                // name. A 10- or 12-character phone disables it. Editing the name alone does not
                // run this watcher, so typing the name after the phone leaves the button unchanged
                // until the phone changes.
                if (mEtPhone.getText().length() == 11) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    if (mEtName.getText().length() > 0) {
                        mBtnCommit.setBackgroundResource(R.drawable.blackground_main_color);
                        mBtnCommit.setClickable(true);
                    }
                } else {
                    mBtnCommit.setBackgroundResource(R.drawable.blackground_ccc_unclick);
                    mBtnCommit.setClickable(false);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_commit:
                // Same check as the watcher, so a click on a greyed-out button posts nothing.
                if (mEtPhone.getText().length() == 11 && mEtName.getText().length() > 0) {
                    // Name and phone travel as two separate events, each keyed by its own string,
                    // so a subscriber has to handle both keys.
                    EventBus.getDefault().post(new MessageEvent("event_update_order_name", mEtName.getText().toString()));
                    EventBus.getDefault().post(new MessageEvent("event_update_order_phone", mEtPhone.getText().toString()));
                    finish();
                }
                break;
        }
    }
}
