/*
 * Builds the profile screen. It shows the cached user's name and phone, sizes a spacer to the
 * status bar height, shows the app version, and offers logout. Each menu row leads to a web page,
 * a native screen or a toast. Unlike the other fragments shown, it does not use EventBus; it only
 * binds views with ButterKnife and unbinds them in onDestroyView.
 */
package com.ck.consumer_app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CacheUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.activity.DriverRecruitActivity;
import com.ck.consumer_app.activity.LoginActivity;
import com.ck.consumer_app.activity.PersonalInfoActivity;
import com.ck.consumer_app.activity.WebActivity;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.entity.PersonBean;

public class MyFragment extends BaseFragment {


    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.iv_set)
    ImageView mIvSet;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.rl_activity)
    RelativeLayout mRlActivity;
    @BindView(R.id.rl_server)
    RelativeLayout mRlServer;
    @BindView(R.id.rl_coupon)
    RelativeLayout mRlCoupon;
    @BindView(R.id.ll_cooperation)
    LinearLayout mLlCooperation;
    @BindView(R.id.ll_driver)
    LinearLayout mLlDriver;
    @BindView(R.id.rl_person_info)
    RelativeLayout mRlPersonInfo;


    Unbinder unbinder;
    private PersonBean mPersonBean;
    /**
     * A spacer whose height is set to the system status bar height, so the content below it starts
     * under the bar.
     */
    private View mFakeStatusBar;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        initStatusBar(view);
        return view;
    }

    private void initStatusBar(View view) {
        mFakeStatusBar = view.findViewById(R.id.fake_status_bar);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // The spacer fills the width and is exactly the status bar height, so a 24 px bar gives a
        // 24 px tall spacer.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight);
        mFakeStatusBar.setLayoutParams(params);
        TextView tvCheckVersion = view.findViewById(R.id.tv_check_version);
        // The label shows the installed app's versionName after the literal prefix.
        tvCheckVersion.setText("版本 v" + AppUtils.getAppVersionName());

        Button btnLogout = view.findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the whole cache also removes the key_person_info entry that initData
                // reads.
                CacheUtils.getInstance().clear();
                // CLEAR_TASK combined with NEW_TASK starts LoginActivity in a fresh task with all
                // earlier activities removed, so the back button cannot return here.
                Intent intent =
                        new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent
                                .FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // The host activity is also finished directly, rather than relying only on the
                // task clear.
                getActivity().finish();
            }
        });
    }


    @Override
    protected void initData() {
        // Reads the profile stored under key_person_info as a Parcelable through
        // PersonBean.CREATOR, then fills the name and phone labels from it.
        mPersonBean = CacheUtils.getInstance().getParcelable("key_person_info", PersonBean.CREATOR);
        mTvName.setText(mPersonBean.getName());
        mTvPhone.setText(mPersonBean.getPhoneNum());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A click whose id matches no case falls to default and does nothing.
     */
    @OnClick({R.id.iv_head, R.id.tv_name, R.id.tv_phone, R.id.iv_set, R.id.rl_phone, R.id.rl_activity, R.id.rl_server, R.id.rl_coupon,
            R.id.ll_cooperation, R.id.ll_driver})
    public void onViewClicked(View view) {
        // Four rows open WebActivity with a URL from Urls and a title. The settings icon and the
        // driver row open their screens directly, and the coupon row only shows a toast.
        switch (view.getId()) {
            case R.id.iv_set:
                ActivityUtils.startActivity(PersonalInfoActivity.class);
                break;
            case R.id.rl_phone:
                WebActivity.StartActivity(getActivity(), Urls.kfURL, "客服");
                break;
            case R.id.rl_activity:
                WebActivity.StartActivity(getActivity(), Urls.hdURL, "活动");
                break;
            case R.id.rl_server:
                WebActivity.StartActivity(getActivity(), Urls.fwURL, "服务");
                break;
            case R.id.rl_coupon:
                toast("您暂无优惠券");
                break;
            case R.id.ll_cooperation:
                WebActivity.StartActivity(getActivity(), Urls.hzURL, "合作");
                break;
            case R.id.ll_driver:
                ActivityUtils.startActivity(DriverRecruitActivity.class);
                break;
            default:
                break;
        }
    }
}
