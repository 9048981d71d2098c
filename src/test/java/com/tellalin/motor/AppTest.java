package com.tellalin.motor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Dispatcher;
import butterknife.internal.DebouncingOnClickListener;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.utlis.LogInUtils;

/**
 * Base of the app's tests: the stand-in backend on a free port, the app pointed at it, and helpers
 * that let the main looper run until the server's answers have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("motor.base.url", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Starts each test as a fresh app: nobody logged in, and both click guards open (ButterKnife
     * re-enables clicks through a main-looper message a reset looper drops; NoDoubleClickUtils
     * keeps the last tap time while the test clock starts over).
     */
    @Before
    public void freshApp() throws Exception {
        JGApplication.setUserTypeBean(null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field last = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000L);
    }

    /**
     * Lets the test's own requests answer before the looper is reset, so none lands in the next
     * test, and runs ButterKnife's re-enable message.
     */
    @After
    public void runPendingMessages() {
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the app's own login code and waits for the profile to arrive. */
    protected static void login(String phone, String password) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LogInUtils.login(activity, phone, password, 0);
        waitFor(() -> JGApplication.getUserTypeBean() != null);
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Lets pending requests finish and their answers run: at least 1.5 s (work started off the main
     * thread), then until no request has been in flight for five turns (at most 10 s).
     */
    protected static void settle() {
        long start = System.currentTimeMillis();
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        while (System.currentTimeMillis() - start < 1500 || quiet < 5 && System.currentTimeMillis() - start < 10000) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The showing dialog that holds a view with this id. */
    protected static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        throw new AssertionError("no dialog with that view is showing");
    }

    /** Every shown text under the view, one per line. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
