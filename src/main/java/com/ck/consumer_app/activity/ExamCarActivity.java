package com.ck.consumer_app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.ck.consumer_app.adapter.ExamCarAdapter;
import com.ck.consumer_app.adapter.ExamCarExtraAdapter;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseActivity;
import com.ck.consumer_app.entity.RspExamCarBean;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 验车单：订单的车损照片和随车物品照片，点击照片查看大图
 */
public class ExamCarActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_broken)
    RecyclerView mRvBroken;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;
    @BindView(R.id.tv_broken_empty)
    TextView mTvBrokenEmpty;
    @BindView(R.id.tv_item_empty)
    TextView mTvItemEmpty;

    private int mId;
    private ExamCarAdapter mExamCarAdapter;
    private ExamCarExtraAdapter mExamCarExtraAdapter;
    private List<RspExamCarBean.BrokenImgsBean> mBrokenImgs = new ArrayList<>();
    private List<RspExamCarBean.ItemImgsBean> mItemImgs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, or the bound views are not found.
        setContentView(R.layout.activity_exam_car);
        ButterKnife.bind(this);
        mTvTitle.setText("验车单");
        // Without an "id" extra this is 0, and the request is still sent with id=0.
        mId = getIntent().getIntExtra("id", 0);
        initRecycleView();
        getExamCar();
    }

    /**
     * Both grids start on the empty field lists; the real data arrives later through setImages.
     */
    private void initRecycleView() {
        // Three photos per row. Nested scrolling is off so the grid scrolls with an enclosing
        // scroll container rather than on its own.
        mRvBroken.setLayoutManager(new GridLayoutManager(this, 3));
        mRvBroken.setNestedScrollingEnabled(false);
        mExamCarAdapter = new ExamCarAdapter(mBrokenImgs);
        mRvBroken.setAdapter(mExamCarAdapter);
        mExamCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the adapter, not mBrokenImgs, because setNewData replaces the
                // adapter's list with the server's list.
                toImagePre(mExamCarAdapter.getItem(position).getUrl());
            }
        });

        mRvItem.setLayoutManager(new GridLayoutManager(this, 3));
        mRvItem.setNestedScrollingEnabled(false);
        mExamCarExtraAdapter = new ExamCarExtraAdapter(mItemImgs);
        mRvItem.setAdapter(mExamCarExtraAdapter);
        mExamCarExtraAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toImagePre(mExamCarExtraAdapter.getItem(position).getUrl());
            }
        });
    }

    /**
     * 大图，地址不带 http://，由 ImagePreActivity 补上
     */
    private void toImagePre(String url) {
        Intent intent = new Intent(getApplicationContext(), ImagePreActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void getExamCar() {
        String url = Urls.ORDER_CHECK_LIST + "?id=" + mId + "&token=" + App.getInstance().getPersonBean().getToken();
        // Tagged with this activity so the request can be cancelled by that tag.
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Parsing happens only when setBody returns null. Any other result leaves
                        // both grids as they are and shows no toast here.
                        if (JsonUtils.setBody(body) == null) {
                            RspExamCarBean examCarBean = JsonUtils.fromJson(body, RspExamCarBean.class);
                            if (examCarBean == null) {
                                toast("获取失败！");
                                return;
                            }
                            setImages(examCarBean);
                        }
                    }
                });
    }

    private void setImages(RspExamCarBean examCarBean) {
        // A missing or empty list shows the empty label and leaves the adapter's data unchanged.
        // On the first load that data is the empty list from initRecycleView.
        List<RspExamCarBean.BrokenImgsBean> brokenImgs = examCarBean.getBrokenImgs();
        if (brokenImgs == null || brokenImgs.isEmpty()) {
            mTvBrokenEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvBrokenEmpty.setVisibility(View.GONE);
            mExamCarAdapter.setNewData(brokenImgs);
        }
        List<RspExamCarBean.ItemImgsBean> itemImgs = examCarBean.getItemImgs();
        if (itemImgs == null || itemImgs.isEmpty()) {
            mTvItemEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvItemEmpty.setVisibility(View.GONE);
            mExamCarExtraAdapter.setNewData(itemImgs);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
