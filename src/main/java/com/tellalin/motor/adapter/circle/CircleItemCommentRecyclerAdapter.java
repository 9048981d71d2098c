/*
 * Renders each comment of a post as one text row in the item_textview layout. LineHolder writes
 * the user name and the content into the row's single TextView, joined by a full-width colon.
 */
package com.tellalin.motor.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.circle.CircleCommentBean;

import java.util.List;

/**
 * 圈子列表-行内评论: one "name：text" line per comment under a post.
 */
public class CircleItemCommentRecyclerAdapter extends BaseRecyclerViewAdapter<CircleItemCommentRecyclerAdapter.LineHolder, CircleCommentBean> {

    public CircleItemCommentRecyclerAdapter(Context context, List<CircleCommentBean> list) {
        super(context, list);
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, but not attached, since
        // RecyclerView adds the row itself; every comment uses one layout, so viewType is ignored.
        return new LineHolder(LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false));
    }

    static class LineHolder extends BaseRecyclerViewHolder<CircleCommentBean> {
        private final TextView mTvName;

        LineHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused for every comment bound into it.
            mTvName = itemView.findViewById(R.id.id_tv_name);
        }

        @Override
        public void setEntityView(CircleCommentBean entity) {
            // String concatenation turns a null name or content into the text "null"; e.g. name
            // "A" and content "hi" give "A：hi".
            mTvName.setText(entity.getUserName() + "：" + entity.getContent());
        }
    }
}
