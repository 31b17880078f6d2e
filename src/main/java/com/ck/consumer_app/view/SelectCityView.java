package com.ck.consumer_app.view;

import com.ck.consumer_app.entity.CityBean;
import com.ck.consumer_app.entity.ProvinceBean;

import java.util.List;

/**
 * 选择城市
 */

public interface SelectCityView {

    /**
     * 获取到省份数据list
     * @param provinceList
     */
    void getProvinceList(List<ProvinceBean> provinceList);

    /**
     * 获取城市列表
     * @param cityList
     */
    void getCityList(List<CityBean> cityList);
}
