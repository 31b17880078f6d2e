/*
 * Shows a profile screen with a fixed title and the app version, and sends four clicks through one
 * handler. Back closes the screen, the suggestion row opens SuggestActivity, and the update row
 * calls Beta.checkUpgrade. Logout clears the cache and restarts the app at LoginActivity.
 */
package com.ck.consumer_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseActivity;
import com.tencent.bugly.beta.Beta;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_check_version)
    TextView mTvCheckVersion;
    @BindView(R.id.btn_logout)
    Button mBtnLogout;
    @BindView(R.id.ll_suggest)
    LinearLayout mLlSuggest;
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Must run after setContentView so that the bound fields exist before the two setText
        // calls below use them.
        ButterKnife.bind(this);
        mTvTitle.setText("个人信息");
        // A version name of 1.2.0 from AppUtils is shown as "版本 v1.2.0".
        mTvCheckVersion.setText("版本 v"+AppUtils.getAppVersionName());
    }



    @OnClick({R.id.back, R.id.ll_suggest, R.id.ll_update, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_suggest:
                ActivityUtils.startActivity(SuggestActivity.class);
                break;
            case R.id.ll_update:
                Beta.checkUpgrade();
                break;
            case R.id.btn_logout:
                //清空缓存
                CacheUtils.getInstance().clear();
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back
                // cannot return to any earlier screen of the session after logout.
                Intent intent = new Intent(PersonalInfoActivity.this,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
