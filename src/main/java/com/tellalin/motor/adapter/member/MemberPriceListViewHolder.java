/*
 * Caches four text views of a price row when created and fills them from a MemberListBean on each
 * bind: label, discounted price, struck-through original price and a remark.
 */
package com.tellalin.motor.adapter.member;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.member.MemberListBean;

public class MemberPriceListViewHolder extends BaseRecyclerViewHolder<MemberListBean> {

    TextView mTvDisplayTime;
    TextView mTvDiscountPrice;
    TextView mTvOriginalPrice;
    TextView mTvRemark;


    public MemberPriceListViewHolder(View itemView) {
        super(itemView);
        mTvDisplayTime = itemView.findViewById(R.id.id_tv_display_time);
        mTvDiscountPrice = itemView.findViewById(R.id.id_tv_discount_price);
        mTvOriginalPrice = itemView.findViewById(R.id.id_tv_original_price);
        mTvRemark = itemView.findViewById(R.id.id_tv_remark);
    }

    @Override
    public void setEntityView(MemberListBean entity) {
        if (321 == entity.getMemberTypeCode()) {//时次
            mTvDisplayTime.setText(entity.getTimesDesc());
        } else {//需求、供给
            mTvDisplayTime.setText(entity.getDurationDesc());
        }
        // Concatenating with "" passes a String, so setText shows the value as text whatever its
        // numeric type.
        mTvDiscountPrice.setText("" + entity.getPriceDisc());
        mTvOriginalPrice.setText(entity.getPriceOrig() + "元");
        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvRemark.setText(entity.getDesc());
        // A TextView with marquee ellipsizing scrolls only while selected, so the flag is set on
        // every bind.
        mTvRemark.setSelected(true);
    }
}
