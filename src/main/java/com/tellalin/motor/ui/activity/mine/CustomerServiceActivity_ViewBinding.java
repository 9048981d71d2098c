/*
 * Binds the customer service screen by looking up four views by id and assigning them to the
 * activity. The copy and call-now links also get debounced click listeners that forward the tapped
 * view to onViewClicked, where the activity switches on its id. Those two clickable views are
 * remembered here so unbind can detach their listeners after nulling the activity's fields. unbind
 * may be called only once.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    private View copyNumberView;
    private View callNowView;

    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is fetched once and then cast, so the
        // field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.id_tv_copy_number, "field 'mTvCopyNumber' and method 'onViewClicked'");
        target.mTvCopyNumber = Utils.castView(view, R.id.id_tv_copy_number, "field 'mTvCopyNumber'", TextView.class);
        copyNumberView = view;
        // Debounced, so a quick second tap before the listener re-enables is ignored and does not
        // copy or dial twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field binding with no listener; the activity sets its text in setView.
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_call_now, "field 'mTvCallNow' and method 'onViewClicked'");
        target.mTvCallNow = Utils.castView(view, R.id.id_tv_call_now, "field 'mTvCallNow'", TextView.class);
        callNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.id_iv_customer_service_pic = Utils.findRequiredViewAsType(source, R.id.id_iv_customer_service_pic, "field 'id_iv_customer_service_pic'", ImageView.class);
    }

    @Override
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // The first unbind clears this.target, so a second call fails here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCopyNumber = null;
        target.mTvPhone = null;
        target.mTvCallNow = null;
        target.id_iv_customer_service_pic = null;

        copyNumberView.setOnClickListener(null);
        copyNumberView = null;
        callNowView.setOnClickListener(null);
        callNowView = null;
    }
}
