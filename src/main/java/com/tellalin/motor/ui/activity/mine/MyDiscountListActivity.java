/*
 * Lists the user's coupons through the paged-list base. Taps act only when the page was opened
 * with "where" set to "OPEN_VIP". A coupon with use status "0" then posts a DiscountSelEvent and
 * closes the page; any other status shows a toast and the page stays open.
 */
package com.tellalin.motor.ui.activity.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.motor.adapter.mine.DiscountAdapter;
import com.tellalin.motor.bus.DiscountSelEvent;
import com.tellalin.motor.entity.mine.DiscountBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的优惠券. Extra "where": "MINE" only lists; "OPEN_VIP" (checkout) lets a tap on an unused coupon
 * post DiscountSelEvent and close.
 */
public class MyDiscountListActivity extends MinePageListActivity<DiscountBean> {

    /**
     * Null when the extra is absent, which behaves the same as "MINE".
     */
    private String where;

    @Override
    protected void initBundle() {
        where = getIntent().getStringExtra("where");
    }

    @Override
    protected String getTitleText() {
        // The title reads where, so it is only right once initBundle has run.
        return "OPEN_VIP".equals(where) ? "选择优惠券" : "我的优惠券";
    }

    @Override
    protected String getListPath() {
        return "/mine/getCouponList";
    }

    @Override
    protected Class<DiscountBean> getItemClass() {
        return DiscountBean.class;
    }

    @Override
    protected BaseQuickAdapter<DiscountBean, ?> createAdapter() {
        DiscountAdapter discountAdapter = new DiscountAdapter();
        discountAdapter.setOnItemClickListener((a, view, position) -> {
            if (!"OPEN_VIP".equals(where)) {
                return;
            }
            DiscountBean bean = discountAdapter.getItem(position);
            if ("0".equals(bean.getUseStatus())) {
                EventBus.getDefault().post(new DiscountSelEvent(bean));
                finish();
            } else {
                ToastUtil.showShort(mActivity, "该优惠券不可用");
            }
        });
        return discountAdapter;
    }
}
