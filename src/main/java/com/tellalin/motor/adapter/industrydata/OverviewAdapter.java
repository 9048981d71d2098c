/*
 * Shows OverviewBean titles as a numbered list in item_overview rows, with each number taken from
 * the row's position.
 */
package com.tellalin.motor.adapter.industrydata;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.industrydata.OverviewBean;

public class OverviewAdapter extends BaseQuickAdapter<OverviewBean, BaseViewHolder> {

    public OverviewAdapter() {
        super(R.layout.item_overview);
    }

    @Override
    protected void convert(BaseViewHolder helper, OverviewBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The number is the layout position, not a data index: the row at position 0 reads "0、"
        // and the row at position 2 reads "2、".
        helper.setText(R.id.tv_pos, helper.getLayoutPosition() + "、");
    }
}
