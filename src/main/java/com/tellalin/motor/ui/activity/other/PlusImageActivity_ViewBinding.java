/*
 * Binds PlusImageActivity's pager into mViewPager from a root view, which is the window's decor
 * view unless one is passed. unbind nulls the field once.
 */
package com.tellalin.motor.ui.activity.other;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class PlusImageActivity_ViewBinding implements Unbinder {
  private PlusImageActivity target;

  public PlusImageActivity_ViewBinding(PlusImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlusImageActivity_ViewBinding(PlusImageActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if plus_image_vp is missing or is not a
    // ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.plus_image_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PlusImageActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
