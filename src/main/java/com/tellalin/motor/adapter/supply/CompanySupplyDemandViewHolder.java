/*
 * Fills one supply/demand list row from a CompanySupplyDemandBean. The constructor looks up the
 * row's child views once, and setEntityView rewrites them each time the holder is bound to a bean.
 * A supply entry shows a media thumbnail, with a play overlay when the first media file is a
 * video. A purchase entry hides the whole media block. The title, time, count, address, category,
 * condition, pin badge and certification badge are then written for every bean.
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
import com.tellalin.motor.entity.supply.CompanySupplyDemandBean;
import com.tellalin.motor.utlis.DateUtils;

/**
 * 供需
 */
public class CompanySupplyDemandViewHolder extends BaseRecyclerViewHolder<CompanySupplyDemandBean> {
    private ImageView mIvSuspend;//视频播放
    private ImageView mIvSupplyImg;//供需图片 视频
    private ImageView mIvTop;//置顶
    private ImageView mIvAuthenticaStatus;//是否认证
    private TextView mTvTitle;//标题
    private TextView mTvOldNew;//数量
    private TextView mTvAddress;//地址
    private TextView mTvTime;//发布时间
    private TextView mTextView;//分类标签
    private TextView mTvOldOrNew;//新旧程度
    private RelativeLayout mRlSupplyImg;//供需图片 视频

    /**
     * Each id must exist in the inflated row layout, because findViewById returns null for a
     * missing id and setEntityView would then fail on that field.
     */
    public CompanySupplyDemandViewHolder(View itemView) {
        super(itemView);
        this.mRlSupplyImg = itemView.findViewById(R.id.id_rl_supplyImg);
        this.mIvSupplyImg = itemView.findViewById(R.id.id_iv_supplyImg);
        this.mIvSuspend = itemView.findViewById(R.id.id_iv_suspend);
        this.mTvTitle = itemView.findViewById(R.id.id_tv_title);
        this.mTvOldNew = itemView.findViewById(R.id.id_tv_old_new);
        this.mTvAddress = itemView.findViewById(R.id.id_tv_address);
        this.mTvTime = itemView.findViewById(R.id.id_tv_time);
        this.mIvTop = itemView.findViewById(R.id.id_iv_top);
        this.mTextView = itemView.findViewById(R.id.mTextView);
        this.mIvAuthenticaStatus = itemView.findViewById(R.id.id_iv_authentica_status);
        this.mTvOldOrNew = itemView.findViewById(R.id.mTvOldOrNew);
    }


    @Override
    public void setEntityView(CompanySupplyDemandBean eBean) {
        // Only supplyType "2" is a supply entry. Any other value, null included, goes to the
        // purchase branch, since "2".equals(null) is false.
        if ("2".equals(eBean.getSupplyType())) {
            mTvTitle.setText("【供应】" + eBean.getTitle());
            String picFileName = eBean.getPic();
            String videoUrl = eBean.getVideoUrl();//视频第一
            // A present video URL is put first, so it wins the thumbnail slot. For example, video
            // "a.mp4" and pic "b.jpg,c.jpg" give "a.mp4,b.jpg,c.jpg".
            if (StringUtils.isNotEmpty(videoUrl)) {
                picFileName = videoUrl + "," + picFileName;
            }
            if (StringUtils.isNotEmpty(picFileName)) {
                // Only the first comma-separated entry is used. It is both the thumbnail source
                // and the file whose type decides whether the play overlay appears.
                String[] videoUrlArr = picFileName.split(",");
                GlideUtils.loadImg(itemView.getContext(), videoUrlArr[0], 20, mIvSupplyImg);
                String fileType = FormatUtils.getFileType(videoUrlArr[0]);
                if ("video".equals(fileType)) {
                    mIvSuspend.setVisibility(View.VISIBLE);
                } else {
                    mIvSuspend.setVisibility(View.GONE);
                }
            } else {
                // With no media at all, the overlay is hidden and a bundled default image is shown
                // instead.
                mIvSuspend.setVisibility(View.GONE);
                GlideUtils.loadImg(itemView.getContext(), R.mipmap.icon_supply_default, 20,
                        mIvSupplyImg);
            }
            // The media block is set visible here and gone in the other branch, so a recycled row
            // never keeps the previous bean's state.
            mRlSupplyImg.setVisibility(View.VISIBLE);

        } else {
            mRlSupplyImg.setVisibility(View.GONE);
            mTvTitle.setText("【采购】" + eBean.getTitle());
        }

        //时间
        mTvTime.setText("发布时间：" + DateUtils.convertToString(eBean.getUpdateTime(), "yyyy-MM-dd"));

        //数量
        mTvOldNew.setVisibility(StringUtil.isEmpty(eBean.getCount()) ? View.GONE : View.VISIBLE);
        // The unit, when present, is appended in parentheses. For example, count "5" and unit "kg"
        // give "数量:5(kg)". The view is already hidden above when count is empty.
        if (StringUtils.isNotEmpty(eBean.getUnit())) {
            mTvOldNew.setText("数量:" + eBean.getCount() + "(" + eBean.getUnit() + ")");
        } else {
            mTvOldNew.setText("数量:" + eBean.getCount());
        }

        //地址
        mTvAddress.setText("地址：" + eBean.getDistrict());

        //分类标签
        mTextView.setText("分类：" + eBean.getCategoryDesc());


        //新旧程度
        mTvOldOrNew.setText("新旧程度：" + eBean.getOldAndNewDegree());

        // Marking the address view selected lets it scroll as a marquee, if the layout sets
        // marquee ellipsizing.
        mTvAddress.setSelected(true);

        //是否置顶
        if (eBean.isTop()) {
            // The pin badge is set in both branches so recycled rows do not keep a stale badge.
            mIvTop.setVisibility(View.VISIBLE);
        } else {
            mIvTop.setVisibility(View.GONE);
        }
        //是否认证
        String authenticaStatus = eBean.getAuthenticaStatus();  //1-企业认证 2-个人认证
        // The badge shows for any non-empty status. Only "1" (enterprise) and "2" (personal) load
        // an icon into it.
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
    }
}
