package com.tellalin.motor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing the given content view; a width or height of 0 keeps the window's own size.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View content, int styleRes) {
        super(context, styleRes);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        if (width > 0 || height > 0) {
            getWindow().setLayout(width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT,
                    height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
