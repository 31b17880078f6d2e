/*
 * Shows demands with status "YQX" from Urls.demandList as RspBjzBean rows, using the same refresh
 * and load-more flow as OrdersDjhFragment, with no row click handling. initData creates the
 * adapter, attaches the swipe and load-more listeners, then requests page 0. refresh and loadMore
 * set mNextRequestPage and call getList; getList's failure path rolls a failed load-more back. The
 * empty layout appears only for an empty first page or a failed refresh.
 */
package com.ck.consumer_app.fragment;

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
import com.ck.consumer_app.adapter.OrdersYqxAdapter;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.entity.Date;
import com.ck.consumer_app.entity.Page;
import com.ck.consumer_app.entity.RspBjzBean;
import com.ck.consumer_app.utils.GsonTools;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringCallbackImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class OrdersYqxFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    List<RspBjzBean> mContentBeans;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private OrdersYqxAdapter mOrdersYqxAdapter;

    /**
     * Last requested page: reset to 0 by refresh, increased by loadMore, and decreased again when
     * a load-more fails, so the same page is retried.
     */
    private int mNextRequestPage = 0;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_orders_bjz layout, which must contain swipeLayout and rv_list.
        View view = inflater.inflate(R.layout.fragment_orders_bjz, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        return view;
    }

    @Override
    protected void initData() {
        initRecycleView();
        listenRefreshAndLoadMore();

        // Shows the spinner by hand, since refresh() called directly does not go through the swipe
        // gesture.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void refresh() {
        mNextRequestPage = 0;
        // Stops scrolling from requesting later pages until the page 0 response turns load-more
        // back on.
        mOrdersYqxAdapter.setEnableLoadMore(false);
        getList(mNextRequestPage, true);
    }

    private void getList(int page, final boolean isRefresh) {
        // Query asks for status YQX, newest id first ("id,DESC" percent-encoded), 10 rows per
        // page, plus the session token.
        String url = Urls.demandList
                + "?status=" + "YQX"
                + "&sort=id%2CDESC"
                + "&size=" + 10
                + "&page=" + page
                + "&token=" + App.getInstance().getPersonBean().getToken();
        OkGo.<String>get(url).tag(this).execute(new StringCallbackImpl() {

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Date date = JsonUtils.fromJson(body, Date.class);
                // An empty parse result is reported as a failure and both indicators stop.
                // mNextRequestPage stays as it was.
                if (ObjectUtils.isEmpty(date)) {
                    JsonUtils.setBody(body);
                    toast("获取失败！");
                    mSwipeRefreshLayout.setRefreshing(false);
                    mOrdersYqxAdapter.loadMoreComplete();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mOrdersYqxAdapter.loadMoreComplete();
                    if(date.isLogin()) {
                        String dataJson = JsonUtils.toJson(date.getData());
                        Page page = GsonTools.fromCommJson(dataJson);
                        // On the first page, existing rows are cleared before appending, so a
                        // refresh replaces rather than extends the list.
                        if (page.isFirst()) {
                            mOrdersYqxAdapter.getData().clear();
                            mOrdersYqxAdapter.notifyDataSetChanged();
                            mOrdersYqxAdapter.setEnableLoadMore(true);
                        }
                        // On the last page, load-more is disabled; isRefresh tells loadMoreEnd
                        // whether this was the first request.
                        if (page.isLast()) {
                            mOrdersYqxAdapter.setEnableLoadMore(false);
                            mOrdersYqxAdapter.loadMoreEnd(isRefresh);
                        }
                        List<RspBjzBean> list = JsonUtils.fromJsons(page.getContent(), RspBjzBean.class);
                        if (list == null || list.isEmpty()) {
                            // The empty layout is set only for an empty first page. If page 2
                            // comes back empty after pages 0 and 1, their rows stay.
                            if (page.isFirst())
                                mOrdersYqxAdapter.setEmptyView(R.layout.layout_empty);
                        } else {
                            mOrdersYqxAdapter.addData(list);
                        }
                    }else {
                        // On a server rejection, only a refresh shows the empty layout. A 401 code
                        // also logs out through JsonUtils.loginOutApp before the message is shown.
                        if (isRefresh) {
                            mOrdersYqxAdapter.setEmptyView(R.layout.layout_empty);
                        }
                        String message = date.getMessage();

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
                // A failed refresh re-enables load-more and stops the spinner. A failed load-more
                // undoes the increment and shows the footer's failed state.
                if (isRefresh) {
                    mOrdersYqxAdapter.setEmptyView(R.layout.layout_empty);
                    mOrdersYqxAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    mNextRequestPage--;
                    mOrdersYqxAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 监听下拉刷新和上拉加载更多
     */
    private void listenRefreshAndLoadMore() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });

        // The RecyclerView is passed here to link load-more to mRvList; this class does not call
        // bindToRecyclerView.
        mOrdersYqxAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvList);
    }

    private void loadMore() {
        mNextRequestPage++;
        getList(mNextRequestPage, false);
    }

    private void initRecycleView() {
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mRvList must already be set by OrdersYqxFragment_ViewBinding. The adapter must exist
        // before listenRefreshAndLoadMore runs.
        mOrdersYqxAdapter = new OrdersYqxAdapter(mContentBeans);
        mRvList.setAdapter(mOrdersYqxAdapter);
    }
}
