/*
 * Binds the activity's view fields by id from the given root view, and sends clicks on the area
 * row and the search button to onViewClicked through debounced listeners. unbind clears those
 * fields and listeners, and throws if it is called a second time.
 */
package com.tellalin.motor.ui.activity.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;
import com.tellalin.motor.view.ClearWriteEditText;

public class CompanyDetailsListActivity_ViewBinding implements Unbinder {
  private CompanyDetailsListActivity target;

  private View viewIdRlSelectArea;

  private View viewIdTvSearch;

  public CompanyDetailsListActivity_ViewBinding(CompanyDetailsListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyDetailsListActivity_ViewBinding(final CompanyDetailsListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the layout lacks the id or the view has another type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
    target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mAreaIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_select_area, "method 'onViewClicked'");
    viewIdRlSelectArea = view;
    // Debouncing suppresses rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
    viewIdTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyDetailsListActivity target = this.target;
    // Nulling target first marks the binding as cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.smRefresh = null;
    target.mEtSearch = null;
    target.mAreaNameTv = null;
    target.mAreaIv = null;

    // The listeners are removed so the views stop pointing back at the activity.
    viewIdRlSelectArea.setOnClickListener(null);
    viewIdRlSelectArea = null;
    viewIdTvSearch.setOnClickListener(null);
    viewIdTvSearch = null;
  }
}
