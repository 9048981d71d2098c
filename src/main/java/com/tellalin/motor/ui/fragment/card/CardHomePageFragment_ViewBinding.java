/*
 * Binds the card fragment's seven views from the inflated layout and routes taps on the phone text
 * to onViewClicked through a debouncing listener. The phone view is kept in its own field because
 * unbind must remove that click listener as well as null out the fragment's view fields.
 */
package com.tellalin.motor.ui.fragment.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.banner.BannerView;
import com.tellalin.motor.R;

public class CardHomePageFragment_ViewBinding implements Unbinder {
    private CardHomePageFragment target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    private View view7f0802bc;

    public CardHomePageFragment_ViewBinding(final CardHomePageFragment target, View source) {
        this.target = target;

        View view;
        target.mBannerViewShape = Utils.findRequiredViewAsType(source, R.id.id_banner_view_shape, "field 'mBannerViewShape'", BannerView.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'", TextView.class);
        target.mTvCompanyDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_company_details, "field 'mTvCompanyDetails'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
        // The phone view is looked up once and used for both the field and the click binding, so
        // the cast and the listener apply to the same object.
        view = Utils.findRequiredView(source, R.id.id_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
        view7f0802bc = view;
        // DebouncingOnClickListener drops repeated taps that arrive too close together, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.id_tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
    }

    @Override
    public void unbind() {
        CardHomePageFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerViewShape = null;
        target.mTvCompanyName = null;
        target.mTvCompanyDetails = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvCompany = null;
        target.mTvDistrict = null;

        // Removing the listener stops the view from keeping a click path into the fragment after
        // unbinding.
        view7f0802bc.setOnClickListener(null);
        view7f0802bc = null;
    }
}
