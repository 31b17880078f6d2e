/*
 * Shows the carry-mode option whose price depends on distance. When an address arrives, the
 * fragment measures the straight-line distance from it to the city point in the sticky
 * CarryModeBean, then sets and displays a price of 0 or 150. Commit posts the address, price and a
 * mode code as an event_sel_car_carry_mode MessageEvent. A rule button opens a dialog showing the
 * rule text of the third type in the CarryModeBean. Binding and EventBus registration follow the
 * same onCreateView/onDestroyView pairing as the mode-two fragment.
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

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.activity.SelAddessActivity;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.entity.CarryModeBean;
import com.ck.consumer_app.entity.MessageEvent;
import com.ck.consumer_app.entity.OrderCommitBean;
import com.ck.consumer_app.entity.PoiItemBean;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarryMode3Fragment extends BaseFragment {


    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_sel_address)
    LinearLayout mLlSelAddress;
    Unbinder unbinder;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_rule)
    Button mBtnRule;
    private CarryModeBean mCarryBean;
    private OrderCommitBean mOrderCommitBean;
    private MaterialDialog mMaterialDialog;
    /**
     * Created once in initData and reused. compareAddress writes the price into it, and commit
     * adds the mode and address, so the last computed price is the one posted.
     */
    private PoiItemBean mPoiItemBean;
    private PoiItem mPoiItem;
    private CarryModeBean.CityInfoBean mCityInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Must follow bind, because the sticky subscribers below can run during register and they
        // update bound views.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_carry_mode3, container, false);
    }

    @Override
    protected void initData() {
        mPoiItemBean = new PoiItemBean();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_sel_address, R.id.btn_commit, R.id.btn_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Nothing is posted until an event_is_mode_three event has set mPoiItem.
                if (ObjectUtils.isEmpty(mPoiItem)) {
                    toast("请选择地址");
                }else {
                    mPoiItemBean.setMode("CKDJ");
                    mPoiItemBean.setPoiItem(mPoiItem);
                    EventBus.getDefault().post(new MessageEvent("event_sel_car_carry_mode", mPoiItemBean));
                }
                break;
            case R.id.ll_sel_address:
                Intent intent = new Intent(getActivity(), SelAddessActivity.class);
                intent.putExtra("key_is_mode_three", 1);
                intent.putExtra(Constants.KEY_SEL_CITY_ADDRESS, mCityInfo.getCity().getName());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.btn_rule:
                showRuleDialog();
                break;
            default:
                break;
        }
    }

    private void showRuleDialog() {
        // Index 2 selects the third entry of the types list, and the dialog shows that entry's
        // rule string.
        String rule = mCarryBean.getTypes().get(2).getRule();
        LogUtils.e("rule", rule);
        mMaterialDialog = new MaterialDialog(getActivity());
        View ruleView = LayoutInflater.from(getActivity()).inflate(R.layout.rule_dialog_layout, null);
        TextView tvRule = ruleView.findViewById(R.id.tv_rule);
        tvRule.setText(rule);
        // The positive button only dismisses the dialog. Each click on the rule button builds a
        // new dialog and replaces mMaterialDialog.
        mMaterialDialog.setPositiveButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.setView(ruleView)
                .show();
    }


    @Subscribe
    public void onreceive(MessageEvent msg) {
        if (msg.key.equals("event_is_mode_three")) {
            mTvAddress.setText(msg.poiItem.getTitle() + "," + msg.poiItem.getSnippet());
            mPoiItem = msg.poiItem;
            // The price is recomputed every time a new address arrives, before the user can commit
            // it.
            compareAddress(mPoiItem, mCityInfo);
        }

    }

    //判断取货点是否在指定范围内
    private void compareAddress(PoiItem poiItem, CarryModeBean.CityInfoBean cityInfo) {
        double poiLat = poiItem.getLatLonPoint().getLatitude();
        double poiLng = poiItem.getLatLonPoint().getLongitude();

        double cityLat = cityInfo.getCity().getLat();
        double cityLng = cityInfo.getCity().getLng();


        float distance = AMapUtils.calculateLineDistance(new LatLng(poiLat, poiLng), new LatLng(cityLat, cityLng));
        LogUtils.e(distance);
        // Divides the distance by 1000 and truncates toward zero, so 12800.7 becomes 12.
        int distanceInt = (int) (distance / 1000);
        LogUtils.e(distanceInt + "变径1");
        LogUtils.e(mCarryBean.getCityInfo().getCity().getRadius() + "变径2");
        // A truncated distance strictly below the city radius is free. With radius 15, a distance
        // of 14 gives price 0, while 15 or more gives price 150. The radius is read from
        // mCarryBean, the same object mCityInfo came from.
        if (distanceInt < mCarryBean.getCityInfo().getCity().getRadius()) {
            mPoiItemBean.setPrice(0);
            mTvPrice.setText("免费");
        } else {
            mPoiItemBean.setPrice(150);
            mTvPrice.setText("150元");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOrderBean(OrderCommitBean commitBean) {
        mOrderCommitBean = commitBean;

    }

    /**
     * Each sticky CarryModeBean replaces the stored bean and city info used by the picker, the
     * price check and the rule dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onrefresh(CarryModeBean carryModeBean) {
        mCarryBean = carryModeBean;
        mCityInfo = mCarryBean.getCityInfo();
        // When the city flag is false, the address row and the commit button are disabled, so
        // neither the picker nor commit can start.
        if (mCityInfo.isHasCity()) {
            mLlSelAddress.setClickable(true);
            mBtnCommit.setBackgroundResource(R.drawable.blackground_main_color);
            mBtnCommit.setClickable(true);
        } else {
            mLlSelAddress.setClickable(false);
            mBtnCommit.setBackgroundResource(R.drawable.blackground_ccc_unclick);
            mBtnCommit.setClickable(false);
        }
    }
}
