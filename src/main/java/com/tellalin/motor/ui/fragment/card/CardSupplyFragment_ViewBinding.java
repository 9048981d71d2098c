/*
 * Connects CardSupplyFragment's two view fields to the inflated layout. The constructor looks up
 * the list and the refresh layout by id and fails if either is missing or has the wrong type.
 * unbind clears both fields and the target, and throws if it is called a second time.
 */
package com.tellalin.motor.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class CardSupplyFragment_ViewBinding implements Unbinder {
  private CardSupplyFragment target;

  public CardSupplyFragment_ViewBinding(CardSupplyFragment target, View source) {
    this.target = target;

    target.mRecyclerViewCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_card, "field 'mRecyclerViewCard'", RecyclerView.class);
    target.mSmartRefreshLayoutCard = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_card, "field 'mSmartRefreshLayoutCard'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardSupplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCard = null;
    target.mSmartRefreshLayoutCard = null;
  }
}
