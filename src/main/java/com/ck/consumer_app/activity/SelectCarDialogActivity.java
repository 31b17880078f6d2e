/*
 * Shows a full-width, dialog-style screen for choosing between two vehicle options. The "type"
 * extra marks the current choice. A pick is posted as a MessageEvent keyed "event_sel_car_size"
 * with value "新" or "旧", and the screen then closes. Tapping rl_out closes the screen without
 * posting anything. StartActivity is the entry point that supplies the type extra.
 */
package com.ck.consumer_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class SelectCarDialogActivity extends AppCompatActivity {

    @BindView(R.id.rl_common)
    RelativeLayout mRlCommon;
    @BindView(R.id.rl_big)
    RelativeLayout mRlBig;
    @BindView(R.id.rl_out)
    RelativeLayout mRlOut;
    @BindView(R.id.iv_type1)
    ImageView ivType1;
    @BindView(R.id.iv_type2)
    ImageView ivType2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_dialog);
        // Set after setContentView: the window fills the screen width, and its height wraps the
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);

        String type = getIntent().getStringExtra("type");
        // "0" highlights ivType1 and any other non-empty value highlights ivType2. A null or empty
        // type leaves the images the layout provides.
        if (!TextUtils.isEmpty(type)){
            if ("0".equals(type)){
                // Loads use the application context, so Glide ties them to the app's lifetime
                // rather than to this activity.
                Glide.with(getApplicationContext()).load(R.drawable.order2_sel).into(ivType1);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType2);
            }else {
                Glide.with(getApplicationContext()).load(R.drawable.order2_sel).into(ivType2);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType1);
            }
        }

    }

    @OnClick({R.id.rl_common, R.id.rl_big, R.id.rl_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_out:
                finish();
                break;
            case R.id.rl_common://新车型
                Glide.with(getApplicationContext()).load(R.drawable.order2_sel).into(ivType1);
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType2);

                // The choice reaches other screens only through the default EventBus; no activity
                // result is set.
                EventBus.getDefault().post(new MessageEvent("event_sel_car_size","新"));
                finish();
                break;
            case R.id.rl_big://旧车型
                Glide.with(getApplicationContext()).load(R.drawable.order2_unsel).into(ivType1);
                Glide.with(getApplicationContext()).load(R.drawable.order2_sel).into(ivType2);

                EventBus.getDefault().post(new MessageEvent("event_sel_car_size","旧"));
                finish();
                break;
        }
    }

    /**
     * Opens this screen from activity with the given type extra; passing "0" preselects the first
     * option.
     */
    public static void StartActivity(Activity activity,String type) {
        Intent intent = new Intent(activity, SelectCarDialogActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }
}
