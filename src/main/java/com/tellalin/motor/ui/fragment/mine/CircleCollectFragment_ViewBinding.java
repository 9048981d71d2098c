/*
 * Looks up CircleCollectFragment's RecyclerView and SmartRefreshLayout by id, stores them in its
 * fields, and nulls them on unbind.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class CircleCollectFragment_ViewBinding implements Unbinder {
  private CircleCollectFragment target;

  public CircleCollectFragment_ViewBinding(CircleCollectFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if a view with this id is missing or is not of the
    // requested type.
    target.mRecyclerViewCircleList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_circle_list, "field 'mRecyclerViewCircleList'", RecyclerView.class);
    target.mSmartRefreshLayoutCircleList = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_circle_list, "field 'mSmartRefreshLayoutCircleList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleCollectFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCircleList = null;
    target.mSmartRefreshLayoutCircleList = null;
  }
}
