package com.ck.consumer_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.adapter.ImageExamAdapter;
import com.ck.consumer_app.activity.ExamCarActivity;
import com.ck.consumer_app.activity.ImagePreActivity;
import com.ck.consumer_app.activity.MainActivity;
import com.ck.consumer_app.activity.OrderDetailActivity;
import com.ck.consumer_app.activity.PayButtonActivity;
import com.ck.consumer_app.fragment.OrdersFragment;
import com.ck.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Screen tests of the orders tab; list(m, page) takes 0 for quoting, 1 for in progress, 2 for done
 * and 3 for cancelled.
 */
public class OrdersJobsTest extends ScreenTestCase {

    /** Quoting list refreshes to a quote, pays (PayButtonActivity) and cancels (-> YQX tab); in-progress opens detail; done tab. */
    @Test
    public void ordersTabs() throws Exception {
        String t = login("13910000011");
        // a and b stay demands in the quoting list; o is quoted and paid, so it is an order.
        int a = demand(t), b = demand(t), o = order(t);
        // One advance takes o out of the quoting list, so that list holds only a and b.
        server.advanceOrder(o, Double.NaN, Double.NaN, null);
        MainActivity m = orders();
        RecyclerView bjz = list(m, 0);
        // Lists load asynchronously, so every count is waited for rather than asserted.
        waitUntil(() -> n(bjz) == 2);
        // Price 0 quotes b at its line's price.
        server.quote(b, 0, null);
        // The list only shows the new quote after a refresh.
        refresh(bjz);
        // Rows are newest first, so row 0 is b and row 1 is a.
        waitUntil(() -> "已报价，请付款".equals(text(row(bjz, 0), R.id.tv_type)));
        tap(row(bjz, 0).findViewById(R.id.btn_pay));
        Intent pay = next(m);
        assertEquals(PayButtonActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(b, pay.getIntExtra("id", 0));
        StubServer.Demand qb = server.demand(b);
        // The price extra is yuan with ".00". A sum of 107000 fen gives "1070.00". The integer
        // division drops any fen, so this expectation holds only for whole yuan.
        assertEquals((qb.driverOffer + qb.baseServiceAmount) / 100 + ".00", pay.getStringExtra("price"));
        tap(row(bjz, 1).findViewById(R.id.btn_cancle));
        // Cancelling asks for confirmation first; without the tap on 确认 the row would stay.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitUntil(() -> n(bjz) == 1);
        assertEquals("YQX", server.demand(a).status);
        RecyclerView djh = list(m, 1);
        waitUntil(() -> n(djh) == 1);
        tap(row(djh, 0));
        Intent detail = next(m);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // key_order_id carries the whole order as JSON, not just its id.
        assertEquals(o, new JSONObject(detail.getStringExtra("key_order_id")).getInt("id"));
        // Two more advances, three in all, move o to the done tab.
        server.advanceOrder(o, Double.NaN, Double.NaN, null);
        server.advanceOrder(o, Double.NaN, Double.NaN, null);
        RecyclerView ywc = list(m, 2), yqx = list(m, 3);
        refresh(ywc);
        // The cancelled tab picks up a without a refresh of its own.
        waitUntil(() -> n(ywc) == 1 && n(yqx) == 1);
        // Order numbers are shown behind the 4-character prefix "订单号：".
        assertEquals("订单号：" + server.order(o).orderNo, text(row(ywc, 0), R.id.tv_order_num));
        assertEquals("订单号：" + server.demand(a).no, text(row(yqx, 0), R.id.tv_order_num));
    }

    /** OrderDetailActivity shows the order it is handed: number, state, route with modes, contact, cars, money, buttons. */
    @Test
    public void orderDetail() throws Exception {
        String t = login("13910000031");
        // 115888 is the price per car, in fen.
        int o = order(t, 115888);
        server.advanceOrder(o, Double.NaN, Double.NaN, null);
        // The detail screen is fed the order exactly as the in-progress list returns it.
        JSONObject json = new JSONObject(post("/api/orderList?status=JXZ&token=" + t, "{}"))
                .getJSONObject("data").getJSONArray("content").getJSONObject(0);
        OrderDetailActivity d = start(intent(OrderDetailActivity.class).putExtra("key_order_id", json.toString()));
        StubServer.Order so = server.order(o);
        assertEquals("订单号：" + so.orderNo, text(d, R.id.tv_order_num));
        assertEquals("待收车", text(d, R.id.tv_state));
        // yuan.fen is built from so.amount without zero padding, so the expected text matches only
        // when the fen part is 10 to 99.
        assertEquals("北京(自行提送) 上海(整车搬运) 张三 13910000099 共1辆 " + so.amount / 100 + "." + so.amount % 100 + "元",
                String.join(" ", text(d, R.id.tv_from_city_mode), text(d, R.id.tv_to_city_mode), text(d, R.id.tv_user_name),
                        text(d, R.id.tv_user_phone), text(d, R.id.tv_user_car_count), text(d, R.id.tv_total_money)));
        // a split with no receipt image nor sheet yet, and a hand-over mode not chosen
        JSONObject split = json.getJSONArray("orderSplit").getJSONObject(0);
        split.remove("carReceiptImg");
        json.getJSONObject("demand").remove("toVehicleHandoverMode");
        d = start(intent(OrderDetailActivity.class).putExtra("key_order_id", json.toString()));
        // Without the receipt image the state reads 待接车 instead of 待收车. The missing mode shows as
        // (未选择).
        assertEquals("待接车 上海(未选择)", text(d, R.id.tv_state) + " " + text(d, R.id.tv_to_city_mode));
        // Only the done state is checked for the logistics button.
        json.put("state", "YWC");
        d = start(intent(OrderDetailActivity.class).putExtra("key_order_id", json.toString()));
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_logistics).getVisibility());
    }

    /** ExamCarActivity: a fresh order has an empty sheet; an advanced one shows its photos, which open ImagePreActivity. */
    @Test
    public void inspectionSheet() throws Exception {
        String t = login("13910000041");
        int o = order(t);
        ExamCarActivity e = start(intent(ExamCarActivity.class).putExtra("id", o));
        // A fresh order has no sheet, so both empty views show.
        waitUntil(() -> e.findViewById(R.id.tv_broken_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, e.findViewById(R.id.tv_item_empty).getVisibility());
        // After one advance the sheet has 2 damage photos and 3 item photos.
        server.advanceOrder(o, Double.NaN, Double.NaN, null);
        ExamCarActivity f = start(intent(ExamCarActivity.class).putExtra("id", o));
        RecyclerView broken = f.findViewById(R.id.rv_broken), item = f.findViewById(R.id.rv_item);
        waitUntil(() -> broken.getChildCount() == 2 && item.getChildCount() == 3);
        assertEquals(View.GONE, f.findViewById(R.id.tv_broken_empty).getVisibility());
        tap(row(item, 2));
        Intent pre = next(f);
        // Photo files are numbered from 1, so row 2 opens item-<o>-3.png.
        assertTrue(pre.getStringExtra("url").endsWith("/img/item-" + o + "-3.png"));
        // An adapter built on an empty list reports no images.
        assertTrue(new ImageExamAdapter(f, new ArrayList<>(), 3).getImages().isEmpty());
        ImagePreActivity p = start(pre);
        // Tapping the image closes the preview.
        tap(p, R.id.iv_img);
        assertTrue(p.isFinishing());
    }

    /** State labels and buttons of the quoting rows (quoting, quoted, paid) and in-progress rows (待接车, 待收车, 待交还). */
    @Test
    public void listLabels() throws Exception {
        String t = login("13910000051");
        // q is quoting, r is quoted, p0 is paid, p1 is advanced once and p2 twice.
        int q = demand(t), r = demand(t), p0 = order(t), p1 = order(t), p2 = order(t);
        server.quote(r, 0, null);
        server.advanceOrder(p1, Double.NaN, Double.NaN, null);
        server.advanceOrder(p2, Double.NaN, Double.NaN, null);
        server.advanceOrder(p2, Double.NaN, Double.NaN, null);
        MainActivity m = orders();
        RecyclerView bjz = list(m, 0), djh = list(m, 1);
        // p0 is paid but never advanced, and it counts in both lists.
        waitUntil(() -> n(bjz) == 3 && n(djh) == 3);
        // Rows are newest first. Anything not VISIBLE reads as GONE.
        assertEquals("已付款，请等待接车 GONE GONE VISIBLE GONE|已报价，请付款 VISIBLE VISIBLE VISIBLE VISIBLE|报价中 VISIBLE VISIBLE GONE GONE",
                rows(bjz, R.id.tv_type, R.id.ll_buttom, R.id.btn_cancle, R.id.tv_car_price, R.id.btn_pay));
        assertEquals("待交还 VISIBLE VISIBLE VISIBLE|待收车 VISIBLE GONE VISIBLE|待接车 GONE GONE GONE",
                rows(djh, R.id.tv_type, R.id.btn_ycd, R.id.btn_end, R.id.btn_logistics));
        // Binding position 1's data into the holder of position 0 must hide btn_end. A recycled
        // row may not keep the button of the row it showed before.
        RecyclerView.ViewHolder h = djh.findViewHolderForAdapterPosition(0);
        djh.getAdapter().bindViewHolder(h, 1);
        assertEquals(View.GONE, h.itemView.findViewById(R.id.btn_end).getVisibility());
    }

    /** Paging: 11 quoting demands load as 10 (with a loading row) plus 1 on load more (retried after a failure), the last page without one; an empty list shows the empty view, also when pulled. */
    @Test
    public void paging() throws Exception {
        String t = login("13910000061");
        // 11 is one more than a page of 10, so exactly one load more is needed.
        for (int k = 0; k < 11; k++) demand(t);
        MainActivity m = orders();
        RecyclerView djh = list(m, 1), bjz = list(m, 0);
        waitUntil(() -> n(bjz) == 10);
        // 10 data rows plus the loading row.
        assertEquals(11, bjz.getAdapter().getItemCount());
        // Offline, the load more fails and row 10 turns into the retry row.
        offline(true);
        bjz.scrollToPosition(10);
        waitUntil(() -> row(bjz, 10) != null && "加载失败，请点我重试".equals(text(row(bjz, 10))));
        offline(false);
        tap(row(bjz, 10));
        waitUntil(() -> n(bjz) == 11);
        // 11 data rows and no extra row: the last page has no loading row.
        assertEquals(11, bjz.getAdapter().getItemCount());
        bjz.scrollToPosition(10);
        waitUntil(() -> row(bjz, 10) != null);
        // The last row is this user's first demand. substring(4) strips "订单号：".
        assertEquals(server.demands(null).stream().filter(d -> d.userId == server.user("13910000061").id).findFirst().get().no,
                text(row(bjz, 10), R.id.tv_order_num).substring(4));
        // No order is in progress; the single item is the empty view.
        waitUntil(() -> djh.getAdapter().getItemCount() == 1);
        // Each pull is followed by a manual layout, so the empty view exists as row 0 afterwards.
        for (int k = 0; k < 2; k++) {
            refresh(djh);
            settle();
            djh.measure(0, 0);
            djh.layout(0, 0, 1000, 4000);
        }
        assertTrue(tapText(row(djh, 0), "暂无订单"));
    }

    /**
     * Posting the string "event_to_tab_2" is what switches MainActivity to the orders tab.
     */
    private static MainActivity orders() throws Exception {
        MainActivity m = start(MainActivity.class);
        EventBus.getDefault().post("event_to_tab_2");
        settle();
        return m;
    }

    /**
     * Selects the page first so its fragment has a view. Returns null if MainActivity holds no
     * OrdersFragment.
     */
    private static RecyclerView list(MainActivity m, int page) throws Exception {
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            if (f instanceof OrdersFragment) {
                ViewPager vp = f.getView().findViewById(R.id.ucvp);
                vp.setCurrentItem(page);
                settle();
                return ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.rv_list);
            }
        return null;
    }

    /**
     * Counts data rows only, leaving out loading, retry and empty rows, which getItemCount
     * includes.
     */
    private static int n(RecyclerView rv) {
        return ((BaseQuickAdapter) rv.getAdapter()).getData().size();
    }

    /**
     * Null for a position that is not laid out; scroll and lay out first.
     */
    private static View row(RecyclerView rv, int pos) {
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /**
     * Calls the SwipeRefreshLayout listener through its private field. This needs the
     * RecyclerView's direct parent to be that layout.
     */
    private static void refresh(RecyclerView rv) throws Exception {
        Field l = SwipeRefreshLayout.class.getDeclaredField("mListener");
        l.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) l.get(rv.getParent())).onRefresh();
    }

    /**
     * Joins each row's label and the visibility of the given views, with "|" between rows. Each
     * row is scrolled to and laid out by hand so findViewByPosition finds it.
     */
    private static String rows(RecyclerView rv, int label, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int k = 0; k < rv.getAdapter().getItemCount(); k++) {
            rv.scrollToPosition(k);
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 4000);
            View v = row(rv, k);
            s.append(k > 0 ? "|" : "").append(text(v.findViewById(label)));
            for (int id : ids) s.append(v.findViewById(id).getVisibility() == View.VISIBLE ? " VISIBLE" : " GONE");
        }
        return s.toString();
    }

    /**
     * The cities, contact and single car here are what orderDetail expects on screen. Returns the
     * id from "data".
     */
    private static int demand(String t) throws Exception {
        return new JSONObject(post("/api/demand/addDemand?token=" + t, "{\"fromCity\":\"北京\",\"privateToCity\":\"上海\","
                + "\"fromTime\":\"2030-01-01\",\"fromVehicleHandoverMode\":\"ZXTS\",\"toVehicleHandoverMode\":\"ZCBY\","
                + "\"carCarrierPeople\":\"张三\",\"carCarrierPeoplePhone\":\"13910000099\",\"carList\":[{\"brandName\":\"大众\","
                + "\"versionName\":\"朗逸\",\"carJia\":\"京A12345\",\"oldOrNew\":\"0\"}]}")).getInt("data");
    }

    private static int order(String t) throws Exception {
        return order(t, 0);
    }

    /** A demand quoted at that price per car (0: the line's) and paid (POS): an order on its way; returns its id. */
    private static int order(String t, int price) throws Exception {
        int d = server.quote(demand(t), price, null);
        post("/api/order/" + d + "/prePay?token=" + t, "{\"payType\":\"POS\"}");
        return server.payNotify(server.orders(null).stream().filter(o -> o.demandId == d).findFirst().get().id);
    }
}
