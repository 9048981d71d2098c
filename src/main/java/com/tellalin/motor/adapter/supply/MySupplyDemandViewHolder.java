/*
 * Fills a supply/demand row from a SupplyDemandBean. Supply entries (supplyType "2") show a
 * thumbnail block. Its image is the first item of the video URL and the pictures joined by commas,
 * with a play overlay when that item is a video. Other entries hide the block and get the purchase
 * prefix. All entries then set the update date, the quantity with an optional unit, district,
 * category, condition, a pinned marker and a certification badge.
 */
package com.tellalin.motor.adapter.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.FormatUtils;
import com.elvaza.framelibrary.utils.StringUtil;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.utlis.DateUtils;

public class MySupplyDemandViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    private RelativeLayout mRlSupplyImg;
    private ImageView mIvSupplyImg;
    private ImageView mIvSuspend;
    private TextView mTvTitle;
    private TextView mTvOldNew;
    private TextView mTvAddress;
    private TextView mTvTime;
    private ImageView mIvTop;
    private TextView mTextView;
    private ImageView mIvAuthenticaStatus;
    private TextView mTvOldOrNew;

    public MySupplyDemandViewHolder(View itemView) {
        super(itemView);
        mRlSupplyImg = itemView.findViewById(R.id.id_rl_supplyImg);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mIvSuspend = itemView.findViewById(R.id.id_iv_suspend);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvOldNew = itemView.findViewById(R.id.id_tv_old_new);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mIvTop = itemView.findViewById(R.id.id_iv_top);
        mTextView = itemView.findViewById(R.id.mTextView);
        mIvAuthenticaStatus = itemView.findViewById(R.id.id_iv_authentica_status);
        mTvOldOrNew = itemView.findViewById(R.id.mTvOldOrNew);
    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {

        if ("2".equals(entity.getSupplyType())) {
            mTvTitle.setText("【供应】" + entity.getTitle());
            String pic = entity.getPic();
            String videoUrl = entity.getVideoUrl();
            // Putting the video first makes it the thumbnail whenever there is one. For example,
            // videoUrl "a.mp4" and pic "b.jpg,c.jpg" give "a.mp4,b.jpg,c.jpg", so split[0] is
            // "a.mp4". A null pic gives "a.mp4,null", but only the first item is read.
            if (StringUtils.isNotEmpty(videoUrl)) {
                pic = videoUrl + "," + pic;
            }
            if (StringUtils.isNotEmpty(pic)) {
                String[] split = pic.split(",");
                GlideUtils.loadImg(itemView.getContext(), split[0], 20, mIvSupplyImg);
                // Only a first item whose type FormatUtils reports as "video" shows the play
                // overlay.
                if ("video".equals(FormatUtils.getFileType(split[0]))) {
                    mIvSuspend.setVisibility(View.VISIBLE);
                } else {
                    mIvSuspend.setVisibility(View.GONE);
                }
            } else {
                // With no video and no pictures, a bundled placeholder image fills the thumbnail.
                GlideUtils.loadImg(itemView.getContext(), R.mipmap.icon_supply_default, 20, mIvSupplyImg);
            }
            // Visibility is set in both branches because recycled rows move between supply and
            // purchase entries.
            mRlSupplyImg.setVisibility(View.VISIBLE);
        } else {
            mRlSupplyImg.setVisibility(View.GONE);
            mTvTitle.setText("【采购】" + entity.getTitle());
        }
        // Shows the update time, not the creation time, formatted as year-month-day.
        mTvTime.setText("发布时间："+DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        // The quantity line is hidden when the count is empty, but its text is still set below.
        mTvOldNew.setVisibility(StringUtil.isEmpty(entity.getCount()) ? View.GONE : View.VISIBLE);
        // With a unit, count 5 and unit 台 read "数量:5(台)"; without a unit the text is just "数量:5".
        if (StringUtils.isNotEmpty(entity.getUnit())) {
            mTvOldNew.setText("数量:" + entity.getCount() + "(" + entity.getUnit() + ")");
        } else {
            mTvOldNew.setText("数量:" + entity.getCount());
        }
        mTvAddress.setText("地址："+entity.getDistrict());
        mTextView.setText("分类："+entity.getCategoryDesc());
        mTvOldOrNew.setText("新旧程度："+entity.getOldAndNewDegree());
        // Selecting the address TextView lets it scroll as a marquee if its layout sets marquee
        // ellipsizing, since a marquee scrolls only while the view is selected.
        mTvAddress.setSelected(true);
        if (entity.isTop()) {
            mIvTop.setVisibility(View.VISIBLE);
        } else {
            mIvTop.setVisibility(View.GONE);
        }
        String authenticaStatus = entity.getAuthenticaStatus();
        // Any non-empty status shows the badge, but only "1" (enterprise) and "2" (personal) load
        // an image; other values keep whatever image the view already held.
        if (StringUtils.isNotEmpty(authenticaStatus)) {
            mIvAuthenticaStatus.setVisibility(View.VISIBLE);
            if ("1".equals(authenticaStatus)) {//企业
                ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_bg_enterprise_certification, mIvAuthenticaStatus);
            } else if ("2".equals(authenticaStatus)) {//个人
                ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_bg_personal_certification, mIvAuthenticaStatus);
            }
        } else {
            mIvAuthenticaStatus.setVisibility(View.GONE);
        }

    }

}
