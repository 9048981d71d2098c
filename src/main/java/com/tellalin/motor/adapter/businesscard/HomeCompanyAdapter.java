/*
 * Binds business cards to the home-page card layout through BaseQuickAdapter, which inflates the
 * layout given to the constructor and calls convert for each row. convert fills the picture, the
 * company name and a "主营：" main-business line, and shows a top marker for cards flagged as top.
 */
package com.tellalin.motor.adapter.businesscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvaza.framelibrary.utils.imageloader.GlideUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.businesscard.BusinessCardBean;

public class HomeCompanyAdapter extends BaseQuickAdapter<BusinessCardBean, BaseViewHolder> {

    public HomeCompanyAdapter() {
        super(R.layout.item_layout_home_business_card);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the position it was
        // created for.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessCardBean card) {
        ImageView ivHeadPortrait = holder.getView(R.id.id_iv_head_portrait);
        TextView tvCompanyName = holder.getView(R.id.id_tv_company_name);
        TextView tvSupplyInfo = holder.getView(R.id.id_tv_supply_info);

        GlideUtils.loadImg(getContext(), card.getFactoryPic(), 10, ivHeadPortrait);
        tvCompanyName.setText(card.getCompanyName());
        tvSupplyInfo.setText("主营：" + card.getMainBusiness());

        TextView tvTop = holder.getView(R.id.tvTop);
        // Both branches set the visibility, so a reused holder cannot keep the marker of a card
        // shown before.
        if (card.getManufactorTop()) {
            tvTop.setVisibility(View.VISIBLE);
        }else {
            tvTop.setVisibility(View.GONE);
        }
    }
}
