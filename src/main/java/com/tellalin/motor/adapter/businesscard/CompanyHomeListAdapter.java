/*
 * Fills each cell of the shared item_industry_photo layout with the picture, loaded with 15 passed
 * as the corner value to loadRoundImage, and the title text. Each Bean is built with a picture
 * URL, and the title is optional and set afterwards.
 */
package com.tellalin.motor.adapter.businesscard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;

/**
 * 店铺首页 - product grid, a picture with an optional title.
 */
public class CompanyHomeListAdapter extends BaseQuickAdapter<CompanyHomeListAdapter.Bean, BaseViewHolder> {

    public CompanyHomeListAdapter() {
        super(R.layout.item_industry_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bean item) {
        ImageLoaderManager.loadRoundImage(getContext(), item.picUrl, helper.getView(R.id.iv_img), 15);
        // A Bean that never had setTitle called passes a null title to setText.
        helper.setText(R.id.tv_name, item.title);
    }

    /**
     * The fields are package-private, so convert reads them directly without getters.
     */
    public static class Bean {
        String picUrl;
        String title;

        public Bean(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
