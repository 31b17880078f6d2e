package com.ck.consumer_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ck.consumer_app.activity.CarInfoActivity;
import com.ck.consumer_app.activity.MainActivity;
import com.ck.consumer_app.entity.Car;
import com.ck.consumer_app.entity.MessageEvent;
import com.ck.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Every tap in these tests settles afterwards, so server answers have landed before the next
 * check.
 */
public class BookingJobsTest extends ScreenTestCase {

    /** Contacts, a car (brand from the server, special plate, new car), date and hand-over modes, then publish. */
    @Test
    public void booksTransport() throws Exception {
        login("13910000001");
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.ll_start_city);
        contact(next(main), "北京", "朝阳路1号", "张三", "13910000002");
        tap(main, R.id.ll_end_city);
        contact(next(main), "上海", "浦东路2号", "李四", "13910000003");
        // The end city is shown with three spaces and 修改 after it.
        assertEquals("上海   修改", text(main, R.id.tv_end_city));
        tap(main, R.id.ll_car_info);
        Activity list = start(next(main));
        tap(list, R.id.btn_add);
        Activity info = start(next(list));
        tap(info, R.id.ll_brand);
        Activity sel = start(next(info));
        ViewGroup left = sel.findViewById(R.id.rv_left), right = sel.findViewById(R.id.rv_right);
        // The brand lists come from the server, so this waits until they are filled.
        waitUntil(() -> left.getChildCount() > 0);
        left.getChildAt(0).performClick();
        waitUntil(() -> right.getChildCount() > 1);
        right.getChildAt(1).performClick();
        assertEquals("大众  帕萨特", text(info, R.id.tv_car_brand_sel));
        tap(info, R.id.btn_special);
        // Robolectric does not deliver activity results on its own, so the plate screen's result
        // is handed back with receiveResult.
        ShadowActivity.IntentForResult f = shadowOf(info).getNextStartedActivityForResult();
        Activity sp = start(f.intent);
        type(sp, R.id.et_car_num, "WJ12345");
        tap(sp, R.id.btn_commit);
        shadowOf(info).receiveResult(f.intent, shadowOf(sp).getResultCode(), shadowOf(sp).getResultIntent());
        tap(info, R.id.ll_new);
        tap(start(next(info)), R.id.rl_common);
        tap(info, R.id.btn_commit);
        tap(list, R.id.btn_commit);
        assertEquals("1辆", text(main, R.id.tv_car_info));
        pickDate(main);
        tap(main, R.id.btn_to_order);
        Activity o2 = start(next(main));
        mode(o2, R.id.ll_go_mode, R.id.rl_common);
        mode(o2, R.id.ll_back_mode, R.id.rl_big);
        ((CheckBox) o2.findViewById(R.id.cb_agree)).setChecked(true);
        tap(o2, R.id.btn_commit);
        // The order screen finishes once publishing succeeds.
        waitUntil(o2::isFinishing);
        assertEquals("发布成功", toast());
        assertTrue(main.findViewById(R.id.ucvp).isShown());
        StubServer.Demand d = mine("13910000001").get(0);
        // rl_common on the go row is stored as ZXTS, and rl_big on the back row as ZCBY.
        assertEquals("北京 朝阳路1号 张三 13910000002 上海 浦东路2号 李四 13910000003 ZXTS ZCBY",
                String.join(" ", d.fromCity, d.fromAddress, d.carrier, d.carrierPhone,
                        d.toCity, d.toAddress, d.collector, d.collectorPhone, d.fromMode, d.toMode));
        // The special plate is stored with 特 in front. The last field is oldOrNew after choosing
        // rl_common.
        assertEquals("大众 帕萨特 中型车 特WJ12345 0", cars(d));
    }

    /** OrderFragment asks for start city, end city, date and a car in turn; Order2Activity for both hand-over modes. */
    @Test
    public void bookingChecks() throws Exception {
        login("13910000004");
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.btn_to_order);
        assertEquals("请选择出发城市", toast());
        // Events tagged etc_order_1 and etc_order_2 fill the start and end contacts without
        // opening their screens.
        EventBus.getDefault().post(new MessageEvent("etc_order_1", "张三", "13910000005", "朝阳路1号", "北京"));
        tap(main, R.id.btn_to_order);
        assertEquals("请选择目的城市", toast());
        EventBus.getDefault().post(new MessageEvent("etc_order_2", "李四", "13910000006", "浦东路2号", "上海"));
        tap(main, R.id.btn_to_order);
        assertEquals("请选择出发日期", toast());
        pickDate(main);
        tap(main, R.id.btn_to_order);
        assertEquals("请添加车辆信息", toast());
        // While a check fails, no screen is started.
        assertNull(next(main));
        List<Car> cars = new ArrayList<>();
        cars.add(new Car());
        // Posting a list of cars on EventBus fills the car count.
        EventBus.getDefault().post(cars);
        tap(main, R.id.btn_to_order);
        Activity o2 = start(next(main));
        ((CheckBox) o2.findViewById(R.id.cb_agree)).setChecked(true);
        // Counted before the invalid commits, so the check below proves none of them reached the
        // server.
        long sent = server.requests().stream().filter(r -> r.endsWith("/addDemand")).count();
        tap(o2, R.id.btn_commit);
        assertEquals("请选择收车或者交还方式", toast());
        // Choosing only the go mode is still rejected.
        mode(o2, R.id.ll_go_mode, R.id.rl_daij);
        tap(o2, R.id.btn_commit);
        assertEquals("请选择收车或者交还方式", toast());
        settle();
        assertEquals(sent, server.requests().stream().filter(r -> r.endsWith("/addDemand")).count());
    }

    /** SelectCarDialogActivity: the used-car choice reaches CarInfoActivity; tapping outside keeps it. */
    @Test
    public void choosesUsedCar() throws Exception {
        Activity info = start(CarInfoActivity.class);
        tap(info, R.id.ll_new);
        tap(start(next(info)), R.id.rl_big);
        assertEquals("旧车", text(info, R.id.tv_car_new));
        tap(info, R.id.ll_new);
        Intent again = next(info);
        // After the used-car choice, the selector reopens with type "1".
        assertEquals("1", again.getStringExtra("type"));
        // A tap outside closes the selector without changing the choice.
        tap(start(again), R.id.rl_out);
        assertEquals("旧车", text(info, R.id.tv_car_new));
    }

    /**
     * v holds city, address, name and phone, in that order.
     */
    private void contact(Intent i, String... v) throws Exception {
        Activity a = start(i);
        int[] ids = {R.id.et_city, R.id.et_address, R.id.et_name, R.id.et_phone};
        for (int k = 0; k < 4; k++) type(a, ids[k], v[k]);
        tap(a, R.id.btn_commit);
    }

    /**
     * The chosen mode comes back as an activity result, delivered by hand.
     */
    private void mode(Activity o2, int row, int choice) throws Exception {
        tap(o2, row);
        ShadowActivity.IntentForResult f = shadowOf(o2).getNextStartedActivityForResult();
        Activity s = start(f.intent);
        tap(s, choice);
        shadowOf(o2).receiveResult(f.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    private void pickDate(Activity main) throws Exception {
        tap(main, R.id.ll_date);
        // The date dialog's button is found by its text.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    private static List<StubServer.Demand> mine(String mobile) {
        List<StubServer.Demand> list = new ArrayList<>();
        // Keeps only the demands whose userId matches this phone's user.
        for (StubServer.Demand d : server.demands(null)) if (d.userId == server.user(mobile).id) list.add(d);
        return list;
    }

    private static String cars(StubServer.Demand d) {
        StringBuilder s = new StringBuilder();
        // Fields are joined in this fixed order with single spaces. A car missing one of these
        // keys throws.
        d.cars.forEach(c -> {
            for (String k : new String[]{"brandName", "versionName", "carSize", "carJia", "oldOrNew"})
                s.append(s.length() > 0 ? " " : "").append(c.getAsJsonObject().get(k).getAsString());
        });
        return s.toString();
    }
}

/** Base of the screen tests: start screens, tap, type and read them. */
abstract class ScreenTestCase extends AppTestCase {

    /**
     * setup runs create, start and resume.
     */
    static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent i) throws Exception {
        // The class is taken from the intent's component, so implicit intents fail here.
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /**
     * Consumes the intent and returns null when nothing was started.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void tap(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    static void tap(View v) throws Exception {
        v.performClick();
        // Each tap waits about 0.5 s so answers to requests it caused can arrive.
        settle();
    }

    static boolean tapText(View v, String text) throws Exception {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            tap(v);
            return true;
        }
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++)
                if (tapText(((ViewGroup) v).getChildAt(k), text)) return true;
        return false;
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    static String text(View v, int id) {
        return text(v.findViewById(id));
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Reads only plain text toasts, unlike TestSupport.toast.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }
}
