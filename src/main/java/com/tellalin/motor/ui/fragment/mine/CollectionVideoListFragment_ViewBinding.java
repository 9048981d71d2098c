/*
 * Binds CollectionVideoListFragment's RecyclerView and SmartRefreshLayout fields from its inflated
 * layout by id, and fails if either view is missing or has the wrong type. No click listeners are
 * attached here, so unbind only sets the two fields back to null.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class CollectionVideoListFragment_ViewBinding implements Unbinder {
  private CollectionVideoListFragment target;

  public CollectionVideoListFragment_ViewBinding(CollectionVideoListFragment target, View source) {
    this.target = target;

    target.mRecyclerViewCollection = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_collection, "field 'mRecyclerViewCollection'", RecyclerView.class);
    target.mSmartRefreshLayoutCollection = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_collection, "field 'mSmartRefreshLayoutCollection'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionVideoListFragment target = this.target;
    // Unbind runs once. Because the target has been set to null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCollection = null;
    target.mSmartRefreshLayoutCollection = null;
  }
}
