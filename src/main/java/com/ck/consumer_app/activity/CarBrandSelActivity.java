package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.App;
import com.ck.consumer_app.R;
import com.ck.consumer_app.adapter.CarBrandLeftAdapter;
import com.ck.consumer_app.adapter.CarVersionRightAdapter;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.Car;
import com.ck.consumer_app.entity.CarBranch;
import com.ck.consumer_app.entity.CarVersion;
import com.ck.consumer_app.entity.MessageEvent;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择品牌车型：左侧品牌，右侧所选品牌的车型，选中后以 "event_sel_car_brand" 发回车辆信息页
 */
public class CarBrandSelActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_brand_sel)
    TextView mTvBrandSel;
    @BindView(R.id.rv_left)
    RecyclerView mRvLeft;
    @BindView(R.id.rv_right)
    RecyclerView mRvRight;

    private CarBrandLeftAdapter mLeftAdapter;
    private CarVersionRightAdapter mRightAdapter;
    private List<CarBranch.DataBean> mBrands = new ArrayList<>();
    private List<CarVersion.DataBean> mVersions = new ArrayList<>();
    /**
     * Brand of the last clicked left row. It is copied into every Car built from the right list.
     */
    private String mBrandName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_brand_sel);
        ButterKnife.bind(this);
        mTvTitle.setText("选择品牌");
        // The adapters must exist before getBrands, because its callback calls setNewData on the
        // left adapter.
        initRecycleView();
        getBrands();
    }

    private void initRecycleView() {
        mRvLeft.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new CarBrandLeftAdapter(this, mBrands);
        mRvLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The trimmed name is both shown and sent as the brand query.
                mBrandName = mLeftAdapter.getItem(position).getName().trim();
                mTvBrandSel.setText(mBrandName);
                // Each brand click sends a new request, and its response replaces the whole right
                // list.
                getVersions(mBrandName);
            }
        });

        mRvRight.setLayoutManager(new LinearLayoutManager(this));
        mRightAdapter = new CarVersionRightAdapter(this, mVersions);
        mRvRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarVersion.DataBean version = mRightAdapter.getItem(position);
                Car car = new Car();
                car.setBrandName(mBrandName);
                car.setVersionName(version.getName().trim());
                car.setCarSize(version.getCarVersionSize());
                // EventBus delivers this only to subscribers registered at the moment of posting.
                EventBus.getDefault().post(new MessageEvent("event_sel_car_brand", car));
                finish();
            }
        });
    }

    private void getBrands() {
        HashMap<String, String> params = new HashMap<>();
        // The token comes from the cached login. Tagging the request with this activity lets it be
        // cancelled by tag.
        params.put("token", App.getInstance().getPersonBean().getToken());
        OkGo.<String>get(Urls.CARS_BRAND)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // A null result from setBody is treated as success. Any other result
                        // leaves the list unchanged.
                        if (JsonUtils.setBody(body) == null) {
                            CarBranch carBranch = JsonUtils.fromJson(body, CarBranch.class);
                            // If data is missing, the current list stays as it is.
                            if (carBranch != null && carBranch.getData() != null) {
                                mLeftAdapter.setNewData(carBranch.getData());
                            }
                        }
                    }
                });
    }

    private void getVersions(String brand) {
        HashMap<String, String> params = new HashMap<>();
        params.put("brand", brand);
        params.put("token", App.getInstance().getPersonBean().getToken());
        OkGo.<String>get(Urls.CARS_VERSION)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (JsonUtils.setBody(body) == null) {
                            CarVersion carVersion = JsonUtils.fromJson(body, CarVersion.class);
                            if (carVersion != null && carVersion.getData() != null) {
                                mRightAdapter.setNewData(carVersion.getData());
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
