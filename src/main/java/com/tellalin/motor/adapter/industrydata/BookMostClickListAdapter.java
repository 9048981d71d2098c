/*
 * Binds IndustryBook entries to the compact item_book_most_clicklist rows, showing only a rounded
 * picture in iv_img and the name in tv_name; the book's content text is not displayed here.
 */
package com.tellalin.motor.adapter.industrydata;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.industrydata.IndustryBook;

/**
 * 最热点击 Adapter
 */
public class BookMostClickListAdapter extends BaseQuickAdapter<IndustryBook, BaseViewHolder> {

    public BookMostClickListAdapter() {
        super(R.layout.item_book_most_clicklist);
    }


    @Override
    protected void convert(BaseViewHolder helper, IndustryBook item) {
        // Picture and name are both rewritten on every bind because rows are reused.
        ImageLoaderManager.loadRoundImage(getContext(), item.getPictures(), (ImageView) helper.getView(R.id.iv_img), 30);
        helper.setText(R.id.tv_name, item.getName());
    }
}
