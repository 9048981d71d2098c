/*
 * Finds the supply fragment's RecyclerView and SmartRefreshLayout in the inflated view, assigns
 * them to its fields, and nulls them again in unbind.
 */
package com.tellalin.motor.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class CardSupplyDemandFragment_ViewBinding implements Unbinder {
    private CardSupplyDemandFragment target;

    public CardSupplyDemandFragment_ViewBinding(CardSupplyDemandFragment target, View source) {
        this.target = target;

        // These are required lookups: they throw at bind time if either id is missing or the view
        // has another type.
        target.mRecyclerViewCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_card, "field 'mRecyclerViewCard'", RecyclerView.class);
        target.mSmartRefreshLayoutCard = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_card, "field 'mSmartRefreshLayoutCard'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CardSupplyDemandFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewCard = null;
        target.mSmartRefreshLayoutCard = null;
    }
}
