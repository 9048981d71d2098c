package com.tellalin.motor.view.dialog;

import android.content.Context;

import com.elvaza.framelibrary.dialog.RadishDialog;

/**
 * Shows the framework waiting dialog.
 */
public class BaseShowDialog {

    /** Shows a waiting dialog with the message; the caller dismisses it. */
    public static RadishDialog showWaitForDialog(Context context, String message) {
        RadishDialog dialog = new RadishDialog(context, message);
        dialog.show();
        return dialog;
    }
}
