package com.tellalin.motor.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.tellalin.motor.AppTest;
import com.tellalin.motor.R;
import com.tellalin.motor.ui.activity.circle.CircleDetailsActivity;

/** Helpers of the circle tests: a tall screen so every list row is laid out. */
@Config(qualifiers = "w400dp-h4000dp")
abstract class CircleTest extends AppTest {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyStarted() {
        runPendingMessages();
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /** Starts a screen as its caller does; destroyed after the test (EventBus is static). */
    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    CircleDetailsActivity detail(String circleId) {
        return start(CircleDetailsActivity.class, new Intent().putExtra("circleId", circleId));
    }

    static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A fresh tap a second later. The double-tap guard's last time is static and survives the
     * clock reset between tests, so it is first set to now (a same-time call is no double tap).
     */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NoDoubleClickUtils.isDoubleClick();
        view.performClick();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Confirms the newest dialog (a leaked list screen of another test may show one first). */
    static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_general_yes));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the activity started, waiting for it. */
    static Intent next(Activity a) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(a).getNextStartedActivity()) != null);
        return found[0];
    }
}
