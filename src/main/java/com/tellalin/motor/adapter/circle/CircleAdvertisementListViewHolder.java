package com.tellalin.motor.adapter.circle;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.advertisement.AdvertisementBean;
import com.tellalin.motor.utlis.AdClickUitls;

/**
 * 圈子-广告 row: the ad picture; a tap is handled like the home page ad.
 */
public class CircleAdvertisementListViewHolder extends BaseRecyclerViewHolder<AdvertisementBean> {
    private final ImageView mIvAdvertisement;

    public CircleAdvertisementListViewHolder(View itemView) {
        super(itemView);
        mIvAdvertisement = itemView.findViewById(R.id.id_iv_advertisement);
    }

    @Override
    public void setEntityView(AdvertisementBean entity) {
        GlideUtils.loadImg(itemView.getContext(), entity.getPic(), 10, mIvAdvertisement);
        // On the picture: the adapter sets the row's own click listener after this.
        mIvAdvertisement.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            AdClickUitls.onAdClick((Activity) itemView.getContext(), entity);
        });
    }
}
