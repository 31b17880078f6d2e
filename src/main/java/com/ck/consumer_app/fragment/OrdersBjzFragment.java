/*
 * Shows a paged, pull-to-refresh list of orders with status DBJ for the signed-in user and lets
 * the user open, pay for or cancel each one. refresh and loadMore both go through getList, which
 * asks for ten items per page, sorted by id descending, and appends them to the adapter.
 * mNextRequestPage is the shared page cursor: refresh resets it to 0 and a failed load-more rolls
 * it back. Cancelling asks for confirmation, sends a PUT and removes the row on success. String
 * events posted on EventBus trigger reloads.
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.App;
import com.ck.consumer_app.R;
import com.ck.consumer_app.activity.Order3Activity;
import com.ck.consumer_app.activity.PayButtonActivity;
import com.ck.consumer_app.adapter.OrdersBjzAdapter;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.entity.Date;
import com.ck.consumer_app.entity.Page;
import com.ck.consumer_app.entity.RspBjzBean;
import com.ck.consumer_app.utils.GsonTools;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.utils.utils;
import com.ck.consumer_app.widgets.StringCallbackImpl;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class OrdersBjzFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Backing list handed to the adapter in initRecycleView.
     */
    List<RspBjzBean> mContentBeans = new ArrayList<>();
    private OrdersBjzAdapter mOrdersBjzAdapter;
    /**
     * Zero-based index of the page last requested from the server.
     */
    private int mNextRequestPage = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String mUrl;
    private MaterialDialog mMaterialDialog;
    /**
     * Makes the first refresh_bjz_list event be ignored. It is never set back to true in this
     * class.
     */
    private boolean isFirst = true;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_bjz, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        return view;
    }

    @Override
    protected void initData() {
        // The adapter must exist before the listeners and the first refresh use it, so this call
        // comes first.
        initRecycleView();
        listenRefreshAndLoadMore();

        // Shows the spinner right away because this first load does not come from a swipe. getList
        // turns it off on success and on a failed refresh.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();

        childClick();
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void childClick() {
        //竞价
        mOrdersBjzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RspBjzBean bean = mOrdersBjzAdapter.getItem(position);
                int carCount = 0;
                // Sums carNum across the car entries; entries with 2 and 1 cars give a carCount of
                // 3.
                for (RspBjzBean.CarsBean carsBean : bean.getCars()) {
                    carCount += carsBean.getCarNum();
                }
                Intent intent = new Intent(getActivity(), Order3Activity.class);
                intent.putExtra(Constants.KEY_ORDER_ID, bean.getId());
                intent.putExtra(Constants.KEY_ORDER_STATE, bean.getOfferState());
                // The amounts are cast to double, so Order3Activity must read these extras as
                // doubles.
                intent.putExtra(Constants.KEY_ORDER_PRICE, (double) bean.getOfferPrice());
                intent.putExtra(Constants.KEY_ORDER_BASESERVICEAMOUNT, (double) bean.getBaseServiceAmount());
                intent.putExtra(Constants.KEY_ORDER_EXTRAAMOUNT, (double) bean.getExtraAmount());
                intent.putExtra(Constants.KEY_ORDER_SHORTAMOUNT, (double) bean.getShortAmount());
                intent.putExtra(Constants.KEY_ORDER_CARCOUNT, carCount);
                startActivity(intent);
            }
        });
        mOrdersBjzAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //取消订单
                    case R.id.btn_cancle:
                        showCancleDialog(mOrdersBjzAdapter.getItem(position).getId(), position);
                        break;
                    //支付订单
                    case R.id.btn_pay:
                        RspBjzBean bean = mOrdersBjzAdapter.getItem(position);
                        // Adds the driver offer and the base service amount before conversion, for
                        // example 12000 + 500 = 12500.
                        long price = bean.getDriverOffer() + bean.getBaseServiceAmount();
                        int id = bean.getId();
                        //支付金额单位转化
                        PayButtonActivity.Companion.StartActivity(getActivity(), utils.fenToYuan(price), id);
                        break;
                }
            }
        });
    }

    /**
     * Only the confirm button calls cancelBjz, and it dismisses the dialog first. The cancel
     * button just closes it.
     */
    private void showCancleDialog(final int id, final int pos) {

        mMaterialDialog = new MaterialDialog(getActivity())
                .setMessage("您确认取消该订单吗？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        cancelBjz(id, pos);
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

    /**
     * Sends a PUT to Urls.CANCEL with a JSON body that holds the id as a string: id 42 becomes
     * {"id":"42"}. Handling stops early when JsonUtils.setBody returns non-null or the body does
     * not parse into Date. Otherwise the server message is shown, and when isLogin() is true the
     * first row with a matching id is removed.
     */
    private void cancelBjz(final int id, final int pos) {

        mUrl = Urls.CANCEL;

        //请求参数
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id + "");
        JSONObject jsonObject = new JSONObject(params);

        OkGo.<String>put(mUrl)//
                .tag(this)//
                .upJson(jsonObject)
                .execute(new StringCallbackImpl() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();

                        if (JsonUtils.setBody(body) != null) {
                            return;
                        }
                        Date date = JsonUtils.fromJson(body, Date.class);

                        if (date == null) {
                            JsonUtils.setBody(body);
                            return;
                        }
                        toast(date.getMessage());
                        if (date.isLogin()) {
                            // Matches by id instead of the captured position, so the row found is
                            // the current one even if the list changed after the dialog opened.
                            for (int i = 0; i < mOrdersBjzAdapter.getData().size(); i++) {
                                if (mOrdersBjzAdapter.getItem(i).getId() == id) {
                                    mOrdersBjzAdapter.remove(i);
                                    break;
                                }
                            }
                        }
                    }


                });

    }


    private void refresh() {
        //重置下一页为第一页
        mNextRequestPage = 0;
        // Load-more stays off while page 0 loads, so scrolling cannot start a second request.
        // getList turns it back on when a first page arrives.
        mOrdersBjzAdapter.setEnableLoadMore(false);
        getList(mNextRequestPage, true);
    }

    private void loadMore() {
        // Advances the cursor before the request, and onError rolls it back. After pages 0 and 1,
        // a failed attempt at page 2 leaves the cursor at 1, so the next scroll asks for page 2
        // again.
        mNextRequestPage++;
        getList(mNextRequestPage, false);
    }

    private void listenRefreshAndLoadMore() {

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });


        // Passing mRvList ties load-more triggering to scrolling in that RecyclerView.
        mOrdersBjzAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRvList);
    }

    private void getList(int nextRequestPage, final boolean isRefresh) {


        // The query carries status, the sort id,DESC encoded as id%2CDESC, page size 10 and the
        // page index. The token is added only to the URL that is actually requested.
        String pageUrl = Urls.demandList + "?status=DBJ&sort=id%2CDESC&size=10&page=" + nextRequestPage;
        String url = pageUrl + "&token=" + App.getInstance().getPersonBean().getToken();

        // the token is kept out of the logs
        Log.d("ddddddddd", pageUrl);

        System.out.println(pageUrl);
        LogUtils.d(pageUrl);
        // Tagged with this fragment so its requests can be found by tag.
        OkGo.<String>get(url)//
                .tag(this)//
                .execute(new StringDialogCallback(getActivity()) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Date date = JsonUtils.fromJson(body, Date.class);

                        // A body that does not parse clears both spinners and shows a failure
                        // toast without touching the list.
                        if (ObjectUtils.isEmpty(date)) {
                            JsonUtils.setBody(body);
                            toast("获取失败！");
                            mSwipeRefreshLayout.setRefreshing(false);
                            mOrdersBjzAdapter.loadMoreComplete();
                        } else {
                            // The spinner and load-more footer are reset before the page is
                            // applied.
                            mSwipeRefreshLayout.setRefreshing(false);
                            mOrdersBjzAdapter.loadMoreComplete();
                            if (date.isLogin()) {
                                String dataJson = JsonUtils.toJson(date.getData());
                                Page page = GsonTools.fromCommJson(dataJson);
                                // A first page clears old rows and turns load-more back on,
                                // undoing what refresh turned off.
                                if (page.isFirst()) {
                                    mOrdersBjzAdapter.getData().clear();
                                    mOrdersBjzAdapter.notifyDataSetChanged();
                                    mOrdersBjzAdapter.setEnableLoadMore(true);
                                }
                                if (page.isLast()) {
                                    //第一页如果不够一页就不显示没有更多数据布局
                                    mOrdersBjzAdapter.setEnableLoadMore(false);
                                    mOrdersBjzAdapter.loadMoreEnd(isRefresh);
                                }
                                // Rows are parsed after the first and last flags are handled. A
                                // single page that is both first and last therefore clears the
                                // list and closes load-more before its rows are added.
                                List<RspBjzBean> list = JsonUtils.fromJsons(page.getContent(), RspBjzBean.class);

                                // An empty page other than the first adds nothing, and only the
                                // flags above take effect.
                                if (list == null || list.isEmpty()) {
                                    //如果是第一页,而且返回的是空数据,显示无数据
                                    if (page.isFirst()) {
                                        //显示暂无数据
                                        mOrdersBjzAdapter.setEmptyView(R.layout.layout_empty);
                                    }
                                } else {
                                    mOrdersBjzAdapter.addData(list);
                                }

                            } else {
                                // When isLogin() is false, the rows are left as they are. A
                                // refresh shows the empty view, code 401 also calls
                                // JsonUtils.loginOutApp, and the server message is shown as a
                                // toast in every case.
                                if (isRefresh) {
                                    //显示暂无数据
                                    mOrdersBjzAdapter.setEmptyView(R.layout.layout_empty);
                                }
                                String message = date.getMessage();
                                if (date.getCode() == 401) {
                                    JsonUtils.loginOutApp();
                                }
                                toast(message);
                            }
                        }


                    }


                    @Override
                    public void onError(Response<String> response) {
                        // A failed refresh leaves the cursor at 0 and load-more off. A failed
                        // load-more steps the cursor back so the same page is retried.
                        if (isRefresh) {
                            //显示暂无数据
                            mOrdersBjzAdapter.setEmptyView(R.layout.layout_empty);
                            mOrdersBjzAdapter.setEnableLoadMore(false);
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mNextRequestPage--;
                            mOrdersBjzAdapter.loadMoreFail();
                        }

                    }
                });

    }

    private void initRecycleView() {
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrdersBjzAdapter = new OrdersBjzAdapter(mContentBeans);
        mRvList.setAdapter(mOrdersBjzAdapter);
        // Binding the adapter to the RecyclerView lets setEmptyView with a layout id inflate the
        // empty layout later.
        mOrdersBjzAdapter.bindToRecyclerView(mRvList);


    }

    /**
     * refresh_bjz_list reloads from page 0, except the first time it arrives, when initData has
     * already started the first load. event_to_tab_2 always reloads, and any other string is
     * ignored.
     */
    @Subscribe
    public void onrefresh(String key) {
        if (key.equals("refresh_bjz_list")) {
            if (isFirst) {
                isFirst = false;
                return;
            }
            refresh();
        } else if (key.equals("event_to_tab_2")) {
            refresh();
        }

    }
}
