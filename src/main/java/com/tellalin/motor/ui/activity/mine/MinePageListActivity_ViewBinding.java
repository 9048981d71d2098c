/*
 * Binds the shared list and refresh layout of the paged-list base class into its fields. Each
 * subclass's layout must therefore contain both ids. unbind clears target first, then nulls the
 * two fields, and it throws if called again.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

/**
 * Binds the list and its refresh layout; serves MyOrderActivity and MyDiscountListActivity,
 * which ButterKnife resolves through their superclass.
 */
public class MinePageListActivity_ViewBinding implements Unbinder {
  private MinePageListActivity<?> target;

  public MinePageListActivity_ViewBinding(MinePageListActivity<?> target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MinePageListActivity_ViewBinding(MinePageListActivity<?> target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MinePageListActivity<?> target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.smRefresh = null;
  }
}
