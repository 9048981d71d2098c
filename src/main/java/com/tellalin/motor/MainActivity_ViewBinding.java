/*
 * Binds MainActivity's views and click handlers from a root view, and undoes both in unbind. The
 * constructor looks up each required view by id and stores it in the activity's field. It routes
 * clicks on nine views to the single onViewClicked, which must tell them apart by the view it
 * receives. The clicked views are also held here so unbind can remove their listeners. unbind
 * clears everything and may run only once.
 */
package com.tellalin.motor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. Null means the bindings are cleared, and it makes
   * a second unbind throw.
   */
  private MainActivity target;

  /**
   * Held only so unbind can detach this view's listener; the same goes for the eight view fields
   * below.
   */
  private View viewIdLlHomePage;

  private View viewIdLlSupply;

  private View viewIdLlDemand;

  private View viewIdLlMine;

  private View viewIdBtnCancel;

  private View viewLlReleaseDemand;

  private View viewIdLlReleaseSupply;

  private View viewIdLlCircle;

  private View viewIdLlAddBusinessCar;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id must already be in the activity's
    // content, for example after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.id_vp_fragment, "field 'mVpFragment'", ViewPager.class);
    target.mIvHomePage = Utils.findRequiredViewAsType(source, R.id.id_iv_home_page, "field 'mIvHomePage'", ImageView.class);
    target.mTvHomePage = Utils.findRequiredViewAsType(source, R.id.id_tv_home_page, "field 'mTvHomePage'", TextView.class);
    target.mIvSupply = Utils.findRequiredViewAsType(source, R.id.id_iv_supply, "field 'mIvSupply'", ImageView.class);
    target.mTvSupply = Utils.findRequiredViewAsType(source, R.id.id_tv_supply, "field 'mTvSupply'", TextView.class);
    target.mIvDemand = Utils.findRequiredViewAsType(source, R.id.id_iv_demand, "field 'mIvDemand'", ImageView.class);
    target.mTvDemand = Utils.findRequiredViewAsType(source, R.id.id_tv_demand, "field 'mTvDemand'", TextView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.id_iv_mine, "field 'mIvMine'", ImageView.class);
    target.mUnreadAddressNumber = Utils.findRequiredViewAsType(source, R.id.unread_address_number, "field 'mUnreadAddressNumber'", TextView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.id_tv_mine, "field 'mTvMine'", TextView.class);
    target.mLlRelease = Utils.findRequiredViewAsType(source, R.id.id_ll_release, "field 'mLlRelease'", LinearLayout.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.id_rl_main, "field 'mRlMain'", RelativeLayout.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", RelativeLayout.class);
    // Click-only views are not stored in the activity. Their lookup message names the handler
    // method instead of a field.
    view = Utils.findRequiredView(source, R.id.id_ll_home_page, "method 'onViewClicked'");
    viewIdLlHomePage = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply, "method 'onViewClicked'");
    viewIdLlSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_demand, "method 'onViewClicked'");
    viewIdLlDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_mine, "method 'onViewClicked'");
    viewIdLlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_cancel, "method 'onViewClicked'");
    viewIdBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release_demand, "method 'onViewClicked'");
    viewLlReleaseDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_release_supply, "method 'onViewClicked'");
    viewIdLlReleaseSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_circle, "method 'onViewClicked'");
    viewIdLlCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_add_business_car, "method 'onViewClicked'");
    viewIdLlAddBusinessCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the instance field be cleared first, while the copy is
    // still used to null the activity's fields.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read null, so any use of them after unbind must
    // check for null.
    target.mVpFragment = null;
    target.mIvHomePage = null;
    target.mTvHomePage = null;
    target.mIvSupply = null;
    target.mTvSupply = null;
    target.mIvDemand = null;
    target.mTvDemand = null;
    target.mIvMine = null;
    target.mUnreadAddressNumber = null;
    target.mTvMine = null;
    target.mLlRelease = null;
    target.mRlMain = null;
    target.mainView = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    viewIdLlHomePage.setOnClickListener(null);
    viewIdLlHomePage = null;
    viewIdLlSupply.setOnClickListener(null);
    viewIdLlSupply = null;
    viewIdLlDemand.setOnClickListener(null);
    viewIdLlDemand = null;
    viewIdLlMine.setOnClickListener(null);
    viewIdLlMine = null;
    viewIdBtnCancel.setOnClickListener(null);
    viewIdBtnCancel = null;
    viewLlReleaseDemand.setOnClickListener(null);
    viewLlReleaseDemand = null;
    viewIdLlReleaseSupply.setOnClickListener(null);
    viewIdLlReleaseSupply = null;
    viewIdLlCircle.setOnClickListener(null);
    viewIdLlCircle = null;
    viewIdLlAddBusinessCar.setOnClickListener(null);
    viewIdLlAddBusinessCar = null;
  }
}
