/*
 * Connects the views of the open-member layout to the activity's fields and click handlers, and
 * later detaches them. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each required view by id, casts it to the field's type and
 * assigns it on the target. It also installs debounced listeners on the payment button and the
 * discount row, which call onViewClicked and selDis. Those two views are kept in fields so unbind
 * can remove their listeners. unbind may run only once, and after it every bound field on the
 * target is null.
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

public class OpenMemberSupplyDemandActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released, so a second unbind
     * throws.
     */
    private OpenMemberSupplyDemandActivity target;

    /**
     * Kept only so unbind can remove the listener; the target's own mPaymentBt field is nulled
     * separately.
     */
    private View paymentBtView;
    private View llDiscountView;

    public OpenMemberSupplyDemandActivity_ViewBinding(OpenMemberSupplyDemandActivity target) {
        // Searches the whole window hierarchy, so the activity's content view must already be set,
        // or the required lookups throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public OpenMemberSupplyDemandActivity_ViewBinding(final OpenMemberSupplyDemandActivity target, View source) {
        this.target = target;

        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
        target.mRecyclerViewOrderStyle = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_order_style, "field 'mRecyclerViewOrderStyle'", RecyclerView.class);
        target.mRbAlipay = Utils.findRequiredViewAsType(source, R.id.id_rb_alipay, "field 'mRbAlipay'", RadioButton.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.id_tv_remark, "field 'mTvRemark'", TextView.class);
        // The description string only feeds the error message when the id is missing; the view is
        // fetched once and then cast, so the field and the listener share one instance.
        View view = Utils.findRequiredView(source, R.id.id_btn_open_member, "field 'mPaymentBt' and method 'onViewClicked'");
        target.mPaymentBt = Utils.castView(view, R.id.id_btn_open_member, "field 'mPaymentBt'", Button.class);
        paymentBtView = view;
        // Debounced, so a second tap that arrives before the listener re-enables itself is dropped
        // instead of calling onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The discount row is bound the same way, but its taps go to selDis, which takes no view
        // argument.
        view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'selDis'");
        target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        llDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selDis();
            }
        });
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
        OpenMemberSupplyDemandActivity target = this.target;
        // Guards against a double unbind: the first call nulls this.target, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields releases its references to the views while the activity
        // object itself may live on.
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

        // Removing the listeners drops the anonymous listeners that each hold a reference to the
        // target activity.
        paymentBtView.setOnClickListener(null);
        paymentBtView = null;
        llDiscountView.setOnClickListener(null);
        llDiscountView = null;
    }
}
