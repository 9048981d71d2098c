/*
 * Finds the one image view of ClippingViewActivity under a root view, by default the window's
 * decor view, and stores it in mClippingIv. unbind clears that field once.
 */
package com.tellalin.motor.ui.activity.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class ClippingViewActivity_ViewBinding implements Unbinder {
  private ClippingViewActivity target;

  public ClippingViewActivity_ViewBinding(ClippingViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClippingViewActivity_ViewBinding(ClippingViewActivity target, View source) {
    this.target = target;

    target.mClippingIv = Utils.findRequiredViewAsType(source, R.id.clipping_iv, "field 'mClippingIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClippingViewActivity target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClippingIv = null;
  }
}
