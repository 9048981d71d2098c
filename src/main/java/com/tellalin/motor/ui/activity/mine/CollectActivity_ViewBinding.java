/*
 * Finds the tab bar and the view pager in the collection layout, casts them and assigns them to
 * the activity's fields, then nulls those fields again in unbind. No click listeners are
 * installed. A second unbind throws IllegalStateException because the target reference was already
 * cleared.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.motor.R;

public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    public CollectActivity_ViewBinding(CollectActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;

        target.idTabClassification = Utils.findRequiredViewAsType(source, R.id.id_tab_classification, "field 'idTabClassification'", TabLayout.class);
        target.idViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'idViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idTabClassification = null;
        target.idViewPager = null;
    }
}
