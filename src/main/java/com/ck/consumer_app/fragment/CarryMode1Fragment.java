package com.ck.consumer_app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ck.consumer_app.R;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.entity.CarryModeBean;
import com.ck.consumer_app.entity.MessageEvent;
import com.ck.consumer_app.entity.PoiItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Self-delivery mode ("ZXTS"): the user brings the car in and fetches it, so there is no address
 * to choose and it is free; it is open whether or not the city is covered.
 */
public class CarryMode1Fragment extends BaseFragment {
    /**
     * Self-delivery carries no address, only a zero price and the "ZXTS" mode. Listeners of
     * "event_sel_car_carry_mode" must use exactly this key.
     */
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.tv_city_address)
    TextView mTvCityAddress;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Bound before registering, as in the sibling tabs: the sticky CarryModeBean arrives during
        // register() and writes to mTvCityAddress.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_carry_mode1, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistered here because registration happens per view in onCreateView. EventBus
        // rejects a second register of the same object, so a recreated view needs this one undone
        // first.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        PoiItemBean poiItemBean = new PoiItemBean();
        poiItemBean.setPrice(0);
        poiItemBean.setMode("ZXTS");
        EventBus.getDefault().post(new MessageEvent("event_sel_car_carry_mode", poiItemBean));
    }

    /**
     * Sticky, so the last CarryModeBean posted is delivered even if it was posted before this view
     * registered. Runs on the main thread because it writes to a view, and getCityInfo() must not
     * be null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onrefresh(CarryModeBean carryModeBean) {
        // Covered city: bring the car to a local service point. Otherwise it goes to a place
        // agreed by phone with support and the driver.
        if (carryModeBean.getCityInfo().isHasCity()) {
            mTvCityAddress.setText("请您将爱车送到本市服务网点，具体地址由客服电话告知");
        } else {
            mTvCityAddress.setText("根据客服及承运司机电话沟通将车送到双方确认地点");
        }
    }

}
