/*
 * Binds the recommended-company list screen's views into the activity's fields and sends clicks on
 * three views to the activity's single onViewClicked handler. The constructor finds each view by
 * resource id under one root view, stores the typed references on the activity, and keeps the
 * clickable views here so their listeners can be removed later. Call unbind once, after
 * construction, to null the activity fields and detach the listeners; a second call throws.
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

public class RecommendCompanyListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null here is how a repeated unbind is detected.
   */
  private RecommendCompanyListActivity target;

  /**
   * The activity has no field for this view; it is kept only so unbind can remove its click
   * listener.
   */
  private View viewSelectIdentity;

  private View viewSelectArea;

  private View viewSearch;

  /**
   * Searches the whole window from the decor view, so the activity's layout must already be set,
   * or the required lookups below throw.
   */
  public RecommendCompanyListActivity_ViewBinding(RecommendCompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendCompanyListActivity_ViewBinding(final RecommendCompanyListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root view, or if the view is not
    // of the given class; the quoted text names the field in that error.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    target.mIdentityNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_identity, "field 'mIdentityNameTv'", TextView.class);
    target.mIdentityIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_classify, "field 'mIdentityIv'", ImageView.class);
    target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
    target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mAreaIv'", ImageView.class);
    // All three listeners call the same onViewClicked and pass the clicked view, so the activity
    // has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.id_rl_select_identity, "method 'onViewClicked'");
    viewSelectIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_area, "method 'onViewClicked'");
    viewSelectArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendCompanyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind fails at the guard above rather than clearing
    // fields again.
    this.target = null;

    target.rlv = null;
    target.smRefresh = null;
    target.mEtSearch = null;
    target.mIdentityNameTv = null;
    target.mIdentityIv = null;
    target.mAreaNameTv = null;
    target.mAreaIv = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    viewSelectIdentity.setOnClickListener(null);
    viewSelectIdentity = null;
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
