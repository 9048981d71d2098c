/*
 * Binds news entries to the item_news row layout. Each row shows the title, the body text from
 * getCountent rendered from HTML, and a rounded cover image that is shown only when the entry has
 * a cover photo.
 */
package com.tellalin.motor.adapter.news;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.news.NewsListBean;

public class NewsAdapter extends BaseQuickAdapter<NewsListBean.DataBean.ContentBean, BaseViewHolder> {
    public NewsAdapter() {
        super(R.layout.item_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.ContentBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv_content =helper.getView(R.id.tv_content);
        ImageView iv_news =helper.getView(R.id.iv_news);
        // Both branches set the visibility because rows are reused, so a row without a cover must
        // hide an image view that an earlier entry made visible.
        if (StringUtils.isNotEmpty(item.getCoverPhoto())){
            iv_news.setVisibility(View.VISIBLE);
            ImageLoaderManager.loadRoundImage(getContext(), item.getCoverPhoto(), iv_news, 20);
        }else{
            iv_news.setVisibility(View.GONE);
        }
        // Html.fromHtml turns the markup in the content into styled text, so tags show as
        // formatting rather than as literal text.
        tv_content.setText(Html.fromHtml(item.getCountent()));
    }
}
