/*
 * Shared setup for the app's Robolectric tests: one StubServer per JVM, reached through the HTTP
 * proxy system properties. It also has helpers that create and log in accounts over the app's own
 * Retrofit API and drive pull-to-refresh lists with touch events. Responses are handled on the
 * main looper, so waitFor alternates idling that looper with short real sleeps while OkHttp
 * threads do the network work.
 */
package com.SOLREVIA.stock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scrb.baselib.entity.BaseBean;
import com.scrb.baselib.entity.User;
import com.scrb.baselib.retrofit.RetrofitUtil;
import com.scrb.baselib.util.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Starts the server stand-in once per test JVM and points the app's HTTP at it through the JVM's
 * proxy settings, as the README's start command does.
 */
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            // The null check keeps later test classes on the same server. Port 0 is passed, and
            // the real port is read back from server.port() below.
            server = StubServer.start(0);
        }
        // OkHttp's default proxy selector honours these properties, so the app's plain HTTP
        // requests reach the local server without any base URL changing.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /**
     * Lets pending main-thread tasks run, among them ButterKnife's re-enabling of clicks, which
     * would otherwise stay off for the next test.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, where the app receives its responses, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 seconds of real time, because network threads run on the wall clock,
        // not on the looper's clock.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short real sleep gives the OkHttp threads time to post their results before
                // the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a fresh account with a random mobile number on the stand-in, with the code it
     * sent; returns the phone.
     */
    protected static String newAccount(String pwd) {
        // "13" plus a number from 100000000 to 999999999 is always 11 digits starting with 13, so
        // it passes the phone pattern: nextInt returning 5 gives 13100000005.
        String phone = "13" + (100000000 + new Random().nextInt(900000000));
        RetrofitUtil.getInstance().Api().sendCodeNew(phone, "ABI", "solrevia", 1).blockingFirst();
        BaseBean<?> bean = RetrofitUtil.getInstance().Api()
                .register(phone, pwd, pwd, server.lastCode(phone), 1, "solrevia").blockingFirst();
        assertTrue(bean.getMsg(), bean.isSuccess());
        return phone;
    }

    /**
     * Logs in against the stand-in and stores the result as LoginActivity does on success.
     */
    protected static User loginAs(String phone, String password) {
        Context context = RuntimeEnvironment.getApplication();
        BaseBean<User> bean = RetrofitUtil.getInstance().Api().login(phone, password, 1, "solrevia", "000000").blockingFirst();
        if (!bean.isSuccess()) {
            throw new AssertionError(bean.getMsg());
        }
        // These are the same three writes a successful login makes: the user, the logged-in flag,
        // and the saved-accounts entry.
        SpUtils.saveUserInfo(context, bean.getData());
        SpUtils.saveLoginState(true, context);
        SpUtils.saveAccount(context, bean.getData());
        return bean.getData();
    }

    /** Scrolls the list to its end and swipes up on the refresh layout around it. */
    protected static void loadMore(View refresh, RecyclerView rv) {
        // Scrolling to the last item first lets the refresh layout treat the upward drag as
        // load-more rather than as list scrolling.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        swipe(refresh, 0.8f, -40);
    }

    /** Swipes up while the server is down, waits until the footer has closed, then brings the server back. */
    protected static void loadMoreOffline(SmartRefreshLayout refresh, RecyclerView rv) {
        // With the server down, the load fails, so the footer has to close by its failure path.
        server.stop();
        try {
            loadMore(refresh, rv);
            waitFor(() -> {
                // Advances the looper's clock 100 ms on each pass so the footer's closing
                // animation can finish.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return refresh.getState() == RefreshState.None;
            });
        } finally {
            // finally restores the server even when the wait times out, so later tests still have
            // it.
            server.restart();
        }
    }

    /** Scrolls the list to its start and pulls down on the refresh layout around it. */
    protected static void pullDown(View refresh, RecyclerView rv) {
        rv.scrollToPosition(0);
        // Starts at 10% of the height and moves down 120 px per step, 600 px in all; loadMore
        // starts at 80% and moves up 200 px.
        swipe(refresh, 0.1f, 120);
    }

    /** Waits a second first, as a user lets the last load's footer close, then drags in five steps. */
    private static void swipe(View refresh, float from, int step) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() * from;
        long t = SystemClock.uptimeMillis();
        // All events share one down time; the moves are spaced 16 ms apart and the release comes
        // at 100 ms.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + 5 * step, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
