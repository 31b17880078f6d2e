package com.ck.consumer_app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 我的订单：报价中、进行中、已完成、已取消 四个列表页
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles match fragments by index, so the list must hold these four pages in this order. A
     * fifth fragment would have no title.
     */
    private final String[] mTitles = {"报价中", "进行中", "已完成", "已取消"};
    private ArrayList<Fragment> mFragments;

    public MyPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, not the titles.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
