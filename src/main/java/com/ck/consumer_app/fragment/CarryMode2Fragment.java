/*
 * Shows one carry-mode option. The address button opens SelAddessActivity, and the chosen address
 * arrives as an event_is_mode_two MessageEvent. Commit posts that address, with a fixed price and
 * mode code, as an event_sel_car_carry_mode MessageEvent. A sticky CarryModeBean enables or greys
 * out the screen, and its city info supplies the city name passed to the address picker. Views are
 * bound and the EventBus subscription opened in onCreateView, and both are released in
 * onDestroyView.
 */
package com.ck.consumer_app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.activity.SelAddessActivity;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.entity.CarryModeBean;
import com.ck.consumer_app.entity.MessageEvent;
import com.ck.consumer_app.entity.OrderCommitBean;
import com.ck.consumer_app.entity.PoiItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarryMode2Fragment extends BaseFragment {
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.ll_sel_address)
    LinearLayout mLlSelAddress;
    Unbinder unbinder;
    private CarryModeBean mCarryBean;
    private OrderCommitBean mOrderCommitBean;
    private PoiItem mPoiItem;
    private CarryModeBean.CityInfoBean mCityInfo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Registration comes after binding because EventBus delivers sticky events to MAIN-mode
        // subscribers during register on the main thread. onrefresh touches the bound views, so
        // they must already be set.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_carry_mode2, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_sel_address, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sel_address:
                Intent intent = new Intent(getActivity(), SelAddessActivity.class);
                // The value 0 here differs from the 1 that the mode-three fragment sends for the
                // same extra.
                intent.putExtra("key_is_mode_three", 0);
                intent.putExtra(Constants.KEY_SEL_CITY_ADDRESS, mCityInfo.getCity().getName());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.btn_commit:
                // mPoiItem stays null until an event_is_mode_two event arrives, so a commit
                // without a chosen address only shows a toast.
                if (!ObjectUtils.isEmpty(mPoiItem)) {
                    PoiItemBean poiItemBean = new PoiItemBean();
                    // Price and mode are constant for this option; only the chosen PoiItem varies
                    // between posts.
                    poiItemBean.setPrice(300);
                    poiItemBean.setMode("ZCBY");
                    poiItemBean.setPoiItem(mPoiItem);
                    EventBus.getDefault().post(new MessageEvent("event_sel_car_carry_mode", poiItemBean));
                } else {
                    toast("请选择地址");
                }
                break;
            default:
                break;
        }
    }


    @Subscribe
    public void onreceive(MessageEvent msg) {
        // Only events keyed event_is_mode_two are handled. The label joins title and snippet with
        // a comma, so title A and snippet B give A,B.
        if (msg.key.equals("event_is_mode_two")) {
            mTvAddress.setText(msg.poiItem.getTitle() + "," + msg.poiItem.getSnippet());
            mPoiItem = msg.poiItem;
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOrderBean(OrderCommitBean commitBean) {
        mOrderCommitBean = commitBean;

    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onrefresh(CarryModeBean carryModeBean) {
        mCarryBean = carryModeBean;
        mCityInfo = mCarryBean.getCityInfo();
        // Without a city, both the address row and the commit button become unclickable and the
        // button gets the grey background.
        if (mCityInfo.isHasCity()) {
            mLlSelAddress.setClickable(true);
            mBtnCommit.setBackgroundResource(R.drawable.blackground_main_color);
            mBtnCommit.setClickable(true);
        }else {
            mLlSelAddress.setClickable(false);
            mBtnCommit.setBackgroundResource(R.drawable.blackground_ccc_unclick);
            mBtnCommit.setClickable(false);
        }
    }

}
