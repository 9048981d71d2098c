/*
 * Each banner page is bound by loading its URL into the holder's image view through the shared
 * image loader, using the item view's context; the constructor's list is the banner's data.
 */
package com.tellalin.motor.adapter;

import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of plain pictures, one URL per page.
 */
public class ImageAdapter extends BannerImageAdapter<String> {

    public ImageAdapter(List<String> urls) {
        super(urls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        ImageLoaderManager.loadImage(holder.itemView.getContext(), url, holder.imageView);
    }
}
