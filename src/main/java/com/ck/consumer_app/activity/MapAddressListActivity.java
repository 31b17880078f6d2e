/*
 * Lists the logistics history of one order. It receives the order id, plus the current address and
 * time text, from the map screen and fills the header with them. It then fetches the list from the
 * server and hands it to an AddressMapAdapter, marking the first entry as begin and the last as
 * end.
 */
package com.ck.consumer_app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ck.consumer_app.R;
import com.ck.consumer_app.adapter.AddressMapAdapter;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.RspMapAdress;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MapAddressListActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    AddressMapAdapter mAdapter;
    List<RspMapAdress> mAdresses;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    private int mId;
    /**
     * Read from the extra "key_is_ckx". A value of 1 hides the top block that holds the address
     * and time; any other value, or no extra (default 0), keeps it.
     */
    private int mIsCkx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_address_list);
        ButterKnife.bind(this);
        mTvTitle.setText("物流跟踪");
        String address = getIntent().getStringExtra("address");
        String time = getIntent().getStringExtra("time");
        mId = getIntent().getIntExtra("id", 0);
        mIsCkx = getIntent().getIntExtra("key_is_ckx", 0);
        if (mIsCkx == 1) {
            mLlTop.setVisibility(View.GONE);
        }
        // Either extra is absent when the map screen had no location, and then null text is set.
        mTvCity.setText(address);
        mTvTime.setText(time);
        initRecycle();
    }

    private void initRecycle() {
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with mAdresses, which is still null at this point; the real list
        // arrives through setNewData after the request.
        mAdapter = new AddressMapAdapter(mAdresses);
        mRvList.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        String url = Urls.ORDER + mId + "/logistics";
        OkGo.<String>get(url).tag(this)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        // The body is parsed directly as a JSON array of entries.
                        mAdresses = gson.fromJson(body, new TypeToken<List<RspMapAdress>>() {
                        }.getType());
                        if (mAdresses == null || mAdresses.size() == 0) {
                            toast("当前无数据");
                        } else {
                            // A one-element list gets both flags on the same entry; with three
                            // entries, index 0 is begin and index 2 is end.
                            if (mAdresses.size() > 0) {
                                mAdresses.get(0).setBegin(true);
                                mAdresses.get(mAdresses.size() - 1).setEnd(true);
                            }
                            mAdapter.setNewData(mAdresses);
                            mRvList.setAdapter(mAdapter);
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.back:
                // The top back icon also closes any open MapActivity, returning past both screens;
                // btn_back closes only this one.
                ActivityUtils.finishActivity(MapActivity.class);
                finish();
                break;
        }
    }
}
