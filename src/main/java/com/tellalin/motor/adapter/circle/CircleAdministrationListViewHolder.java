/*
 * Shows one circle post in a list row and turns taps on its buttons into events. setEntityView
 * stores the post in the entity field and fills the row. It sets the author's avatar and name, the
 * like icon and counts, the post time, the status and certification icons, and a three-column grid
 * of the video and picture URLs. It also adds a nested list of comments. onClick reads the stored
 * post and posts a CircleListBus with it and an action code on the default EventBus, so a bind
 * must come before any click. Each of the four buttons maps to one action.
 */
package com.tellalin.motor.adapter.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.bus.CircleListBus;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.circle.CircleBean;
import com.tellalin.motor.entity.circle.CircleCommentBean;
import com.tellalin.motor.entity.user.UserDetailsBean;
import com.tellalin.motor.ui.activity.other.ImagePreActivity;
import com.tellalin.motor.utlis.TimeFormat;
import com.tellalin.motor.view.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName CircleAdministrationListViewHolder
 * @Description 圈子-列表 显示
 */
public class CircleAdministrationListViewHolder extends BaseRecyclerViewHolder<CircleBean> implements View.OnClickListener {
    private ImageView mIvHeadPortrait;
    private ImageView mIvState;
    private TextView mTvName;
    private TextView mTvContent;
    private RecyclerView mRecyclerViewPicture;
    private TextView mTvReleaseTime;
    private LinearLayout mLlDelete;
    private LinearLayout mLlGeneral;
    private TextView mTvShareNum;
    private LinearLayout mLlShare;
    private ImageView mIvFabulous;
    private LinearLayout mLlFabulous;
    private TextView mTvCommentNum;
    private TextView mTvFabulousNum;
    private LinearLayout mLlComment;
    private ImageView mIvTop;
    private ImageView mIvAuthenticaStatus;
    private RecyclerView mRecyclerViewCircleComment;
    private LinearLayout mLlCircleComment;
    private TextView mTvAddress;

    public CircleAdministrationListViewHolder(View itemView) {
        super(itemView);
        mIvHeadPortrait = itemView.findViewById(R.id.id_iv_head_portrait);
        mIvState = itemView.findViewById(R.id.id_iv_state);
        mTvName = itemView.findViewById(R.id.id_tv_name);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvContent = itemView.findViewById(R.id.id_tv_content);
        mRecyclerViewPicture = itemView.findViewById(R.id.id_recycler_view_picture);
        mTvReleaseTime = itemView.findViewById(R.id.id_tv_release_time);
        mLlDelete = itemView.findViewById(R.id.id_ll_delete);
        mLlGeneral = itemView.findViewById(R.id.id_ll_general);
        mTvShareNum = itemView.findViewById(R.id.id_tv_share_num);
        mLlShare = itemView.findViewById(R.id.id_ll_share);
        mIvFabulous = itemView.findViewById(R.id.id_iv_fabulous);
        mLlFabulous = itemView.findViewById(R.id.id_ll_fabulous);
        mTvCommentNum = itemView.findViewById(R.id.id_tv_comment_num);
        mTvFabulousNum = itemView.findViewById(R.id.id_tv_fabulous_num);
        mLlComment = itemView.findViewById(R.id.id_ll_comment);
        mIvTop = itemView.findViewById(R.id.id_iv_top);
        mIvAuthenticaStatus = itemView.findViewById(R.id.id_iv_authentica_status);
        mRecyclerViewCircleComment = itemView.findViewById(R.id.id_recycler_view_circle_comment);
        mLlCircleComment = itemView.findViewById(R.id.id_ll_circle_comment);
        // Listeners are attached only to views the layout contains, so a layout may leave out any
        // of the four buttons.
        if (mLlDelete != null) {
            mLlDelete.setOnClickListener(this);
        }
        if (mLlShare != null) {
            mLlShare.setOnClickListener(this);
        }
        if (mLlFabulous != null) {
            mLlFabulous.setOnClickListener(this);
        }
        if (mLlComment != null) {
            mLlComment.setOnClickListener(this);
        }

        // Pictures fill rows of three, e.g. five URLs take two rows, the second holding two.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        if (mRecyclerViewPicture != null) {
            mRecyclerViewPicture.setLayoutManager(layoutManager);
        }
    }

    /**
     * The post from the latest bind. onClick reads it, so it must be set before a click is
     * handled, and it changes each time the holder is reused.
     */
    private CircleBean entity;

    @Override
    public void setEntityView(final CircleBean entityView) {
        entity = entityView;
        LogUtils.i(entity.toString());
        // The delete button is shown only when a user bean exists and its user id equals the
        // post's author id. With no bean it is hidden, so posts by other users never offer delete.
        UserDetailsBean userTypeBean = JGApplication.getUserTypeBean();
        if (userTypeBean != null) {
            String userId = userTypeBean.getData().getUserId();
            if (entityView.getUserId().equals(userId)) {
                mLlDelete.setVisibility(View.VISIBLE);
            } else {
                mLlDelete.setVisibility(View.GONE);
            }
        } else {
            mLlDelete.setVisibility(View.GONE);
        }
        // An empty avatar URL falls back to the app logo, so a reused row does not keep the
        // previous author's image.
        if (StringUtils.isNotEmpty(entityView.getAvatar())) {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), entityView.getAvatar(), mIvHeadPortrait, 250);
        } else {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo, mIvHeadPortrait, 250);
        }
        if (entityView.isCollect()) {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_fabulous_true, mIvFabulous);
        } else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_fabulous_false, mIvFabulous);
        }
        mTvName.setText(entityView.getUserName());

        // An update time of 0 counts as none and hides the time; otherwise TimeFormat turns the
        // value into display text.
        if (entityView.getUpdateTime() != 0) {
            TimeFormat timeFormat = new TimeFormat(itemView.getContext(), entityView.getUpdateTime());
            mTvReleaseTime.setText(timeFormat.getTime());
            mTvReleaseTime.setVisibility(View.VISIBLE);
        } else {
            mTvReleaseTime.setVisibility(View.GONE);
        }

        //状态 1：启用，其他：屏蔽
        if (entityView.getStatus() == 1) {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_start_up, mIvState);
        } else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_shield, mIvState);
        }


        mTvContent.setText(entityView.getTitle());
        mTvAddress.setText(entityView.getDistrict());

        // Counts are wrapped in parentheses, e.g. 12 likes shows "(12)".
        mTvFabulousNum.setText("(" + entityView.getCountCollect() + ")");
        mTvCommentNum.setText("(" + entityView.getCountComment() + ")");

        //图片列表
        String pictureUrls = entityView.getPic();
        String videoUrl = entityView.getVideoUrl();
        // The video URL is put first, so it becomes entry 0 of the picture grid and of the preview
        // list. For example, "v.mp4" with "a.jpg,b.jpg" gives "v.mp4,a.jpg,b.jpg", and with no
        // pictures just "v.mp4".
        if (StringUtils.isNotEmpty(videoUrl)) {
            pictureUrls = StringUtils.isNotEmpty(pictureUrls) ? videoUrl + "," + pictureUrls : videoUrl;
        }
        // After the merge, an empty string means there is neither a video nor pictures, and the
        // grid is hidden.
        if (StringUtils.isNotEmpty(pictureUrls)) {
            setCirclePictureRecyclerAdapter(pictureUrls);
            mRecyclerViewPicture.setVisibility(View.VISIBLE);
        } else {
            mRecyclerViewPicture.setVisibility(View.GONE);
        }

        // This runs after the update-time check, so it sets the final visibility of the time. A
        // top post never shows it, and any other post shows it.
        if (entityView.isTop()) {
            mTvReleaseTime.setVisibility(View.GONE);
        } else {
            mTvReleaseTime.setVisibility(View.VISIBLE);
        }
        if (entityView.isTop()) {
            mIvTop.setVisibility(View.VISIBLE);
        } else {
            mIvTop.setVisibility(View.GONE);
        }


        //企业认证：1
        //个人认证：2
        String authenticaStatus = entityView.getAuthenticaStatus();
        // Only "1" and "2" load a badge. Any other non-empty value leaves the view visible with
        // whatever image it already holds, and an empty value hides it.
        if (StringUtils.isNotEmpty(authenticaStatus)) {
            mIvAuthenticaStatus.setVisibility(View.VISIBLE);
            if ("1".equals(authenticaStatus)) {
                ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_bg_enterprise_certification, mIvAuthenticaStatus);
            } else if ("2".equals(authenticaStatus)) {
                ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_bg_personal_certification, mIvAuthenticaStatus);
            }
        } else {
            mIvAuthenticaStatus.setVisibility(View.GONE);
        }

        //评论列表
        try {
            // Hiding first means the block ends up hidden if getComments or showComments throws. A
            // null list throws at size(), and the catch below keeps it hidden.
            mLlCircleComment.setVisibility(View.GONE);
            List<CircleCommentBean> comments = entityView.getComments();
            if (comments.size() > 0) {
                showComments(comments);
                mLlCircleComment.setVisibility(View.VISIBLE);
            } else {
                mLlCircleComment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mLlCircleComment.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every bind with comments. A fresh layout manager and adapter replace the previous
     * item's comments; the divider is added only once per holder.
     */
    private void showComments(List<CircleCommentBean> dataList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        if (mRecyclerViewCircleComment != null) {
            if (mRecyclerViewCircleComment.getItemDecorationCount() == 0) {
                mRecyclerViewCircleComment.addItemDecoration(new GridDividerItemDecoration(itemView.getContext(), 10, false));
            }
            mRecyclerViewCircleComment.setLayoutManager(layoutManager);
        }

        // A new adapter on each bind means the nested list shows the current post's comments, not
        // those a reused holder showed before.
        CircleItemCommentRecyclerAdapter adapter = new CircleItemCommentRecyclerAdapter(itemView.getContext(), dataList);
        mRecyclerViewCircleComment.setAdapter(adapter);
    }

    //图片列表
    private void setCirclePictureRecyclerAdapter(String pictureUrls) {
        // Splitting on commas keeps leading and middle empty pieces, e.g. ",a.jpg,,b.jpg" gives
        // "", "a.jpg", "", "b.jpg". String.split drops only trailing empties, and the loop below
        // reduces this to "a.jpg", "b.jpg".
        List<String> stringList = Arrays.asList(pictureUrls.split(","));
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before iterator.remove is
        // used. The ArrayList is also the type putStringArrayList needs.
        final ArrayList<String> dataList = new ArrayList<>(stringList);
        //去掉""空数据
        for (Iterator<String> iterator = dataList.iterator(); iterator.hasNext(); ) {
            String value = iterator.next();
            if (StringUtils.isEmpty(value)) {
                iterator.remove();
            }
        }
        CirclePictureRecyclerAdapter adapter = new CirclePictureRecyclerAdapter(itemView.getContext(), dataList);
        mRecyclerViewPicture.setAdapter(adapter);
        // The clicked position indexes the same filtered list sent as imageList, so when a video
        // was merged in first, position 0 is the video URL.
        adapter.setOnItemClickListener((view, position) -> {
            //大图预览
            Bundle mBundle = new Bundle();
            mBundle.putInt("imagePosition", position);
            mBundle.putStringArrayList("imageList", dataList);
            //跳转页面
            UiManager.startActivity(itemView.getContext(), ImagePreActivity.class, mBundle);
        });
    }

    @Override
    public void onClick(View v) {
        LogUtils.i(entity.toString());
        // Each branch first drops a tap that NoDoubleClickUtils reports as a repeat, then posts a
        // CircleListBus with the stored post and one action code. A view other than the four
        // buttons matches no case and does nothing.
        switch (v.getId()) {
            //删除
            case R.id.id_ll_delete:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new CircleListBus(entity, CircleListBus.CIRCLE_DELETE));
                break;
            //分享
            case R.id.id_ll_share:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new CircleListBus(entity, CircleListBus.CIRCLE_SHARE));
                break;
            //点赞
            case R.id.id_ll_fabulous:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new CircleListBus(entity, CircleListBus.CIRCLE_COLLECT));
                break;
            //评论
            case R.id.id_ll_comment:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                EventBus.getDefault().post(new CircleListBus(entity, CircleListBus.CIRCLE_COMMENT));
                break;
        }
    }
}
