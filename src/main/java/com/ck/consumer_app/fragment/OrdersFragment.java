/*
 * Hosts four order-list fragments in a NoScrollViewPager linked to a SlidingTabLayout, below a
 * title and a spacer sized to the status bar. The order in which the fragments are added fixes tab
 * indexes 0 to 3. onrefresh uses these indexes to switch tabs when String events arrive on
 * EventBus. initView registers with the bus and builds the pager; onDestroy unregisters.
 */
package com.ck.consumer_app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.adapter.MyPagerAdapter;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：我的订单 Fragment
 */
public class OrdersFragment extends BaseFragment {

    private View mFakeStatusBar;
    private NoScrollViewPager mViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private SlidingTabLayout mTabLayout;
    private TextView mTvTitle;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        EventBus.getDefault().register(this);
        initStatusBar(view);
        // Order sets tab index: 0 OrdersBjzFragment, 1 OrdersDjhFragment, 2 OrdersYwcFragment, 3
        // OrdersYqxFragment.
        mFragments.add(new OrdersBjzFragment());
        mFragments.add(new OrdersDjhFragment());
        mFragments.add(new OrdersYwcFragment());
        mFragments.add(new OrdersYqxFragment());
        mViewPager = view.findViewById(R.id.ucvp);
        mTvTitle = view.findViewById(R.id.tv_title);
        // The child fragment manager nests the pages under this fragment rather than the activity.
        mAdapter = new MyPagerAdapter(mFragments, getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTvTitle.setText("我的订单");

        // Runs after the pager has its adapter, so the tab bar is linked to a populated pager.
        initTablayout(view);
        return view;
    }

    private void initTablayout(View v) {
        mTabLayout = v.findViewById(R.id.tl_2);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 适配沉浸式状态栏
     */
    private void initStatusBar(View view) {
        mFakeStatusBar = view.findViewById(R.id.fake_status_bar);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // The spacer's height equals the status bar height. Its LayoutParams type assumes the
        // spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mFakeStatusBar.setLayoutParams(layoutParams);
    }

    @Subscribe
    public void onrefresh(String key) {
        // Each known key selects a fixed tab; for example, "event_refresh_djh" selects index 3,
        // the OrdersYqxFragment page. Other keys change nothing.
        if(key.equals("event_refresh_dsq")) {
            mTabLayout.setCurrentTab(2);
        } else if (key.equals("event_refresh_djh")) {
            mTabLayout.setCurrentTab(3);
        } else if (key.equals("event_relogin_dfk_list")) {
            mTabLayout.setCurrentTab(1);
            // This repost reaches every String subscriber, this method included. "refresh1"
            // matches none of the keys above, so it does not loop.
            EventBus.getDefault().post("refresh1");
        } else if (key.equals("refresh_bjz_list")) {
            mTabLayout.setCurrentTab(0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
