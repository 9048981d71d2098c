/*
 * Binds the activity's fields to views found by id under a root view, and wires the covering
 * contact image to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind clears every bound field and the click listener. It may run only once; a
 * second call throws IllegalStateException.
 */
package com.tellalin.motor.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.motor.R;

public class SupplyDemandAdministrationDetailsActivity_ViewBinding implements Unbinder {
  private SupplyDemandAdministrationDetailsActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view7f080209;

  public SupplyDemandAdministrationDetailsActivity_ViewBinding(
      SupplyDemandAdministrationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyDemandAdministrationDetailsActivity_ViewBinding(
      final SupplyDemandAdministrationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type.
    // The quoted string names the field in that error.
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mDetailContent = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_content, "field 'mDetailContent'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mBannerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupplyDemand'", BannerView.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
    target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
    view7f080209 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself. This
    // comes on top of the NoDoubleClickUtils check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.id_tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.id_tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.id_tv_power, "field 'mTvPower'", TextView.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.id_tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mTvOldAndNewDegree = Utils.findRequiredViewAsType(source, R.id.id_tv_old_and_new_degree, "field 'mTvOldAndNewDegree'", TextView.class);
    target.mTvInstallationMode = Utils.findRequiredViewAsType(source, R.id.id_tv_installation_mode, "field 'mTvInstallationMode'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplyDemandAdministrationDetailsActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailsTitle = null;
    target.mDetailContent = null;
    target.mTvContacts = null;
    target.mTvContactInformation = null;
    target.mTvCorporateName = null;
    target.mLlContact = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mBannerViewSupplyDemand = null;
    target.mIvShelterContact = null;
    target.mTvDescription = null;
    target.mTvTotalPrice = null;
    target.mTvCount = null;
    target.mTvPower = null;
    target.mTvSpeed = null;
    target.mTvOldAndNewDegree = null;
    target.mTvInstallationMode = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
  }
}
