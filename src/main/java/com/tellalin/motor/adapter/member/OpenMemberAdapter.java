/*
 * Shows one row per membership type and sends a tap on the row to the opening screen that matches
 * that membership's module. getView binds each MyMemberBean: the type description always shows,
 * and modules 2, 3 and 4 also show a fixed three-line introduction. The same module value picks
 * the target activity in the click handler, and the open status decides whether the Intent carries
 * extras. The adapter keeps the list passed to its constructor and reads it on every bind and on
 * every click.
 */
package com.tellalin.motor.adapter.member;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellalin.motor.R;
import com.tellalin.motor.entity.member.MyMemberBean;
import com.tellalin.motor.ui.activity.member.OpenMemberCompanyActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberDemandActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberSupplyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员列表
 */
public class OpenMemberAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The empty list set here is replaced by the constructor's argument, which may be null;
     * getCount allows for null, but getItem and getView index the list directly.
     */
    private List<MyMemberBean> mDatas = new ArrayList<>();

    public OpenMemberAdapter(Context context, List<MyMemberBean> list) {
        mContext = context;
        mDatas = list;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its views looked up only once; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_open_member_list, parent, false);
            holder = new ViewHolder();
            holder.mLinearLayout = (LinearLayout) convertView.findViewById(R.id.id_relative_layout);
            holder.mTvOpen = (TextView) convertView.findViewById(R.id.id_tv_open_member);
            holder.mTvIntroduce = (TextView) convertView.findViewById(R.id.id_tv_introduce);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyMemberBean bean = mDatas.get(position);
        holder.mTvOpen.setText(bean.getMemberTypeDesc());
        // The introduction is hidden first because a recycled row may still show text from an
        // earlier module; only cases 2, 3 and 4 make it visible again, so any other module leaves
        // it hidden.
        holder.mTvIntroduce.setVisibility(View.GONE);

        switch (bean.getModule()) {
            case 2:
                holder.mTvIntroduce.setVisibility(View.VISIBLE);
                holder.mTvIntroduce.setText("1.在供应专区发布供应/出售信息\n2.查看供应专区客户供应信息及联系方式\n3.优惠期间购买不支持退订");
                break;

            case 3:
                holder.mTvIntroduce.setVisibility(View.VISIBLE);
                holder.mTvIntroduce.setText("1.上传企业信息到黄页\n2.查看黄页企业信息及联系方式\n3.优惠期间购买不支持退订");
                break;

            case 4:
                holder.mTvIntroduce.setVisibility(View.VISIBLE);
                holder.mTvIntroduce.setText("1.在求购专区发布求购/询价信息\n2.查看求购专区客户采购信息及联系方式\n3.优惠期间购买不支持退订");
                break;
        }
        // A new listener is set on each bind, so a recycled row always acts on the bean it now
        // shows. A module other than 2, 3 or 4 matches no case, and tapping it does nothing.
        holder.mLinearLayout.setOnClickListener(v -> {
            switch (bean.getModule()) {
                case 2:
                    // An open status of "2" starts the activity with no extras. Any other status,
                    // including null, adds moduleType "2" and memberNo set to the bean id. The
                    // same split is used for modules 3 and 4 below.
                    if ("2".equals(bean.getOpenStatus())) {
                        mContext.startActivity(new Intent(mContext, OpenMemberSupplyActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, OpenMemberSupplyActivity.class)
                                .putExtra("moduleType","2")
                                .putExtra("memberNo", bean.getId()));
                    }
                    break;
                case 3:
                    if ("2".equals(bean.getOpenStatus())) {
                        mContext.startActivity(new Intent(mContext, OpenMemberCompanyActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, OpenMemberCompanyActivity.class).putExtra("moduleType","2")
                                .putExtra("memberNo", bean.getId()));
                    }
                    break;
                case 4:
                    if ("2".equals(bean.getOpenStatus())) {
                        mContext.startActivity(new Intent(mContext, OpenMemberDemandActivity.class));
                    } else{
                        mContext.startActivity(new Intent(mContext, OpenMemberDemandActivity.class)
                                .putExtra("moduleType","2")
                                .putExtra("memberNo", bean.getId()));
                    }
                    break;
            }

        });
        return convertView;
    }

    /**
     * Caches the row's views so that a recycled row is not searched again.
     */
    class ViewHolder {
        private LinearLayout mLinearLayout;
        private TextView mTvOpen;
        private TextView mTvIntroduce;
    }
}
