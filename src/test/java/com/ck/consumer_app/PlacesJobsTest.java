package com.ck.consumer_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ck.consumer_app.activity.CarryModeActivity;
import com.ck.consumer_app.activity.CheckResultActivity;
import com.ck.consumer_app.activity.MapActivity;
import com.ck.consumer_app.activity.MapAddressListActivity;
import com.ck.consumer_app.activity.SelAddessActivity;
import com.ck.consumer_app.activity.SelectCityActivity;
import com.ck.consumer_app.entity.CityBean;
import com.ck.consumer_app.entity.MessageEvent;
import com.ck.consumer_app.entity.RspOrderListBean;
import com.ck.consumer_app.fragment.CarryMode1Fragment;
import com.ck.consumer_app.fragment.CarryMode2Fragment;
import com.ck.consumer_app.fragment.CarryMode3Fragment;
import com.ck.consumer_app.utils.Convert;
import com.ck.consumer_app.utils.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the MessageEvents the screens post on the default EventBus.
 */
public class PlacesJobsTest extends AppTestCase {
    private final List<MessageEvent> mEvents = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering keeps this test's instance from collecting the next test's events on the
     * shared bus.
     */
    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void on(MessageEvent e) {
        mEvents.add(e);
    }

    /**
     * Throws if no event has arrived.
     */
    private MessageEvent last() {
        return mEvents.get(mEvents.size() - 1);
    }

    /**
     * Mode, price and whether a poiItem is set, e.g. "ZXTS0false".
     */
    private String chosen() throws Exception {
        JSONObject o = new JSONObject(JsonUtils.toJson(last().mPoiItemBean));
        return o.getString("mode") + o.getInt("price") + o.has("poiItem");
    }

    /**
     * A null intent means a plain intent for the class.
     */
    private static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i == null ? new Intent(RuntimeEnvironment.getApplication(), c) : i).setup().get();
    }

    /** The in-progress list's extras for MapActivity: the order as the list holds it. */
    private static Intent mapIntent(String t, int id) throws Exception {
        JSONArray list = new JSONObject(TestSupport.get("/api/orderList?status=JXZ&sort=id%2CDESC&size=10&page=0&token=" + t, t))
                .getJSONObject("data").getJSONArray("content");
        for (int k = 0; ; k++) {
            if (list.getJSONObject(k).getInt("id") == id) {
                RspOrderListBean bean = JsonUtils.fromJson(list.getJSONObject(k).toString(), RspOrderListBean.class);
                return new Intent(RuntimeEnvironment.getApplication(), MapActivity.class).putExtra("key_order_id", Convert.toJson(bean));
            }
        }
    }

    /** A driver's order on the map (none yet, then the reported place and the route between the geocoded cities, none for a city not found) and its logistics list, also opened before the place arrives. */
    @Test
    public void tracksAnOrder() throws Exception {
        String t = login("13920001001");
        int d = TestSupport.demand(t, 1, "天津", "ZXTS", "ZXTS");
        server.publishPlan(d, 100000, null, true);
        int id = new JSONObject(post("/api/demand/addDemand/addOrder?token=" + t, "{\"dataId\":\""
                + server.plans(d).get(0).matchingId + "\",\"demandId\":\"" + d + "\",\"type\":\"2\"}")).getInt("id");
        post("/api/order/" + id + "/prePay?token=" + t, "{\"payType\":\"POS\"}");
        server.payNotify(id);
        // Built before the order advances, so this extra has no reported place.
        Intent first = mapIntent(t, id);
        offline(true);
        // Opened offline, the button for more still opens the logistics list for this id.
        MapActivity early = start(MapActivity.class, first);
        settle();
        offline(false);
        TestSupport.click(early.findViewById(R.id.btn_more));
        assertEquals(id, TestSupport.next().getIntExtra("id", 0));
        start(MapActivity.class, first);
        // Online but with nothing reported yet, the map says there is no data.
        waitUntil(() -> "当前没有数据".equals(TestSupport.toast()));
        server.advanceOrder(id, Double.NaN, Double.NaN, null);
        server.locate(id, 32.39, 119.42, "江苏省扬州市服务区");
        MapActivity m = start(MapActivity.class, mapIntent(t, id));
        waitUntil(() -> "当前位置：江苏省扬州市服务区".equals(TestSupport.text(m, R.id.tv_city)));
        // a second on: the markers of both geocoded cities, then the route
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        Intent far = mapIntent(t, id);
        // A city that cannot be geocoded gives "地址名出错". A second later the route attempt reports
        // it is still locating.
        start(MapActivity.class, far.putExtra("key_order_id", far.getStringExtra("key_order_id").replace("天津", "火星")));
        waitUntil(() -> "地址名出错".equals(TestSupport.toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("定位中，稍后再试...", TestSupport.toast());
        TestSupport.click(m.findViewById(R.id.btn_more));
        MapAddressListActivity l = start(MapAddressListActivity.class, TestSupport.next());
        assertEquals("江苏省扬州市服务区", TestSupport.text(l, R.id.tv_city));
        RecyclerView rv = l.findViewById(R.id.rv_list);
        // Three logistics rows; the last holds the reported place.
        waitUntil(() -> TestSupport.data(rv) == 3);
        assertEquals("运输途中，当前位置：江苏省扬州市服务区", TestSupport.text(TestSupport.row(rv, 2), R.id.tv_address));
    }

    /** Carry modes in a served city: self delivery, then a driver from an address searched in that city. */
    @Test
    public void choosesCarryModes() throws Exception {
        // Only a login; the searches run in 北京, as the SelAddessActivity header shows.
        login("13920001201");
        CarryModeActivity a = start(CarryModeActivity.class, null);
        waitUntil(() -> "请您将爱车送到本市服务网点，具体地址由客服电话告知".equals(TestSupport.text(a, R.id.tv_city_address)));
        TestSupport.click(TestSupport.frag(a, CarryMode1Fragment.class).getView().findViewById(R.id.btn_commit));
        assertEquals("ZXTS0false", chosen());
        // Tab 2 is CarryMode3Fragment.
        BiddingJobsTest.tab(a, 2);
        View f = TestSupport.frag(a, CarryMode3Fragment.class).getView();
        TestSupport.click(f.findViewById(R.id.btn_commit));
        assertEquals("请选择地址", TestSupport.toast());
        TestSupport.click(f.findViewById(R.id.ll_sel_address));
        SelAddessActivity s = start(SelAddessActivity.class, TestSupport.next());
        assertEquals("搜索结果（北京范围）", TestSupport.text(s, R.id.tv_search_city));
        RecyclerView rv = s.findViewById(R.id.rv_list);
        waitUntil(() -> TestSupport.data(rv) > 0);
        ((EditText) s.findViewById(R.id.et_search)).setText("国贸");
        waitUntil(() -> TestSupport.data(rv) == 1);
        TestSupport.click(TestSupport.row(rv, 0));
        assertTrue(s.isFinishing());
        assertEquals("国贸大厦,朝阳区建国门外大街1号", TestSupport.text(f, R.id.tv_address));
        assertEquals("免费", TestSupport.text(f, R.id.tv_price));
        TestSupport.click(f.findViewById(R.id.btn_commit));
        assertEquals("CKDJ0true", chosen());
    }

    /** A city without service: the tabs say so and carriage cannot be committed. */
    @Test
    public void carryModesOutsideServedCities() throws Exception {
        // With this user's demand from 苏州, the carry screen is outside a served city.
        TestSupport.demand(login("13920001202"), 1, "苏州", "ZXTS", "ZXTS");
        CarryModeActivity a = start(CarryModeActivity.class, null);
        waitUntil(() -> "根据客服及承运司机电话沟通将车送到双方确认地点".equals(TestSupport.text(a, R.id.tv_city_address)));
        BiddingJobsTest.tab(a, 1);
        assertEquals("当前城市不支持整车搬运", TestSupport.toast());
        assertFalse(TestSupport.frag(a, CarryMode2Fragment.class).getView().findViewById(R.id.btn_commit).isClickable());
    }

    /**
     * start 1 picks a start city and posts event_start_city; anything else picks an end city.
     * province and row are list positions.
     */
    private CityBean city(int start, int province, int row) throws Exception {
        SelectCityActivity s = start(SelectCityActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class)
                .putExtra("key_is_start_city", start));
        RecyclerView p = s.findViewById(R.id.rv_list);
        RecyclerView c = s.findViewById(R.id.rv_list_right);
        TestSupport.click(TestSupport.row(p, province));
        TestSupport.click(TestSupport.row(c, row));
        assertTrue(s.isFinishing());
        assertEquals(start == 1 ? "event_start_city" : "event_end_city", last().key);
        return last().mCityBean;
    }

    private CheckResultActivity check(CityBean from, CityBean to) {
        return start(CheckResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckResultActivity.class)
                .putExtra("startName", from.getName()).putExtra("startId", from.getId())
                .putExtra("endName", to.getName()).putExtra("endId", to.getId()));
    }

    /** Two chosen cities show their line's price and time; a pair without a line says so. */
    @Test
    public void checksPrices() throws Exception {
        login("13920001301");
        // Positions (0, 0) and (1, 0) are read as 北京 and 上海; (5, 2) has no line to either.
        CityBean beijing = city(1, 0, 0);
        CityBean shanghai = city(0, 1, 0);
        CheckResultActivity c = check(beijing, shanghai);
        waitUntil(() -> "1300.00元".equals(TestSupport.text(c, R.id.tv_price)));
        // The line's time is shown as days and hours.
        assertEquals("2天0小时", TestSupport.text(c, R.id.tv_time));
        CheckResultActivity n = check(beijing, city(0, 5, 2));
        waitUntil(() -> n.findViewById(R.id.rl_no_price).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, n.findViewById(R.id.ll_price).getVisibility());
    }
}
