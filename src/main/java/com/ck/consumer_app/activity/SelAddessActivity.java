/*
 * Lets the user pick a place inside a chosen city. The city name from the intent is resolved by an
 * AMap district search to a city code, and that code limits keyword POI searches whose results
 * fill the list. A first search for "小区" runs as soon as the code arrives. After that, every text
 * change and each tap on the search icon starts a new search. Tapping a result posts it on
 * EventBus as "event_is_mode_three" when key_is_mode_three is 1, or as "event_is_mode_two"
 * otherwise, and then closes the screen.
 */
package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.R;
import com.ck.consumer_app.adapter.SelAddressAdapter;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelAddessActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_search_city)
    TextView mTvSearchCity;
    private String mStrSearch;
    private String cityCode;
    private SelAddressAdapter mAddressAdapter;
    private String mSelCity;
    /**
     * 1 selects the mode-three event; any other value, including the default 0, selects mode two.
     */
    private int mIsFromThree;//是否是模式三

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sel_addess);
        ButterKnife.bind(this);
        mIsFromThree = getIntent().getIntExtra("key_is_mode_three",0);
        mSelCity = getIntent().getStringExtra("key_sel_city_address");
        // A missing key_sel_city_address extra is concatenated as "null" in this label and is also
        // used as the district keyword.
        mTvSearchCity.setText("搜索结果（"+mSelCity+"范围）");
        // initRecycleView must come before initData, because initData attaches the item click
        // listener to the adapter created there.
        initRecycleView();
        initData();
        listenEt();
    }

    private void listenEt(){
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts its own asynchronous search. Each callback replaces the
                // list with its results, so the list shows whichever search returns last.
                selAddress(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        DistrictSearch districtSearch = new DistrictSearch(this);
        // 创建查询条件DistrictSearchQuery
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        // 设置查询关键字
        districtSearchQuery.setKeywords(mSelCity);
        // 设置查询边界的标志
        districtSearchQuery.setShowBoundary(true);
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                // Only the first matching district is used. With no match, cityCode stays null and
                // the first "小区" search never runs.
                if (districtResult.getDistrict().size() > 0) {
                    // 通过districtSearchQuery查询得到districtResult，通过districtResult可以获得行政区
                    cityCode = districtResult.getDistrict().get(0).getCitycode();
                    selAddress("小区");
                }
            }
        });
        // 异步方法调用区域查询
        districtSearch.searchDistrictAsyn();

        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem item = mAddressAdapter.getItem(position);
                if (mIsFromThree == 1){
                    EventBus.getDefault().post(new MessageEvent("event_is_mode_three",item));
                }else {
                    EventBus.getDefault().post(new MessageEvent("event_is_mode_two",item));
                }
                finish();
            }
        });
    }

    private void initRecycleView() {
        // The adapter is not attached here; selAddress attaches it after the first successful POI
        // search, so the list stays empty until then.
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mPoiItems = new ArrayList();
        mAddressAdapter = new SelAddressAdapter(mPoiItems);
    }

    /**
     * The starting backing list for the adapter; setNewData swaps in each search's result list.
     */
    List<PoiItem> mPoiItems;

    @OnClick({R.id.back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_search:
                mStrSearch = mEtSearch.getText().toString().trim();
                selAddress(mStrSearch);
                break;
        }
    }

    private void selAddress(String keyword) {
        Integer integer = Integer.valueOf(getIntent().getIntExtra("type", 0));
        //构造PoiSearch对象，并设置监听
        PoiSearch poiSearch = null;
        //设置poi搜索条件变量
        PoiSearch.Query query;

        // Searches by keyword with an empty type, limited by setCityLimit to whatever cityCode the
        // district search has stored so far.
        query = new PoiSearch.Query(keyword, "", cityCode);
        query.setCityLimit(true);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            //兴趣点查询回调
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Results are shown only when the result code is 1000 and the result is non-null;
                // in any other case the previous list stays.
                if (rCode == 1000 && poiResult != null) {
                    mAddressAdapter.setNewData(poiResult.getPois());
                    mRvList.setAdapter(mAddressAdapter);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }
}
