/*
 * Lists membership price options and picks one of four row layouts from two facts: whether the row
 * is first and whether its MemberListBean is selected. getItemViewType encodes that choice as a
 * type code. onCreateViewHolder inflates the matching layout and wraps it in a
 * MemberPriceListViewHolder, which fills the text views the four layouts share.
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

public class MemberPriceListRecyclerAdapter extends BaseRecyclerViewAdapter<MemberPriceListViewHolder, MemberListBean> {

    /**
     * The four type codes must stay distinct, since RecyclerView pools holders per view type; a
     * shared code would hand a row a holder built from the wrong layout.
     */
    private static final int SELECTION = 0x01;

    private static final int UNCHECKED = 0x02;

    private static final int RECOMMEND_SELECTION = 0x03;

    private static final int RECOMMEND_UNCHECKED = 0x04;

    public MemberPriceListRecyclerAdapter(Context context,
                                          List<MemberListBean> datas) {
        super(context, datas);
    }

    /**
     * Position 0 gets the recommend layouts (RECOMMEND_*), and every later row gets the
     * plain ones. Changing a row's selection changes its view type, so the row must be rebound
     * through a notify call to swap layouts.
     */
    @Override
    public int getItemViewType(int position) {
        MemberListBean entity = getItem(position);
        boolean selected = entity.getSelection();
        if (position == 0) {
            if (selected) {
                return RECOMMEND_SELECTION;
            } else {
                return RECOMMEND_UNCHECKED;
            }
        } else {
            if (selected) {
                return SELECTION;
            } else {
                return UNCHECKED;
            }
        }
    }

    @Override
    public MemberPriceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every code that getItemViewType returns has a branch here; any other type would leave
        // view null and pass it to the holder. All four layouts must carry the ids that
        // MemberPriceListViewHolder looks up.
        View view = null;
        if (viewType == RECOMMEND_SELECTION) {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_member_price_list_recommend_selecton, parent, false);
        } else if (viewType == RECOMMEND_UNCHECKED) {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_member_price_list_recommend_unchecked, parent, false);
        } else if (viewType == SELECTION) {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_member_price_list_selection, parent, false);
        } else if (viewType == UNCHECKED) {
            view = LayoutInflater.from(context).inflate(R.layout.item_layout_member_price_list_unchecked, parent, false);
        }
        return new MemberPriceListViewHolder(view);
    }

}
