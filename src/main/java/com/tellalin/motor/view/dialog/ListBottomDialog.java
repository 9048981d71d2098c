/*
 * A list dialog pinned to the bottom of the screen. The constructor inflates the layout, binds an
 * ArrayAdapter to the internal list and sets the window to full width. setList replaces the rows,
 * and setCallback sets who receives the tapped row's position. Rows can be set before or after the
 * dialog is shown.
 */
package com.tellalin.motor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tellalin.motor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom action sheet: one row per string plus 取消. A tap reports the row position and closes.
 */
public class ListBottomDialog extends Dialog {
    /**
     * The adapter reads this list directly; setList copies the caller's rows into it rather than
     * keeping the caller's list.
     */
    private final List<String> mList = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private Callback mCallback;

    public ListBottomDialog(Context context) {
        this(context, 0);
    }

    /**
     * A themeResId of 0 falls back to the context's default dialog theme.
     */
    protected ListBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list_bottom);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mList);
        ListView listView = findViewById(R.id.dialog_list_bottom_lv);
        listView.setAdapter(mAdapter);
        // Dismisses first and then reports the position; the cancel view only dismisses and does
        // not call the callback.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onItemClick(position);
            }
        });
        findViewById(R.id.dialog_list_bottom_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width, with the height following the rows.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setList(List<String> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onItemClick(int position);
    }
}
