/*
 * Fills a home-page card row with a factory picture, the company name and the main business. The
 * views are looked up once in the constructor, and setEntityView runs on each bind. Each text view
 * is shown only when its value has text; otherwise it is set to GONE.
 */
package com.tellalin.motor.adapter.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.businesscard.BusinessCardBean;

/**
 * @ClassName HomeBusinessCardViewHolder
 * @Description 首页名片列表 显示名片
 */
public class HomeBusinessCardViewHolder extends BaseRecyclerViewHolder<BusinessCardBean> {
    private ImageView mIvHeadPortrait;
    private TextView mTvCompanyName;
    private TextView mTvSupplyInfo;

    public HomeBusinessCardViewHolder(View itemView) {
        super(itemView);
        // 头像
        mIvHeadPortrait = itemView.findViewById(R.id.id_iv_head_portrait);
        // 公司名称
        mTvCompanyName = itemView.findViewById(R.id.id_tv_company_name);
        // 供应详情
        mTvSupplyInfo = itemView.findViewById(R.id.id_tv_supply_info);
    }

    @Override
    public void setEntityView(BusinessCardBean card) {
        // The factory picture, not the card's avatar, fills the head-portrait view.
        GlideUtils.loadImg(itemView.getContext(), card.getFactoryPic(), 10, mIvHeadPortrait);


        // Hiding on empty keeps a reused row from showing the previous card's company name.
        if (StringUtils.isNotEmpty(card.getCompanyName())) {
            mTvCompanyName.setText(card.getCompanyName());
            mTvCompanyName.setVisibility(View.VISIBLE);
        } else {
            mTvCompanyName.setVisibility(View.GONE);
        }

        // The same empty rule applies to the main business, which is shown in the supply-info
        // view.
        if (StringUtils.isNotEmpty(card.getMainBusiness())) {
            mTvSupplyInfo.setText(card.getMainBusiness());
            mTvSupplyInfo.setVisibility(View.VISIBLE);
        } else {
            mTvSupplyInfo.setVisibility(View.GONE);
        }
    }
}
