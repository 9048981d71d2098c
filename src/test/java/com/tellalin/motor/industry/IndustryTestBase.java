package com.tellalin.motor.industry;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.motor.AppTest;

import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Taps as a user makes them: a second apart, so neither the app's nor ButterKnife's double-tap guard drops one. */
abstract class IndustryTestBase extends AppTest {

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row (childId 0) or a view in it. */
    static void tapRow(RecyclerView rv, int pos, int childId) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        tap(childId == 0 ? row : row.findViewById(childId));
    }
}
