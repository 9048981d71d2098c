/*
 * Keeps the comment list in BaseRecyclerViewAdapter and only creates holders here; the filling of
 * a row lives in CommentHolder.setEntityView. Each holder looks up its four views once, when it is
 * created, and is reused for any comment. Avatar, name, time and content are all written on every
 * bind, so a reused row keeps nothing from its previous comment.
 */
package com.tellalin.motor.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.circle.CircleCommentBean;
import com.tellalin.motor.utlis.DateUtils;

import java.util.List;

/**
 * 圈子详情-评论列表: author, time and text of each comment; the screens handle taps.
 */
public class CircleCommentRecyclerAdapter extends BaseRecyclerViewAdapter<CircleCommentRecyclerAdapter.CommentHolder, CircleCommentBean> {

    public CircleCommentRecyclerAdapter(Context context, List<CircleCommentBean> list) {
        // The context passed here is the one onCreateViewHolder inflates rows with.
        super(context, list);
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params apply.
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_circle_comment, parent, false));
    }

    static class CommentHolder extends BaseRecyclerViewHolder<CircleCommentBean> {
        private final ImageView mIvHeadPortrait;
        private final TextView mTvName;
        private final TextView mTvTime;
        private final TextView mTvContent;

        CommentHolder(View itemView) {
            super(itemView);
            mIvHeadPortrait = itemView.findViewById(R.id.id_iv_head_portrait);
            mTvName = itemView.findViewById(R.id.id_tv_name);
            mTvTime = itemView.findViewById(R.id.id_tv_release_time);
            mTvContent = itemView.findViewById(R.id.id_tv_content);
        }

        @Override
        public void setEntityView(CircleCommentBean entity) {
            // head is an Object because it holds either the avatar URL string or a resource id. An
            // empty or missing avatar falls back to the bundled default head picture.
            Object head = StringUtils.isNotEmpty(entity.getAvatar()) ? entity.getAvatar() : R.mipmap.icon_default_head;
            // 250 is passed as the corner value to loadRoundImage.
            ImageLoaderManager.loadRoundImage(itemView.getContext(), head, mIvHeadPortrait, 250);
            mTvName.setText(entity.getUserName());
            // Formats the creation time as year-month-day and 24-hour hours:minutes.
            mTvTime.setText(DateUtils.convertToString(entity.getCreateTime(), "yyyy-MM-dd HH:mm"));
            mTvContent.setText(entity.getContent());
        }
    }
}
