/*
 * Builds the pages of BannerView, one ImageView per entry of items, each filled by Glide from
 * whatever model the entry holds. BannerView copies its item click listener into the
 * onItemClickListener field, and each page reports a click with the position it was built for. The
 * ViewPager creates and removes pages through instantiateItem and destroyItem.
 */
package com.elvaza.framelibrary.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Pages of BannerView: one picture per item, a URL String or an Integer drawable id.
 */
public class BannerAdapter extends PagerAdapter {

    private final Context context;

    private final Object[] items;

    /**
     * Applied to every page; the radius constructor leaves it at CENTER_CROP.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    /**
     * 0, the default, loads pictures unchanged; any positive value rounds the corners by that many
     * px.
     */
    private int radius;

    BannerView.OnItemClickListener onItemClickListener;

    public BannerAdapter(Context context, Object[] items) {
        this.context = context;
        this.items = items;
    }

    public BannerAdapter(Context context, ImageView.ScaleType scaleType, Object[] items) {
        this(context, items);
        this.scaleType = scaleType;
    }

    /**
     * Pictures with rounded corners of radius px.
     */
    public BannerAdapter(Context context, int radius, Object[] items) {
        this(context, items);
        this.radius = radius;
    }

    @Override
    public int getCount() {
        // One page per entry, with no extra wrap-around pages; BannerView's timer wraps by jumping
        // back to page 0.
        return items.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        if (radius > 0) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the picture already
            // cropped to the page.
            Glide.with(context).load(items[position]).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
        } else {
            Glide.with(context).load(items[position]).into(imageView);
        }
        imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // position is fixed when the page is built, but the listener is read at click
                // time, so one set later still works.
                onItemClickListener.onItemClick(v, position);
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
