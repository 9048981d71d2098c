/*
 * Creates home-page business-card rows from their own item layout, each wrapped in a
 * HomeBusinessCardViewHolder, and ties item ids and view types to the row position.
 */
package com.tellalin.motor.adapter.businesscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.businesscard.BusinessCardBean;

import java.util.List;

/**
 * @ClassName HomeBusinessCardRecyclerAdapter
 * @Description 首页名片列表适配器
 */
public class HomeBusinessCardRecyclerAdapter extends BaseRecyclerViewAdapter<HomeBusinessCardViewHolder, BusinessCardBean> {

    public HomeBusinessCardRecyclerAdapter(Context context, List<BusinessCardBean> dataList) {
        super(context, dataList);
    }

    @Override
    public HomeBusinessCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_home_business_card, parent, false);

        return new HomeBusinessCardViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, e.g. the third row has id 2, so it follows the slot and not
        // the card in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the
        // position it was made for.
        return position;
    }
}
