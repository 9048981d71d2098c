package com.tellalin.motor.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.CompanyProductBean;

/**
 * 企业产品图 - two-column grid of a product picture and its caption.
 */
public class PopularRcAdapter extends BaseQuickAdapter<CompanyProductBean, BaseViewHolder> {

    public PopularRcAdapter(Context context) {
        // Same picture + name cell as the industry grids.
        super(R.layout.item_industry_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyProductBean item) {
        ImageLoaderManager.loadRoundImage(getContext(), item.getPic(), helper.getView(R.id.iv_img), 15);
        helper.setText(R.id.tv_name, item.getProductPicIntroduce());
    }
}
