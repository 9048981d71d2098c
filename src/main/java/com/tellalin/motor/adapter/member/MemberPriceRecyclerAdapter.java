/*
 * Lists membership price options with two row layouts, one for a selected MemberListBean and one
 * for the rest, and wraps each in a MemberPriceViewHolder.
 */
package com.tellalin.motor.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.member.MemberListBean;

import java.util.List;

public class MemberPriceRecyclerAdapter extends BaseRecyclerViewAdapter<MemberPriceViewHolder, MemberListBean> {

    private static final int SELECTION = 0x01;

    private static final int UNCHECKED = 0x02;

    public MemberPriceRecyclerAdapter(Context context,
                                      List<MemberListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows the bean's selection flag, not the position, so toggling the flag and
        // notifying the adapter swaps that row's layout.
        MemberListBean entity = getItem(position);
        boolean selected = entity.getSelection();
        if (selected) {
            return SELECTION;
        } else {
            return UNCHECKED;
        }
    }

    @Override
    public MemberPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType produces only SELECTION and UNCHECKED; both layouts must hold the ids
        // that MemberPriceViewHolder looks up.
        View view = null;
        if (viewType == SELECTION) {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_member_price_selection, parent, false);
        } else if (viewType == UNCHECKED) {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_member_price_unchecked, parent, false);
        }
        return new MemberPriceViewHolder(view);
    }

}
