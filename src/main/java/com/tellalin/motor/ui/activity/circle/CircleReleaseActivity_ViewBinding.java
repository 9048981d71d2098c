/*
 * Connects CircleReleaseActivity to its layout: it looks up each required view by id, stores it in
 * the activity's fields and routes clicks on the video tile and release button to onViewClicked.
 * unbind later clears all of this.
 */
package com.tellalin.motor.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class CircleReleaseActivity_ViewBinding implements Unbinder {
    private CircleReleaseActivity target;

    private View viewIvVideoUrl;
    private View viewIdBtnRelease;

    public CircleReleaseActivity_ViewBinding(CircleReleaseActivity target) {
        // Uses the window's decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CircleReleaseActivity_ViewBinding(final CircleReleaseActivity target, View source) {
        this.target = target;

        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.circle_release_content_et, "field 'mContentEt'", EditText.class);
        target.mControlInputTv = Utils.findRequiredViewAsType(source, R.id.circle_release_input_num_tv, "field 'mControlInputTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is absent, and its message uses the description
        // string.
        View view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
        target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
        viewIvVideoUrl = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rb_supply = Utils.findRequiredViewAsType(source, R.id.rb_supply, "field 'rb_supply'", TextView.class);
        target.rg_add_circle = Utils.findRequiredViewAsType(source, R.id.rg_add_circle, "field 'rg_add_circle'", RadioGroup.class);
        target.switch_loc = Utils.findRequiredViewAsType(source, R.id.switch_loc, "field 'switch_loc'", SwitchCompat.class);

        // The release button is bound only for clicks; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
        viewIdBtnRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CircleReleaseActivity target = this.target;
        // A second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentEt = null;
        target.mControlInputTv = null;
        target.recyclerView = null;
        target.mIvVideoUrl = null;
        target.rb_supply = null;
        target.rg_add_circle = null;
        target.switch_loc = null;

        // Listeners are removed so the views no longer hold references to the activity.
        viewIvVideoUrl.setOnClickListener(null);
        viewIvVideoUrl = null;
        viewIdBtnRelease.setOnClickListener(null);
        viewIdBtnRelease = null;
    }
}
