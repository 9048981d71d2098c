/*
 * Builds a full-window dialog from the dialog_general layout and routes every tap through one
 * onClick, which dispatches by view id to the matching listener field and passes the dialog along
 * so the listener can dismiss it. Callers set texts, visibility and colors through the setters and
 * register the listeners they need; a button whose listener is missing does nothing when tapped.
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

/**
 * Prompt with a content text, sure and cure buttons, and optionally a title, a center button and
 * a close icon. Buttons only call the caller's listeners; they do not dismiss by themselves.
 */
public class GeneralDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_yes;
    private TextView tv_cure;
    private TextView tv_center;
    private View iv_close;
    /**
     * Package-private listener fields named like their interfaces; each is null until its setter
     * runs, and onClick reads them at tap time.
     */
    OnSureButtonClickListener OnSureButtonClickListener;
    OnCureButtonClickListener OnCureButtonClickListener;
    OnCenterButtonClickListener OnCenterButtonClickListener;
    OnCloseButtonClickListener OnCloseButtonClickListener;

    public GeneralDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated with no parent, so the root's layout_* attributes are not applied; the window
        // set to MATCH_PARENT below gives the view the whole window to lay out in.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_general, null);
        tv_title = view.findViewById(R.id.tv_general_title);
        tv_content = view.findViewById(R.id.tv_general_content);
        tv_yes = view.findViewById(R.id.tv_general_yes);
        tv_cure = view.findViewById(R.id.tv_general_cure);
        tv_center = view.findViewById(R.id.tv_general_center);
        iv_close = view.findViewById(R.id.iv_general_close);
        tv_yes.setOnClickListener(this);
        tv_cure.setOnClickListener(this);
        tv_center.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        // Same window as UpdateDialog: no title, full size, 40 percent dim behind.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Set only after requestWindowFeature, which the platform rejects once content has been
        // added.
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The assignment replaces all existing window flags with FLAG_DIM_BEHIND alone, rather
        // than adding it.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Darkens what is behind with 40 percent black; 0 would mean no dim and 1 fully black.
        lp.dimAmount = 0.4f;
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are compared one by one because this dialog is the click listener for all four
        // views.
        if (id == R.id.tv_general_yes) {
            if (OnSureButtonClickListener != null) {
                OnSureButtonClickListener.OnSureButtonClickListener(this);
            }
        } else if (id == R.id.tv_general_cure) {
            if (OnCureButtonClickListener != null) {
                OnCureButtonClickListener.OnCureButtonClickListener(this);
            }
        } else if (id == R.id.tv_general_center) {
            if (OnCenterButtonClickListener != null) {
                OnCenterButtonClickListener.OnCenterButtonClickListener(this);
            }
        } else if (id == R.id.iv_general_close) {
            // With no listener the close icon just closes.
            if (OnCloseButtonClickListener != null) {
                OnCloseButtonClickListener.OnCloseButtonClickListener(this);
            } else {
                dismiss();
            }
        }
    }

    /**
     * The title is hidden until a text is set.
     */
    public void setTitleTxt(String title) {
        tv_title.setText(title);
        // Visibility is set on every call, so an empty string still shows an empty title row.
        tv_title.setVisibility(View.VISIBLE);
    }

    public void setContentTxt(String content) {
        tv_content.setText(content);
    }

    public void setYesTxt(String txt) {
        tv_yes.setText(txt);
    }

    public void setCureTxt(String txt) {
        tv_cure.setText(txt);
    }

    public void setCenterTxt(String txt) {
        tv_center.setText(txt);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE; GONE also frees the button's space,
     * INVISIBLE keeps it.
     */
    public void setCure(int visibility) {
        tv_cure.setVisibility(visibility);
    }

    public void setCenter(int visibility) {
        tv_center.setVisibility(visibility);
    }

    public void setCloseVisible(int visibility) {
        iv_close.setVisibility(visibility);
    }

    /**
     * Takes a drawable resource id.
     */
    public void setYesBackground(int drawableRes) {
        tv_yes.setBackgroundResource(drawableRes);
    }

    /**
     * Takes a color value such as 0xFFFF0000, not an R.color id; a resource color must go through
     * ContextCompat.getColor first.
     */
    public void setYesColor(int color) {
        tv_yes.setTextColor(color);
    }

    public void setCenterBackground(int drawableRes) {
        tv_center.setBackgroundResource(drawableRes);
    }

    /**
     * Also a color value, not a resource id.
     */
    public void setCenterColor(int color) {
        tv_center.setTextColor(color);
    }

    /**
     * Replaces any earlier listener; passing null makes the sure button do nothing again.
     */
    public void setOnSureButtonClickListener(GeneralDialog.OnSureButtonClickListener OnSureButtonClickListener) {
        this.OnSureButtonClickListener = OnSureButtonClickListener;
    }

    public void setOnCureButtonClickListener(GeneralDialog.OnCureButtonClickListener OnCureButtonClickListener) {
        this.OnCureButtonClickListener = OnCureButtonClickListener;
    }

    public void setOnCenterButtonClickListener(GeneralDialog.OnCenterButtonClickListener OnCenterButtonClickListener) {
        this.OnCenterButtonClickListener = OnCenterButtonClickListener;
    }

    public void setOnCloseButtonClickListener(GeneralDialog.OnCloseButtonClickListener OnCloseButtonClickListener) {
        this.OnCloseButtonClickListener = OnCloseButtonClickListener;
    }

    public interface OnSureButtonClickListener {
        void OnSureButtonClickListener(GeneralDialog dialog);
    }

    public interface OnCureButtonClickListener {
        void OnCureButtonClickListener(GeneralDialog dialog);
    }

    public interface OnCenterButtonClickListener {
        void OnCenterButtonClickListener(GeneralDialog dialog);
    }

    public interface OnCloseButtonClickListener {
        void OnCloseButtonClickListener(GeneralDialog dialog);
    }
}
