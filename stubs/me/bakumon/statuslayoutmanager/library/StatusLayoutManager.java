// Stand-in for StatusLayoutManager (me.bakumon), which no registry serves: swaps a content view
// for a plain empty-text view and back; a tap on the empty view goes to the listener.
package me.bakumon.statuslayoutmanager.library;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Unlike the library, whose empty layout shows an image and a separate click view, this empty view
 * is text only; a tap anywhere on it reaches the listener, and
 * setDefaultEmptyClickViewVisible(false) drops the listener instead of hiding a view.
 */
public class StatusLayoutManager {
    private final View content;
    private final TextView empty;

    private StatusLayoutManager(Builder builder) {
        content = builder.content;
        empty = new TextView(content.getContext());
        empty.setText(builder.emptyText);
        empty.setGravity(Gravity.CENTER);
        empty.setBackgroundColor(builder.background);
        if (builder.listener != null && builder.emptyClickable) {
            empty.setOnClickListener(v -> builder.listener.onEmptyChildClick(v));
        }
    }

    public void showEmptyLayout() {
        replace(content, empty);
    }

    public void showSuccessLayout() {
        replace(empty, content);
    }

    private static void replace(View from, View to) {
        ViewGroup parent = (ViewGroup) from.getParent();
        if (parent == null) return;
        int index = parent.indexOfChild(from);
        ViewGroup.LayoutParams lp = from.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(to, index, lp);
    }

    public static class Builder {
        private final View content;
        private OnEmptyClick listener;
        private String emptyText = "暂无数据";
        private boolean emptyClickable = true;
        private int background;

        public Builder(View content) {
            this.content = content;
        }

        public Builder setOnStatusChildClickListener(OnEmptyClick listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDefaultEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public Builder setDefaultEmptyClickViewVisible(boolean visible) {
            emptyClickable = visible;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int color) {
            background = color;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
