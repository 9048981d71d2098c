package com.elvaza.framelibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.elvaza.framelibrary.R;

/**
 * Waiting dialog: a spinner and a message. The back key and outside taps do not close it; the
 * caller dismisses it when the work ends.
 */
public class RadishDialog extends Dialog {

    public RadishDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_radish);
        ((TextView) findViewById(R.id.tv_radish_message)).setText(message);
        setCancelable(false);
    }
}
