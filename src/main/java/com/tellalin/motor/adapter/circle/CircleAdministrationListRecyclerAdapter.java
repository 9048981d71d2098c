/*
 * Creates the rows of the circle post list. Each row is inflated from the circle administration
 * item layout and wrapped in a CircleAdministrationListViewHolder, which binds a CircleBean and
 * reports button taps.
 */
package com.tellalin.motor.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.circle.CircleBean;

import java.util.List;

/**
 * @ClassName CircleAdministrationListRecyclerAdapter
 * @Description 圈子-列表适配器
 */
public class CircleAdministrationListRecyclerAdapter extends BaseRecyclerViewAdapter<CircleAdministrationListViewHolder, CircleBean> {

    public CircleAdministrationListRecyclerAdapter(Context context, List<CircleBean> dataList) {
        super(context, dataList);
    }

    @Override
    public CircleAdministrationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; the parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_circle_administration_list, parent, false);

        return new CircleAdministrationListViewHolder(itemView);
    }
}
