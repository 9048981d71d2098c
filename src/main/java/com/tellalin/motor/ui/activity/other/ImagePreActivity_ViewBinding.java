/*
 * Finds the pager and the index text of ImagePreActivity under a root view, by default the
 * window's decor view, and stores them in its fields. unbind nulls both, and only once.
 */
package com.tellalin.motor.ui.activity.other;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class ImagePreActivity_ViewBinding implements Unbinder {
  private ImagePreActivity target;

  public ImagePreActivity_ViewBinding(ImagePreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreActivity_ViewBinding(ImagePreActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if image_pre_vp is missing or is not a
    // ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.image_pre_vp, "field 'mViewPager'", ViewPager.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.image_pre_index_tv, "field 'mIndexTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagePreActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndexTv = null;
  }
}
