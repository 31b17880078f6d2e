package com.ck.consumer_app;

import static com.ck.consumer_app.AccountJobsTest.click;
import static com.ck.consumer_app.AccountJobsTest.next;
import static com.ck.consumer_app.AccountJobsTest.toast;
import static com.ck.consumer_app.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ck.consumer_app.activity.ContactActivity;
import com.ck.consumer_app.activity.DialogActivity;
import com.ck.consumer_app.activity.DriverRecruitActivity;
import com.ck.consumer_app.activity.LoginActivity;
import com.ck.consumer_app.activity.MainActivity;
import com.ck.consumer_app.activity.PersonalInfoActivity;
import com.ck.consumer_app.activity.SuggestActivity;
import com.ck.consumer_app.activity.WebActivity;
import com.ck.consumer_app.api.Urls;
import com.ck.consumer_app.fragment.MyFragment;
import com.ck.consumer_app.fragment.OrderFragment;
import com.ck.consumer_app.fragment.OrdersFragment;
import com.flyco.tablayout.CommonTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class ProfileJobsTest extends AppTestCase {
    /**
     * Several fragments can sit in fl_change. The one not hidden is the shown tab, and null means
     * none is visible.
     */
    private static Class<?> shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_change && !f.isHidden()) return f.getClass();
        }
        return null;
    }

    /**
     * This matches the exact class, not subclasses, and returns null when no such fragment is
     * attached.
     */
    private static View view(MainActivity a, Class<?> fragment, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == fragment) return f.getView().findViewById(id);
        }
        return null;
    }

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /** A quoted demand opens the quotes-pending dialog; its button and the three tabs switch fragments; leaving the pay page lands on 订单, 订单 shows 报价中. */
    @Test
    public void mainTabsAndQuotesDialog() throws Exception {
        String token = login("13900000101");
        // The new demand's id comes back in "data".
        int id = new JSONObject(post("/api/demand/addDemand?token=" + token, "{\"fromCity\":\"北京\",\"privateToCity\":\"上海\","
                + "\"fromTime\":\"2030-01-01\",\"fromVehicleHandoverMode\":\"ZXTS\",\"toVehicleHandoverMode\":\"ZXTS\","
                + "\"carList\":[{\"brandName\":\"大众\",\"versionName\":\"朗逸\",\"carSize\":\"1\",\"oldOrNew\":\"1\"}]}")).getInt("data");
        // Quoting the demand before MainActivity opens makes MainActivity start the quotes-pending
        // dialog.
        server.quote(id, 0, null);
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        // Robolectric only records the started DialogActivity, so it is opened by hand below from
        // this intent.
        Intent dialog = next(DialogActivity.class);
        assertEquals(OrderFragment.class, shown(main));
        // The tab bar is the third child of fl_change's parent, so changing that order in the
        // layout breaks this lookup. Tab 2 shows MyFragment.
        ViewGroup tabs = (CommonTabLayout) ((ViewGroup) main.findViewById(R.id.fl_change).getParent()).getChildAt(2);
        tabs.getChildAt(2).performClick();
        // Fragment switching is posted to the main looper, so the looper is drained before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyFragment.class, shown(main));
        Activity d = open(DialogActivity.class, dialog);
        assertEquals("您共有1笔订单报价中", ((TextView) d.findViewById(R.id.tv_num)).getText().toString());
        // The dialog's button both switches MainActivity to OrdersFragment and finishes the
        // dialog.
        click(d, R.id.btn_download);
        assertEquals(OrdersFragment.class, shown(main));
        assertTrue(d.isFinishing());
        tabs.getChildAt(2).performClick();
        // After leaving for another tab, the relogin event brings back OrdersFragment on its
        // second page.
        EventBus.getDefault().post("event_relogin_dfk_list");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OrdersFragment.class, shown(main));
        ViewPager sub = (ViewPager) view(main, OrdersFragment.class, R.id.ucvp);
        assertEquals(1, sub.getCurrentItem());
        tabs.getChildAt(0).performClick();
        // Going to tab 0 and back to tab 1 resets the orders pager to its first page.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, sub.getCurrentItem());
    }

    /** Profile tab shows the person; rows open the web pages, coupon toast, recruit, settings; logout. */
    @Test
    public void profileTab() throws Exception {
        String m = "13900000102";
        login(m);
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        assertEquals(server.user(m).name, ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(m, ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        // rows and urls are parallel arrays: rows[i] must open WebActivity with urls[i] as its
        // "data" extra.
        int[] rows = {R.id.rl_phone, R.id.rl_activity, R.id.rl_server, R.id.ll_cooperation};
        String[] urls = {Urls.kfURL, Urls.hdURL, Urls.fwURL, Urls.hzURL};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(urls[i], next(WebActivity.class).getStringExtra("data"));
        }
        click(main, R.id.rl_coupon);
        assertEquals("您暂无优惠券", toast());
        click(main, R.id.ll_driver);
        next(DriverRecruitActivity.class);
        click(main, R.id.iv_set);
        next(PersonalInfoActivity.class);
        click(main, R.id.btn_logout);
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        // Logout clears the stored person, not just the screen.
        assertNull(App.getInstance().getPersonBean());
    }

    /** Personal info opens the suggestion screen and logs out. */
    @Test
    public void personalInfo() throws Exception {
        login("13900000103");
        Activity a = open(PersonalInfoActivity.class, intent(PersonalInfoActivity.class));
        assertEquals("个人信息", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        click(a, R.id.ll_suggest);
        next(SuggestActivity.class);
        click(a, R.id.btn_logout);
        next(LoginActivity.class);
        assertTrue(a.isFinishing());
        assertNull(App.getInstance().getPersonBean());
    }

    /** A suggestion is stored on the server; empty is refused, over 200 characters is cut. */
    @Test
    public void suggestion() throws Exception {
        String m = "13900000104";
        login(m);
        Activity a = open(SuggestActivity.class, intent(SuggestActivity.class));
        // Input that is only spaces counts as empty.
        type(a, R.id.editText, "   ");
        click(a, R.id.btn_commit);
        assertEquals("请输入信息", toast());
        // With 250 characters typed, the field keeps 200 and a toast warns.
        type(a, R.id.editText, new String(new char[250]).replace('\0', '好'));
        assertEquals(200, ((TextView) a.findViewById(R.id.editText)).length());
        assertEquals("超出字数限制", toast());
        // " 司机很准时 " is 7 characters with its two spaces, so 200 - 7 = 193 remain. The server gets
        // the trimmed text.
        type(a, R.id.editText, " 司机很准时 ");
        assertEquals("您还可以输入193字", ((TextView) a.findViewById(R.id.tv_count)).getText().toString());
        click(a, R.id.btn_commit);
        waitUntil(a::isFinishing);
        assertEquals("提交成功", toast());
        assertTrue(server.complaints().stream().anyMatch(c -> c.mobile.equals(m) && c.content.equals("司机很准时")));
    }

    /** A driver application is stored; empty is refused; the server's refusal is toasted and the screen stays. */
    @Test
    public void driverRecruit() throws Exception {
        login("13900000105");
        Activity a = open(DriverRecruitActivity.class, intent(DriverRecruitActivity.class));
        click(a, R.id.btn_join);
        assertEquals("请输入信息", toast());
        // "12345" passes the local empty check and is refused by the server, so the toast is
        // awaited.
        type(a, R.id.et_write_phone, "12345");
        click(a, R.id.btn_join);
        waitUntil(() -> "请输入正确的手机号".equals(toast()));
        assertFalse(a.isFinishing());
        type(a, R.id.et_write_phone, "13900000199");
        click(a, R.id.btn_join);
        waitUntil(a::isFinishing);
        assertEquals("提交成功", toast());
        assertTrue(server.driverApplications().contains("13900000199"));
    }

    /** The booking form's orderer row opens the contact screen with name and phone; the edit comes back to the form; a short phone is refused. */
    @Test
    public void contactEdit() throws Exception {
        String m = "13900000106";
        login(m);
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        view(main, OrderFragment.class, R.id.ll_person_info).performClick();
        Activity a = open(ContactActivity.class, next(ContactActivity.class));
        assertEquals(server.user(m).name + " " + m, ((TextView) a.findViewById(R.id.et_name)).getText() + " "
                + ((TextView) a.findViewById(R.id.et_phone)).getText());
        // A ten-digit phone is refused and the screen stays open.
        type(a, R.id.et_phone, "1390000010");
        click(a, R.id.btn_commit);
        assertFalse(a.isFinishing());
        type(a, R.id.et_name, "赵六");
        type(a, R.id.et_phone, "13900000107");
        click(a, R.id.btn_commit);
        assertTrue(a.isFinishing());
        assertEquals("赵六 13900000107", ((TextView) view(main, OrderFragment.class, R.id.tv_name)).getText() + " "
                + ((TextView) view(main, OrderFragment.class, R.id.tv_phone)).getText());
    }

    /** The web screen loads the stand-in server's page and shows the title. */
    @Test
    public void webPage() throws Exception {
        Activity a = open(WebActivity.class, intent(WebActivity.class).putExtra("data", Urls.fwURL).putExtra("title", "服务"));
        assertEquals("服务", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Urls.fwURL, shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl());
        // Robolectric's WebView does not fetch or render pages, so the page is read directly to
        // check that the server serves it.
        HttpURLConnection c = (HttpURLConnection) new URL(Urls.fwURL).openConnection();
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // Using "\A" as the delimiter makes next() return the whole body as one token.
            assertTrue(s.useDelimiter("\\A").next().contains("服务公告"));
        }
    }
}
