/*
 * Shows a post's media URLs as thumbnails in item_circle_picture rows. Each holder loads its URL
 * through GlideUtils and shows the play view only when FormatUtils classes that URL as a video.
 */
package com.tellalin.motor.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.FormatUtils;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.tellalin.motor.R;

import java.util.List;

/**
 * 圈子-图片: thumbnails of a post, three a row; a video URL (entry 0) shows its first frame and a
 * play mark.
 */
public class CirclePictureRecyclerAdapter extends BaseRecyclerViewAdapter<CirclePictureRecyclerAdapter.PictureHolder, String> {

    public CirclePictureRecyclerAdapter(Context context, List<String> urls) {
        super(context, urls);
    }

    @Override
    public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every entry, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches rows itself.
        return new PictureHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_picture, parent, false));
    }

    static class PictureHolder extends BaseRecyclerViewHolder<String> {
        private final ImageView mIvPicture;
        private final View mTvPlay;

        PictureHolder(View itemView) {
            super(itemView);
            mIvPicture = itemView.findViewById(R.id.id_iv_picture);
            mTvPlay = itemView.findViewById(R.id.id_tv_play);
        }

        @Override
        public void setEntityView(String url) {
            // Every URL, video included, goes to the same loader; the 10 is passed to GlideUtils
            // as given.
            GlideUtils.loadImg(itemView.getContext(), url, 10, mIvPicture);
            // Visibility is set on each bind in both directions, so a recycled holder that showed
            // a video does not keep its play mark for a picture.
            mTvPlay.setVisibility("video".equals(FormatUtils.getFileType(url)) ? View.VISIBLE : View.GONE);
        }
    }
}
