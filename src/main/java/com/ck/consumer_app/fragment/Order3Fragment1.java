/*
 * Shows a demand's paged quote list in a RecyclerView with pull-to-refresh and load-more, and lets
 * the user pick or pay for a quote. Nothing loads until a sticky PlanMatchExtraBean event reaches
 * onInfo. onInfo stores the demand id and amounts, reads the cached PersonBean for its token,
 * builds the adapter and listeners, and starts refresh. getPlan replaces the list and, when the
 * response has a line, puts a synthetic entry at the top. Item clicks branch on the item's process
 * value: 0 leads to a confirm dialog and pickPlan, and 3 leads to addOrder and then
 * Order4Activity.
 */
package com.ck.consumer_app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.R;
import com.ck.consumer_app.activity.Order4Activity;
import com.ck.consumer_app.adapter.OrderPlanAdapter;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.entity.PersonBean;
import com.ck.consumer_app.entity.PlanMatchExtraBean;
import com.ck.consumer_app.entity.RspPlanBean;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class Order3Fragment1 extends BaseFragment {

    private static final int PAGE_SIZE = 10;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Zero-based page index for the next request: refresh resets it to 0 and each load-more adds
     * one before requesting.
     */
    private int mNextRequestPage = 1;
    /**
     * While true, the next successful getPlan adds the footer instead of updating its text, so the
     * footer is added once per adapter; initRecycleView sets it back to true.
     */
    private boolean isFirstRefresh = true;
    private OrderPlanAdapter mOrderPlanAdapter;
    List<RspPlanBean.PlansBean.ContentBean> mContentBeans;
    private int mTotalPages;
    private PersonBean mPersonBean;
    private String mUrl;
    private RspPlanBean mRspPlanBean;
    /**
     * Footer count label; it stays null until the first successful getPlan has run addFootView.
     */
    private TextView mTvNum;
    /**
     * Demand id from the sticky event, used in every request URL and body.
     */
    private int mOrderId;
    private double mCarCount;
    private double mShortAmount;
    private double mExtraAmount;
    private double mBaseAmount;
    private String mType;
    private String mDataId;
    /**
     * Id of the response's line, set by joinFirst and sent as dataId when the synthetic top entry
     * is paid for.
     */
    private int mLineId;
    private MaterialDialog mMaterialDialog;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order3_fragment1, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        return view;
    }

    @Override
    protected void initData() {
    }

    /**
     * Other process values, such as 1, fall through every branch and do nothing.
     */
    private void childClick() {//0是未确认    2是等待确认  3是已确认
        mOrderPlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int process = mOrderPlanAdapter.getItem(position).getProcess();
                if (process == 0) {
                    System.out.println("0000");
                    showApplyDialog(mOrderPlanAdapter.getItem(position).getPlanId(), mOrderId);
                } else if (process == 2) {
                    ToastUtils.showShort("正在等待司机确认");
                } else if (process == 3) {
                    System.out.println("3333");
                    // Only the synthetic entry from joinFirst has isCkx 1, so it pays with type
                    // "1" and the line id. Real quotes use type "2" and their matching id.
                    if (mOrderPlanAdapter.getItem(position).getIsCkx() == 1) {
                        mType = "1";
                        mDataId = "" + mLineId;
                    } else {
                        mType = "2";
                        mDataId = "" + mOrderPlanAdapter.getItem(position).getMatchingId();
                    }
                    selectAndPay(mDataId, mType);
                    System.out.println(mOrderId + "123");
                }
            }
        });
    }

    /**
     * The dialog is held in a field so both button handlers can dismiss it before acting.
     */
    private void showApplyDialog(int planId, int orderId) {
        mMaterialDialog = new MaterialDialog(getActivity())
                .setMessage("确认后将通知该司机，司机确认后会准备为您服务")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        // Runs only on the positive button; cancelling sends no request.
                        applyOrder(planId, orderId);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
        mMaterialDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts planId and demandId as a JSON body; the demandId comes from mOrderId, not from the
     * orderId argument.
     */
    private void applyOrder(int planId, int orderId) {
        String urlAdd = Urls.DEMAND + "/pickPlan";
        HashMap<String, String> params = new HashMap<>();
        params.put("planId", "" + planId);
        params.put("demandId", "" + mOrderId);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(urlAdd)
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Reloads from page 0 so the picked quote shows its new process value.
                        refresh();
                    }
                });
    }

    /**
     * Posts the chosen entry as JSON. type "1" means dataId is a line id and "2" means it is a
     * matching id, as set in childClick.
     */
    private void selectAndPay(String dataId, String type) {
        System.out.println(mOrderId + "123");
        String urlAdd = Urls.DEMAND + "/addOrder";
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("demandId", "" + mOrderId);
        params.put("type", type);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(urlAdd)
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Only a response body longer than 200 characters opens Order4Activity. It
                        // is passed whole as the order-id extra, and this host activity is
                        // finished. Shorter bodies leave the screen as it is.
                        if (body.length() > 200) {
                            Intent intent = new Intent(getActivity(), Order4Activity.class);
                            intent.putExtra("key_order_id", body);
                            intent.putExtra("key_order_ispay", 1);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Its load-more listener replaces the one set in initRecycleView; both call loadMore.
     */
    private void listenRefreshAndLoadMore() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        //加载更多
        mOrderPlanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
    }

    private void refresh() {
        // Page 0 is the first page. For example, after two load-mores, at page 2, a refresh asks
        // for page 0 again.
        mNextRequestPage = 0;
        // Load-more is turned back on in both getPlan callbacks, so it stays off only while the
        // refresh request is in flight.
        mOrderPlanAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getPlan(mNextRequestPage);
    }

    /**
     * Needs the amounts from onInfo already stored, since they are passed to the adapter
     * constructor.
     */
    private void initRecycleView() {
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrderPlanAdapter = new OrderPlanAdapter(mContentBeans, mBaseAmount, mExtraAmount, mShortAmount, mCarCount);
        isFirstRefresh = true;
        mOrderPlanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        mRvList.setAdapter(mOrderPlanAdapter);
    }

    private void loadMore() {
        // The increment happens before the request; loadMorePlan's onError undoes it so a retry
        // asks for the same page.
        mNextRequestPage += 1;
        loadMorePlan(mNextRequestPage);
    }

    private void loadMorePlan(int nextRequestPage) {
        mUrl = Urls.DEMAND + "/" + mOrderId + "/plan";
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mOrderId + "");
        params.put("page", "" + nextRequestPage);
        params.put("size", "" + PAGE_SIZE);
        params.put("token", mPersonBean.getToken());
        OkGo.<String>get(mUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Nothing is added unless the parsed bean is non-empty. A null content
                        // list counts as zero items.
                        mRspPlanBean = JsonUtils.fromJson(body, RspPlanBean.class);
                        if (!ObjectUtils.isEmpty(mRspPlanBean)) {
                            int size;
                            if (null == mRspPlanBean.getPlans().getContent()) {
                                size = 0;
                            } else {
                                size = mRspPlanBean.getPlans().getContent().size();
                            }
                            if (size > 0) {
                                mOrderPlanAdapter.addData(mRspPlanBean.getPlans().getContent());
                            }
                            // A short page ends paging. For example, 4 items under the page size
                            // of 10 lead to loadMoreEnd(false), which keeps BaseQuickAdapter's
                            // end-of-list view visible. A full page of 10 allows another load.
                            if (size < PAGE_SIZE) {
                                mOrderPlanAdapter.loadMoreEnd(false);
                            } else {
                                mOrderPlanAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Moves the page back so the failed page is requested again on the next
                        // load-more.
                        mNextRequestPage--;
                        super.onError(response);
                        mOrderPlanAdapter.loadMoreFail();
                    }
                });
    }

    private void getPlan(int page) {
        mUrl = Urls.DEMAND + "/" + mOrderId + "/plan";
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mOrderId + "");
        params.put("page", "" + page);
        params.put("size", "" + PAGE_SIZE);
        params.put("token", mPersonBean.getToken());
        OkGo.<String>get(mUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        mRspPlanBean = JsonUtils.fromJson(body, RspPlanBean.class);
                        // setNewData replaces every item, including any earlier synthetic line
                        // entry, before joinFirst adds a fresh one.
                        mOrderPlanAdapter.setNewData(mRspPlanBean.getPlans().getContent());
                        mRvList.setAdapter(mOrderPlanAdapter);
                        if (mRspPlanBean.getLine() != null) {
                            joinFirst();
                        }
                        int size;
                        // The count here covers only the returned plans, not the synthetic line
                        // entry, whereas addFootView counts everything in the adapter.
                        if (null == mRspPlanBean.getPlans().getContent()) {
                            size = 0;
                        } else {
                            size = mRspPlanBean.getPlans().getContent().size();
                        }
                        if (isFirstRefresh) {
                            isFirstRefresh = false;
                            // On the first refresh the footer is created and given its text; later
                            // refreshes only rewrite mTvNum.
                            addFootView();
                        } else {
                            mTvNum.setText("根据您的需求，当前为您搜索到以上" + size + "个报价");
                        }
                        if (size < PAGE_SIZE) {
                            // A short first page ends paging with loadMoreEnd(true), which hides
                            // the end-of-list view.
                            mOrderPlanAdapter.loadMoreEnd(true);
                        } else {
                            mOrderPlanAdapter.loadMoreComplete();
                        }
                        //用于防止下拉刷新的时候还可以上拉加载
                        mOrderPlanAdapter.setEnableLoadMore(true);
                        //结束下拉刷新
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error path also turns load-more back on and stops the spinner, so a
                        // failed refresh does not leave them stuck.
                        super.onError(response);
                        mOrderPlanAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void addFootView() {
        // The RecyclerView's parent is passed only for layout params; false keeps the footer from
        // being attached there directly.
        View footerView = getLayoutInflater().inflate(R.layout.order3_footer_view, (ViewGroup) mRvList.getParent(), false);
        mOrderPlanAdapter.addFooterView(footerView);
        mTvNum = footerView.findViewById(R.id.tv_num);
        // Uses the adapter's full data size, which includes the line entry if joinFirst has
        // already run.
        mTvNum.setText("根据您的需求，当前为您搜索到以上" + mOrderPlanAdapter.getData().size() + "个报价");
    }

    /**
     * Turns the response's line into a list entry. It gets isCkx 1 and process 3, so tapping it
     * goes straight to selectAndPay with type "1".
     */
    private void joinFirst() {
        RspPlanBean.PlansBean.ContentBean contentBean = new RspPlanBean.PlansBean.ContentBean();
        //将参与汇连入
        mLineId = mRspPlanBean.getLine().getId();
        contentBean.setFromCity(mRspPlanBean.getLine().getFromCity());
        contentBean.setFromTimeUnix(mRspPlanBean.getLine().getFromTimeUnix());
        contentBean.setMatchingId(mRspPlanBean.getLine().getId());
        contentBean.setIsCkx(1);
        contentBean.setProcess(3);
        contentBean.setParkingPrice(mRspPlanBean.getLine().getParkingPrice());
        contentBean.setToCity(mRspPlanBean.getLine().getToCity());
        contentBean.setToTimeUnix(mRspPlanBean.getLine().getToTimeUnix());
        // Position 0 puts the line entry above every quote on the first page.
        mOrderPlanAdapter.addData(0, contentBean);
        mRvList.setAdapter(mOrderPlanAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Registration comes after ButterKnife binding because EventBus hands over a stored sticky
        // event during register, and onInfo needs mRvList already bound.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here stops sticky events from reaching a fragment whose views are unbound.
        EventBus.getDefault().unregister(this);
    }

    Unbinder unbinder;

    @Subscribe(sticky = true)
    public void onInfo(PlanMatchExtraBean planMatchExtraBean) {
        mOrderId = planMatchExtraBean.getId();
        mBaseAmount = planMatchExtraBean.getBaseServiceAmount();
        mExtraAmount = planMatchExtraBean.getExtraAmount();
        mShortAmount = planMatchExtraBean.getShortAmount();
        mCarCount = planMatchExtraBean.getCarCount();

        // The token from this cached PersonBean is sent with every plan request.
        mPersonBean = CacheUtils.getInstance().getParcelable("key_person_info", PersonBean.CREATOR);
        initRecycleView();
        listenRefreshAndLoadMore();
        // Shows the spinner by hand, because a programmatic refresh does not trigger the swipe
        // listener.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        childClick();
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only when the first visible child's top is at or
                // below the list top. For example, a top of -5 after scrolling disables it, while
                // 0 enables it. An empty list counts as 0.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

}
