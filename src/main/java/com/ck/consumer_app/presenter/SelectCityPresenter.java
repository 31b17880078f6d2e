/*
 * Serves province and city lists from a CityParseHelper to a SelectCityView. The constructor loads
 * the helper's data only when its province list is empty. getProvinceList passes that list
 * straight on, and getCityList copies one province's cities into a reused list.
 */
package com.ck.consumer_app.presenter;

import android.content.Context;

import com.ck.consumer_app.entity.CityBean;
import com.ck.consumer_app.utils.CityParseHelper;
import com.ck.consumer_app.view.SelectCityView;

import java.util.ArrayList;

public class SelectCityPresenter {
    private Context mContext = null;
    private SelectCityView mView = null;

    private ArrayList<CityBean> mCityBeanArrayList; //城市列表
    private CityParseHelper parseHelper;  // 数据

    public SelectCityPresenter(Context context, SelectCityView view) {
        if (view == null) {
            throw new IllegalArgumentException("Constructor's parameters must not be Null");
        }
        mContext = context;
        mView = view;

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
        mView.getProvinceList(parseHelper.getProvinceBeanArrayList());
    }

    /**
     * 根据省份获取城市列表
     */
    public void getCityList(String proName) {
        // The array is looked up by province name; mCityBeanArrayList is cleared and refilled on
        // each call, so the view receives the same list object every time.
        CityBean cities[] = parseHelper.getPro_CityMap().get(proName);
        mCityBeanArrayList.clear();
        for (int i = 0; i < cities.length; i++) {
            mCityBeanArrayList.add(cities[i]);
        }
        mView.getCityList(mCityBeanArrayList);
    }


}
