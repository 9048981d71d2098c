/*
 * Binds the views of a supply-details screen into fields of SupplyDetailsActivity and sends taps
 * on five of them to its onViewClicked(View), as a ButterKnife Unbinder. The constructor looks up
 * each view by resource id under one root view. It casts the view where the field needs a type,
 * keeps the clickable views in private fields and gives each one a debounced listener. unbind()
 * reverses this: it nulls the activity's view fields, then detaches and forgets every listener.
 * After that the instance is spent.
 */
package com.tellalin.motor.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.motor.R;

public class SupplyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which also marks the bindings
   * as cleared.
   */
  private SupplyDetailsActivity target;

  /**
   * The clickable views are kept here and in the next four fields only so that unbind() can remove
   * their listeners.
   */
  private View phoneClickView;

  private View shelterContactClickView;

  private View detailShopClickView;

  private View collectClickView;

  private View shareClickView;

  public SupplyDetailsActivity_ViewBinding(SupplyDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the whole
    // window; the activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyDetailsActivity_ViewBinding(final SupplyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only to describe the field in the exception thrown when the id is
    // missing or the view has the wrong type.
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mDetailContent = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_content, "field 'mDetailContent'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.ll_other_detail = Utils.findRequiredView(source, R.id.ll_other_detail, "field 'll_other_detail'");
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    // The phone view serves both a field and a click handler, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.id_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    phoneClickView = view;
    // The debouncing listener lets one click through and ignores further clicks until that click
    // has finished, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers call the same onViewClicked and pass the tapped view, so the activity
        // has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewSupply'", RecyclerView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mBannerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupplyDemand'", BannerView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.id_tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.id_tv_power, "field 'mTvPower'", TextView.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.id_tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mTvOldAndNewDegree = Utils.findRequiredViewAsType(source, R.id.id_tv_old_and_new_degree, "field 'mTvOldAndNewDegree'", TextView.class);
    target.mTvInstallationMode = Utils.findRequiredViewAsType(source, R.id.id_tv_installation_mode, "field 'mTvInstallationMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
    target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
    shelterContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.id_tv_description, "field 'mTvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_detail_shop, "field 'mTvDetailShop' and method 'onViewClicked'");
    target.mTvDetailShop = Utils.castView(view, R.id.id_tv_detail_shop, "field 'mTvDetailShop'", TextView.class);
    detailShopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSupplyDemandRecommendation = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_recommendation, "field 'mLlSupplyDemandRecommendation'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // The collect and share containers are bound for clicks only and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_detail_share, "method 'onViewClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplyDetailsActivity target = this.target;
    // A second unbind() finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailsTitle = null;
    target.mDetailContent = null;
    target.ll_other_detail = null;
    target.mTvContacts = null;
    target.mTvContactInformation = null;
    target.mTvPhone = null;
    target.mTvCorporateName = null;
    target.mLlContact = null;
    target.mRecyclerViewSupply = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mBannerViewSupplyDemand = null;
    target.mTvTotalPrice = null;
    target.mTvCount = null;
    target.mTvPower = null;
    target.mTvSpeed = null;
    target.mTvOldAndNewDegree = null;
    target.mTvInstallationMode = null;
    target.mIvShelterContact = null;
    target.mTvDescription = null;
    target.mTvDetailShop = null;
    target.mLlSupplyDemandRecommendation = null;
    target.tvCollect = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after unbinding.
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    shelterContactClickView.setOnClickListener(null);
    shelterContactClickView = null;
    detailShopClickView.setOnClickListener(null);
    detailShopClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
