/*
 * Binds IndustryBook entries to item_book_list rows: the picture from getPictures is loaded as a
 * rounded image into iv_img, the name goes to tv_name and the content text to tv_desc.
 */
package com.tellalin.motor.adapter.industrydata;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.industrydata.IndustryBook;

//书单 adapter
public class BookListAdapter extends BaseQuickAdapter<IndustryBook, BaseViewHolder> {

    public BookListAdapter() {
        super(R.layout.item_book_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryBook item) {
        // Every view is set on each bind, because a recycled row would otherwise keep the previous
        // book's values.
        ImageLoaderManager.loadRoundImage(getContext(), item.getPictures(), (ImageView) helper.getView(R.id.iv_img), 30);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_desc, item.getContent());

    }
}
