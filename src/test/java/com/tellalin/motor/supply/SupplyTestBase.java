package com.tellalin.motor.supply;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalin.motor.AppTest;

import org.robolectric.annotation.Config;

/**
 * Helpers of the supply/demand tests. A tall screen so whole lists are laid out.
 */
@Config(qualifiers = "h2000dp")
abstract class SupplyTestBase extends AppTest {

    /** A user's tap: a moment after the last one (NoDoubleClickUtils), then the answer runs. */
    static void tap(View view) {
        SystemClock.sleep(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a post of the logged-in user straight through the server (test data). */
    static void addPost(String supplyType, String title) throws java.io.IOException {
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(System.getProperty("motor.base.url") + "/supply/add")
                .header("Authorization", "bearer" + com.tellalin.motor.config.JGApplication.getAccess_token())
                .post(new okhttp3.FormBody.Builder().add("supplyType", supplyType).add("title", title).add("categoryId", "3").build())
                .build()).execute().close();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The laid-out row of the list whose texts contain text. */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in\n" + texts(rv));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The text of the showing dialog that holds this view, or null. */
    static String dialogText(int id) {
        try {
            return text(dialogWith(id), id);
        } catch (AssertionError e) {
            return null;
        }
    }
}
