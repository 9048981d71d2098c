/*
 * Renders selectable price options from MemberListBean entries: the row background follows the
 * bean's selection flag, and the row shows a times or duration label, the discounted price and a
 * struck-through original price.
 */
package com.tellalin.motor.adapter.member;

import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.member.MemberListBean;

/**
 * 新增需求，期，时次信息
 */
public class DemandVipPriceAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {

    public DemandVipPriceAdapter() {
        super(R.layout.item_demand_vip_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean item) {
        LinearLayout llBg = helper.getView(R.id.ll_bg);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvRealPrice = helper.getView(R.id.tv_real_price);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        // Selection comes only from the bean, so a change shows only after the row is rebound.
        llBg.setSelected(item.getSelection());
        if (321 == item.getMemberTypeCode()) {//时次
            tvGoodsName.setText(item.getTimesDesc());
        } else {//需求、供给
            tvGoodsName.setText(item.getDurationDesc());
        }
        // With priceDisc 99 and priceOrig 199 the row reads "¥99" and "¥199元".
        tvRealPrice.setText("¥" + item.getPriceDisc());
        tvPrice.setText("¥" + item.getPriceOrig() + "元");
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The hot badge appears only at layout position 1, the second row, whatever item sits
        // there.
        helper.setVisible(R.id.tv_hot,
                helper.getLayoutPosition() == 1);
    }
}
