/*
 * Finds the three views of IndustryBookFragment by id, stores them in its fields, and clears them
 * on unbind. An absent or wrongly typed view makes the constructor throw. target is nulled at the
 * start of unbind, so a second call throws IllegalStateException.
 */
package com.tellalin.motor.ui.fragment.industrydata;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class IndustryBookFragment_ViewBinding implements Unbinder {
  private IndustryBookFragment target;

  public IndustryBookFragment_ViewBinding(IndustryBookFragment target, View source) {
    this.target = target;

    // The two RecyclerViews are told apart only by id, so the layout's ids decide which one holds
    // the row and which one holds the paged list.
    target.rlvMostClicks = Utils.findRequiredViewAsType(source, R.id.rlv_most_clicks, "field 'rlvMostClicks'", RecyclerView.class);
    target.rlvRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_recommend, "field 'rlvRecommend'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndustryBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvMostClicks = null;
    target.rlvRecommend = null;
    target.smRefresh = null;
  }
}
