/*
 * Binds one price option: its duration description, the discounted price and a struck-through
 * original price, which stays visible only when it differs from the discount.
 */
package com.tellalin.motor.adapter.member;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.member.SingleMemberPriceListBean;

/**
 * SingleMemberPriceRecyclerAdapter
 */
public class SingleMemberPriceViewHolder extends BaseRecyclerViewHolder<SingleMemberPriceListBean.DataBean> {
    //展示时间
    TextView mTvDisplayTime;
    //优惠金额
    TextView mTvDiscountPrice;
    //原价
    TextView mTvOriginalPrice;

    public SingleMemberPriceViewHolder(View itemView) {
        super(itemView);
        mTvDisplayTime = itemView.findViewById(R.id.id_tv_display_time);
        mTvDiscountPrice = itemView.findViewById(R.id.id_tv_discount_price);
        mTvOriginalPrice = itemView.findViewById(R.id.id_tv_original_price);
    }

    @Override
    public void setEntityView(SingleMemberPriceListBean.DataBean bean) {
        mTvDisplayTime.setText(bean.getMemberTypeDesc());
        mTvDiscountPrice.setText("￥" + bean.getPriceDisc());
        mTvOriginalPrice.setText("￥" + bean.getPriceOrig());
        // setFlags replaces the paint's flags with strike-through alone rather than adding it to
        // them.
        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Hides the original price when it matches the discount, e.g. 30 and 30 shows only ￥30.
        // Both branches set visibility because a recycled row may have been hidden earlier.
        if (bean.getPriceDisc() == bean.getPriceOrig()){
            mTvOriginalPrice.setVisibility(View.GONE);
        }else{
            mTvOriginalPrice.setVisibility(View.VISIBLE);
        }
    }
}
