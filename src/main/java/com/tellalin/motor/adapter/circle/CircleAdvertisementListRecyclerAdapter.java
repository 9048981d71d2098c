/*
 * Creates the rows of the circle advertisement list. Each row is inflated from the advertisement
 * item layout and wrapped in a CircleAdvertisementListViewHolder that binds an AdvertisementBean.
 */
package com.tellalin.motor.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.advertisement.AdvertisementBean;

import java.util.List;

/**
 * @ClassName CircleAdvertisementListRecyclerAdapter
 * @Description 圈子-广告列表适配器
 */
public class CircleAdvertisementListRecyclerAdapter extends BaseRecyclerViewAdapter<CircleAdvertisementListViewHolder, AdvertisementBean> {

    public CircleAdvertisementListRecyclerAdapter(Context context, List<AdvertisementBean> dataList) {
        super(context, dataList);
    }

    @Override
    public CircleAdvertisementListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_circle_advertisement_list, parent, false);

        return new CircleAdvertisementListViewHolder(itemView);
    }
}
