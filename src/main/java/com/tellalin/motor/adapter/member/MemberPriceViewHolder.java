/*
 * Caches a price row's three text views on creation and fills them from a MemberListBean on each
 * bind.
 */
package com.tellalin.motor.adapter.member;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.member.MemberListBean;

public class MemberPriceViewHolder extends BaseRecyclerViewHolder<MemberListBean> {

    TextView mTvDisplayTime;
    TextView mTvDiscountPrice;
    TextView mTvOriginalPrice;


    public MemberPriceViewHolder(View itemView) {
        super(itemView);
        mTvDisplayTime = itemView.findViewById(R.id.id_tv_display_time);
        mTvDiscountPrice = itemView.findViewById(R.id.id_tv_discount_price);
        mTvOriginalPrice = itemView.findViewById(R.id.id_tv_original_price);
    }

    @Override
    public void setEntityView(MemberListBean entity) {
        // Code 321 takes the times text; every other type code shows the duration text.
        if (321 == entity.getMemberTypeCode()) {//时次
            mTvDisplayTime.setText(entity.getTimesDesc());
        } else {//需求、供给
            mTvDisplayTime.setText(entity.getDurationDesc());
        }
        // With priceDisc 99 and priceOrig 199 the row shows "￥99" and a struck-through "￥199". The
        // strike flag is applied again on each bind because holders are reused.
        mTvDiscountPrice.setText("￥" + entity.getPriceDisc());
        mTvOriginalPrice.setText("￥" + entity.getPriceOrig());
        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
