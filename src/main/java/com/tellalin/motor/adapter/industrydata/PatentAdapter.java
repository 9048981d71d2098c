/*
 * Binds PatentBean entries to item_industry_photo rows, loading the patent picture as a rounded
 * image into iv_img and the title into tv_name.
 */
package com.tellalin.motor.adapter.industrydata;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.industrydata.PatentBean;

public class PatentAdapter extends BaseQuickAdapter<PatentBean, BaseViewHolder> {

    public PatentAdapter() {
        super(R.layout.item_industry_photo);
    }


    /**
     * Both views are refreshed on each bind because rows are reused across patents.
     */
    @Override
    protected void convert(BaseViewHolder helper, PatentBean item) {
        ImageLoaderManager.loadRoundImage(getContext(), item.getPatentPicture(), (ImageView) helper.getView(R.id.iv_img), 30);
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
