/*
 * Looks up the two views CircleListAdministrationActivity needs by id and stores them in its
 * fields; unbind sets them back to null.
 */
package com.tellalin.motor.ui.activity.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

/**
 * Binds the circle list and its refresh layout; no click handlers.
 */
public class CircleListAdministrationActivity_ViewBinding implements Unbinder {
  private CircleListAdministrationActivity target;

  public CircleListAdministrationActivity_ViewBinding(CircleListAdministrationActivity target) {
    // Searches from the window's decor view, so the layout must already be set; a missing id
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public CircleListAdministrationActivity_ViewBinding(CircleListAdministrationActivity target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleListAdministrationActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.smRefresh = null;
  }
}
