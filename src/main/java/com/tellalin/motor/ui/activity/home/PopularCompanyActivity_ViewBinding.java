/*
 * Connects PopularCompanyActivity's @BindView fields to views in a layout and clears them again.
 * The single-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor looks up each id under the given view, casts the view to the field's
 * type and assigns it. unbind nulls the same nineteen fields and drops the target, so a binding
 * can be released only once.
 */
package com.tellalin.motor.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.tellalin.motor.R;

public class PopularCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as already released.
   */
  private PopularCompanyActivity target;

  public PopularCompanyActivity_ViewBinding(PopularCompanyActivity target) {
    // The decor view is the window's root, so every view in the activity's content is reachable
    // from it. The lookups succeed only after the layout has been set as content.
    this(target, target.getWindow().getDecorView());
  }

  public PopularCompanyActivity_ViewBinding(PopularCompanyActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class raises an exception whose
    // message uses the description string. The ids here must therefore match both the layout and
    // the field types in the activity.
    target.mCompanyBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mCompanyBanner'", Banner.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.mBanner1, "field 'mAdBanner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.mCompanyImageView = Utils.findRequiredViewAsType(source, R.id.mCompanyImageView, "field 'mCompanyImageView'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyBusiness = Utils.findRequiredViewAsType(source, R.id.tvCompanyBusiness, "field 'tvCompanyBusiness'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.mTabClassification = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabClassification'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llJianJie = Utils.findRequiredViewAsType(source, R.id.llJianJie, "field 'llJianJie'", LinearLayout.class);
    target.rlSupply = Utils.findRequiredViewAsType(source, R.id.rlSupply, "field 'rlSupply'", RelativeLayout.class);
    target.llSupplyNoData = Utils.findRequiredViewAsType(source, R.id.llSupplyNoData, "field 'llSupplyNoData'", LinearLayout.class);
    target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewSupply, "field 'mRecyclerViewSupply'", RecyclerView.class);
    target.rlDemand = Utils.findRequiredViewAsType(source, R.id.rlDemand, "field 'rlDemand'", RelativeLayout.class);
    target.llDemandNoData = Utils.findRequiredViewAsType(source, R.id.llDemandNoData, "field 'llDemandNoData'", LinearLayout.class);
    target.mRecyclerViewDemand = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewDemand, "field 'mRecyclerViewDemand'", RecyclerView.class);
    target.mTvCompanyDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_company_details, "field 'mTvCompanyDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    PopularCompanyActivity target = this.target;
    // A second unbind throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields no longer refer to the views, so any activity code that
    // runs later, such as a network callback, finds them null.
    target.mCompanyBanner = null;
    target.mAdBanner = null;
    target.tvName = null;
    target.tvPhone = null;
    target.mCompanyImageView = null;
    target.tvCompanyName = null;
    target.tvCompanyBusiness = null;
    target.tvUserType = null;
    target.tvAddress = null;
    target.mTabClassification = null;
    target.mRecyclerView = null;
    target.llJianJie = null;
    target.rlSupply = null;
    target.llSupplyNoData = null;
    target.mRecyclerViewSupply = null;
    target.rlDemand = null;
    target.llDemandNoData = null;
    target.mRecyclerViewDemand = null;
    target.mTvCompanyDetails = null;
  }
}
