/*
 * Shows a paged list of driver matches for one demand order, lets the user set a per-vehicle offer
 * price, accept a driver's quote, or create an order and go on to payment. Setup waits for a
 * sticky PlanMatchExtraBean event, which stores the order id, offer state and price, loads the
 * cached user token, builds the adapter and wires the listeners. Refresh resets the page counter
 * to 0 and replaces the list. Load-more increments the counter and appends, stepping the counter
 * back on failure. Accepting a match or saving a new price ends in a refresh so the list reflects
 * the server's state.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.R;
import com.ck.consumer_app.activity.Order4Activity;
import com.ck.consumer_app.adapter.OrderMatchAdapter;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.base.BaseFragment;
import com.ck.consumer_app.entity.PersonBean;
import com.ck.consumer_app.entity.PlanMatchExtraBean;
import com.ck.consumer_app.entity.RspOrderMatchBean;
import com.ck.consumer_app.utils.CommonUtils;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.consumer_app.widgets.StringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class Order3Fragment2 extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    /**
     * Zero-based index of the last page asked for. loadMore raises it before sending, the
     * load-more failure paths lower it again, and refresh resets it to 0.
     */
    private int mNextRequestPage = 0;//当前页数
    private int mOrderId;
    private String mUrl;
    private PersonBean mPersonBean;
    /**
     * Guards addFootView so the footer is added only on the first successful refresh;
     * initRecycleView sets it back to true for each new adapter.
     */
    private boolean isFirstRefresh = true;
    /**
     * Stays null until addFootView runs, so the count update in later refreshes relies on a first
     * refresh having already added the footer.
     */
    private TextView mTvNum;
    private TextView mTvBottom;
    /**
     * Held in hundredths of the currency unit, as onInfo divides it by 100 before display.
     */
    private double mOfferPrice;
    /**
     * Updated from onInfo and from the price-update response; onRefresh treats 0 as needing a
     * price before the list is refreshed.
     */
    private int mOfferState;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    List<RspOrderMatchBean.ContentBean> mContentBeans;
    MaterialDialog mMaterialDialog;
    private OrderMatchAdapter mOrderMatchAdapter;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    Unbinder unbinder;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order3_fragment2, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        return view;
    }

    @Override
    protected void initData() {

    }

    private void childClick() {
        mOrderMatchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Process values are read per row: 1 opens the accept dialog, 2 only shows a
                // waiting toast, 3 creates an order for payment, and any other value does nothing.
                int process = mOrderMatchAdapter.getItem(position).getProcess();
                if (process == 1) {
                    System.out.println("0000");
                    showConfirmPriceDialog(mOrderMatchAdapter.getItem(position).getId());
                } else if (process == 2) {
                    ToastUtils.showShort("等待司机确认");
                } else if (process == 3) {//去支付
                    System.out.println("3333");
                    selectAndPay("" + mOrderMatchAdapter.getItem(position).getId(), "2");
                }
            }
        });
    }

    /**
     * Posts the chosen match and this order's id. A null result from JsonUtils.setBody is treated
     * as success, which opens the payment screen and closes the host activity.
     */
    private void selectAndPay(String dataId, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("demandId", "" + mOrderId);
        params.put("type", type);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(Urls.DEMAND + "/addOrder")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (JsonUtils.setBody(body) == null) {
                            Intent intent = new Intent(getActivity(), Order4Activity.class);
                            // The whole response body is passed on as the order id, so this flow
                            // assumes the body carries just that id.
                            intent.putExtra("key_order_id", body);
                            intent.putExtra("key_order_ispay", 1);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
                });
    }

    private void showConfirmPriceDialog(final int id) {
        // The dialog is kept in a field so the button listeners can dismiss it; the positive
        // button passes the captured match id to acceptMatch.
        mMaterialDialog = new MaterialDialog(getActivity())
                .setTitle("确认选择该供应商的报价吗")
                .setMessage("确认后将通知该司机，准备为您服务")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        acceptMatch(id);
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
     * Sends type "2" together with the match and order ids. On success it refreshes from page 0,
     * so the row's process value and click behaviour update.
     */
    private void acceptMatch(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", "" + id);
        params.put("demandId", "" + mOrderId);
        params.put("type", "2");
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post(Urls.DEMAND + "/acceptMatching")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (JsonUtils.setBody(body) == null) {
                            refresh();
                        }
                    }
                });
    }

    /**
     * 监听刷新和加载更多
     */
    private void listenRefreshAndLoadMore() {
        /**监听刷新*/
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Uses the adapter created in initRecycleView, so this must run after it, as onInfo
            // does.
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mOrderMatchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Increments before requesting. After a refresh of page 0, the first load-more asks for
        // page 1.
        mNextRequestPage = mNextRequestPage + 1;
        loadMoreMatch(mNextRequestPage);
    }

    /**
     * 加载更多接口
     *
     * @param nextRequestPage
     */
    private void loadMoreMatch(final int nextRequestPage) {
        mUrl = Urls.DEMAND + "/"
                + mOrderId + "/marching";
        HashMap<String, String> params = new HashMap<>();

        // The order id goes both in the path and as a query parameter, along with the cached
        // user's token; mPersonBean must be set first, which onInfo does.
        params.put("id", "" + mOrderId);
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
                        if (JsonUtils.setBody(body) == null) {
                            RspOrderMatchBean orderMatchBean = JsonUtils.fromJson(body, RspOrderMatchBean.class);
                            if (!ObjectUtils.isEmpty(orderMatchBean)) {
                                /**加在第一次刷新数据的最后一页后面的数据量*/
                                int listSize;
                                // A null content list counts as zero items, so nothing is appended
                                // and paging ends.
                                if (orderMatchBean.getContent() == null) {
                                    listSize = 0;
                                } else {
                                    listSize = orderMatchBean.getContent().size();
                                }

                                if (listSize > 0) {
                                    mOrderMatchAdapter.addData(orderMatchBean.getContent());
                                }

                                // A short page ends paging. For example, 7 items with PAGE_SIZE 10
                                // calls loadMoreEnd, while exactly 10 leaves load-more open for
                                // the next page. Here the flag is false, whereas refresh passes
                                // true; this flag controls whether the adapter's end view is
                                // hidden.
                                if (listSize < PAGE_SIZE) {
                                    mOrderMatchAdapter.loadMoreEnd(false);
                                } else {
                                    mOrderMatchAdapter.loadMoreComplete();
                                }
                            }
                        } else {
                            // Steps the counter back so the next load-more retries the same page.
                            // For example, a failed page 2 returns the counter to 1, and the retry
                            // asks for 2 again.
                            Order3Fragment2.this.mNextRequestPage--;
                            mOrderMatchAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Order3Fragment2.this.mNextRequestPage--;
                        mOrderMatchAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * 刷新
     */
    private void refresh() {
        mNextRequestPage = 0;
        // Load-more is switched off while page 0 reloads, so an append cannot interleave with the
        // reset; both callbacks below switch it back on.
        mOrderMatchAdapter.setEnableLoadMore(false);
        getMatchDatas(mNextRequestPage);
    }

    /**
     * 刷新接口
     *
     * @param page
     */
    private void getMatchDatas(final int page) {
        mUrl = Urls.DEMAND + "/"
                + mOrderId + "/marching";
        HashMap<String, String> params = new HashMap<>();

        params.put("id", "" + mOrderId);
        params.put("page", "" + page);
        params.put("size", PAGE_SIZE + "");
        params.put("token", mPersonBean.getToken());

        OkGo.<String>get(mUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(getActivity()) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (JsonUtils.setBody(body) == null) {
                            RspOrderMatchBean orderMatchBean = JsonUtils.fromJson(body, RspOrderMatchBean.class);
                            if (!ObjectUtils.isEmpty(orderMatchBean)) {
                                // Replaces the whole list, so after a refresh the adapter holds
                                // only page 0's items.
                                mOrderMatchAdapter.setNewData(orderMatchBean.getContent());
                                /**刷新数据的最后一页的数据量*/
                                int listSize;
                                if (orderMatchBean.getContent() == null) {
                                    listSize = 0;
                                } else {
                                    listSize = orderMatchBean.getContent().size();
                                }

                                // The first successful refresh adds the footer, which sets the
                                // count itself. Later refreshes only rewrite the count text, which
                                // then equals this page's size.
                                if (isFirstRefresh) {
                                    isFirstRefresh = false;
                                    addFootView();
                                } else {
                                    mTvNum.setText("根据您的出价，已有以上" + mOrderMatchAdapter.getData().size() + "个司机接单");
                                }
                                if (listSize < PAGE_SIZE) {
                                    mOrderMatchAdapter.loadMoreEnd(true);
                                } else {
                                    mOrderMatchAdapter.loadMoreComplete();
                                }
                            }
                        }
                        // Runs whether or not the body parsed, so the spinner always stops and
                        // load-more is re-enabled after any successful response.
                        mOrderMatchAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mOrderMatchAdapter.setEnableLoadMore(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * 添加尾部
     */
    private void addFootView() {
        // Inflating against the RecyclerView's parent without attaching gives the footer proper
        // layout params; the adapter owns the view afterwards.
        View view = getLayoutInflater().inflate(R.layout.order3_footer_view, (ViewGroup) mRvList.getParent(), false);
        mOrderMatchAdapter.addFooterView(view);
        mTvNum = view.findViewById(R.id.tv_num);
        mTvBottom = view.findViewById(R.id.tv_driver_bottom);
        mTvBottom.setVisibility(View.VISIBLE);
        mTvNum.setText("根据您的出价，已有以上" + mOrderMatchAdapter.getData().size() + "个司机接单");
    }

    private void initRecycleView() {
        //优化recyclerview
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is built on each onInfo call, so isFirstRefresh is reset to let the footer
        // be added to it once.
        mOrderMatchAdapter = new OrderMatchAdapter(mContentBeans);
        isFirstRefresh = true;
        mRvList.setAdapter(mOrderMatchAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before registering on EventBus because a sticky PlanMatchExtraBean can
        // be delivered during register, and onInfo writes to mTvMoney.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds views and unregisters in this order, so no event can reach onInfo or onRefresh
        // after teardown.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        showUpdatePrice();
    }

    /**
     * 更新费用
     */
    private void showUpdatePrice() {
        mMaterialDialog = new MaterialDialog(getActivity());
        // Uses a null parent, so the dialog content gets default layout params from the dialog's
        // container.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_price_layout, null);
        mMaterialDialog.setContentView(dialogView);
        final EditText editText = dialogView.findViewById(R.id.et_money);
        mMaterialDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before validation, so invalid input means the user has to
                // reopen it.
                mMaterialDialog.dismiss();
                String price = editText.getText().toString().trim();
                // Accepts digits with an optional decimal part, or a leading dot: "12", "12.",
                // "12.5" and ".5" pass, while "", "-3" and "1.2.3" are rejected.
                if (price.matches("\\d+\\.?\\d*|\\.\\d+")) {
                    setMyPrice(price);
                } else {
                    toast("您没有输入有效的金额");
                }
            }
        });
        mMaterialDialog.show();
    }

    @Subscribe
    public void onRefresh(String key) {
        // Only this key is handled; any other String posted on the bus is ignored.
        if (key.equals("event_match_orders")) {
            // With offer state 0 the user is asked for a price first. Otherwise the spinner is
            // shown and page 0 is reloaded.
            if (mOfferState == 0) {
                showUpdatePrice();
            } else {
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
            }
        }
    }

    /**
     * 更新费用
     */
    private void setMyPrice(final String price) {
        mUrl = Urls.DEMAND + "/"
                + mOrderId + "/updateMyPrice";
        HashMap<String, String> params = new HashMap<>();
        // Converts the amount to whole hundredths with rounding. For example, "12.345" gives
        // 1234.5, which rounds to 1235 and is sent as the string "1235".
        params.put("price", Math.round(Double.valueOf(price) * 100) + "");
        JSONObject jsonObject = new JSONObject(params);

        OkGo.<String>put(mUrl)
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (JsonUtils.setBody(body) == null) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // If offerState is missing or the body is not an object, the
                                // exception is printed and the previous mOfferState is kept, while
                                // display and refresh still go ahead.
                                mOfferState = jsonObject.getInt("offerState");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            DecimalFormat df = new DecimalFormat("0.00");
                            String format = df.format(Double.valueOf(price));
                            // The check uses the two-decimal rendering, so any input that rounds
                            // to zero, such as "0.004", shows the no-offer text.
                            if (format.equals("0.00")) {
                                mTvMoney.setText("您暂未出价");
                            } else {
                                mTvMoney.setText(format + "元/辆");
                            }
                            mSwipeRefreshLayout.setRefreshing(true);
                            refresh();
                        } else {
                            // Any body that JsonUtils.setBody flags as non-null gets a generic
                            // network toast, and the list is not refreshed.
                            toast("网络异常");
                        }
                    }
                });
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered on register.
     * Each delivery rebuilds the adapter and re-attaches the listeners.
     */
    @Subscribe(sticky = true)
    public void onInfo(PlanMatchExtraBean planMatchExtraBean) {
        mOrderId = planMatchExtraBean.getId();
        mOfferState = planMatchExtraBean.getOfferState();
        mOfferPrice = planMatchExtraBean.getOfferPrice();

        // The cast truncates, so a stored price below 1 hundredth also shows as no offer.
        // Otherwise the value is divided by 100 for display; for example, 1250 becomes 12.5 before
        // formatting.
        if ((int) mOfferPrice == 0) {
            mTvMoney.setText("您暂未出价");
        } else {
            mTvMoney.setText(CommonUtils.getAmountStr(mOfferPrice / 100.0) + "元/辆");
        }

        // Loads the cached user whose token the list requests send; the paging calls read
        // mPersonBean directly.
        mPersonBean = CacheUtils.getInstance().getParcelable("key_person_info", PersonBean.CREATOR);

        // Order matters here: the adapter must exist before the refresh, load-more and child-click
        // listeners are attached to it.
        initRecycleView();

        /**刷新加载更多数据*/
        listenRefreshAndLoadMore();

        /**内部控钮点击事件监听*/
        childClick();

        /*判断recycleview是否滑到顶部*/
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only when the first attached child's top is at or
                // below the list's top edge. An empty list yields 0, which keeps refresh enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


    }
}
