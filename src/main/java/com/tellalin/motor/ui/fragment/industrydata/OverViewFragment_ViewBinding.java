/*
 * Assigns OverViewFragment's rlv and smRefresh from the views with ids rlv and sm_refresh inside
 * source, and nulls those fields again on unbind.
 */
package com.tellalin.motor.ui.fragment.industrydata;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class OverViewFragment_ViewBinding implements Unbinder {
  private OverViewFragment target;

  public OverViewFragment_ViewBinding(OverViewFragment target, View source) {
    this.target = target;

    // Either lookup throws if the view is absent or not of the expected type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OverViewFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.smRefresh = null;
  }
}
