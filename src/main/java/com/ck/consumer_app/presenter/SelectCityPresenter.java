package com.ck.consumer_app.presenter;

import android.content.Context;

import com.ck.consumer_app.entity.CityBean;
import com.ck.consumer_app.utils.CityParseHelper;
import com.ck.consumer_app.view.SelectCityView;

import java.util.ArrayList;

public class SelectCityPresenter {
    private Context mContext = null;
    private SelectCityView mHomeView = null;

    private ArrayList<CityBean> mCityBeanArrayList; //城市列表
    private CityParseHelper parseHelper;  // 数据

    public SelectCityPresenter(Context context, SelectCityView view) {
        if (view == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        }
        mContext = context;
        mHomeView = view;

        parseHelper = new CityParseHelper();
        mCityBeanArrayList = new ArrayList<>();

        if (parseHelper.getProvinceBeanArrayList().isEmpty()) {
            parseHelper.initData(context);
        }
    }

    /**
     * 获取省份列表
     */

    public void getProvinceList() {
        mHomeView.getProvinceList(parseHelper.getProvinceBeanArrayList());
    }

    /**
     * 根据省份获取城市列表
     */
    public void getCityList(String proName) {
        CityBean sdf[] = parseHelper.getPro_CityMap().get(proName);
        mCityBeanArrayList.clear();
        for (int i = 0; i < sdf.length; i++) {
            mCityBeanArrayList.add(sdf[i]);
        }
        mHomeView.getCityList(mCityBeanArrayList);
    }


}
