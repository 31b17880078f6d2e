/*
 * Shows three carry-mode fragments as tabs in a NoScrollViewPager linked to a SlidingTabLayout. On
 * creation it registers with EventBus, builds the fragments, attaches the pager adapter and then
 * the tabs. It then requests the short-haul type using the cached person token; a parsed response
 * with city info is posted as a sticky CarryModeBean and sets mHasCity. Selecting the second or
 * third tab shows a toast while mHasCity is false, including before the response arrives. The
 * latest sticky OrderCommitBean is kept in a field.
 */
package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.CacheUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.CarryModeBean;
import com.ck.consumer_app.entity.MessageEvent;
import com.ck.consumer_app.entity.OrderCommitBean;
import com.ck.consumer_app.entity.PersonBean;
import com.ck.consumer_app.fragment.CarryMode1Fragment;
import com.ck.consumer_app.fragment.CarryMode2Fragment;
import com.ck.consumer_app.fragment.CarryMode3Fragment;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.view.NoScrollViewPager;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代驾方式修改页面
 */
public class CarryModeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private SlidingTabLayout mTabLayout;
    /**
     * Titles are looked up by the same position as mFragments, so both must keep the same order
     * and length.
     */
    private String[] tabs = new String[]{"自行提送", "整车搬运", "闯客代驾"};
    private NoScrollViewPager mViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private PersonBean mPersonBean;
    private CarryModeBean mCarryModeBean;
    private CarryMode2Fragment mMode2Fragment;
    private CarryMode3Fragment mMode3Fragment;
    /**
     * Stays false until a successful response, so the tab toasts also fire while the request is
     * pending or after it fails.
     */
    private boolean mHasCity;
    private OrderCommitBean mOrderCommitBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carry_mode);
        ButterKnife.bind(this);

        // Registering here delivers any pending sticky OrderCommitBean to onOrderBean straight
        // away.
        EventBus.getDefault().register(this);

        // Fragments are added before the adapter is attached, so getCount reports all three from
        // the start.
        initFragmentAndData();

        mViewPager = findViewById(R.id.ucvp);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(mAdapter);

        // Must run after the adapter is set, because the tab layout builds its tabs from the
        // pager's adapter and page titles.
        initTablayout();
        initData();
    }

    private void initData() {
        // Clears any earlier sticky CarryModeBean, so subscribers do not get stale mode data
        // before the new response is posted.
        EventBus.getDefault().removeStickyEvent(CarryModeBean.class);
        mPersonBean = CacheUtils.getInstance().getParcelable("key_person_info", PersonBean.CREATOR);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", mPersonBean.getToken());
        OkGo.<String>get(Urls.ASK_SHORT_HAUL_TYPE)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The body is parsed only when JsonUtils.setBody returns null; otherwise
                        // this callback does nothing.
                        if (JsonUtils.setBody(response.body()) == null) {
                            mCarryModeBean = JsonUtils.fromJson(response.body(), CarryModeBean.class);

                            if (mCarryModeBean != null && mCarryModeBean.getCityInfo() != null) {
                                // Sticky, so subscribers that register after the response arrives
                                // still receive the latest mode data.
                                EventBus.getDefault().postSticky(mCarryModeBean);
                                mHasCity = mCarryModeBean.getCityInfo().isHasCity();
                            } else {
                                toast("网络异常，请稍后再试");
                            }
                        }

                    }
                });
    }

    private void initFragmentAndData() {
        CarryMode1Fragment mode1Fragment = new CarryMode1Fragment();
        mFragments.add(mode1Fragment);
        mMode2Fragment = new CarryMode2Fragment();
        mFragments.add(mMode2Fragment);
        mMode3Fragment = new CarryMode3Fragment();
        mFragments.add(mMode3Fragment);
    }

    private void initTablayout() {
        mTabLayout = findViewById(R.id.tabs);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only a toast is shown; the tab still switches.
                if (position == 1) {
                    if (!mHasCity)
                        toast("当前城市不支持整车搬运");
                } else if (position == 2) {
                    if (!mHasCity)
                        toast("当前城市不支持闯客代驾");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Subscribe
    public void onreceive(MessageEvent messageEvent) {


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onOrderBean(OrderCommitBean orderCommitBean) {
        mOrderCommitBean = orderCommitBean;
    }

    @Subscribe
    public void onreceive(PoiItem poiItem) {


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no handler runs after the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);


    }
}
