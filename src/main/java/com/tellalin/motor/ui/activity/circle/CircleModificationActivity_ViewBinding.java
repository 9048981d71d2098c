/*
 * Connects CircleModificationActivity's view fields and click handlers to the views under a root
 * view. The one-argument constructor uses the window's decor view as that root. The second
 * constructor looks up each view by id, assigns it to its field, and routes clicks on the video
 * image and the release button to onViewClicked through DebouncingOnClickListener. unbind reverses
 * this by clearing the fields and removing both listeners.
 */
package com.tellalin.motor.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class CircleModificationActivity_ViewBinding implements Unbinder {
  private CircleModificationActivity target;

  /**
   * Kept only so unbind can clear these two click listeners.
   */
  private View ivVideoUrlView;
  private View releaseView;

  public CircleModificationActivity_ViewBinding(CircleModificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleModificationActivity_ViewBinding(final CircleModificationActivity target,
                                                View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.circle_release_content_et, "field 'mContentEt'", EditText.class);
    target.mControlInputTv = Utils.findRequiredViewAsType(source, R.id.circle_release_input_num_tv, "field 'mControlInputTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The video image is both a field and a click source, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
    target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
    ivVideoUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rb_supply = Utils.findRequiredViewAsType(source, R.id.rb_supply, "field 'rb_supply'", RadioButton.class);
    target.rb_demand = Utils.findRequiredViewAsType(source, R.id.rb_demand, "field 'rb_demand'", RadioButton.class);
    target.rg_add_circle = Utils.findRequiredViewAsType(source, R.id.rg_add_circle, "field 'rg_add_circle'", RadioGroup.class);
    // The release button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CircleModificationActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mControlInputTv = null;
    target.recyclerView = null;
    target.mIvVideoUrl = null;
    target.ivHead = null;
    target.tvName = null;
    target.rb_supply = null;
    target.rb_demand = null;
    target.rg_add_circle = null;

    ivVideoUrlView.setOnClickListener(null);
    ivVideoUrlView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
