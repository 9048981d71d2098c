/*
 * Fills a home-screen supply/demand row from a SupplyDemandBean. The title gets a bracketed supply
 * or purchase prefix, followed by labeled quantity, district and creation time.
 */
package com.tellalin.motor.adapter.supply;

import android.view.View;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.StringUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.utlis.DateUtils;

public class HomeSupplyViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    private TextView mTvTitle;
    private final TextView tv_num_home;
    private final TextView tv_loc_home;
    private final TextView tv_time_home;

    public HomeSupplyViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        tv_num_home = itemView.findViewById(R.id.tv_num_home);
        tv_loc_home = itemView.findViewById(R.id.tv_loc_home);
        tv_time_home = itemView.findViewById(R.id.tv_time_home);
    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {

        // Only supplyType "2" gets the supply prefix; every other value, null included, gets the
        // purchase prefix.
        if ("2".equals(entity.getSupplyType())) {
            mTvTitle.setText("【供应】" + entity.getTitle());
        } else {
            mTvTitle.setText("【采购】" + entity.getTitle());
        }
        // An empty count shows 0 rather than a blank label, so a count of "" gives "数量（台）：0", and
        // "5" gives "数量（台）：5".
        tv_num_home.setText(StringUtils.isEmpty(entity.getCount())?"数量（台）：0":"数量（台）："+entity.getCount());
        tv_loc_home.setText("地区："+entity.getDistrict());
        tv_time_home.setText("发布时间："+ DateUtils.convertToString(entity.getCreateTime()));
    }

}
