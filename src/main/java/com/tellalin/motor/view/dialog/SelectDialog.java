package com.tellalin.motor.view.dialog;

import android.app.Activity;

import java.util.List;

/**
 * List chooser in the given window style; a tap reports the position and closes.
 */
public class SelectDialog extends ListBottomDialog {

    public SelectDialog(Activity activity, int styleRes, SelectDialogListener listener, List<String> names) {
        super(activity, styleRes);
        setList(names);
        setCallback(listener);
    }

    public interface SelectDialogListener extends Callback {
    }
}
