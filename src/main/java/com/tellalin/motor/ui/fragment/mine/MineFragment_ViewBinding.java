/*
 * Connects the profile screen's layout to a MineFragment: it looks up each required view by id,
 * stores typed references in the fragment's fields, and sends every tap on the clickable views to
 * the fragment's single onViewClicked handler. The constructor does all the wiring at once and
 * keeps each clickable view in a private field of its own. unbind undoes it: it nulls the
 * fragment's fields, detaches every listener and drops the kept views. The target reference lives
 * only between these two calls, so unbind can run once per binder.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

/**
 * Nineteen fragment fields are set here and twenty-four views get click listeners; the two sets
 * overlap only in the head portrait, the name, the exit and introduction texts, the two VIP blocks
 * and the administrators entry.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null as proof that the bindings were
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each private View below holds one clickable view only so that unbind can remove its listener;
   * for ids with no fragment field, this is the only reference the binder keeps.
   */
  private View viewIdIvHeadPortrait;

  private View viewMLlVideo;

  private View viewIdRlMineSetUp;

  private View viewIdTvMineExit;

  private View viewIdTvMineIntroduction;

  private View viewIdRlMyTheSame;

  private View viewIdRlMyCooperate;

  private View viewIdLlBusinessServiceShare;

  private View viewIdLlBusinessServiceFunctionIntroduction;

  private View viewIdLlBusinessServiceCustomerService;

  private View viewIdLlBusinessServiceAdministrators;

  private View viewIdLlMyServiceSupply;

  private View viewIdLlMyServiceDemand;

  private View viewIdLlMyServiceShop;

  private View viewIdLlMyServiceData;

  private View viewIdLlMyServiceMember;

  private View viewIdLlMyCollectMine;

  private View viewIdTvMineName;

  private View viewLlMyOrder;

  private View viewLlMyDiscount;

  private View viewClMyCircleMine;

  private View viewLlMessageMine;

  private View viewClVip;

  private View viewClNoVip;

  /**
   * source is the root view the fragment inflated. Every lookup here is required: if an id is
   * missing from the layout or a view has the wrong type, ButterKnife throws, and the quoted
   * description names the field or method, so a layout change breaks at bind time rather than at
   * first use.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup; its value is copied into a dedicated
    // field before the next lookup overwrites it.
    View view;
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and
    // installs no listener.
    target.mMyInfoLayout = Utils.findRequiredViewAsType(source, R.id.id_ll_me_top_header, "field 'mMyInfoLayout'", LinearLayout.class);
    // Views that are both fields and click sources take two steps: find the untyped View, then
    // castView it for the fragment field, so the same object can also be kept as a plain View for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
    target.mIvHeadPortrait = Utils.castView(view, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    viewIdIvHeadPortrait = view;
    // ButterKnife's DebouncingOnClickListener disables all such listeners after a click until a
    // posted runnable re-enables them, so a rapid double tap, even across two different views
    // here, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so until unbind removes it each clicked view keeps the
        // fragment reachable; onViewClicked tells the sources apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // The name text is clickable as well as displayed, like the head portrait above.
    view = Utils.findRequiredView(source, R.id.id_tv_mine_name, "field 'mNameTv' and method 'onViewClicked'");
    target.mNameTv = Utils.castView(view, R.id.id_tv_mine_name, "field 'mNameTv'", TextView.class);
    viewIdTvMineName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_mine_exit, "field 'mExitTv' and method 'onViewClicked'");
    target.mExitTv = Utils.castView(view, R.id.id_tv_mine_exit, "field 'mExitTv'", TextView.class);
    viewIdTvMineExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_mine_introduction, "field 'mIntroductionTv' and method 'onViewClicked'");
    target.mIntroductionTv = Utils.castView(view, R.id.id_tv_mine_introduction, "field 'mIntroductionTv'", TextView.class);
    viewIdTvMineIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account, VIP and progress views from here are display-only; unbind just nulls their
    // fields and has no listener to detach.
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_version_tv, "field 'mVersionTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_area_tv, "field 'mAreaTv'", TextView.class);
    target.iv_vip_state = Utils.findRequiredViewAsType(source, R.id.iv_vip_state, "field 'iv_vip_state'", ImageView.class);
    target.mGradenameTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_gradename_tv, "field 'mGradenameTv'", TextView.class);
    target.mRemainingTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_remaining_time_tv, "field 'mRemainingTv'", TextView.class);
    target.mProgressbarPro = Utils.findRequiredViewAsType(source, R.id.fragment_me_progressbar_pro, "field 'mProgressbarPro'", ProgressBar.class);
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_starttime_tv, "field 'mStartTv'", TextView.class);
    target.mEndTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_endtime_tv, "field 'mEndTv'", TextView.class);
    target.mLeftProTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_progress_left_tv, "field 'mLeftProTv'", TextView.class);
    target.mRightProTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_progress_right_tv, "field 'mRightProTv'", TextView.class);
    // Both VIP blocks are cast only to View, so any view class under these ids satisfies the
    // binding, and the fragment sees them only through the View API.
    view = Utils.findRequiredView(source, R.id.cl_no_vip, "field 'cl_no_vip' and method 'onViewClicked'");
    target.cl_no_vip = Utils.castView(view, R.id.cl_no_vip, "field 'cl_no_vip'", View.class);
    viewClNoVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_vip, "field 'cl_vip' and method 'onViewClicked'");
    target.cl_vip = Utils.castView(view, R.id.cl_vip, "field 'cl_vip'", View.class);
    viewClVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The administrators entry is the last view that is both a typed fragment field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.id_ll_business_service_administrators, "field 'mRlMyAdministrators' and method 'onViewClicked'");
    target.mRlMyAdministrators = Utils.castView(view, R.id.id_ll_business_service_administrators, "field 'mRlMyAdministrators'", LinearLayout.class);
    viewIdLlBusinessServiceAdministrators = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every id is bound for clicks only; the fragment has no field for these views,
    // so the listener is the only link to them and the private field here is the only handle for
    // detaching it.
    view = Utils.findRequiredView(source, R.id.mLlVideo, "method 'onViewClicked'");
    viewMLlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining entry follows the same three steps: find the view, keep it in its field,
    // attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_rl_mine_set_up, "method 'onViewClicked'");
    viewIdRlMineSetUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_my_the_same, "method 'onViewClicked'");
    viewIdRlMyTheSame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_my_cooperate, "method 'onViewClicked'");
    viewIdRlMyCooperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_business_service_share, "method 'onViewClicked'");
    viewIdLlBusinessServiceShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_business_service_function_introduction, "method 'onViewClicked'");
    viewIdLlBusinessServiceFunctionIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_business_service_customer_service, "method 'onViewClicked'");
    viewIdLlBusinessServiceCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_my_service_supply, "method 'onViewClicked'");
    viewIdLlMyServiceSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_my_service_demand, "method 'onViewClicked'");
    viewIdLlMyServiceDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_my_service_shop, "method 'onViewClicked'");
    viewIdLlMyServiceShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_my_service_data, "method 'onViewClicked'");
    viewIdLlMyServiceData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_my_service_member, "method 'onViewClicked'");
    viewIdLlMyServiceMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_my_collect_mine, "method 'onViewClicked'");
    viewIdLlMyCollectMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onViewClicked'");
    viewLlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_discount, "method 'onViewClicked'");
    viewLlMyDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_my_circle_mine, "method 'onViewClicked'");
    viewClMyCircleMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_mine, "method 'onViewClicked'");
    viewLlMessageMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run exactly once per binder, after the views are no longer needed. target is cleared
   * first, so a second call finds null and throws IllegalStateException instead of touching the
   * fragment again.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 19 fields the constructor filled, so the fragment stops holding the old
    // views; any use of them after this point reads null.
    target.mMyInfoLayout = null;
    target.mIvHeadPortrait = null;
    target.mNameTv = null;
    target.mExitTv = null;
    target.mIntroductionTv = null;
    target.mVersionTv = null;
    target.mPhoneTv = null;
    target.mAreaTv = null;
    target.iv_vip_state = null;
    target.mGradenameTv = null;
    target.mRemainingTv = null;
    target.mProgressbarPro = null;
    target.mStartTv = null;
    target.mEndTv = null;
    target.mLeftProTv = null;
    target.mRightProTv = null;
    target.cl_no_vip = null;
    target.cl_vip = null;
    target.mRlMyAdministrators = null;

    // Each of the 24 kept views loses its listener before its reference is dropped; dropping only
    // the field would leave the listener on the view, still pointing at the fragment. The order
    // among the views does not matter.
    viewIdIvHeadPortrait.setOnClickListener(null);
    viewIdIvHeadPortrait = null;
    viewMLlVideo.setOnClickListener(null);
    viewMLlVideo = null;
    viewIdRlMineSetUp.setOnClickListener(null);
    viewIdRlMineSetUp = null;
    viewIdTvMineExit.setOnClickListener(null);
    viewIdTvMineExit = null;
    viewIdTvMineIntroduction.setOnClickListener(null);
    viewIdTvMineIntroduction = null;
    viewIdRlMyTheSame.setOnClickListener(null);
    viewIdRlMyTheSame = null;
    viewIdRlMyCooperate.setOnClickListener(null);
    viewIdRlMyCooperate = null;
    viewIdLlBusinessServiceShare.setOnClickListener(null);
    viewIdLlBusinessServiceShare = null;
    viewIdLlBusinessServiceFunctionIntroduction.setOnClickListener(null);
    viewIdLlBusinessServiceFunctionIntroduction = null;
    viewIdLlBusinessServiceCustomerService.setOnClickListener(null);
    viewIdLlBusinessServiceCustomerService = null;
    viewIdLlBusinessServiceAdministrators.setOnClickListener(null);
    viewIdLlBusinessServiceAdministrators = null;
    viewIdLlMyServiceSupply.setOnClickListener(null);
    viewIdLlMyServiceSupply = null;
    viewIdLlMyServiceDemand.setOnClickListener(null);
    viewIdLlMyServiceDemand = null;
    viewIdLlMyServiceShop.setOnClickListener(null);
    viewIdLlMyServiceShop = null;
    viewIdLlMyServiceData.setOnClickListener(null);
    viewIdLlMyServiceData = null;
    viewIdLlMyServiceMember.setOnClickListener(null);
    viewIdLlMyServiceMember = null;
    viewIdLlMyCollectMine.setOnClickListener(null);
    viewIdLlMyCollectMine = null;
    viewIdTvMineName.setOnClickListener(null);
    viewIdTvMineName = null;
    viewLlMyOrder.setOnClickListener(null);
    viewLlMyOrder = null;
    viewLlMyDiscount.setOnClickListener(null);
    viewLlMyDiscount = null;
    viewClMyCircleMine.setOnClickListener(null);
    viewClMyCircleMine = null;
    viewLlMessageMine.setOnClickListener(null);
    viewLlMessageMine = null;
    viewClVip.setOnClickListener(null);
    viewClVip = null;
    viewClNoVip.setOnClickListener(null);
    viewClNoVip = null;
  }
}
