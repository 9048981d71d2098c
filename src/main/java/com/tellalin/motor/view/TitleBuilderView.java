/*
 * Wraps the title bar in the given layout. The constructor finds the bar and its four child views
 * once, from an activity's decor view or any root view. Every setter returns this, so calls can be
 * chained. The text, image and listener setters also make their view visible; the color and
 * background setters leave visibility as it is. All five ids must exist under the root, or the
 * later setters get null views.
 */
package com.tellalin.motor.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.motor.R;

/**
 * Wraps the included title bar (layout_title_bar). Setters show the view they touch; listeners are
 * set on the views themselves, so callers can switch on the title ids.
 */
public class TitleBuilderView {
    private View titleBar;
    private ImageView left_imageview;
    private TextView middle_textview;
    private TextView right_textview;
    private ImageView right_imageview2;

    public TitleBuilderView(Activity activity) {
        // The decor view contains the activity's content layout, so this must run after
        // setContentView.
        this(activity.getWindow().getDecorView());
    }

    public TitleBuilderView(View root) {
        titleBar = root.findViewById(R.id.title_bar);
        left_imageview = root.findViewById(R.id.title_left_imageview);
        middle_textview = root.findViewById(R.id.title_middle_textview);
        right_textview = root.findViewById(R.id.title_right_textview);
        right_imageview2 = root.findViewById(R.id.title_right_imageview2);
    }

    public TitleBuilderView setBackgroundRes(int colorRes) {
        // Expects a resource id (color or drawable), not a color int.
        titleBar.setBackgroundResource(colorRes);
        return this;
    }

    public TitleBuilderView setMiddleTitleText(String text) {
        middle_textview.setVisibility(View.VISIBLE);
        middle_textview.setText(text);
        return this;
    }

    public TitleBuilderView setMiddleTitleTextColor(int color) {
        // Takes a color int, unlike setBackgroundRes. It leaves visibility alone, so a hidden
        // title stays hidden until setMiddleTitleText is called.
        middle_textview.setTextColor(color);
        return this;
    }

    public TitleBuilderView setLeftImageRes(int resId) {
        left_imageview.setVisibility(View.VISIBLE);
        left_imageview.setImageResource(resId);
        return this;
    }

    public TitleBuilderView setLeftTextOrImageListener(View.OnClickListener listener) {
        // Uses the same view as setLeftImageRes but only adds a listener, so the image from the
        // layout stays.
        left_imageview.setVisibility(View.VISIBLE);
        left_imageview.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightText(String text) {
        right_textview.setVisibility(View.VISIBLE);
        right_textview.setText(text);
        return this;
    }

    public TitleBuilderView setRightTextColor(int color) {
        right_textview.setTextColor(color);
        return this;
    }

    public TitleBuilderView setRightTextListener(View.OnClickListener listener) {
        right_textview.setVisibility(View.VISIBLE);
        right_textview.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightImageRes2(int resId) {
        right_imageview2.setVisibility(View.VISIBLE);
        right_imageview2.setImageResource(resId);
        return this;
    }

    public TitleBuilderView setRightImage2Listener(View.OnClickListener listener) {
        right_imageview2.setVisibility(View.VISIBLE);
        right_imageview2.setOnClickListener(listener);
        return this;
    }

    /**
     * These getters hand out the views for changes the builder does not cover.
     */
    public TextView getRight_textview() {
        return right_textview;
    }

    public ImageView getRight_imageview2() {
        return right_imageview2;
    }
}
