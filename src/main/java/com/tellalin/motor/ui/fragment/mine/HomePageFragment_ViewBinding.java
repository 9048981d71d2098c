/*
 * Binds the home page fragment's views and click handlers to a HomePageFragment, and releases them
 * again. The constructor looks up every required view under the root view. It stores eight of them
 * in the fragment's fields and gives thirteen of them a debounced listener that forwards to the
 * fragment's single onClick. Those thirteen views are also kept in this object, so unbind can
 * remove their listeners. unbind must run at most once after the constructor, and it clears both
 * the fragment fields and the listeners.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind; a null value marks this binding as
   * already unbound.
   */
  private HomePageFragment target;

  /**
   * This and the view fields below are kept only so unbind can detach the listener that the
   * constructor set on each view.
   */
  private View llVideoView;

  private View tvMoreCompanyHome;

  private View tvMoreSupplyHome;

  private View ivCompanyListHome;

  private View ivCircleHome;

  private View ivIndustryDataHome;

  private View llSellHome;

  private View llBuyHome;

  private View llNewsHome;

  private View llSanWei;

  private View llDanXiang;

  private View llZhiLiu;

  private View llJianSu;

  /**
   * The source is the root view to search; each findRequired call throws if its id is absent, and
   * the AsType or castView variants also throw if the view is not of the stated class.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.mBannerViewHomePage = Utils.findRequiredViewAsType(source, R.id.id_banner_view_home_page, "field 'mBannerViewHomePage'", BannerView.class);
    target.mRecyclerViewHomeBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_home_business_car, "field 'mRecyclerViewHomeBusinessCard'", RecyclerView.class);
    target.mTvExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_express_news, "field 'mTvExpressNews'", TextView.class);
    target.mLlExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_express_news, "field 'mLlExpressNews'", LinearLayout.class);
    target.mLlHomeBusinessCar = Utils.findRequiredViewAsType(source, R.id.id_ll_home_business_car, "field 'mLlHomeBusinessCar'", LinearLayout.class);
    // This view is both stored in a fragment field and given a click listener, so it is looked up
    // once and then cast, rather than fetched with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    // Butter Knife's DebouncingOnClickListener shares one static enabled flag across all its
    // instances. A second click on any bound view is dropped until the main thread re-enables the
    // flag after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so onClick must tell the views
        // apart by the id of the view it receives.
        target.onClick(p0);
      }
    });
    target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewSupply'", RecyclerView.class);
    target.mSmartRefreshLayoutHomePage = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_home_page, "field 'mSmartRefreshLayoutHomePage'", SmartRefreshLayout.class);
    // This view gets only a click listener and no fragment field, so the fragment can reach it
    // only through onClick's argument.
    view = Utils.findRequiredView(source, R.id.tv_more_company_home, "method 'onClick'");
    tvMoreCompanyHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_supply_home, "method 'onClick'");
    tvMoreSupplyHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_list_home, "method 'onClick'");
    ivCompanyListHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle_home, "method 'onClick'");
    ivCircleHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_industry_data_home, "method 'onClick'");
    ivIndustryDataHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_home, "method 'onClick'");
    llSellHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_home, "method 'onClick'");
    llBuyHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news_home, "method 'onClick'");
    llNewsHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSanWei, "method 'onClick'");
    llSanWei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDanXiang, "method 'onClick'");
    llDanXiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZhiLiu, "method 'onClick'");
    llZhiLiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJianSu, "method 'onClick'");
    llJianSu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call to unbind
    // hits the check and throws instead of clearing the views twice.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the view hierarchy be released while the fragment object lives
    // on.
    target.mBannerViewHomePage = null;
    target.mRecyclerViewHomeBusinessCard = null;
    target.mTvExpressNews = null;
    target.mLlExpressNews = null;
    target.mLlHomeBusinessCar = null;
    target.llVideo = null;
    target.mRecyclerViewSupply = null;
    target.mSmartRefreshLayoutHomePage = null;

    // Each listener holds the fragment through the captured target, so removing the listeners
    // drops that reference from the views.
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    tvMoreCompanyHome.setOnClickListener(null);
    tvMoreCompanyHome = null;
    tvMoreSupplyHome.setOnClickListener(null);
    tvMoreSupplyHome = null;
    ivCompanyListHome.setOnClickListener(null);
    ivCompanyListHome = null;
    ivCircleHome.setOnClickListener(null);
    ivCircleHome = null;
    ivIndustryDataHome.setOnClickListener(null);
    ivIndustryDataHome = null;
    llSellHome.setOnClickListener(null);
    llSellHome = null;
    llBuyHome.setOnClickListener(null);
    llBuyHome = null;
    llNewsHome.setOnClickListener(null);
    llNewsHome = null;
    llSanWei.setOnClickListener(null);
    llSanWei = null;
    llDanXiang.setOnClickListener(null);
    llDanXiang = null;
    llZhiLiu.setOnClickListener(null);
    llZhiLiu = null;
    llJianSu.setOnClickListener(null);
    llJianSu = null;
  }
}
