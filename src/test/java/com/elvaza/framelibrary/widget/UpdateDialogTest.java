/*
 * Checks that an UpdateDialog set with setUpdateType(false) hides both its cancel text and its
 * close icon, and is still showing after a whole back-key press.
 */
package com.elvaza.framelibrary.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.elvaza.framelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Test
    public void forcedUpdateHidesCancelAndCloseAndIgnoresBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.setContentTxt("1. 修复问题");
        // false is the mode under test here: the assertions below expect the dialog to offer no
        // way to cancel it.
        dialog.setUpdateType(false);
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        // Both halves of the press are sent, because a dialog may act on either the key-down or
        // the key-up, and it must still be showing after both.
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }
}
