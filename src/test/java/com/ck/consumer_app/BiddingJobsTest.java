package com.ck.consumer_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ck.consumer_app.activity.Order3Activity;
import com.ck.consumer_app.activity.Order4Activity;
import com.ck.consumer_app.adapter.OrderMatchAdapter;
import com.ck.consumer_app.adapter.OrderPlanAdapter;
import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.entity.RspOrderMatchBean;
import com.ck.consumer_app.fragment.Order3Fragment2;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class BiddingJobsTest extends AppTestCase {

    /**
     * Opens the bidding screen with the demand's current server state. Money is kept in cents, so
     * 50050 means 500.50.
     */
    static ActivityController<Order3Activity> bidding(int id) {
        StubServer.Demand d = server.demand(id);
        // Money extras are put as doubles, and the car count as the int from carCount().
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Order3Activity.class)
                .putExtra(Constants.KEY_ORDER_ID, d.id).putExtra(Constants.KEY_ORDER_STATE, d.offerState)
                .putExtra(Constants.KEY_ORDER_PRICE, (double) d.offerPrice)
                .putExtra(Constants.KEY_ORDER_BASESERVICEAMOUNT, (double) d.baseServiceAmount)
                .putExtra(Constants.KEY_ORDER_EXTRAAMOUNT, (double) d.extraAmount)
                .putExtra(Constants.KEY_ORDER_SHORTAMOUNT, (double) d.shortAmount)
                .putExtra(Constants.KEY_ORDER_CARCOUNT, d.carCount());
        return Robolectric.buildActivity(Order3Activity.class, i).setup();
    }

    /**
     * Clicks the i-th tab. Switching to another tab and back reloads that tab.
     */
    static void tab(Activity a, int i) {
        ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(i).performClick();
    }

    /** A driver's plan is invited, the driver confirms, and ordering it opens the pay screen at the price shown; a short list asks no next page. */
    @Test
    public void invitesAPlanAndOrders() throws Exception {
        String t = login("13920000701");
        int d = TestSupport.demand(t, 2, "北京", "ZXTS", "ZCBY");
        int plan = server.publishPlan(d, 60000, "李强", false);
        ActivityController<Order3Activity> c = bidding(d);
        RecyclerView rv = c.get().findViewById(R.id.rv_list);
        // Row 1 is the plan published above; it is server.plans(d).get(0) further down.
        waitUntil(() -> TestSupport.data(rv) == 2);
        assertEquals("1520.00元/辆", TestSupport.text(TestSupport.row(rv, 0), R.id.tv_money_now));
        assertEquals("820.00元/辆", TestSupport.text(TestSupport.row(rv, 1), R.id.tv_money_now));
        assertEquals("邀请接单", TestSupport.text(TestSupport.row(rv, 1), R.id.btn_pay));
        settle();
        // Exactly one plan-list request: the list is short, so no next page is asked for.
        assertEquals(1, server.requests().stream().filter(r -> r.endsWith("/addDemand/" + d + "/plan")).count());
        TestSupport.row(rv, 1).findViewById(R.id.btn_pay).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog(), "确认");
        waitUntil(() -> server.plans(d).get(0).process == 2 && "已邀请".equals(TestSupport.text(TestSupport.row(rv, 1), R.id.btn_pay)));
        server.confirmInvite(plan);
        settle();
        // The driver's confirmation changes only the server, so a fresh screen is opened to load
        // it.
        c.pause().stop().destroy();
        RecyclerView rv2 = bidding(d).get().findViewById(R.id.rv_list);
        waitUntil(() -> "确认并付款".equals(TestSupport.text(TestSupport.row(rv2, 1), R.id.btn_pay)));
        TestSupport.row(rv2, 1).findViewById(R.id.btn_pay).performClick();
        // peek leaves the intent in place for next() to take.
        waitUntil(() -> TestSupport.peek() != null);
        Intent pay = TestSupport.next();
        assertEquals(Order4Activity.class.getName(), pay.getComponent().getClassName());
        // The extra named key_order_id holds the whole order as JSON, not just an id.
        JSONObject o = new JSONObject(pay.getStringExtra("key_order_id"));
        assertEquals("李强", o.getJSONObject("driver").getString("name"));
        // In cents: 820.00 per car shown × 2 cars = 2 × 82000.
        assertEquals(2 * 82000, server.order(o.getInt("id")).amount);
    }

    /** My price per car, two bids by a driver, accepting, the driver confirms, ordering. */
    @Test
    public void acceptsABidOnMyPrice() throws Exception {
        String t = login("13920000702");
        int d = TestSupport.demand(t, 2, "北京", "ZXTS", "ZCBY");
        Order3Activity a = bidding(d).get();
        View f = TestSupport.frag(a, Order3Fragment2.class).getView();
        tab(a, 1);
        Dialog dl = ShadowDialog.getLatestDialog();
        ((EditText) dl.findViewById(R.id.et_money)).setText(".");
        TestSupport.tap(dl, "确定");
        assertEquals("您没有输入有效的金额", TestSupport.toast());
        // Selecting tab 1 again reopens the price dialog.
        tab(a, 0);
        tab(a, 1);
        dl = ShadowDialog.getLatestDialog();
        ((EditText) dl.findViewById(R.id.et_money)).setText("500.5");
        TestSupport.tap(dl, "确定");
        // 500.5 is stored as 50050 cents and shown with two decimals.
        waitUntil(() -> server.demand(d).offerPrice == 50050 && "500.50元/辆".equals(TestSupport.text(f, R.id.tv_money)));
        // m is the first bid's match. The second bid by the same driver still leaves one row, and
        // confirming m moves that row on.
        int m = server.bid(d, 0, "王建国");
        server.bid(d, 52000, "王建国");
        RecyclerView rv = f.findViewById(R.id.rv_list);
        // Switching tabs reloads the bids placed directly on the server.
        tab(a, 0);
        tab(a, 1);
        waitUntil(() -> TestSupport.data(rv) == 1);
        View r = TestSupport.row(rv, 0);
        assertEquals("740.00元/辆", TestSupport.text(r, R.id.tv_money_now));
        assertEquals("720.50元", TestSupport.text(r, R.id.tv_money_out));
        // The out-price view is shown only when there is a price to compare.
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_money_out).getVisibility());
        r.findViewById(R.id.btn_pay).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog(), "确认");
        waitUntil(() -> "等待司机确认".equals(TestSupport.text(TestSupport.row(rv, 0), R.id.btn_pay)));
        server.confirmMatching(m);
        tab(a, 0);
        tab(a, 1);
        waitUntil(() -> "确认并付款".equals(TestSupport.text(TestSupport.row(rv, 0), R.id.btn_pay)));
        TestSupport.row(rv, 0).findViewById(R.id.btn_pay).performClick();
        waitUntil(() -> TestSupport.peek() != null);
        JSONObject o = new JSONObject(TestSupport.next().getStringExtra("key_order_id"));
        // 740.00 per car × 2 cars = 2 × 74000 cents.
        assertEquals(2 * 74000, server.order(o.getInt("id")).amount);
    }

    /** OrderPlanAdapter spreads nothing over zero cars; OrderMatchAdapter shows no old price without a price log. */
    @Test
    public void planPriceWithoutCars() {
        // Zero cars must give 0 (delta 0), not a per-car share.
        assertEquals(0, new OrderPlanAdapter(null, 5000, 2000, 0, 0).getPrice(60000), 0);
        // An empty logsBeans yields "0.00" as the old price.
        assertEquals("0.00", new OrderMatchAdapter(null).getPrice(JsonUtils.fromJson(
                "{\"offerPrice\":50000,\"demand\":{\"cars\":[{}]},\"logsBeans\":[]}", RspOrderMatchBean.ContentBean.class), true));
    }
}

/** Helpers of the tests: a published demand, GETs, rows, dialog buttons, started activities. */
final class TestSupport {
    /**
     * Publishes a demand as the given user and returns its id. Cars get plates 京A1000, 京A1001 and
     * so on.
     */
    static int demand(String token, int cars, String from, String fromMode, String toMode) throws Exception {
        StringBuilder c = new StringBuilder();
        for (int i = 0; i < cars; i++) {
            // The first car gets no leading comma.
            c.append(i == 0 ? "" : ",").append("{\"brandName\":\"大众\",\"versionName\":\"朗逸\",\"carJia\":\"京A100").append(i).append("\"}");
        }
        return new JSONObject(AppTestCase.post("/api/demand/addDemand?token=" + token, "{\"fromCity\":\"" + from
                + "\",\"privateToCity\":\"上海\",\"fromCityDetailedAddress\":\"a\",\"toCityDetailedAddress\":\"b\",\"fromTime\":\"2030-05-01\","
                + "\"fromVehicleHandoverMode\":\"" + fromMode + "\",\"toVehicleHandoverMode\":\"" + toMode + "\",\"carList\":[" + c + "]}")).getInt("data");
    }

    static String get(String pathAndQuery, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestCase.server.baseUrl() + "/client-service" + pathAndQuery).openConnection();
        c.setRequestProperty("token", token);
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // Unlike post, an empty body makes Scanner.next throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    /**
     * -1 means there is no adapter yet, which is distinct from an empty list (0).
     */
    static int data(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    static View row(RecyclerView rv, int pos) {
        // Forces a 1080×5000 layout so rows get bound. A row outside that area has no holder, and
        // the next line throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String s = ShadowToast.getTextOfLatestToast();
        // A toast with a custom view has no recorded text, so the text is read from its
        // android.R.id.message view.
        return s != null || t == null ? s : text(t.getView(), android.R.id.message);
    }

    /**
     * Depth-first search; the first view whose text matches is clicked.
     */
    static boolean tap(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tap(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static void tap(Dialog d, String text) {
        // Searches the whole dialog window, including its button bar.
        if (!tap(d.getWindow().getDecorView(), text)) {
            throw new AssertionError("no " + text);
        }
    }

    /**
     * Returns the first fragment of that type and fails if there is none.
     */
    static Fragment frag(FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type);
    }

    /**
     * Does not consume the intent; next() below does.
     */
    static Intent peek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
