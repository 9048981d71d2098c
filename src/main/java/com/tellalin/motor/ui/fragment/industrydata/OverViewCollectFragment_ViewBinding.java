/*
 * Connects OverViewCollectFragment's rlv and smRefresh fields to the views with the ids rlv and
 * sm_refresh inside source, and clears those fields again in unbind.
 */
package com.tellalin.motor.ui.fragment.industrydata;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class OverViewCollectFragment_ViewBinding implements Unbinder {
  private OverViewCollectFragment target;

  /**
   * findRequiredViewAsType throws if either view is missing or has another type, so the layout
   * must contain both.
   */
  public OverViewCollectFragment_ViewBinding(OverViewCollectFragment target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OverViewCollectFragment target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.smRefresh = null;
  }
}
