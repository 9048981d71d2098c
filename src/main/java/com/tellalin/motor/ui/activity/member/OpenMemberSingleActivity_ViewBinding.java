/*
 * Binds the single-member checkout page's views to its activity's fields and routes two clicks:
 * the open-member button goes to onViewClicked and the discount row goes to selDis. The
 * constructor does every lookup against one source view. It keeps the two clickable views in
 * fields so that unbind can detach their listeners later. unbind works once: it nulls every bound
 * field, drops both listeners and clears target, so a second call throws.
 */
package com.tellalin.motor.ui.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class OpenMemberSingleActivity_ViewBinding implements Unbinder {
  private OpenMemberSingleActivity target;

  private View viewLlDiscount;

  private View viewIdBtnOpenMember;

  /**
   * With only the activity given, lookups run against its window's decor view, so the content view
   * must already be set.
   */
  public OpenMemberSingleActivity_ViewBinding(OpenMemberSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenMemberSingleActivity_ViewBinding(final OpenMemberSingleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerViewOrderStyle = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_order_style, "field 'mRecyclerViewOrderStyle'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up once as a plain View, then
    // cast, then given a listener.
    view = Utils.findRequiredView(source, R.id.id_btn_open_member, "field 'mPaymentBt' and method 'onViewClicked'");
    target.mPaymentBt = Utils.castView(view, R.id.id_btn_open_member, "field 'mPaymentBt'", Button.class);
    viewIdBtnOpenMember = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvClick = Utils.findRequiredViewAsType(source, R.id.id_tv_click, "field 'mTvClick'", TextView.class);
    target.mCbPermissionSetting = Utils.findRequiredViewAsType(source, R.id.id_cb_permission_setting, "field 'mCbPermissionSetting'", CheckBox.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRbAlipay = Utils.findRequiredViewAsType(source, R.id.id_rb_alipay, "field 'mRbAlipay'", RadioButton.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.cbDiscount = Utils.findRequiredViewAsType(source, R.id.cb_discount, "field 'cbDiscount'", CheckBox.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvVipTag = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag, "field 'tvVipTag'", TextView.class);
    target.tvDiscountDescribe = Utils.findRequiredViewAsType(source, R.id.tv_discount_describe, "field 'tvDiscountDescribe'", TextView.class);
    target.tvDiscountTime = Utils.findRequiredViewAsType(source, R.id.tv_discount_time, "field 'tvDiscountTime'", TextView.class);
    target.tvFinalDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_discount_price, "field 'tvFinalDiscountPrice'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.tvNoDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_discount_price, "field 'tvNoDiscountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'selDis'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    viewLlDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selDis();
      }
    });
  }

  @Override
  public void unbind() {
    OpenMemberSingleActivity target = this.target;
    // Because target is cleared right after this check, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewOrderStyle = null;
    target.mPaymentBt = null;
    target.mTvClick = null;
    target.mCbPermissionSetting = null;
    target.mTvPhone = null;
    target.mRbAlipay = null;
    target.ivHead = null;
    target.cbDiscount = null;
    target.tvDiscountPrice = null;
    target.tvVipTag = null;
    target.tvDiscountDescribe = null;
    target.tvDiscountTime = null;
    target.tvFinalDiscountPrice = null;
    target.tvFinalPrice = null;
    target.tvNoDiscountPrice = null;
    target.llDiscount = null;

    // Removing the listeners stops the views' click handlers from keeping the activity reachable
    // after unbind.
    viewLlDiscount.setOnClickListener(null);
    viewLlDiscount = null;
    viewIdBtnOpenMember.setOnClickListener(null);
    viewIdBtnOpenMember = null;
  }
}
