/*
 * Shows a paged, pull-to-refresh list of orders requested with status YWC, newest id first, ten
 * per page. initData builds the adapter, attaches the swipe and load-more listeners, then starts
 * the first load. refresh and loadMore both go through getList, whose callback parses the response
 * and fills the adapter. mNextRequestPage is the only paging state shared between them. Tapping a
 * row opens OrderDetailActivity with the row as JSON, and tapping its btn_ycd view opens
 * ExamCarActivity with the row's id.
 */
package com.ck.consumer_app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.App;
import com.ck.consumer_app.R;
import com.ck.consumer_app.activity.ExamCarActivity;
import com.ck.consumer_app.activity.OrderDetailActivity;
import com.ck.consumer_app.adapter.OrdersYwcAdapter;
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
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrdersYwcFragment extends BaseFragment {

    /**
     * Assigned by OrdersYwcFragment_ViewBinding from R.id.rv_list; the swipe layout below has no
     * binding annotation and is looked up by hand in initView.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    List<RspOrderListBean> mContentBeans;
    private OrdersYwcAdapter mOrdersYwcAdapter;
    /**
     * Zero-based index of the page last asked for: refresh resets it to 0, loadMore raises it
     * before requesting, and a failed load-more lowers it again.
     */
    private int mNextRequestPage = 0;

    @Subscribe
    public void onrefresh(String key) {
    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_bjz, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        return view;
    }

    /**
     * Order matters: the adapter must exist before listeners are attached to it and before refresh
     * uses it, and setRefreshing(true) shows the spinner for this first load because no swipe
     * started it.
     */
    @Override
    protected void initData() {
        initRecycleView();
        listenRefreshAndLoadMore();
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        childClick();
    }


    private void childClick() {
        mOrdersYwcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                RspOrderListBean contentBean = mOrdersYwcAdapter.getItem(position);

                // The whole row is serialized and sent under key_order_id, not just its id.
                intent.putExtra("key_order_id", Convert.toJson(contentBean));
                startActivity(intent);

            }
        });

        mOrdersYwcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only btn_ycd is acted on; clicks on any other child view fall through to default
                // and do nothing.
                switch (view.getId()) {
                    case R.id.btn_ycd:
                        Intent intent = new Intent(getActivity(), ExamCarActivity.class);
                        intent.putExtra("id", mOrdersYwcAdapter.getItem(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    private void refresh() {
        mNextRequestPage = 0;
        // Load-more is switched off so a scroll to the bottom cannot ask for page 1 while page 0
        // is loading; a response reporting the first page, or a failed refresh, turns it back on.
        mOrdersYwcAdapter.setEnableLoadMore(false);
        getList(mNextRequestPage, true);
    }


    /**
     * 获取数据
     */
    private void getList(int page, final boolean isRefresh) {
        // The page number is zero-based and each page holds ten orders, so page 2 covers the 21st
        // to 30th orders by descending id; the session token travels as a query parameter.
        String url = Urls.ORDER_LIST + "?status=YWC&sort=id%2CDESC&size=10&page=" + page + "&token=" + App.getInstance().getPersonBean().getToken();
        // the token is masked so it never reaches the log
        Log.d("ddddddddd", url.replaceAll("token=[^&]*", "token=***"));
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallbackImpl() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The body is parsed three times: into the Date envelope, then its data
                        // re-serialized and parsed as a Page, then the page's content parsed into
                        // order rows.
                        Date date = JsonUtils.fromJson(body, Date.class);
                        //为null说明javabean写的不对
                        if (ObjectUtils.isEmpty(date)) {
                            JsonUtils.setBody(body);
                            toast("获取失败！");
                            mSwipeRefreshLayout.setRefreshing(false);
                            mOrdersYwcAdapter.loadMoreComplete();
                        } else {

                            // Both the swipe spinner and the load-more footer are stopped on every
                            // parsed response, whichever branch follows, so neither indicator is
                            // left running.
                            mSwipeRefreshLayout.setRefreshing(false);
                            mOrdersYwcAdapter.loadMoreComplete();
                            if (date.isLogin()) {
                                String dataJson = JsonUtils.toJson(date.getData());
                                //备注一下，这里如果有json解析错误，可能会抛异常导致应用闪退
                                Page page = GsonTools.fromCommJson(dataJson);
                                // A first page replaces the list: old rows are cleared before the
                                // new ones are added below, so a refresh does not append onto
                                // stale rows.
                                if (page.isFirst()) {
                                    mOrdersYwcAdapter.getData().clear();
                                    mOrdersYwcAdapter.notifyDataSetChanged();
                                    mOrdersYwcAdapter.setEnableLoadMore(true);
                                }
                                // For a single page of results both isFirst and isLast hold, so
                                // one response clears the list, fills it and closes load-more.
                                if (page.isLast()) {
                                    mOrdersYwcAdapter.setEnableLoadMore(false);
                                    mOrdersYwcAdapter.loadMoreEnd(false);
                                }
                                List<RspOrderListBean> list = JsonUtils.fromJsons(page.getContent(), RspOrderListBean.class);
                                // A null or empty row list sets the empty view instead of adding
                                // rows; on a first page the clear above has already emptied the
                                // adapter.
                                if (list == null || list.isEmpty()) {
                                    mOrdersYwcAdapter.setEmptyView(R.layout.layout_empty);
                                } else {
                                    mOrdersYwcAdapter.addData(list);
                                }
                            } else {
                                if (isRefresh) {
                                    //请求更多时，应该不显示错误布局
                                    mOrdersYwcAdapter.setEmptyView(R.layout.layout_empty);
                                }
                                String message = date.getMessage();
                                // A 401 code also calls JsonUtils.loginOutApp before the server
                                // message is shown.
                                if (date.getCode() == 401) {
                                    JsonUtils.loginOutApp();
                                }
                                toast(message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Example: if pages 0 and 1 loaded and page 2 fails, the counter drops
                        // back to 1, so the next load-more asks for page 2 again.
                        super.onError(response);
                        if (isRefresh) {
                            //请求更多时，无网络，或者其他异常，不显示异常布局，如果是刷新的，则显示异常布局
                            mOrdersYwcAdapter.setEmptyView(R.layout.layout_empty);
                            mOrdersYwcAdapter.setEnableLoadMore(true);
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mNextRequestPage--;
                            mOrdersYwcAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 下拉刷新和加载更多的监听
     */
    private void listenRefreshAndLoadMore() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Passing mRvList lets the adapter watch that list and call onLoadMoreRequested as the
        // user scrolls to its end.
        mOrdersYwcAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvList);

    }

    private void loadMore() {
        // Raised before the request so getList receives the page being asked for, which onError
        // can undo.
        mNextRequestPage++;
        getList(mNextRequestPage, false);
    }


    private void initRecycleView() {
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is created here because childClick, listenRefreshAndLoadMore and refresh all
        // use mOrdersYwcAdapter, so initData must call this first.
        mOrdersYwcAdapter = new OrdersYwcAdapter(mContentBeans);
        mRvList.setAdapter(mOrdersYwcAdapter);
        mOrdersYwcAdapter.bindToRecyclerView(mRvList);

    }
}
