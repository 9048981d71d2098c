package com.tellalin.motor.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;


import com.tellalin.motor.AppTest;
import com.tellalin.motor.R;

/** Taps and screen opening shared by the account and mine tests. */
public abstract class MineTestBase extends AppTest {

    /** A tap later than the double-tap window, then the main looper runs (lifting ButterKnife's guard). */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the entry and builds the screen it started. */
    protected static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        tap(from.findViewById(id));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    protected static void confirm() {
        tap(dialogWith(R.id.tv_general_yes).findViewById(R.id.tv_general_yes));
        settle();
    }
}
