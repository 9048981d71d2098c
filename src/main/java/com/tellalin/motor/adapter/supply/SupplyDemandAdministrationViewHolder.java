/*
 * Fills a management-list row from a SupplyDemandBean. It follows the same supply and purchase
 * split as the user's own list, using the video-first thumbnail and play overlay for supply
 * entries. It also shows the condition instead of the quantity and adds an icon for the entry's
 * status. Each bind also logs the whole entity through LogUtils.
 */
package com.tellalin.motor.adapter.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.FormatUtils;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.utlis.DateUtils;

public class SupplyDemandAdministrationViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    private RelativeLayout mRlSupplyImg;
    private ImageView mIvSupplyImg;
    /**
     * mIvState shows whether the entry is enabled or blocked, according to getStatus.
     */
    private ImageView mIvSuspend,mIvState;
    private TextView mTvTitle;
    private TextView mTvOldNew;
    private TextView mTvAddress;
    private TextView mTvTime;
    private ImageView mIvTop;
    private ImageView mIvAuthenticaStatus;

    public SupplyDemandAdministrationViewHolder(View itemView) {
        super(itemView);
        mRlSupplyImg = itemView.findViewById(R.id.id_rl_supplyImg);
        mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        mIvSuspend = itemView.findViewById(R.id.id_iv_suspend);
        mIvState = itemView.findViewById(R.id.id_iv_state);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvOldNew = itemView.findViewById(R.id.id_tv_old_new);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mIvTop = itemView.findViewById(R.id.id_iv_top);
        mIvAuthenticaStatus = itemView.findViewById(R.id.id_iv_authentica_status);
    }

    @Override
    public void setEntityView(SupplyDemandBean entity) {
        LogUtils.i(entity.toString());
        if ("2".equals(entity.getSupplyType())) {
            mTvTitle.setText("【供应】" + entity.getTitle());
            String pic = entity.getPic();
            String videoUrl = entity.getVideoUrl();
            // The video URL goes first so it becomes the thumbnail: "v.mp4" with pic "p.jpg" gives
            // "v.mp4,p.jpg", and split[0] is "v.mp4".
            if (StringUtils.isNotEmpty(videoUrl)) {
                pic = videoUrl + "," + pic;
            }
            if (StringUtils.isNotEmpty(pic)) {
                String[] split = pic.split(",");
                // Unlike the user's own list, the thumbnail loads through ImageLoaderManager
                // without a rounding argument.
                ImageLoaderManager.loadImage(itemView.getContext(), split[0], mIvSupplyImg);
                if ("video".equals(FormatUtils.getFileType(split[0]))) {
                    mIvSuspend.setVisibility(View.VISIBLE);
                } else {
                    mIvSuspend.setVisibility(View.GONE);
                }
            } else {
                // Falls back to the bundled placeholder when neither a video nor pictures exist.
                ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_supply_default, mIvSupplyImg);
            }
            // Visibility is set in both branches because recycled rows switch between supply and
            // purchase entries.
            mRlSupplyImg.setVisibility(View.VISIBLE);
        } else {
            mRlSupplyImg.setVisibility(View.GONE);
            mTvTitle.setText("【采购】" + entity.getTitle());
        }
        mTvTime.setText("发布时间："+DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        // The condition takes the text view that other holders use for the quantity, and the view
        // is always visible here.
        mTvOldNew.setText("新旧程度："+entity.getOldAndNewDegree());
        mTvAddress.setText("地址："+entity.getDistrict());
        mTvAddress.setSelected(true);
        // The pinned marker is set both ways so that recycled rows do not keep a previous entry's
        // marker.
        if (entity.isTop()) {
            mIvTop.setVisibility(View.VISIBLE);
        } else {
            mIvTop.setVisibility(View.GONE);
        }
        String authenticaStatus = entity.getAuthenticaStatus();
        // A non-empty status other than "1" or "2" makes the badge visible without loading a new
        // image.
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

        // Status 1 loads the start-up icon, and any other value loads the shield icon, so each row
        // always has a state image.
        if (entity.getStatus() == 1){
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_start_up, mIvState);
        }else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_shield, mIvState);
        }

    }

}
