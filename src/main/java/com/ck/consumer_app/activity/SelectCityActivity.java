/*
 * Lets the user pick a city from two linked lists and hands the choice back over EventBus. On
 * create, the presenter is asked for provinces and answers through getProvinceList, which fills
 * the left list. Tapping a province asks the presenter for that province's cities, which arrive
 * through getCityList and fill the right list. Tapping a city posts a MessageEvent tagged as start
 * or end city, chosen by a launch extra, and closes the screen.
 */
package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.R;
import com.ck.consumer_app.adapter.CityAdapter;
import com.ck.consumer_app.adapter.ProvinceAdapter;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.CityBean;
import com.ck.consumer_app.entity.MessageEvent;
import com.ck.consumer_app.entity.ProvinceBean;
import com.ck.consumer_app.presenter.SelectCityPresenter;
import com.ck.consumer_app.utils.CityParseHelper;
import com.ck.consumer_app.view.SelectCityView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市（始发/目的）
 */

public class SelectCityActivity extends BaseActivity implements SelectCityView {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rv_list_right)
    RecyclerView mRvListRight;
    @BindView(R.id.right)
    LinearLayout mRight;
    @BindView(R.id.lv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    private ProvinceAdapter mProAdapter;
    private CityAdapter mCityAdapter;
    private ArrayList<CityBean> mCityBeanArrayList;
    ArrayList<ProvinceBean> provinceList;
    private CityParseHelper parseHelper;
    private SelectCityPresenter mPresenter;
    /**
     * Read from the "key_is_start_city" extra; 1 routes the chosen city to "event_start_city", any
     * other value to "event_end_city".
     */
    private int mIsStartCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        mTvTitle.setText("选择城市");
        // The presenter must exist before initView runs, because initView calls getProvinceList on
        // it.
        mPresenter = new SelectCityPresenter(this, this);
        initView();
        // Only the city click listener reads this value, so reading it after initView still comes
        // before any use.
        mIsStartCity = getIntent().getExtras().getInt("key_is_start_city");
    }

    private void initView() {
        mRvList.setHasFixedSize(true);
        mRvListRight.setHasFixedSize(true);
        //设置布局管理器
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvListRight.setLayoutManager(new LinearLayoutManager(this));


        mProAdapter = new ProvinceAdapter(provinceList);
        mRvList.setAdapter(mProAdapter);
        mCityBeanArrayList = new ArrayList<>();
        provinceList = new ArrayList<>();

        mCityAdapter = new CityAdapter(mCityBeanArrayList);

        mRvListRight.setAdapter(mCityAdapter);

        // The reply comes back through the getProvinceList override below, which replaces the left
        // adapter's data.
        mPresenter.getProvinceList();

        mProAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 加载所选省份的城市并刷新左侧选中状态
                mPresenter.getCityList(mProAdapter.getItem(position).getName());
                mProAdapter.refreshItem(position);
            }
        });

        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityBean item = mCityAdapter.getItem(position);
                // Example: launched with key_is_start_city = 1 the start-city event is posted;
                // with 0 or 2 the end-city event is posted.
                if (mIsStartCity == 1) {
                    EventBus.getDefault().post(new MessageEvent("event_start_city", item));
                } else {
                    EventBus.getDefault().post(new MessageEvent("event_end_city", item));
                }
                // Closes right after posting, so each launch yields at most one city selection.
                finish();

            }

        });

    }


    @Override
    public void getProvinceList(List<ProvinceBean> provinceBeans) {
        // setNewData replaces the whole list, so a repeated load does not append a second copy of
        // the provinces.
        mProAdapter.setNewData(provinceBeans);
    }

    @Override
    public void getCityList(List<CityBean> cityBeans) {
        // Each province tap replaces the right list with that province's cities instead of adding
        // to it.
        mCityAdapter.setNewData(cityBeans);
    }

    @OnClick(R.id.lv_back)
    public void onViewClicked() {
        finish();
    }
}
