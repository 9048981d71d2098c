/*
 * Binds MineShopActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the phone text, the WeChat row and the share row to onViewClicked. Each lookup uses
 * the required-view helpers, which throw if an id is missing or the view has the wrong type, so
 * the layout must contain every id listed here. The clickable views are kept in fields so that
 * unbind can remove their listeners. unbind also nulls every bound field and may run only once.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.motor.R;

public class MineShopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private MineShopActivity target;

  /**
   * These three clickable views are held only so that unbind can detach their listeners.
   */
  private View view7f080532;

  private View view7f080363;

  private View view7f080360;

  public MineShopActivity_ViewBinding(MineShopActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MineShopActivity_ViewBinding(final MineShopActivity target, View source) {
    this.target = target;

    View view;
    target.mTabClassification = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabClassification'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbaretail = Utils.findRequiredViewAsType(source, R.id.toolbaretail, "field 'toolbaretail'", Toolbar.class);
    target.title_bar = Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.ivCompanyBg = Utils.findRequiredViewAsType(source, R.id.iv_company_bg, "field 'ivCompanyBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyLinkman = Utils.findRequiredViewAsType(source, R.id.tv_company_linkman, "field 'tvCompanyLinkman'", TextView.class);
    // The phone text is both a bound field and a click target, so one lookup serves both; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_company_phone, "field 'tvCompanyPhone' and method 'onViewClicked'");
    target.tvCompanyPhone = Utils.castView(view, R.id.tv_company_phone, "field 'tvCompanyPhone'", TextView.class);
    view7f080532 = view;
    // The debouncing listener drops further clicks on any debounced view until a reset posted by
    // the first click runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tv_main_business, "field 'tvMainBusiness'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    view7f080363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    view7f080360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineShopActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabClassification = null;
    target.mViewPager = null;
    target.appBarLayout = null;
    target.toolbaretail = null;
    target.title_bar = null;
    target.ivCompanyBg = null;
    target.ivHead = null;
    target.tvCompanyName = null;
    target.tvCompanyLinkman = null;
    target.tvCompanyPhone = null;
    target.tvAddress = null;
    target.tvMainBusiness = null;
    target.banner = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view7f080532.setOnClickListener(null);
    view7f080532 = null;
    view7f080363.setOnClickListener(null);
    view7f080363 = null;
    view7f080360.setOnClickListener(null);
    view7f080360 = null;
  }
}
