/*
 * Shows a full-screen, dimmed dialog built from an inflated layout, offering an update action, a
 * cancel action and a close control. Both constructors inflate and wire the views at once, so
 * setContentTxt and setUpdateType can be called right after construction. Every click goes through
 * one onClick that dispatches by view id. Update and cancel forward to optional caller-supplied
 * listeners, which receive the dialog and decide what happens next, while close dismisses
 * directly.
 */
package com.elvaza.framelibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvaza.framelibrary.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private TextView tv_content;
    private TextView tv_version;

    private TextView tv_cancel;
    OnSureButtonClickListener OnSureButtonClickListener;
    OnCureButtonClickListener OnCureButtonClickListener;
    private TextView tv_update;
    private View iv_close;
    Context mContext;
    View view;

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView(context);

    }

    public UpdateDialog(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    /**
     * The window feature must be requested before content is set, because Android throws if a
     * feature is requested after content has been added.
     */
    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_update, null);
        tv_content = view.findViewById(R.id.tv_content);
        tv_version = view.findViewById(R.id.tv_version);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_update = view.findViewById(R.id.tv_update);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setContentView(view);
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone, and a
        // dimAmount of 0.4 darkens what lies behind the dialog to 40%.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.4f;
        dialogWindow.setAttributes(lp);
        // The dialog window fills the screen, so where the visible panel sits is left to the
        // inflated layout.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_update) {
            // Both listeners are optional; with none set, the button does nothing and the dialog
            // stays open.
            if (OnSureButtonClickListener != null) {
                OnSureButtonClickListener.OnSureButtonClickListener(this);
            }
        } else if (id == R.id.tv_cancel) {
            if (OnCureButtonClickListener != null) {
                OnCureButtonClickListener.OnCureButtonClickListener(this);
            }
        } else if (id == R.id.iv_close) {
            // Close dismisses without notifying either listener.
            dismiss();
        }
    }

    public void setOnSureButtonClickListener(UpdateDialog.OnSureButtonClickListener OnSureButtonClickListener) {
        this.OnSureButtonClickListener = OnSureButtonClickListener;
    }

    public void setOnCureButtonClickListener(UpdateDialog.OnCureButtonClickListener OnCureButtonClickListener) {
        this.OnCureButtonClickListener = OnCureButtonClickListener;
    }

    public void setContentTxt(String content) {
        tv_content.setText(content);
    }

    /**
     * Passing false hides cancel and close and makes the dialog non-cancelable, which blocks both
     * the back key and outside touches. The true branch only shows the views and does not call
     * setCancelable(true).
     */
    public void setUpdateType(boolean cancellable) {
        if (cancellable) {
            tv_cancel.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.VISIBLE);
        } else {
            setCancelable(false);
            tv_cancel.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        }
    }

    public interface OnSureButtonClickListener {
        void OnSureButtonClickListener(UpdateDialog dialog);
    }

    public interface OnCureButtonClickListener {
        void OnCureButtonClickListener(UpdateDialog dialog);
    }
}
