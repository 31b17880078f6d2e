package com.ck.consumer_app.utils;

import android.content.Context;

import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.entity.CityBean;
import com.ck.consumer_app.entity.ProvinceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取本地城市数据（assets/china_city_data.json）：省份列表，以及按省份名称取城市的表。
 */
public class CityParseHelper {

    /**
     * 省份列表，initData 之前为空
     */
    private ArrayList<ProvinceBean> mProvinceBeanArrayList = new ArrayList<>();

    /**
     * key - 省份名称, value - 该省的城市
     */
    private Map<String, CityBean[]> mPro_CityMap = new HashMap<>();

    public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
        return mProvinceBeanArrayList;
    }

    public Map<String, CityBean[]> getPro_CityMap() {
        return mPro_CityMap;
    }

    /**
     * Reads the whole file once. A file that cannot be read leaves both lists empty.
     */
    public void initData(Context context) {
        List<ProvinceBean> provinceBeans = null;
        try (Reader reader = new InputStreamReader(context.getAssets().open(Constants.CITY_DATA), "UTF-8")) {
            provinceBeans = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (provinceBeans == null) {
            return;
        }
        mProvinceBeanArrayList.clear();
        mProvinceBeanArrayList.addAll(provinceBeans);
        for (ProvinceBean provinceBean : provinceBeans) {
            List<CityBean> cityList = provinceBean.getCityList();
            CityBean[] cities = cityList == null ? new CityBean[0] : cityList.toArray(new CityBean[cityList.size()]);
            mPro_CityMap.put(provinceBean.getName(), cities);
        }
    }
}
