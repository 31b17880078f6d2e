package com.ck.consumer_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command (see README): the host's part only. Starts the stand-in server, launches the
 * manifest's launcher activity in Robolectric, follows the activities it starts, prints each screen
 * reached and saves a PNG of it under target/screens/, and hands a finishing activity's result to
 * the activity that started it for one. A script (-Dstart.script=FILE) walks a job: "tap ID [N]"
 * (the Nth shown view with that id, from 1, in a dialog over the screen first; where no id has that
 * name, the shown view with exactly that text), "type ID TEXT" (TEXT "sms:MOBILE" types the code
 * sent to MOBILE), "back", "wait MS", "shot NAME"; by default scripts/start.txt (splash, guide, login).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The top of the deque is the screen the script acts on. Controllers are kept so finished
     * screens can be driven through pause, stop and destroy.
     */
    private final Deque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();
    /** activity started for a result -> the activity that asked and the intent it started */
    private final Map<Activity, SimpleEntry<Activity, Intent>> mRequests = new HashMap<>();
    private final File mScreens = new File(System.getProperty("screens.dir", "target/screens"));
    /**
     * Only a toast text that differs from the last one seen is printed, so the same text shown
     * twice in a row prints once.
     */
    private String mLastToast;
    /**
     * Numbers the PNG files in the order they are taken.
     */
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
        open(launch, null);
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // The line splits into at most three words, so the TEXT of "type ID TEXT" may hold
            // spaces.
            String[] w = line.split("\\s+", 3);
            Activity top = mStack.peek().get();
            switch (w[0]) {
                case "tap": view(top, w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1).performClick(); break;
                // "type ID" with no text clears the field.
                case "type": ((TextView) view(top, w[1], 1)).setText(text(w.length > 2 ? w[2] : "")); break;
                case "back": top.onBackPressed(); break;
                case "wait": settle(Long.parseLong(w[1])); break;
                case "shot": shot(top, w[1]); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            // Every step is followed by 300 ms, so answers and new screens are picked up.
            settle(300);
        }
    }

    /** "sms:MOBILE" stands for the SMS code the stand-in server last sent to that mobile. */
    private String text(String text) {
        // "sms:13900000101" asks for the code last sent to 13900000101.
        return text.startsWith("sms:") ? StubServer.start().lastSmsCode(text.substring(4)) : text;
    }

    /** The nth shown view with that id name (or, where no id has it, that text), in a shown dialog first. */
    private View view(Activity activity, String idName, int nth) {
        // This is 0 when no id has that name, and find then matches by text instead.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog views are gathered first, so N counts them before the screen's own views.
        if (dialog != null && dialog.isShowing()) find(dialog.getWindow().getDecorView(), id, idName, found);
        find(activity.getWindow().getDecorView(), id, idName, found);
        // nth counts from 1.
        if (found.size() < nth) throw new IllegalStateException("no view " + idName + " " + nth + " on " + activity.getClass().getSimpleName());
        View v = found.get(nth - 1);
        // a touch goes to the nearest view that takes clicks, as on a device
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private void find(View v, int id, String text, List<View> found) {
        // A hidden view keeps its whole subtree out of matching.
        if (!v.isShown()) return;
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.equals(((TextView) v).getText().toString())) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, text, found);
        }
    }

    private void open(Intent intent, Activity caller) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        mStack.push(Robolectric.buildActivity(cls, intent).setup());
        // Only activities started for a result are recorded, so only those hand a result back.
        if (caller != null) mRequests.put(mStack.peek().get(), new SimpleEntry<>(caller, intent));
        settle(300);
        shot(mStack.peek().get(), cls.getSimpleName());
    }

    /** Lets time pass (real time for the server's answers, looper time for delays) and follows the screens. */
    private void settle(long ms) throws Exception {
        // Time runs in 50 ms steps, rounding up: settle(120) passes 150 ms.
        for (long t = 0; t < ms; t += 50) {
            // The sleep gives the server's threads real time, and idleFor moves the looper clock
            // by the same amount.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    private void follow() throws Exception {
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(mLastToast)) System.out.println("toast: " + toast);
        mLastToast = toast;
        Activity caller = mStack.peek().get();
        IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        // A plain startActivity carries request code -1 and gets no result back. An intent with no
        // component is not followed.
        if (next != null && next.intent.getComponent() != null) open(next.intent, next.requestCode >= 0 ? caller : null);
        // The top is taken off first, so finished activities below it are dropped without
        // lifecycle calls. A finished top is destroyed and answers its caller.
        ActivityController<? extends Activity> top = mStack.pop();
        mStack.removeIf(c -> c.get().isFinishing());
        // The last activity stays even when it is finishing, so the stack never empties.
        if (top.get().isFinishing() && !mStack.isEmpty()) {
            top.pause().stop().destroy();
            SimpleEntry<Activity, Intent> request = mRequests.remove(top.get());
            if (request != null) {
                shadowOf(request.getKey()).receiveResult(request.getValue(),
                        shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
            }
            // The screen underneath comes back to the foreground.
            mStack.peek().resume();
            System.out.println("screen: " + mStack.peek().get().getClass().getSimpleName());
        } else {
            mStack.push(top);
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // Every shot is a 480×800 frame, whatever the screen's own size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        mScreens.mkdirs();
        // "%02d" keeps names sorted up to 99. For example, the third shot, taken of LoginActivity,
        // is 03-LoginActivity.png.
        File out = new File(mScreens, String.format("%02d-%s.png", ++mShot, name));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  saved " + out.getPath());
    }
}
