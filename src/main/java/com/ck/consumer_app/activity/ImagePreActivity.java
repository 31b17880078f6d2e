package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;

public class ImagePreActivity extends BaseActivity {

    @BindView(R.id.iv_img)
    ImageView mIvImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pre);
        ButterKnife.bind(this);
     String url =   getIntent().getStringExtra("url");
        // The extra is expected to arrive without a scheme. The same drawable is shown while the
        // image loads and if the load fails.
        Glide.with(getApplicationContext()).load("http://"+url).placeholder(R.drawable.car_brand_hodler).error(R.drawable.car_brand_hodler).into(mIvImg);
    }

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    @OnClick(R.id.iv_img)
    public void onViewClicked() {

        finish();
    }
}
