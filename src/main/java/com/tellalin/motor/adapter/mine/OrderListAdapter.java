/*
 * Binds an order row: membership type, buyer name and phone, formatted creation time and a total
 * line. The start of the total line is styled bold, black and 15dp. The line mentions the coupon
 * discount when a coupon was used, and the confirm button is enabled only for orders not yet
 * confirmed.
 */
package com.tellalin.motor.adapter.mine;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvaza.framelibrary.utils.DensityUtil;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.mine.OrderBean;
import com.tellalin.motor.utlis.DateUtils;

/**
 * @description: 订单
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {


    public OrderListAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_vip_type, item.getMemberTypeDesc());
        helper.setText(R.id.tv_name, item.getUserName());//姓名
        helper.setText(R.id.tv_phone, item.getUserPhone());//手机号

        // The creation time goes straight from the bean to DateUtils with a fixed date-and-time
        // pattern.
        helper.setText(R.id.tv_time, DateUtils.convertToString(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        //合计部分加粗、黑色、15dp
        TextAppearanceSpan span = new TextAppearanceSpan(
                null,
                Typeface.BOLD,
                DensityUtil.dp2px(getContext(), 15),
                ColorStateList.valueOf(Color.BLACK),
                null);

        // A coupon order appends the coupon amount in brackets after the total, e.g. a total of 90
        // with a coupon of 10. Without a coupon only the total is shown. Both begin with the same
        // four-character prefix that the span below counts on.
        String platformAmount = item.isUseCoupons() ? String.format("合计：￥%s（包含优惠券优惠￥%s）", item.getPriceDisc(), item.getCouponPrice()) : String.format("合计：￥%s", item.getPriceDisc());
        SpannableString text = new SpannableString(platformAmount);
        // The styled range covers the four characters 合计：￥ plus the length of the price shown
        // after them. With price "90" it covers 合计：￥90, six characters.
        text.setSpan(span, 0, String.valueOf(item.getPriceDisc()).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_total, text);
        // The button is enabled only for orders not yet confirmed.
        helper.setEnabled(R.id.btn_ok, !item.isConfirm());
    }

}
