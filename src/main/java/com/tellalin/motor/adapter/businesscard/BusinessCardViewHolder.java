/*
 * Fills one business-card row from a BusinessCardBean. The constructor looks up the views once,
 * and setEntityView runs on each bind. It sets a round avatar, the name, user type, company, a
 * masked phone number and the district. The purchase and supply lines appear only when they have
 * text. Optional views are set to GONE rather than left alone, so a reused row does not keep text
 * from an earlier card.
 */
package com.tellalin.motor.adapter.businesscard;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.businesscard.BusinessCardBean;

/**
 * @ClassName BusinessCardViewHolder
 * @Description 显示名片
 */
public class BusinessCardViewHolder extends BaseRecyclerViewHolder<BusinessCardBean> {
    private ImageView mIvHeadPortrait;
    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvDistrict;
    private TextView mTvDemand;
    private TextView mTvSupply;
    private final TextView mTvCompanyName;
    private final TextView mTvType;

    public BusinessCardViewHolder(View itemView) {
        super(itemView);
        // 头像
        mIvHeadPortrait = itemView.findViewById(R.id.id_iv_head_portrait);
        // 客户姓名
        mTvName = itemView.findViewById(R.id.id_tv_name);
        // 电话
        mTvPhone = itemView.findViewById(R.id.id_tv_phone);
        // 区域
        mTvDistrict = itemView.findViewById(R.id.id_tv_district);
        // 采购
        mTvDemand = itemView.findViewById(R.id.id_tv_demand);
        // 供应
        mTvSupply = itemView.findViewById(R.id.id_tv_supply);
        mTvCompanyName = itemView.findViewById(R.id.id_tv_company_name);
        mTvType = itemView.findViewById(R.id.id_tv_type);
    }

    @Override
    public void setEntityView(BusinessCardBean card) {

        GlideUtils.loadCircularImg(itemView.getContext(),card.getAvatarUrl(), mIvHeadPortrait);


        // A label is put in front of the name, e.g. a name of Li shows as "用户名：Li".
        mTvName.setText("用户名：" + card.getName());
        String identity = card.getUserType();
        mTvType.setText(identity);
        // An empty user type hides the badge instead of leaving an empty box or the previous
        // card's type.
        mTvType.setVisibility(StringUtils.isEmpty(identity) ? View.GONE : View.VISIBLE);

        String companyName = String.valueOf(card.getCompanyName());
        mTvCompanyName.setText(companyName);
        mTvPhone.setText("身份：" + card.getUserType());

        String phone = card.getPhone();
        // Masks the middle of the number. For example, 13812345678 becomes 138****5678. Masking
        // needs at least 7 characters. An empty or shorter phone is appended as it is.
        phone = "<font color=\"#333333\">电话：</font>" + (StringUtils.isNotEmpty(phone) && phone.length() >= 7 ? card.getPhone().substring(0, 3) + "****" + card.getPhone().substring(7) : phone);
        // fromHtml renders the font tag, so the "电话：" label is drawn in #333333 and the number
        // keeps the view's own colour.
        mTvPhone.setText(Html.fromHtml(phone));

        mTvDistrict.setText(card.getDistrict());
        String demand;
        // Purchase text gets a coloured 【采购】 prefix; empty text hides the line, so a reused row
        // shows no earlier card's demand.
        if (StringUtils.isNotEmpty(card.getDemandInfo())) {
            demand = "<font color=\"#0EDAA8\">【采购】</font>" + card.getDemandInfo();
            mTvDemand.setText(Html.fromHtml(demand));
            mTvDemand.setVisibility(View.VISIBLE);
        } else {
            mTvDemand.setVisibility(View.GONE);
        }

        String supply;
        // Same rule as the purchase line, with a 【供应】 prefix.
        if (StringUtils.isNotEmpty(card.getSupplyInfo())) {
            supply = "<font color=\"#0EDAA8\">【供应】</font>" + card.getSupplyInfo();
            mTvSupply.setText(Html.fromHtml(supply));
            mTvSupply.setVisibility(View.VISIBLE);
        } else {
            mTvSupply.setVisibility(View.GONE);
        }
    }
}
