package com.elvaza.framelibrary.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.elvaza.framelibrary.R;

/**
 * Comment input at the bottom of the screen. Send hands the trimmed text to the listener, which
 * checks it and dismisses the popup.
 */
public class ShowCommentPopupWindows extends PopupWindow {

    private final EditText etComment;

    private OnItemClickListener onItemClickListener;

    public ShowCommentPopupWindows(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.layout_comment_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        etComment = view.findViewById(R.id.et_comment_popup);
        view.findViewById(R.id.tv_comment_popup_send).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, etComment.getText().toString().trim(), 0);
            }
        });
        // A background lets outside taps and the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void show(View anchor, int gravity, int x, int y) {
        showAtLocation(anchor, gravity, x, y);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String text, int position);
    }
}
