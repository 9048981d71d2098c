/*
 * Creates rows for the per-item member price list: each row inflates the price selection layout
 * and is wrapped in a SingleMemberPriceViewHolder, which binds it in setEntityView.
 */
package com.tellalin.motor.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.member.SingleMemberPriceListBean;

import java.util.List;

/**
 * 单品会员价 adapter
 */
public class SingleMemberPriceRecyclerAdapter extends BaseRecyclerViewAdapter<SingleMemberPriceViewHolder, SingleMemberPriceListBean.DataBean> {

    public SingleMemberPriceRecyclerAdapter(Context context, List<SingleMemberPriceListBean.DataBean> singleMemberPriceListBean) {
        super(context, singleMemberPriceListBean);
    }

    @Override
    public SingleMemberPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is inherited from BaseRecyclerViewAdapter. Passing the parent with false keeps
        // the root's layout parameters without attaching the view twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_member_price_selection, parent, false);

        SingleMemberPriceViewHolder holder = new SingleMemberPriceViewHolder(view);

        return holder;
    }

}
