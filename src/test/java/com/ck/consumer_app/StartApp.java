package com.ck.consumer_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ck.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The start command (see README): the host's part only. Starts the stand-in server, launches the
 * manifest's launcher activity in Robolectric, follows the activities it starts, prints each screen
 * reached and saves a PNG of it under target/screens/. A script (-Dstart.script=FILE) walks a job:
 * "tap ID", "type ID TEXT" (TEXT "sms:MOBILE" types the code sent to MOBILE), "back", "wait MS",
 * "shot NAME"; by default scripts/start.txt (splash, guide, login).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();
    private final File mScreens = new File(System.getProperty("screens.dir", "target/screens"));
    private String mLastToast;
    private int mShot;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Test
    public void start() throws Exception {
        String script = System.getProperty("start.script", "scripts/start.txt");
        List<String> lines = Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] w = line.split("\\s+", 3);
            Activity top = mStack.peek().get();
            switch (w[0]) {
                case "tap": view(top, w[1]).performClick(); break;
                case "type": ((TextView) view(top, w[1])).setText(text(w.length > 2 ? w[2] : "")); break;
                case "back": top.onBackPressed(); break;
                case "wait": settle(Long.parseLong(w[1])); break;
                case "shot": shot(top, w[1]); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            settle(300);
        }
    }

    /** "sms:MOBILE" stands for the SMS code the stand-in server last sent to that mobile. */
    private String text(String text) {
        return text.startsWith("sms:") ? StubServer.start().lastSmsCode(text.substring(4)) : text;
    }

    private View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = id == 0 ? null : activity.findViewById(id);
        if (v == null) throw new IllegalStateException("no view " + idName + " on " + activity.getClass().getSimpleName());
        return v;
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        mStack.push(Robolectric.buildActivity(cls, intent).setup());
        settle(300);
        shot(mStack.peek().get(), cls.getSimpleName());
    }

    /** Lets time pass (real time for the server's answers, looper time for delays) and follows the screens. */
    private void settle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    private void follow() throws Exception {
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(mLastToast)) System.out.println("toast: " + toast);
        mLastToast = toast;
        Intent next = shadowOf(mStack.peek().get()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) open(next);
        ActivityController<? extends Activity> top = mStack.pop();
        mStack.removeIf(c -> c.get().isFinishing());
        if (top.get().isFinishing() && !mStack.isEmpty()) {
            top.pause().stop().destroy();
            mStack.peek().resume();
            System.out.println("screen: " + mStack.peek().get().getClass().getSimpleName());
        } else {
            mStack.push(top);
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        mScreens.mkdirs();
        File out = new File(mScreens, String.format("%02d-%s.png", ++mShot, name));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  saved " + out.getPath());
    }
}
