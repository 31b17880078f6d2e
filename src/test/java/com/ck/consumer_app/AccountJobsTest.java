package com.ck.consumer_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ck.consumer_app.activity.GuideActivity;
import com.ck.consumer_app.activity.LoginActivity;
import com.ck.consumer_app.activity.MainActivity;
import com.ck.consumer_app.activity.RegistActivity;
import com.ck.consumer_app.activity.SplashActivity;
import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.databinding.ActivityLoginBinding;
import com.ck.consumer_app.entity.PersonBean;
import com.ck.consumer_app.utils.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountJobsTest extends AppTestCase {

    /** Waits for a started activity of that class (skipping others) and returns its intent. */
    static Intent next(Class<?> c) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so intents for other classes
            // seen before the match are discarded for good.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Implicit intents have no component and are skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // This is never null here, because waitUntil fails the test when nothing matched.
        return found[0];
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the work the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * This is the latest toast ever shown, not necessarily one from the last action. A repeated
     * message passes either way.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * settle rather than waitUntil: the toast may come from a local check or from a server answer.
     */
    private static void clickAndToast(View v, String expected) throws Exception {
        v.performClick();
        settle();
        assertEquals(expected, toast());
    }

    /** First start goes splash -> guide (3 s) -> login and sets the guide flag; later, logged in, splash -> main; left early, nothing. */
    @Test
    public void startUp() throws Exception {
        // No cached person, so the app starts as logged out.
        CacheUtils.getInstance().clear();
        // With the flag false, the splash leads to the guide.
        SPUtils.getInstance().put(Constants.KEY_IS_UPDATED, false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances looper time by 3 s so the splash delay fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The guide is built from the intent the splash started, so it gets the same extras.
        Activity guide = Robolectric.buildActivity(GuideActivity.class, next(GuideActivity.class)).setup().get();
        assertTrue(splash.isFinishing());
        click(guide, R.id.tv_skip);
        next(LoginActivity.class);
        assertTrue(SPUtils.getInstance().getBoolean(Constants.KEY_IS_UPDATED));

        // login caches the person, so this splash opens main instead of the guide.
        login("13900000001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(MainActivity.class);

        // back on the splash within the 3 s: nothing opens afterwards
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // No started activity at all: the delayed start must not fire after destroy.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The data-bound buttons get the SMS code and log in; the person is cached. */
    @Test
    public void logInWithSmsCode() throws Exception {
        String m = "13900000002";
        CacheUtils.getInstance().clear();
        ActivityLoginBinding b = Robolectric.buildActivity(LoginActivity.class).setup().get().mBinding;
        b.etPhone1.setText(m);
        b.btnGetYzm.performClick();
        // The countdown label ending in 秒 shows the send-code answer has arrived. Only then does
        // the server hold the code.
        waitUntil(() -> b.btnGetYzm.getText().toString().endsWith("秒"));
        b.etCode.setText(server.lastSmsCode(m));
        b.btnCommit.performClick();
        next(MainActivity.class);
        PersonBean p = App.getInstance().getPersonBean();
        assertEquals(m, p.getPhoneNum());
        // The cached token must be the one the server issued to this phone.
        assertEquals(server.user(m).token, p.getToken());
    }

    /** Login rules: empty and wrong phone, no code, a code the server refuses. */
    @Test
    public void loginRules() throws Exception {
        ActivityLoginBinding b = Robolectric.buildActivity(LoginActivity.class).setup().get().mBinding;
        // An empty phone is checked before anything is sent.
        clickAndToast(b.btnGetYzm, "请输入手机号");
        b.etPhone1.setText("1390000");
        // Seven digits are rejected as a wrong phone.
        clickAndToast(b.btnCommit, "请输入正确的手机号");
        b.etPhone1.setText("13900000003");
        // A commit without having asked for a code is refused locally.
        clickAndToast(b.btnCommit, "请先获取验证码");
        b.etCode.setText("000");
        b.btnCommit.performClick();
        // The server's refusal arrives asynchronously, so this waits instead of checking once.
        waitUntil(() -> "验证码错误".equals(toast()));
        // A failed login must not create the user on the server.
        assertNull(server.user("13900000003"));
    }

    /** Register with phone, code and name -> user stored with the name, person cached, main opened. */
    @Test
    public void register() throws Exception {
        String m = "13900000004";
        Activity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(a, R.id.et_phone, m);
        click(a, R.id.btn_get_yzm);
        // Waits for both the stored code and the countdown before typing the code.
        waitUntil(() -> server.lastSmsCode(m) != null && ((TextView) a.findViewById(R.id.btn_get_yzm)).getText().toString().endsWith("秒"));
        type(a, R.id.et_yzm, server.lastSmsCode(m));
        type(a, R.id.et_name, "王五");
        click(a, R.id.btn_commit);
        waitUntil(() -> App.getInstance().getPersonBean() != null);
        // Runs 200 ms of delayed looper work before looking for the started main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        next(MainActivity.class);
        assertEquals("王五", server.user(m).name);
        assertEquals(m, App.getInstance().getPersonBean().getPhoneNum());
    }

    /** Register rules: wrong phone, no name, no code, wrong code. */
    @Test
    public void registerRules() throws Exception {
        Activity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(a, R.id.et_phone, "12345");
        // The register checks run in this order: phone, name, code. Each step fills in only what
        // the next check needs.
        clickAndToast(a.findViewById(R.id.btn_get_yzm), "请输入正确的手机号");
        type(a, R.id.et_phone, "13900000005");
        clickAndToast(a.findViewById(R.id.btn_commit), "请输入姓名");
        type(a, R.id.et_name, "王五");
        clickAndToast(a.findViewById(R.id.btn_commit), "请输入验证码");
        type(a, R.id.et_yzm, "1234");
        click(a, R.id.btn_commit);
        // TestSupport.toast also reads toasts that carry a custom view.
        waitUntil(() -> "验证码错误".equals(TestSupport.toast()));
        assertNull(server.user("13900000005"));
    }

    /** An expired token answers 401 -> loginOutApp -> ExitAppReceiver: cache cleared, login opened. */
    @Test
    public void tokenExpiry() throws Exception {
        String m = "13900000006";
        login(m);
        // The next request made by main gets a 401 for this token.
        server.expireToken(m);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        next(LoginActivity.class);
        // ExitAppReceiver finishes the screen and clears the cached person.
        assertTrue(main.isFinishing());
        assertNull(App.getInstance().getPersonBean());
    }

    /** Envelope: code 200, bare bodies and arrays pass; a business error or garbage is toasted and returned. */
    @Test
    public void setBodyRules() {
        // null means accepted: code 200, a body with no code field, or an array.
        assertNull(JsonUtils.setBody("{\"code\":200,\"message\":\"ok\",\"data\":1}"));
        assertNull(JsonUtils.setBody("{\"count\":0}"));
        assertNull(JsonUtils.setBody("[]"));
        // A non-200 code returns its message and also toasts it.
        assertEquals("坏了", JsonUtils.setBody("{\"code\":500,\"message\":\"坏了\"}"));
        assertEquals("坏了", toast());
        // Unparsable text returns an empty string and toasts a fixed message.
        assertEquals("", JsonUtils.setBody("<html>"));
        assertEquals("数据异常", toast());
    }
}
