/*
 * Loads pictures into an ImageView with Glide, either cropped to a circle or center-cropped with
 * rounded corners; both rounded overloads and ImageLoaderManager go through loadRound.
 */
package com.elvaza.framelibrary.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loadCircularImg(Context context, String url, ImageView imageView) {
        // circleCropTransform crops to a centered square and then to a circle.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Center-cropped with rounded corners of radius px.
     */
    public static void loadImg(Context context, String url, int radius, ImageView imageView) {
        loadRound(context, url, radius, imageView);
    }

    public static void loadImg(Context context, int resId, int radius, ImageView imageView) {
        loadRound(context, resId, radius, imageView);
    }

    static void loadRound(Context context, Object model, int radius, ImageView imageView) {
        // Glide's RoundedCorners accepts only a radius above 0; CenterCrop runs first so the
        // corners fall on the cropped picture.
        Glide.with(context).load(model).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
