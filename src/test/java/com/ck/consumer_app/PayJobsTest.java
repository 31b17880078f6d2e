package com.ck.consumer_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ck.consumer_app.activity.InvoiceActivity;
import com.ck.consumer_app.activity.Order4Activity;
import com.ck.consumer_app.activity.PayButtonActivity;
import com.ck.consumer_app.activity.PayResultActivity;
import com.ck.consumer_app.utils.CommonUtils;
import com.ck.consumer_app.utils.utils;
import com.ck.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Pay flows against the stub server, with activities built one at a time.
 */
public class PayJobsTest extends AppTestCase {

    /** The line's order with an invoice, no pay type first, then POS pay and the result screen. */
    @Test
    public void paysAnOrderWithInvoiceAtThePos() throws Exception {
        String t = login("13920000801");
        int d = TestSupport.demand(t, 1, "北京", "ZXTS", "ZXTS");
        int line = new JSONObject(TestSupport.get("/api/demand/addDemand/" + d + "/plan?token=" + t, t)).getJSONObject("line").getInt("id");
        // Type "1" orders by the line taken from the demand's plan.
        String body = post("/api/demand/addDemand/addOrder?token=" + t, "{\"dataId\":\"" + line + "\",\"demandId\":\"" + d + "\",\"type\":\"1\"}");
        int id = new JSONObject(body).getInt("id");
        Order4Activity a = Robolectric.buildActivity(Order4Activity.class, new Intent(RuntimeEnvironment.getApplication(), Order4Activity.class)
                .putExtra("key_order_id", body).putExtra("key_order_ispay", 1)).setup().get();
        // The total is 20.00 more than the driver money before any invoice.
        assertEquals("1300.00元", TestSupport.text(a, R.id.tv_driver_money));
        assertEquals("1320.00元", TestSupport.text(a, R.id.tv_total_money));
        TestSupport.click(a.findViewById(R.id.btn_commit));
        assertEquals("请选择支付方式", TestSupport.toast());
        assertNull(server.order(id).payType);
        TestSupport.click(a.findViewById(R.id.ll_invoice));
        Intent ii = TestSupport.next();
        InvoiceActivity inv = Robolectric.buildActivity(InvoiceActivity.class, ii).setup().get();
        int[] ids = {R.id.et_title, R.id.et_bank, R.id.et_account, R.id.et_identifier, R.id.et_address, R.id.et_phone, R.id.et_zipcode};
        // Every field but the last, the zip code, is filled, so the first commit is refused as
        // incomplete.
        for (int k = 0; k < ids.length; k++) {
            ((EditText) inv.findViewById(ids[k])).setText(k < ids.length - 1 ? "示例" + k : "");
        }
        TestSupport.click(inv.findViewById(R.id.btn_commit));
        assertEquals("填写的信息不全", TestSupport.toast());
        ((EditText) inv.findViewById(R.id.et_zipcode)).setText("100000");
        TestSupport.click(inv.findViewById(R.id.btn_commit));
        ShadowActivity si = shadowOf(inv);
        // Result code 2 is the one Order4Activity takes as an invoice.
        assertEquals(2, si.getResultCode());
        // Activities built by Robolectric do not pass results to each other, so the invoice result
        // is handed over here.
        shadowOf(a).receiveResult(ii, 2, si.getResultIntent());
        // 79.20 is 6% of 1320.00; 1320.00 + 79.20 = 1399.20.
        assertEquals("79.20元", TestSupport.text(a, R.id.tv_invoice_account));
        assertEquals("1399.20元", TestSupport.text(a, R.id.tv_total_money));
        assertEquals("1399.20元", TestSupport.text(a, R.id.tv_bottom_total_money));
        TestSupport.click(a.findViewById(R.id.ll_pospay));
        TestSupport.click(a.findViewById(R.id.btn_commit));
        // Waits for the next activity to be started.
        waitUntil(() -> TestSupport.peek() != null);
        StubServer.Order o = server.order(id);
        // The order stays DFK until the pay notification arrives.
        assertEquals("DFK", o.state);
        server.payNotify(id);
        assertEquals("JXZ", o.state);
        assertEquals("POS", o.payType);
        assertEquals("示例0", o.invoice.get("name").getAsString());
        PayResultActivity r = Robolectric.buildActivity(PayResultActivity.class, TestSupport.next()).setup().get();
        assertEquals("下单成功", TestSupport.text(r, R.id.tv_result));
    }

    /** A quoted demand paid from its pay button: no pay type, then WeChat's prePay. */
    @Test
    public void paysAQuotedDemand() throws Exception {
        String t = login("13920000802");
        int d = TestSupport.demand(t, 1, "北京", "ZXTS", "ZXTS");
        // A quote of 100000 fen gives 107000 fen to pay, which shows as ￥1070.00.
        server.quote(d, 100000, null);
        StubServer.Demand q = server.demand(d);
        PayButtonActivity a = Robolectric.buildActivity(PayButtonActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayButtonActivity.class)
                .putExtra("price", utils.fenToYuan(q.driverOffer + q.baseServiceAmount)).putExtra("id", d)).setup().get();
        assertEquals("￥1070.00", TestSupport.text(a, R.id.tv_money));
        TestSupport.click(a.findViewById(R.id.btn_pay));
        assertEquals("请选择支付方式", TestSupport.toast());
        TestSupport.click(a.findViewById(R.id.ll_wxpay));
        TestSupport.click(a.findViewById(R.id.btn_pay));
        // WeChat is not installed under Robolectric. The order is still created with pay type WX.
        waitUntil(() -> "请您先安装微信客户端！".equals(TestSupport.toast()));
        StubServer.Order o = server.orders("DFK").stream().filter(x -> x.demandId == d).findFirst().get();
        assertEquals("WX", o.payType);
        assertEquals(107000, o.amount);
    }

    /** CommonUtils: fen shown as yuan, dates, trip days and "ago" texts. */
    @Test
    public void amountsAndTimes() {
        assertEquals("0.00", CommonUtils.getAmountStr(0));
        // getAmountStr takes yuan as a double and keeps two decimals.
        assertEquals("1234567.05", CommonUtils.getAmountStr(123456705 / 100.0));
        // Local time zone, so the formatted fields match those set here.
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.set(2030, Calendar.MAY, 1, 9, 5, 0);
        long at = c.getTimeInMillis();
        assertEquals("05月01日", CommonUtils.getMonthDay(at));
        assertEquals("2030年05月01日09时05分", CommonUtils.getYearMonthDay(at));
        // Anything under a day still reads 1 day; 50 hours reads 2 days.
        assertEquals("预计1天", CommonUtils.getDayHourLast(at, at + 3600_000L));
        assertEquals("预计1天", CommonUtils.getDayHourLast(at, at + 86_399_000L));
        assertEquals("预计2天", CommonUtils.getDayHourLast(at, at + 50 * 3600_000L));
        long now = System.currentTimeMillis();
        // Each unit is cut down: 150 s reads 2 minutes, 90 minutes reads 1 hour.
        assertEquals("2分钟前发布", CommonUtils.getTimesAgo(now - 150_000L));
        assertEquals("1小时前发布", CommonUtils.getTimesAgo(now - 5_400_000L));
        assertEquals("3天前发布", CommonUtils.getTimesAgo(now - 3 * 86_400_000L - 60_000L));
    }
}
