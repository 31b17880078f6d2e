/*
 * Shows how many orders are still being quoted. The close icon simply finishes. The download
 * button posts the same "event_to_tab_2" string that the price screen sends and then finishes.
 */
package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class DialogActivity extends BaseActivity {


    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.btn_download)
    Button mBtnDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        // A missing extra yields 0, so the text then reports zero orders.
        int size = getIntent().getIntExtra("bjzSize",0);
        mTvNum.setText("您共有"+size+"笔订单报价中");
    }


    @OnClick({R.id.iv_exit, R.id.btn_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                finish();
                break;
            case R.id.btn_download:
                EventBus.getDefault().post("event_to_tab_2");
                finish();
                break;
        }
    }
}
