package com.ck.consumer_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.R;
import com.ck.consumer_app.adapter.CarAddListAdapter;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.Car;
import com.ck.consumer_app.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 车辆列表：添加（CarInfoActivity 发回 Car）、点击修改（发回 "event_update_carsbean"）、左滑删除，
 * 确定后把整个 List<Car> 发回下单页
 */
public class CarAddListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.btn_add)
    Button mBtnAdd;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    private List<Car> mCarList = new ArrayList<>();
    private CarAddListAdapter mAdapter;
    /**
     * 正在修改的车辆位置
     */
    private int mUpdatePos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_add_list);
        ButterKnife.bind(this);
        // Stays registered until onDestroy, so results posted by CarInfoActivity still arrive
        // here.
        EventBus.getDefault().register(this);
        mTvTitle.setText("车辆信息");

        // If the extra is missing, the list starts empty.
        List<Car> cars = (List<Car>) getIntent().getSerializableExtra("key_car_list");
        if (cars != null) {
            mCarList.addAll(cars);
        }
        initRecycleView();
    }

    private void initRecycleView() {
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CarAddListAdapter(mCarList);
        mRvList.setAdapter(mAdapter);

        //修改
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes any open swipe row so a half-revealed delete button is not left behind.
                mAdapter.closeOpenedSwipeItemLayout();
                mUpdatePos = position;
                Intent intent = new Intent(getApplicationContext(), CarInfoActivity.class);
                intent.putExtra("key_car_add_bean", (Parcelable) mAdapter.getItem(position));
                intent.putExtra("key_is_car_add_update", 1);
                startActivity(intent);
            }
        });

        //删除
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_item_bgaswipe_delete) {
                    mAdapter.closeOpenedSwipeItemLayout();
                    mAdapter.remove(position);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_add, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add:
                mAdapter.closeOpenedSwipeItemLayout();
                startActivity(new Intent(getApplicationContext(), CarInfoActivity.class));
                break;
            case R.id.btn_commit:
                // Posts a copy, so later changes to the adapter data do not reach the receiver.
                EventBus.getDefault().post(new ArrayList<>(mAdapter.getData()));
                finish();
                break;
        }
    }

    /**
     * 新增的车辆
     */
    @Subscribe
    public void onAddCar(Car car) {
        // EventBus dispatches by event type, so every posted Car lands here as a new row.
        mAdapter.getData().add(car);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 修改后的车辆
     */
    @Subscribe
    public void onUpdateCar(MessageEvent msg) {
        // The bounds check covers a row deleted while its edit was open. The reset stops a second
        // event from overwriting the same row.
        if (msg.key.equals("event_update_carsbean") && mUpdatePos >= 0 && mUpdatePos < mAdapter.getData().size()) {
            mAdapter.getData().set(mUpdatePos, msg.car);
            mAdapter.notifyDataSetChanged();
            mUpdatePos = -1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
