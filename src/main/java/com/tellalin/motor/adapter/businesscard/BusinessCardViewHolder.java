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
    private final TextView id_tv_company_name;
    private final TextView id_tv_type;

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
        id_tv_company_name = itemView.findViewById(R.id.id_tv_company_name);
        id_tv_type = itemView.findViewById(R.id.id_tv_type);
    }

    @Override
    public void setEntityView(BusinessCardBean entityView) {

        GlideUtils.loadCircularImg(itemView.getContext(),entityView.getAvatarUrl(), mIvHeadPortrait);


        mTvName.setText("用户名：" + entityView.getName());
        String identity = entityView.getUserType();
        id_tv_type.setText(identity);
        // The type label is hidden when the user type is empty, and shown again otherwise because
        // holders are reused.
        id_tv_type.setVisibility(StringUtils.isEmpty(identity) ? View.GONE : View.VISIBLE);

        String companyName = String.valueOf(entityView.getCompanyName());
        id_tv_company_name.setText(companyName);
        mTvPhone.setText("身份：" + entityView.getUserType());

        String phone = entityView.getPhone();
        // Masks the middle of the number. For example, 13812345678 becomes 138****5678. Masking
        // needs at least 7 characters. An empty or shorter phone is appended as it is.
        phone = "<font color=\"#333333\">电话：</font>" + (StringUtils.isNotEmpty(phone) && phone.length() >= 7 ? entityView.getPhone().substring(0, 3) + "****" + entityView.getPhone().substring(7) : phone);
        mTvPhone.setText(Html.fromHtml(phone));

        mTvDistrict.setText(entityView.getDistrict());
        String demand;
        // Demand and supply each get a green prefix rendered through Html.fromHtml. An empty value
        // hides its line. Both branches set visibility, so a reused holder does not keep the
        // previous row's state.
        if (StringUtils.isNotEmpty(entityView.getDemandInfo())) {
            demand = "<font color=\"#0EDAA8\">【采购】</font>" + entityView.getDemandInfo();
            mTvDemand.setText(Html.fromHtml(demand));
            mTvDemand.setVisibility(View.VISIBLE);
        } else {
            mTvDemand.setVisibility(View.GONE);
        }

        String supply;
        if (StringUtils.isNotEmpty(entityView.getSupplyInfo())) {
            supply = "<font color=\"#0EDAA8\">【供应】</font>" + entityView.getSupplyInfo();
            mTvSupply.setText(Html.fromHtml(supply));
            mTvSupply.setVisibility(View.VISIBLE);
        } else {
            mTvSupply.setVisibility(View.GONE);
        }
    }
}
