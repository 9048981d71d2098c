/*
 * Takes a root view and finds each view of the screen in it. It casts each view to its field's
 * type and stores it in the activity. The pay button is hooked to onViewClicked and the discount
 * row to selDis. The one-argument constructor uses the window's decor view as the root, so the
 * layout must already be set. unbind nulls every field and detaches both listeners, and it may run
 * only once per binding.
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

/**
 * Wires the views and two click handlers of OpenMemberBaseActivity; ButterKnife falls back to it
 * for the module screens without a binding of their own (Offer, Supply, Company).
 */
public class OpenMemberBaseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which reads it to tell a first call from a repeated one.
     */
    private OpenMemberBaseActivity target;

    /**
     * Kept only so unbind can take the click listener off the pay button.
     */
    private View view7f0801c4;
    /**
     * Kept only so unbind can take the click listener off the discount row.
     */
    private View view7f080357;

    public OpenMemberBaseActivity_ViewBinding(OpenMemberBaseActivity target) {
        // Binds against the whole window, so every id below must be in the layout already set on
        // the activity, or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public OpenMemberBaseActivity_ViewBinding(final OpenMemberBaseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException when the id is not under source or
        // the view is of another type; the quoted text only names the field in that message.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
        target.mRecyclerViewOrderStyle = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_order_style, "field 'mRecyclerViewOrderStyle'", RecyclerView.class);
        target.mRbAlipay = Utils.findRequiredViewAsType(source, R.id.id_rb_alipay, "field 'mRbAlipay'", RadioButton.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.id_tv_remark, "field 'mTvRemark'", TextView.class);
        // The view is looked up once and kept in view, so the field, the saved reference and the
        // listener all share one instance.
        view = Utils.findRequiredView(source, R.id.id_btn_open_member, "field 'mPaymentBt' and method 'onViewClicked'");
        target.mPaymentBt = Utils.castView(view, R.id.id_btn_open_member, "field 'mPaymentBt'", Button.class);
        view7f0801c4 = view;
        // ButterKnife's debouncing listener drops a tap that comes before it re-enables itself on
        // the main thread, so a fast double tap on pay runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is not passed on; onViewClicked takes no argument.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'selDis'");
        target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        view7f080357 = view;
        // Same debouncing as the pay button, so a quick double tap runs selDis once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selDis();
            }
        });
        // The fields from here on have no click handler, so only the field is set.
        target.tvVipTag = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag, "field 'tvVipTag'", TextView.class);
        target.cbDiscount = Utils.findRequiredViewAsType(source, R.id.cb_discount, "field 'cbDiscount'", CheckBox.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvDiscountTime = Utils.findRequiredViewAsType(source, R.id.tv_discount_time, "field 'tvDiscountTime'", TextView.class);
        target.tvDiscountDescribe = Utils.findRequiredViewAsType(source, R.id.tv_discount_describe, "field 'tvDiscountDescribe'", TextView.class);
        target.tvNoDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_discount_price, "field 'tvNoDiscountPrice'", TextView.class);
        target.tvFinalDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_discount_price, "field 'tvFinalDiscountPrice'", TextView.class);
        target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.mCbPermissionSetting = Utils.findRequiredViewAsType(source, R.id.id_cb_permission_setting, "field 'mCbPermissionSetting'", CheckBox.class);
        target.mTvClick = Utils.findRequiredViewAsType(source, R.id.id_tv_click, "field 'mTvClick'", TextView.class);
    }

    @Override
    public void unbind() {
        OpenMemberBaseActivity target = this.target;
        // A second unbind stops here with an exception instead of clearing fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read null, so code that runs after unbind must not
        // use them.
        target.mTvPhone = null;
        target.mRecyclerViewOrderStyle = null;
        target.mRbAlipay = null;
        target.mTvRemark = null;
        target.mPaymentBt = null;
        target.llDiscount = null;
        target.tvVipTag = null;
        target.cbDiscount = null;
        target.tvDiscountPrice = null;
        target.tvDiscountTime = null;
        target.tvDiscountDescribe = null;
        target.tvNoDiscountPrice = null;
        target.tvFinalDiscountPrice = null;
        target.tvFinalPrice = null;
        target.ivHead = null;
        target.mCbPermissionSetting = null;
        target.mTvClick = null;

        // The anonymous listeners hold target, so they are detached to stop the views from keeping
        // the activity alive.
        view7f0801c4.setOnClickListener(null);
        view7f0801c4 = null;
        view7f080357.setOnClickListener(null);
        view7f080357 = null;
    }
}
