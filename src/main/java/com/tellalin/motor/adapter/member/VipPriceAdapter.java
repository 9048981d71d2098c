/*
 * Binds each purchasable membership option to the price row layout: the name, the discounted
 * price, the struck-through original price, a selected background and a hot tag on one row. It
 * also has a static rounding division helper built on BigDecimal.
 */
package com.tellalin.motor.adapter.member;

import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.member.MemberListBean;

import java.math.BigDecimal;

/**
 * 开通会员
 */
public class VipPriceAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {

    public VipPriceAdapter() {
        super(R.layout.item_demand_vip_price);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        // A negative scale is rejected before any division. Zero rounds to a whole number.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Going through Double.toString keeps the decimal form that is printed rather than the
        // full binary expansion of the double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at the given scale, e.g. div(10, 3, 2) gives 3.33 and div(2, 3, 0) gives
        // 1. A zero divisor makes BigDecimal throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemberListBean item) {

        LinearLayout llBg = baseViewHolder.getView(R.id.ll_bg);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_price);
        TextView tvGoodsName = baseViewHolder.getView(R.id.tv_goods_name);
        TextView tvRealPrice = baseViewHolder.getView(R.id.tv_real_price);
        TextView tvDesc = baseViewHolder.getView(R.id.tv_desc);

        // The selected state of the background follows the item's selection flag, so the layout's
        // selector can mark the chosen option.
        llBg.setSelected(item.getSelection());
        // Member type code 321 shows the times description, and every other code shows the
        // duration description.
        if (321 == item.getMemberTypeCode()) {
            tvGoodsName.setText(item.getTimesDesc());
        } else {
            tvGoodsName.setText(item.getDurationDesc());
        }

        tvRealPrice.setText("¥" + item.getPriceDisc());
        tvPrice.setText("¥" + item.getPriceOrig() + "元");
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Only the row at layout position 1 shows the hot tag. Setting it on every bind keeps
        // recycled rows from keeping the tag.
        baseViewHolder.setVisible(R.id.tv_hot, baseViewHolder.getLayoutPosition() == 1);
    }
}
