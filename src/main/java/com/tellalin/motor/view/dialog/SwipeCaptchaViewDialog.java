/*
 * A dialog holding one SeekBar, where only the release of a drag matters. A release below the
 * maximum snaps the slider back to 0. A release at the maximum closes the dialog and calls the
 * listener, if one is set. No check is sent anywhere.
 */
package com.tellalin.motor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.SeekBar;

import com.tellalin.motor.R;

/**
 * Local slide check: dragging the slider to the end reports success and closes; letting go
 * earlier puts it back to the start.
 */
public class SwipeCaptchaViewDialog extends Dialog {
    private OnSuccessClickListener mListener;

    public SwipeCaptchaViewDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_swipe_captcha);
        SeekBar seekBar = findViewById(R.id.dialog_swipe_captcha_seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Compared with getMax, so with a max of 100 a release at 99 resets and only 100
                // counts.
                if (bar.getProgress() < bar.getMax()) {
                    bar.setProgress(0);
                    return;
                }
                // The dialog is already closing when the listener runs.
                dismiss();
                if (mListener != null) {
                    mListener.OnSuccessClickListener();
                }
            }
        });
    }

    public void setOnSuccessClickListener(OnSuccessClickListener listener) {
        mListener = listener;
    }

    public interface OnSuccessClickListener {
        void OnSuccessClickListener();
    }
}
