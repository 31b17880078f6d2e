package com.ck.consumer_app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.CacheUtils;
import com.ck.consumer_app.common.Constants;
import com.ck.consumer_app.entity.PersonBean;
import com.ck.consumer_app.utils.JsonUtils;
import com.ck.stubserver.StubServer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

/** Base of the tests: the stand-in server in this JVM, waiting on the main looper, a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Shared by every test in the class, so its users and demands carry over. Each test uses its
     * own phone number.
     */
    protected static StubServer server;
    private static OkHttpClient sOnline;

    @BeforeClass
    public static void startServer() {
        // Runs once per test class, before any test.
        server = StubServer.start();
    }

    /** Runs what the test left on the main looper (ButterKnife re-enables clicks there for the next test). */
    @After
    public void drainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets real time pass for the server's answers) until the condition holds. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 400 tries × 25 ms is about 10 s of real time, matching the failure message. Idling does
        // not advance real time, so the sleep is what lets the server threads answer.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(25);
        }
        fail("condition not met in 10 s");
    }

    /** Lets pending answers arrive, for checks that something did not happen. */
    protected static void settle() throws Exception {
        // 20 × 25 ms gives about 0.5 s for late answers to land.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Makes the app's requests fail as with no network (true), or reach the server again (false). */
    protected static void offline(boolean on) throws Exception {
        // Reflection on OkGo's private field; if it is renamed this throws NoSuchFieldException.
        Field f = OkGo.class.getDeclaredField("mOkHttpClient");
        f.setAccessible(true);
        if (on) {
            // The real client is kept so offline(false) can restore it. Call offline(false) only
            // after offline(true), or the field is set to null.
            sOnline = (OkHttpClient) f.get(OkGo.getInstance());
            // The interceptor throws before any connection is made, so every call fails with an
            // IOException.
            f.set(OkGo.getInstance(), sOnline.newBuilder().addInterceptor(chain -> {
                throw new IOException("offline");
            }).build());
        } else {
            f.set(OkGo.getInstance(), sOnline);
        }
    }

    /** POSTs JSON to the stand-in server's client-service API and returns the body. */
    protected static String post(String path, String json) throws Exception {
        // Every API path sits under /client-service.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/client-service" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException for HTTP 4xx/5xx, so an error status fails the helper.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // \A makes the whole body one token. An empty body gives "".
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /**
     * Logs a user in with the server's SMS code and keeps the person as LoginPresenter does, with the
     * token header that MainActivity adds; returns the token.
     */
    protected static String login(String mobile) throws Exception {
        post("/api/user/sendCode", "{\"mobile\":\"" + mobile + "\"}");
        JSONObject data = new JSONObject(post("/api/user/loginOrReg", "{\"channel\":\"ANDROID\",\"nativeId\":\"1\","
                + "\"verification\":\"" + server.lastSmsCode(mobile) + "\",\"mobile\":\"" + mobile + "\",\"loginType\":\"0\"}"))
                .getJSONObject("data");
        PersonBean person = JsonUtils.fromJson(data.toString(), PersonBean.class);
        // The phone is set from the argument, because tests compare it with getPhoneNum.
        person.setPhoneNum(mobile);
        CacheUtils.getInstance().put(Constants.KEY_PERSON_INFO, person);
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", person.getToken());
        // Added to the app's OkGo instance, so all later requests in this JVM carry this token.
        App.getInstance().mOkGo.addCommonHeaders(headers);
        return person.getToken();
    }
}
