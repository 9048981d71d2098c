/*
 * Looks up the collect fragment's list and refresh layout in its inflated view, stores them in its
 * fields, and clears them again. The constructor throws if either id is absent or has the wrong
 * type. unbind nulls both fields and nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.tellalin.motor.ui.fragment.industrydata;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class IndustryBookCollectFragment_ViewBinding implements Unbinder {
  private IndustryBookCollectFragment target;

  public IndustryBookCollectFragment_ViewBinding(IndustryBookCollectFragment target, View source) {
    this.target = target;

    target.rlvRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_recommend, "field 'rlvRecommend'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndustryBookCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvRecommend = null;
    target.smRefresh = null;
  }
}
