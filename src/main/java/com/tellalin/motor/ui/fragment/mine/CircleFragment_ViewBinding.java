/*
 * Wires CircleFragment's views and click handling once its layout is inflated. The constructor
 * looks up each required view by id in the source view and stores it in the fragment's fields. It
 * also routes clicks on the search text and on the type and area selectors to the fragment's
 * onViewClicked. The three clickable views are also kept here so unbind can detach their
 * listeners. Unbind may run once, and after it the fragment's view fields are null again.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;
import com.tellalin.motor.view.ClearWriteEditText;

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private CircleFragment target;

  /**
   * Held only so unbind can remove its listener, even though the fragment also keeps this view as
   * mTvSearch.
   */
  private View viewIdTvSearch;

  /**
   * The type and area selector containers are stored only here. The fragment gets no field for
   * them, only their clicks.
   */
  private View viewIdRlSelectType;

  private View viewIdRlSelectArea;

  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'mEtSearch'", ClearWriteEditText.class);
    target.mLLSearch = Utils.findRequiredViewAsType(source, R.id.id_ll_list_search, "field 'mLLSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = view;
    viewIdTvSearch = view;
    // ButterKnife's debouncing listener filters repeated taps before they reach onViewClicked. All
    // three clickable views share that handler, which gets the tapped view and can tell the three
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewCircleList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_circle_list, "field 'mRecyclerViewCircleList'", RecyclerView.class);
    target.mSmartRefreshLayoutCircleList = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_circle_list, "field 'mSmartRefreshLayoutCircleList'", SmartRefreshLayout.class);
    target.mAreaIv = Utils.findRequiredViewAsType(source, R.id.id_iv_select_area, "field 'mAreaIv'", ImageView.class);
    target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.id_tv_select_area, "field 'mAreaNameTv'", TextView.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.id_tv_select_type, "field 'mTvSelectType'", TextView.class);
    target.mIvSelectType = Utils.findRequiredViewAsType(source, R.id.id_iv_select_type, "field 'mIvSelectType'", ImageView.class);
    target.mRecyclerViewCircleAdvertisementList = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_circle_advertisement_list, "field 'mRecyclerViewCircleAdvertisementList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_select_type, "method 'onViewClicked'");
    viewIdRlSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_select_area, "method 'onViewClicked'");
    viewIdRlSelectArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind fails loudly instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mLLSearch = null;
    target.mTvSearch = null;
    target.mRecyclerViewCircleList = null;
    target.mSmartRefreshLayoutCircleList = null;
    target.mAreaIv = null;
    target.mAreaNameTv = null;
    target.mTvSelectType = null;
    target.mIvSelectType = null;
    target.mRecyclerViewCircleAdvertisementList = null;

    // Listeners are removed before the references are dropped, so the clickable views no longer
    // reach the fragment through the anonymous listeners.
    viewIdTvSearch.setOnClickListener(null);
    viewIdTvSearch = null;
    viewIdRlSelectType.setOnClickListener(null);
    viewIdRlSelectType = null;
    viewIdRlSelectArea.setOnClickListener(null);
    viewIdRlSelectArea = null;
  }
}
