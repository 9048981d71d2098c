/*
 * Lists member types by description and labels each one's two tags renew or open from its open
 * status.
 */
package com.tellalin.motor.adapter.member;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.member.MyMemberBean;

import java.util.List;

public class VipListAdapter extends BaseQuickAdapter<MyMemberBean, BaseViewHolder> {
    public VipListAdapter(int layoutResId, List<MyMemberBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMemberBean item) {
        helper.setText(R.id.tv_vip_name, item.getMemberTypeDesc());
        // Open status "1" labels both tags with renew, and any other value labels them open. The
        // status must not be null, since equals is called on it.
        if (item.getOpenStatus().equals("1")) {
            helper.setText(R.id.tv_tag_right, "续费");
            helper.setText(R.id.tv_tag_left, "续费");
        } else {
            helper.setText(R.id.tv_tag_right, "开通");
            helper.setText(R.id.tv_tag_left, "开通");
        }
    }
}
