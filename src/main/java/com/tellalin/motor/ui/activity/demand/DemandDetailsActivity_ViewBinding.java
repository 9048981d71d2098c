/*
 * Wires the DemandDetailsActivity layout into the activity's fields and routes five clickable
 * views to its onViewClicked(View) method, then undoes all of it on unbind. The constructor looks
 * up each view by resource id under the given root, casts it to the declared type and assigns it
 * straight into the activity's fields. Views that also take clicks are kept in private fields so
 * that unbind can detach their listeners later. Every lookup is required, so the binding must be
 * created after the activity's content view is set, and unbind may run only once.
 */
package com.tellalin.motor.ui.activity.demand;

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

public class DemandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private DemandDetailsActivity target;

  /**
   * Click views are held here only so unbind can remove their listeners; each listener passes the
   * tapped view to onViewClicked(View), so one handler serves all five.
   */
  private View phoneClickView;

  private View shelterContactClickView;

  private View detailShopClickView;

  private View collectClickView;

  private View shareClickView;

  public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found; the window must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  public DemandDetailsActivity_ViewBinding(final DemandDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from the layout, and the AsType variant also throws if the view is not of the given
    // class, so a layout edit that drops or retypes a view fails here rather than later.
    target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
    target.mDetailContent = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_content, "field 'mDetailContent'", TextView.class);
    // ll_other_detail is kept as a plain View, so no cast is checked for it.
    target.ll_other_detail = Utils.findRequiredView(source, R.id.ll_other_detail, "field 'll_other_detail'");
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    // For a view that is both a field and a click target, one lookup feeds both: the view is cast
    // into the field, then saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.id_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    phoneClickView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handed off, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
    target.mRecyclerViewSeek = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_demand, "field 'mRecyclerViewSeek'", RecyclerView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    target.mBannerViewSupplyDemand = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupplyDemand'", BannerView.class);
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
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.id_tv_count, "field 'mTvCount'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.id_tv_power, "field 'mTvPower'", TextView.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.id_tv_speed, "field 'mTvSpeed'", TextView.class);
    target.mTvOldAndNewDegree = Utils.findRequiredViewAsType(source, R.id.id_tv_old_and_new_degree, "field 'mTvOldAndNewDegree'", TextView.class);
    target.mTvInstallationMode = Utils.findRequiredViewAsType(source, R.id.id_tv_installation_mode, "field 'mTvInstallationMode'", TextView.class);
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
    // ll_collect and id_ll_detail_share only take clicks and have no field on the activity; the
    // found view is stored just so unbind can reach it.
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
    // Reads target into a local and clears the field first, so a second call hits the null check
    // and throws instead of repeating the teardown.
    DemandDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the old view tree be released while the activity
    // object is still alive.
    target.mTvDetailsTitle = null;
    target.mDetailContent = null;
    target.ll_other_detail = null;
    target.mTvContacts = null;
    target.mTvContactInformation = null;
    target.mTvPhone = null;
    target.mTvCorporateName = null;
    target.mLlContact = null;
    target.mRecyclerViewSeek = null;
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
    target.mTvDetailShop = null;
    target.mLlSupplyDemandRecommendation = null;
    target.tvCollect = null;

    // Removing the listeners breaks the link from each view back to the activity, since every
    // anonymous listener captures target.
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
