package com.elvaza.framelibrary.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    private UpdateDialog show(boolean optional, int[] updates) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.setContentTxt("1. 修复问题");
        dialog.setUpdateType(optional);
        dialog.setOnSureButtonClickListener(d -> updates[0]++);
        dialog.setOnCureButtonClickListener(UpdateDialog::dismiss);
        dialog.show();
        return dialog;
    }

    @Test
    public void optionalUpdateCanBeCancelledAndUpdateLeavesClosingToTheListener() {
        int[] updates = {0};
        UpdateDialog dialog = show(true, updates);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_update).performClick();
        assertEquals(1, updates[0]);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateHidesCancelAndCloseAndIgnoresBack() {
        UpdateDialog dialog = show(false, new int[1]);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }
}
