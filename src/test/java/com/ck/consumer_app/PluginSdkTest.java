package com.ck.consumer_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.ck.consumer_app.activity.SplashActivity;
import com.google.gson.JsonObject;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.sdk.AppContext;
import com.qihoo360.replugin.sdk.device.DeviceUtils;
import com.qihoo360.replugin.sdk.device.SharePreferenceUtils;
import com.qihoo360.replugin.sdk.monitor.LogUploader;
import com.qihoo360.replugin.sdk.update.PluginUpdater;
import com.qihoo360.replugin.sdk.util.EventFileStore;
import com.qihoo360.replugin.sdk.util.PluginInfoResolver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The plugin SDK against the stand-in hub; each app start begins with an empty plugin registry. */
public class PluginSdkTest extends AppTestCase {

    /** No plugins, no request; a running plugin gets the hub's newer version as pending update, once; Splash asks to restart and restarts the process. */
    @Test
    public void checkUpdatesKeepsNewerVersionPendingAndSplashAsksRestart() throws Exception {
        long dispatches = count("POST /api/replugin/dispatch"), coupons = count("GET /plugins/com.ck.plugin.coupon");
        // With no plugin installed the check sends no dispatch request at all, so the count must
        // stay the same.
        PluginUpdater.getInstance().checkUpdates();
        settle();
        assertEquals(dispatches, count("POST /api/replugin/dispatch"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(RePlugin.install(zip("com.ck.plugin.coupon", 2)));
        assertNotNull(RePlugin.install(zip("consumer_app", 1)));
        // Starting the plugin makes it a running one. A newer version found for it is then kept as
        // pending and does not replace version 1.
        assertTrue(RePlugin.startActivity(splash, plugin("consumer_app")));
        PluginUpdater.getInstance().checkUpdates();
        waitUntil(() -> RePlugin.getPluginInfo("consumer_app").getPendingUpdate() != null);
        assertEquals(3, RePlugin.getPluginInfo("consumer_app").getPendingUpdate().getVersion());
        assertEquals(1, RePlugin.getPluginInfo("consumer_app").getVersion());
        // Coupon version 2 is installed, so the hub's answer for it leads to no download.
        assertEquals(coupons, count("GET /plugins/com.ck.plugin.coupon"));
        long apps = count("GET /plugins/consumer_app");
        PluginUpdater.getInstance().checkUpdates();
        // Two dispatches are expected, one from each check made after installing. The second check
        // must not fetch consumer_app again, since version 3 is already pending.
        waitUntil(() -> count("POST /api/replugin/dispatch") == dispatches + 2);
        settle();
        assertEquals(apps, count("GET /plugins/consumer_app"));
        // Splash shows the restart dialog only after delayed main-looper work, so 3 s of looper
        // time run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("需要重新启动", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        TestSupport.tap(d, "确定");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The update check sends the app key, the installed plugins and filled conditions with a 32-hex device id. */
    @Test
    public void dispatchRequestCarriesConditions() throws Exception {
        assertNotNull(RePlugin.install(zip("com.ck.plugin.coupon", 1)));
        PluginUpdater.getInstance().checkUpdates();
        // lastDispatch may still hold an earlier request, so wait for the one that lists just the
        // coupon plugin.
        waitUntil(() -> server.lastDispatch() != null && server.lastDispatch().getAsJsonArray("plugin_list").size() == 1);
        JsonObject r = server.lastDispatch();
        JsonObject c = r.getAsJsonObject("conditions");
        assertEquals("consumer_app", r.get("app_key").getAsString());
        assertEquals("com.ck.plugin.coupon", str(r.getAsJsonArray("plugin_list").get(0).getAsJsonObject(), "package_name"));
        assertTrue(c.get("m2").getAsString().matches("[0-9a-f]{32}"));
        assertEquals(DeviceUtils.getDeviceM2(AppContext.get()), c.get("m2").getAsString());
        assertEquals(Build.MODEL, c.get("model").getAsString());
        assertFalse(c.get("nt").getAsString().isEmpty());
        assertEquals(301, c.get("app_version_code").getAsInt());
        assertEquals(3, c.get("replugin_version_code").getAsInt());
    }

    /** A plugin not installed is fetched, installed and started; one the hub lacks is not. */
    @Test
    public void downloadOnDemandInstallsAndStarts() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // For a plugin the hub lacks, start returns false at once. A dialog shows while asking and
        // then closes, without starting anything or registering the plugin.
        assertFalse(RePlugin.startActivity(a, plugin("com.ck.plugin.nowhere")));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertNull(RePlugin.getPluginInfo("com.ck.plugin.nowhere"));
        // The start happens only after the download, so the return value is not checked and the
        // test waits for the started activity.
        RePlugin.startActivity(a, plugin("com.ck.plugin.insurance"));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("com.ck.plugin.insurance", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(1, RePlugin.getPluginInfo("com.ck.plugin.insurance").getVersion());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A refused install is logged to both event files; a failed upload keeps them, a good one sends, clears, keeps the interval. */
    @Test
    public void eventLogIsWrittenUploadedAndCleared() throws Exception {
        Context ctx = AppContext.get();
        File data = new File(ctx.getFilesDir(), "consumer_app");
        File disk = new File(EventFileStore.getDiskDir(), "consumer_app");
        assertNotNull(RePlugin.install(zip("com.ck.plugin.coupon", 2)));
        // Version 1 over an installed version 2 is refused and logged as VERIFY_VER_FAIL.
        assertNull(RePlugin.install(zip("com.ck.plugin.coupon", 1)));
        assertEquals(2, PluginInfoResolver.getPluginInfo("com.ck.plugin.coupon").getVersion());
        waitUntil(() -> logged(data) && logged(disk));
        // A failed upload (HTTP 500) must leave both event files in place.
        new LogUploader().onError(1, 500, "down", null);
        assertTrue(logged(data) && logged(disk));
        // After a good upload, the interval the server returns is saved to preferences. The value
        // 45 tells it apart from any default.
        server.setReportInterval(45);
        new LogUploader().start();
        waitUntil(() -> !data.exists() && !disk.exists() && SharePreferenceUtils.getInstance(ctx).getLogUploadInterval() == 45);
        String m2 = DeviceUtils.getDeviceM2(ctx);
        // package_name in the event is the zip's file name as zip() builds it: coupon version 1
        // gives "com.ck.plugin.coupon-1.zip".
        assertTrue(server.reportedEvents().stream().anyMatch(e -> "install:VERIFY_VER_FAIL".equals(str(e, "errmsg"))
                && "com.ck.plugin.coupon-1.zip".equals(str(e, "package_name")) && m2.equals(str(e, "m2"))
                && "consumer_app".equals(str(e, "app_key"))));
    }

    private static Intent plugin(String pkg) {
        return new Intent().setComponent(new ComponentName(pkg, pkg + ".MainActivity"));
    }

    /**
     * Requests are logged as "METHOD path". A prefix match also counts longer paths and query
     * strings.
     */
    private static long count(String prefix) {
        return server.requests().stream().filter(r -> r.startsWith(prefix)).count();
    }

    /**
     * Returns null for a missing key or for JSON null, where Gson's getAsString would throw.
     */
    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean logged(File f) throws Exception {
        // A file not yet written reads as empty, so this returns false instead of failing.
        String s = f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        return s.contains("\"com.ck.plugin.coupon-1.zip\"") && s.contains("install:VERIFY_VER_FAIL");
    }

    /** A plugin file as the hub serves it: a zip holding plugin.properties. */
    private static String zip(String pkg, int version) throws Exception {
        // The file goes in the cache dir as "pkg-version.zip", for example consumer_app-1.zip.
        File f = new File(AppContext.get().getCacheDir(), pkg + "-" + version + ".zip");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
            z.putNextEntry(new ZipEntry("plugin.properties"));
            z.write(("package_name=" + pkg + "\nversion_code=" + version + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return f.getPath();
    }
}
