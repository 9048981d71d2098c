/*
 * Binds IndustryPhotoBean entries to item_industry_photo rows, loading the thumbnail as a rounded
 * image into iv_img and the title into tv_name.
 */
package com.tellalin.motor.adapter.industrydata;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.industrydata.IndustryPhotoBean;

public class IndustryPhotoAdapter extends BaseQuickAdapter<IndustryPhotoBean, BaseViewHolder> {

    public IndustryPhotoAdapter() {
        // PatentAdapter inflates this same layout, so both depend on it keeping the iv_img and
        // tv_name ids.
        super(R.layout.item_industry_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryPhotoBean item) {
        ImageLoaderManager.loadRoundImage(getContext(), item.getThumbnail(), (ImageView) helper.getView(R.id.iv_img), 30);
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
