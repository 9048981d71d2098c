/*
 * Fills one item_video row per collected-video entry: the row's player is set up in list mode with
 * the entry's URL and title, the cover is drawn into the player's own thumbnail view, and the
 * title and collect icon are set from the same entry.
 */
package com.tellalin.motor.ui.activity.video;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 视频列表: a player per row (cover, title) with collect and share buttons; the hosts handle
 * the iv_collect / iv_share child clicks.
 */
public class VideoCollectAdapter extends BaseQuickAdapter<VideoListBean.DataBean.ContentBean, BaseViewHolder> {

    public VideoCollectAdapter(Context context) {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean.ContentBean item) {
        // Every view in the row is set on each bind, including the collect icon in both of its
        // states, so a recycled row keeps nothing from the entry it showed before.
        JCVideoPlayerStandard player = helper.getView(R.id.id_jzvd_std);
        player.setUp(item.getVideoUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, item.getTitle());
        // The cover goes into the player's thumbImageView rather than a separate ImageView in the
        // row.
        ImageLoaderManager.loadImage(getContext(), item.getCoverUrl(), player.thumbImageView);
        helper.setText(R.id.tv_title, item.getTitle());
        ((ImageView) helper.getView(R.id.iv_collect)).setImageResource(item.isCollect() ? R.mipmap.ic_industry_collect : R.mipmap.ic_industry_collect_false);
    }
}
