/*
 * Shows a paged list of orders with status "JXZ" in a RecyclerView, with pull-to-refresh and
 * load-more, and opens detail, exam-car or map screens from row taps. initData builds the adapter,
 * attaches the listeners, then fires the first request. refresh() and loadMore() both lead into
 * getList, and all three share mNextRequestPage with getList's error path. A refresh asks for page
 * 0 and each load-more asks for the next page. The server's first and last flags decide when the
 * list is cleared and when load-more stops.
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

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.App;
import com.ck.consumer_app.R;
import com.ck.consumer_app.activity.ExamCarActivity;
import com.ck.consumer_app.activity.MapActivity;
import com.ck.consumer_app.activity.MapAddressListActivity;
import com.ck.consumer_app.activity.OrderDetailActivity;
import com.ck.consumer_app.adapter.OrdersDjhAdapter;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.entity.Date;
import com.ck.consumer_app.entity.Page;
import com.ck.consumer_app.entity.RspOrderListBean;
import com.ck.consumer_app.utils.Convert;
import com.ck.consumer_app.utils.GsonTools;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringCallbackImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrdersDjhFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    List<RspOrderListBean> mContentBeans;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private OrdersDjhAdapter mOrdersDjhAdapter;

    /**
     * Index of the page most recently requested. Example: pages 0 and 1 are loaded and a load-more
     * for page 2 fails; onError brings the counter back to 1, so the next scroll asks for page 2
     * again.
     */
    private int mNextRequestPage = 0;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_bjz, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        return view;
    }

    @Override
    protected void initData() {
        // The adapter must exist before listenRefreshAndLoadMore and childClick attach listeners
        // to it, so this call comes first.
        initRecycleView();
        listenRefreshAndLoadMore();

        // The spinner is turned on by hand because calling refresh() directly does not go through
        // the swipe gesture.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();

        childClick();
    }

    private void childClick() {
        mOrdersDjhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                RspOrderListBean contentBean = mOrdersDjhAdapter.getItem(position);
                // The whole row is serialized to JSON under this key, not just its id.
                intent.putExtra("key_order_id", Convert.toJson(contentBean));
                startActivity(intent);
            }
        });

        mOrdersDjhAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Handles taps on buttons inside a row; taps on other child views fall through the
                // switch and do nothing.
                switch (view.getId()) {
                    case R.id.btn_ycd:
                        Intent intent = new Intent(getActivity(), ExamCarActivity.class);
                        intent.putExtra("id", mOrdersDjhAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    case R.id.btn_logistics:
                        RspOrderListBean contentBean = mOrdersDjhAdapter.getItem(position);
                        // Type 0 orders open the address list with the order id and key_is_ckx set
                        // to 1. Any other type opens the map with the full order as JSON.
                        if (contentBean.getType() == 0) {
                            Intent logisticsIntent = new Intent(getActivity(), MapAddressListActivity.class);
                            logisticsIntent.putExtra("id", contentBean.getId());
                            logisticsIntent.putExtra("key_is_ckx", 1);
                            startActivity(logisticsIntent);
                        } else {
                            Intent logisticsIntent = new Intent(getActivity(), MapActivity.class);
                            logisticsIntent.putExtra("key_order_id", Convert.toJson(contentBean));
                            startActivity(logisticsIntent);
                        }
                        break;
                }
            }
        });
    }

    private void refresh() {
        mNextRequestPage = 0;
        // Load-more is turned off while page 0 is loading, so a scroll cannot advance the counter
        // during a refresh. A first-page response, or a failed refresh, turns it back on.
        mOrdersDjhAdapter.setEnableLoadMore(false);
        getList(mNextRequestPage, true);
    }

    private void getList(int page, final boolean isRefresh) {
        // The query asks for status JXZ, sort "id,DESC" in percent-encoded form, 10 rows per page,
        // the given page, and the current session token.
        String url = Urls.ORDER_LIST
                + "?status=" + "JXZ"
                + "&sort=id%2CDESC"
                + "&size=" + 10
                + "&page=" + page
                + "&token=" + App.getInstance().getPersonBean().getToken();
        OkGo.<String>get(url).tag(this).execute(new StringCallbackImpl() {

             @Override
             public void onSuccess(Response<String> response) {
                 String body = response.body();

                 Date date = JsonUtils.fromJson(body, Date.class);
                 // An empty parse result counts as a failure: the raw body goes to
                 // JsonUtils.setBody, a toast is shown and both loading indicators stop.
                 if (ObjectUtils.isEmpty(date)) {
                     JsonUtils.setBody(body);
                     toast("获取失败！");
                     mSwipeRefreshLayout.setRefreshing(false);
                     mOrdersDjhAdapter.loadMoreComplete();
                 } else {
                     // Both indicators stop before the response is inspected, so they end whether
                     // the server accepts the request or not.
                     mSwipeRefreshLayout.setRefreshing(false);
                     mOrdersDjhAdapter.loadMoreComplete();
                     if (date.isLogin()) {
                         String dataJson = JsonUtils.toJson(date.getData());
                         Page page = GsonTools.fromCommJson(dataJson);
                         // On the first page the old rows are dropped before the new ones are
                         // added, so a refresh replaces the list instead of extending it.
                         if (page.isFirst()) {
                             mOrdersDjhAdapter.getData().clear();
                             mOrdersDjhAdapter.notifyDataSetChanged();
                             mOrdersDjhAdapter.setEnableLoadMore(true);
                         }
                         // On the last page, further loading is switched off, and loadMoreEnd is
                         // told whether this page came from a refresh.
                         if (page.isLast()) {
                             mOrdersDjhAdapter.setEnableLoadMore(false);
                             mOrdersDjhAdapter.loadMoreEnd(isRefresh);
                         }
                         List<RspOrderListBean> list = JsonUtils.fromJsons(page.getContent(), RspOrderListBean.class);
                         // An empty page shows the empty layout, whichever page number it is.
                         if (list == null || list.isEmpty()) {
                             mOrdersDjhAdapter.setEmptyView(R.layout.layout_empty);
                         } else {
                             mOrdersDjhAdapter.addData(list);
                         }
                     } else {
                         // When the server rejects the request, only a refresh swaps in the empty
                         // layout; rows from earlier pages stay visible after a failed load-more.
                         if (isRefresh) {
                             mOrdersDjhAdapter.setEmptyView(R.layout.layout_empty);
                         }
                         String message = date.getMessage();

                         // A 401 code logs the user out through JsonUtils.loginOutApp, and then
                         // the server's message is shown.
                         if(date.getCode() == 401) {
                             JsonUtils.loginOutApp();
                         }
                         toast(message);
                     }
                 }
             }

             @Override
             public void onError(Response<String> response) {
                 super.onError(response);
                 // A failed refresh shows the empty layout, turns load-more back on after
                 // refresh() disabled it, and stops the spinner. A failed load-more undoes
                 // loadMore's increment and marks the footer as failed.
                 if (isRefresh) {
                     mOrdersDjhAdapter.setEmptyView(R.layout.layout_empty);
                     mOrdersDjhAdapter.setEnableLoadMore(true);
                     mSwipeRefreshLayout.setRefreshing(false);
                 } else {
                     mNextRequestPage--;
                     mOrdersDjhAdapter.loadMoreFail();
                 }
             }
         });
    }

    /**
     * Listen for pull-down refresh and pull-up loadmore
     */
    private void listenRefreshAndLoadMore() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });

        // Only the listener is given here; the adapter was already attached to mRvList with
        // bindToRecyclerView in initRecycleView.
        mOrdersDjhAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        mNextRequestPage++;
        getList(mNextRequestPage, false);
    }

    private void initRecycleView() {
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mRvList must already be set by OrdersDjhFragment_ViewBinding, or these calls throw.
        mOrdersDjhAdapter = new OrdersDjhAdapter(mContentBeans);
        mRvList.setAdapter(mOrdersDjhAdapter);
        mOrdersDjhAdapter.bindToRecyclerView(mRvList);
    }

    /**
     * Accepts any String event and ignores it.
     */
    @Subscribe
    public void onrefresh(String key) {
    }
}
