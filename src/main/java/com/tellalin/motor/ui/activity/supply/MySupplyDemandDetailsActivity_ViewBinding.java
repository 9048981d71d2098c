/*
 * Connects MySupplyDemandDetailsActivity to its layout by assigning each bound field from the root
 * view. It routes clicks on the shelter-contact, close and edit views to onViewClicked through
 * DebouncingOnClickListener. unbind undoes this: it clears the fields, detaches the three
 * listeners and marks the binding as finished, so it may be called only once and never before
 * construction completes.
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

public class MySupplyDemandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is the flag a second unbind call checks before it throws.
   */
  private MySupplyDemandDetailsActivity target;

  /**
   * The three click views are kept only so that unbind can remove their listeners.
   */
  private View view7f080209;

  private View view7f080242;

  private View view7f080243;

  /**
   * Searches the whole window from the decor view, so the activity's content view must already be
   * set when this runs.
   */
  public MySupplyDemandDetailsActivity_ViewBinding(MySupplyDemandDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySupplyDemandDetailsActivity_ViewBinding(final MySupplyDemandDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // its message names the field.
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mDetailContent = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_content, "field 'mDetailContent'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mBannerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupplyDemand'", BannerView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
    target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
    view7f080209 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the remaining
    // ones to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.id_tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.id_tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.id_tv_power, "field 'mTvPower'", TextView.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.id_tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mTvOldAndNewDegree = Utils.findRequiredViewAsType(source, R.id.id_tv_old_and_new_degree, "field 'mTvOldAndNewDegree'", TextView.class);
    target.mTvInstallationMode = Utils.findRequiredViewAsType(source, R.id.id_tv_installation_mode, "field 'mTvInstallationMode'", TextView.class);
    // The close and edit views have no field. They are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
    view7f080242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
    view7f080243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySupplyDemandDetailsActivity target = this.target;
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

    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f080242.setOnClickListener(null);
    view7f080242 = null;
    view7f080243.setOnClickListener(null);
    view7f080243 = null;
  }
}
