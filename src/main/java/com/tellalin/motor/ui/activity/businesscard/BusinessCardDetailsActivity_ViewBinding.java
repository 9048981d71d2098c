/*
 * Binds BusinessCardDetailsActivity's annotated fields to views found by id under a root view.
 * Clicks on R.id.tv_call go to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the activity's window decor view as the root, so the content view must already
 * be set. unbind clears the target, every bound field and the click listener, and it can succeed
 * only once.
 */
package com.tellalin.motor.ui.activity.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.motor.R;

public class BusinessCardDetailsActivity_ViewBinding implements Unbinder {
  private BusinessCardDetailsActivity target;

  /**
   * Holds the tv_call view so unbind can detach its click listener.
   */
  private View view7f08052a;

  @UiThread
  public BusinessCardDetailsActivity_ViewBinding(BusinessCardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardDetailsActivity_ViewBinding(final BusinessCardDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source or if it is not the given type; the
    // quoted field text is only used in that error message.
    target.mIvHeadPortrait = Utils.findRequiredViewAsType(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.id_tv_identity, "field 'mTvIdentity'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvDemand = Utils.findRequiredViewAsType(source, R.id.id_tv_demand, "field 'mTvDemand'", TextView.class);
    target.mTvSupply = Utils.findRequiredViewAsType(source, R.id.id_tv_supply, "field 'mTvSupply'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mCompanyName'", TextView.class);
    target.mTabClassification = Utils.findRequiredViewAsType(source, R.id.id_tab_classification, "field 'mTabClassification'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view7f08052a = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click has
    // been reset, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeadPortrait = null;
    target.mTvName = null;
    target.mTvIdentity = null;
    target.mTvPhone = null;
    target.mTvDemand = null;
    target.mTvSupply = null;
    target.mTvDistrict = null;
    target.mCompanyName = null;
    target.mTabClassification = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's hold on the activity through the tv_call
    // view.
    view7f08052a.setOnClickListener(null);
    view7f08052a = null;
  }
}
