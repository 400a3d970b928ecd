/*
 * Tests SplashActivity's launch flow. On first launch its timer shows a FirstDialog whose links
 * open PrivacyActivity. Refusing shows a MyDialog whose confirm brings the FirstDialog back.
 * Agreeing saves the first-launch flag as false and requests three permissions. The server's
 * status for the manifest's CHANNEL then leads to MainActivity for 0, or to AgentWebActivity with
 * a URL for 1, and that URL is reused on later launches. The last test puts a recording HTTP
 * server in front as a proxy and fails getWebURL, to check the retry through getWebURL1.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.SOLREVIA.stock.activity.AgentWebActivity;
import com.SOLREVIA.stock.activity.PrivacyActivity;
import com.SOLREVIA.stock.activity.SplashActivity;
import com.scrb.baselib.util.SpUtils;
import com.scrb.baselib.view.FirstDialog;
import com.scrb.baselib.view.MyDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 1: launch and consent, through the launcher SplashActivity and the web switch.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestBase {
    private static final String WEB = "http://rap2api.taobao.org/app/mock/279846/example/btbdr/web/index.html";

    /** Launches the splash and runs it to just before its 1250 ms timer (setup itself takes a few frames). */
    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stopping at 1200 ms lets the caller first check that no dialog is up, then idle 50 ms
        // more to cross the 1250 ms timer.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        return splash;
    }

    /** The manifest's CHANNEL meta-data. */
    private static String channel() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // The channel is read from the manifest, so server.setChannel configures the same
            // value the app sends.
            return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent waitForStart(Activity activity) {
        // peek leaves the intent queued; the get that follows removes it, so a later check sees
        // the next one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // With these granted, the permission step passes without a denial result, so the status
        // decides where the app goes next.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void consentThenPermissionRefusalThenStatusZeroOpensMain() {
        // Compared with a baseline, since the shadow's list of shown dialogs need not start empty.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        SplashActivity splash = launch();
        assertEquals(dialogsBefore, ShadowDialog.getShownDialogs().size());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof FirstDialog && first.isShowing());

        click(first, R.id.dlg_first_agreement);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("local1", agreement.getStringExtra("url"));
        click(first, R.id.dlg_first_privacy);
        assertEquals("local2", shadowOf(splash).getNextStartedActivity().getStringExtra("url"));
        // Opening either link leaves the consent dialog up.
        assertTrue(first.isShowing());

        click(first, R.id.dlg_first_not_agree);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof MyDialog && notice.isShowing() && !first.isShowing());
        // The notice offers only confirm, which leads back to the consent dialog.
        assertEquals(View.GONE, notice.findViewById(R.id.dlg_my_cancel).getVisibility());
        click(notice, R.id.dlg_my_confirm);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof FirstDialog && again.isShowing());

        click(again, R.id.dlg_first_agree);
        assertFalse(SpUtils.getFirst(splash));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Consumed here so that waitForStart later finds MainActivity rather than this intent.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        // Denying all three still leads on to MainActivity after the toast; refusal does not block
        // launch.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowLooper.idleMainLooper();
        assertEquals("您没有授权应用必要的权限，请在设置中打开授权", ShadowToast.getTextOfLatestToast());

        assertEquals(MainActivity.class.getName(), waitForStart(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The next launch skips the consent dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        launch();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // The flag saved by agreeing means the next launch shows no new dialog, so the latest one
        // is the same object.
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void statusOneOpensTheUrlAndTheNextLaunchReusesIt() {
        grantPermissions();
        // Status 1 with WEB sends the app to the web page. The finally block restores status 0, so
        // a failing assertion can't leak it into other tests.
        server.setChannel(channel(), 1, WEB);
        SplashActivity splash;
        try {
            splash = launch();
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            click(ShadowDialog.getLatestDialog(), R.id.dlg_first_agree);
            Intent web = waitForStart(splash);
            assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(WEB, web.getStringExtra("url"));
            assertTrue(splash.isFinishing());
        } finally {
            server.setChannel(channel(), 0, null);
        }

        // The server now answers status 0, yet the saved URL opens without asking.
        Dialog last = ShadowDialog.getLatestDialog();
        splash = launch();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertSame(last, ShadowDialog.getLatestDialog());
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WEB, web.getStringExtra("url"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedSwitchRetriesThroughGetWebUrl1() throws Exception {
        // A front proxy records the app's requests, fails getWebURL and passes the rest to the stand-in.
        List<String> seen = new CopyOnWriteArrayList<>();
        // The proxy aimed at server.port() lets the front server forward requests it doesn't fail.
        Proxy stand = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port()));
        // Port 0 takes any free port; the real one is read back from getAddress().
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getRawQuery();
            // Records the last path segment, the query and the body, trimmed when the body is
            // empty, e.g. "getWebURL1?channel=X".
            seen.add((exchange.getRequestURI().getPath().replaceFirst(".*/", "") + (query == null ? "" : "?" + query) + " " + body).trim());
            byte[] answer = new byte[0];
            int code = 500;
            // Only paths ending in /web/getWebURL get a 500 with no body; every other request is
            // forwarded and answered with 200 and the forwarded bytes.
            if (!exchange.getRequestURI().getPath().endsWith("/web/getWebURL")) {
                try (InputStream in = new URL(exchange.getRequestURI().toString()).openConnection(stand).getInputStream()) {
                    answer = in.readAllBytes();
                    code = 200;
                }
            }
            // A length of -1 tells HttpServer there is no response body.
            exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        front.start();
        grantPermissions();
        server.setChannel(channel(), 1, WEB);
        // Points http.proxyPort at the front server; the finally block puts back the server's
        // port.
        System.setProperty("http.proxyPort", String.valueOf(front.getAddress().getPort()));
        try {
            // Saving the first-launch flag as false skips the consent dialog, so the first
            // requests seen are the switch calls.
            SpUtils.saveIsFirst(false, RuntimeEnvironment.getApplication());
            SplashActivity splash = launch();
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent web = waitForStart(splash);
            assertEquals(WEB, web.getStringExtra("url"));
            // The first request is getWebURL, with a JSON body of channel and code. After its 500
            // comes getWebURL1, with the channel as a query, and its answer still leads to WEB.
            assertEquals("getWebURL {\"channel\":\"" + channel() + "\",\"code\":\"ABI\"}", seen.get(0));
            assertEquals("getWebURL1?channel=" + channel(), seen.get(1));
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            server.setChannel(channel(), 0, null);
            front.stop(0);
        }
    }
}
