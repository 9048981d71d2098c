/*
 * Shows coupons: the artwork and the colour of the validity text depend on the use status, and
 * each coupon shows its usage threshold, expiry time and amount.
 */
package com.tellalin.motor.adapter.mine;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.mine.DiscountBean;
import com.tellalin.motor.utlis.DateUtils;

public class DiscountAdapter extends BaseQuickAdapter<DiscountBean, BaseViewHolder> {

    public DiscountAdapter() {
        super(R.layout.item_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean item) {
        // Use status "0" gets the green validity text and the plain background. Any other value,
        // null included, gets grey text and the used background.
        if ("0".equals(item.getUseStatus())) {
            helper.setTextColor(R.id.tv_time,Color.parseColor("#9acc99"));
            helper.setImageResource(R.id.ic_discount_bg,R.mipmap.ic_discount);
        } else {
            helper.setImageResource(R.id.ic_discount_bg,R.mipmap.ic_discount_use);
            helper.setTextColor(R.id.tv_time,Color.parseColor("#B5B5B5"));
        }
        helper.setText(R.id.tv_info, String.format("注：仅限购买%s天及以上会员使用会员包含\n(供求会员、广告推广会员)", item.getUseThreshold()));
        // termOfValidity is parsed as a long before DateUtils formats it, so a null or non-numeric
        // value throws NumberFormatException.
        helper.setText(R.id.tv_time, "有效期：" + DateUtils.convertToString(Long.parseLong(item.getTermOfValidity()), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_price, item.getAmountOfMoney());
    }
}
