package com.tellalin.motor.adapter.circle;

import android.content.Context;
import android.view.View;

import com.tellalin.motor.R;
import com.tellalin.motor.entity.circle.CircleBean;

import java.util.List;

/**
 * 圈子-列表适配器: the rows of the administration list (same holder, same CircleListBus events),
 * without the administrator's enabled/shielded mark.
 */
public class CircleListRecyclerAdapter extends CircleAdministrationListRecyclerAdapter {

    public CircleListRecyclerAdapter(Context context, List<CircleBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(CircleAdministrationListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.id_iv_state).setVisibility(View.GONE);
    }
}
