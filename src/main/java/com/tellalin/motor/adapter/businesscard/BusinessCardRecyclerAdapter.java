/*
 * Creates business-card list rows: each is inflated from the business-card item layout and wrapped
 * in a BusinessCardViewHolder, whose setEntityView fills it from a BusinessCardBean.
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
 * @ClassName BusinessCardRecyclerAdapter
 * @Description 名片列表适配器
 */
public class BusinessCardRecyclerAdapter extends BaseRecyclerViewAdapter<BusinessCardViewHolder, BusinessCardBean> {

    public BusinessCardRecyclerAdapter(Context context, List<BusinessCardBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BusinessCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params and leaves the
        // attaching to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_business_card, parent, false);

        return new BusinessCardViewHolder(itemView);
    }
}
