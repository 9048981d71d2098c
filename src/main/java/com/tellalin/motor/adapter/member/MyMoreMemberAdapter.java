/*
 * Lists the user's memberships, one MyMemberBean per row, and recycles rows through a ViewHolder
 * kept in each view's tag. getView sends a row whose openStatus is "1" to setOpenMemberProgress,
 * which fills the bar and places the remaining label over it; every other row goes to
 * setCloseMemberProgress, which shows an empty bar. Limit type "1" measures the bar in whole days,
 * and limit type "2" measures it in counted items. The row's button opens the OpenMember activity
 * for the bean's module.
 */
package com.tellalin.motor.adapter.member;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvaza.framelibrary.utils.ScreenUtil;
import com.elvaza.framelibrary.utils.StringUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.member.MyMemberBean;
import com.tellalin.motor.ui.activity.member.OpenMemberCompanyActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberDemandActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberOfferActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberSupplyActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberSupplyDemandActivity;
import com.tellalin.motor.utlis.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyMoreMemberAdapter extends BaseAdapter {

    private int useValue;
    private int endValue;
    private Context mContext;
    private List<MyMemberBean> mDatas = new ArrayList<>();


    public MyMoreMemberAdapter(Context context, List<MyMemberBean> datas) {
        this.mContext = context;
        // The caller's list is held, not copied, so edits made to it appear after
        // notifyDataSetChanged; a null list gives zero rows through getCount.
        this.mDatas = datas;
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
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing parent with attach set to false gives the row proper layout params without
            // adding it; the adapter view adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_member_info_list, parent, false);
            holder = new ViewHolder();

            holder.mGradenameTv = (TextView) convertView.findViewById(R.id.activity_member_list_item_gradeName);
            holder.mEndTv = (TextView) convertView.findViewById(R.id.activity_member_list_item_endtime);
            holder.mStartTv = (TextView) convertView.findViewById(R.id.activity_member_list_item_starttime);
            holder.mProgressbarPro = (ProgressBar) convertView.findViewById(R.id.activity_member_list_item_pb_progressbar);
            holder.mRemainingTv = (TextView) convertView.findViewById(R.id.activity_member_list_item_surplustime);
            holder.mRightProTv = (TextView) convertView.findViewById(R.id.activity_member_list_item_right);
            holder.mLeftProTv = (TextView) convertView.findViewById(R.id.activity_member_list_item_left);
            holder.mOpenTv = (TextView) convertView.findViewById(R.id.activity_member_list_item_member);
            holder.mProgressRl = (RelativeLayout) convertView.findViewById(R.id.activity_member_list_item_rl_progress);

            // The holder is stored as the tag so that a recycled convertView skips all nine
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyMemberBean myMemberBen = mDatas.get(position);
        // Calling equals on the literal also covers a null status: only "1" draws the open layout,
        // while "2", null or any other value draws the closed one.
        if ("1".equals(myMemberBen.getOpenStatus())) {
            setOpenMemberProgress(holder, myMemberBen);
        } else {
            setCloseMemberProgress(holder, myMemberBen);
        }
        //续费会员
        holder.mOpenTv.setOnClickListener(v -> {
            // The listener is replaced on each bind and captures this row's bean, so a reused view
            // never acts on an earlier row. Module values other than 1, 2, 3, 4 and 6 ignore the
            // click.
            switch (myMemberBen.getModule()) {
                case 1:
                    // For module 1 only status "2" opens a screen; any other status leaves the
                    // click without effect.
                    if ("2".equals(myMemberBen.getOpenStatus())) {
                        //未开通会员,跳转到开通会员界面
                        mContext.startActivity(new Intent(mContext, OpenMemberOfferActivity.class));
                    }
                    break;
                case 2://供给会员
                    if ("2".equals(myMemberBen.getOpenStatus())) {
                        //未开通会员,跳转到开通会员界面
                        mContext.startActivity(new Intent(mContext, OpenMemberSupplyActivity.class));
                    } else {
                        // Here and in the following cases, any status other than "2" opens the
                        // screen with moduleType "2" and the member id as memberNo. This includes
                        // null, which drew the closed layout.
                        mContext.startActivity(new Intent(mContext, OpenMemberSupplyActivity.class)
                                .putExtra("moduleType", "2")
                                .putExtra("memberNo", myMemberBen.getId()));
                    }
                    break;
                case 3://企业会员
                    if ("2".equals(myMemberBen.getOpenStatus())) {
                        //未开通会员,跳转到开通会员界面
                        mContext.startActivity(new Intent(mContext, OpenMemberCompanyActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, OpenMemberCompanyActivity.class)
                                .putExtra("moduleType", "2")
                                .putExtra("memberNo", myMemberBen.getId()));
                    }
                    break;
                case 4://需求会员
                    if ("2".equals(myMemberBen.getOpenStatus())) {
                        //未开通会员,跳转到开通会员界面
                        mContext.startActivity(new Intent(mContext, OpenMemberDemandActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, OpenMemberDemandActivity.class)
                                .putExtra("moduleType", "2")
                                .putExtra("memberNo", myMemberBen.getId()));
                    }
                    break;
                case 6://供需会员
                    if ("2".equals(myMemberBen.getOpenStatus())) {
                        //未开通会员,跳转到开通会员界面
                        mContext.startActivity(new Intent(mContext, OpenMemberSupplyDemandActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, OpenMemberSupplyDemandActivity.class)
                                .putExtra("moduleType", "2")
                                .putExtra("memberNo", myMemberBen.getId()));
                    }
                    break;
            }

        });
        return convertView;

    }

    /**
     * Fills an open membership row. max and progress start at 0, so a limit type other than "1" or
     * "2" leaves an empty 0/0 bar and sets none of the date or count texts.
     */
    private void setOpenMemberProgress(ViewHolder holder, MyMemberBean myMemberBen) {
        holder.mOpenTv.setText("会员续费");
        holder.mGradenameTv.setText(myMemberBen.getMemberTypeDesc());
        int max = 0;
        int progress = 0;
        if ("1".equals(myMemberBen.getLimitType())) {//限期会员
            long openTime = myMemberBen.getStartTime();
            //限期会员结束时间
            long endTime = myMemberBen.getExpireTime();
            //设置开始时间
            String openTime1 = DateUtils.convertToString(openTime, "yyyy-MM-dd");
            //设置结束时间
            String endTime1 = DateUtils.convertToString(endTime, "yyyy-MM-dd");

            // Start and expiry are epoch milliseconds, as the day arithmetic below and the
            // comparison with Date.getTime() require.
            holder.mStartTv.setText(StringUtils.appand("开始时间：\n", openTime1));
            holder.mEndTv.setText(StringUtils.appand("结束时间：\n", endTime1));

            //总共时间
            max = (int) ((myMemberBen.getExpireTime() - myMemberBen.getStartTime()
            ) / 1000 / 60 / 60 / 24);
            //剩余时间
            int remainingTime = 0;
            // Both day counts are truncated: a start at 0 and an expiry 30.5 days later give max
            // 30; with 10.8 days left, remaining is 10 and progress is 20. Once expiry has passed,
            // remaining is 0 and progress equals max.
            if (myMemberBen.getExpireTime() < new Date().getTime()) {
                remainingTime = 0;
            } else {
                remainingTime = (int) ((myMemberBen.getExpireTime() - new Date().getTime()
                ) / 1000 / 60 / 60 / 24);
            }
            //进度
            progress = max - remainingTime;
            holder.mRemainingTv.setText(StringUtils.appand("剩余", remainingTime + "", "天"));
            holder.mRemainingTv.setVisibility(View.VISIBLE);

        } else if ("2".equals(myMemberBen.getLimitType())) {//限次会员
            // The end text is cleared because a reused view may still hold a date from a
            // time-limited row.
            holder.mEndTv.setText("");
            holder.mStartTv.setText(StringUtils.appand("总共", myMemberBen.getTotalTimes(), "条"));
            holder.mRemainingTv.setText(StringUtils.appand("剩余", myMemberBen.getRemainTimes(), "条"));
            holder.mRemainingTv.setVisibility(View.VISIBLE);
            // Counts arrive as strings; an empty total gives max 0, and Integer.valueOf throws
            // NumberFormatException on text that is not a number.
            if (StringUtils.isNotEmpty(myMemberBen.getTotalTimes())) {
                max = Integer.valueOf(myMemberBen.getTotalTimes());
            } else {
                max = 0;
            }
            if (StringUtils.isNotEmpty(myMemberBen.getRemainTimes())) {
                int remainingTime = Integer.valueOf(myMemberBen.getRemainTimes());
                // Progress counts used items: a total of "10" and a remainder of "3" give max 10
                // and progress 7.
                progress = max - remainingTime;
            } else {
                progress = 0;
            }

        }
        // Max is set before progress because ProgressBar clamps progress to the current max; the
        // reverse order could clip the value against the previous row's max.
        holder.mProgressbarPro.setMax(max);//进度总值
        holder.mProgressbarPro.setProgress(progress);//进度值
        holder.mProgressbarPro.setIndeterminate(false);
        // The label offset is computed against the full display width and the width of the text
        // just set; empty text measures 0, so the width falls back to 150 pixels.
        int proWidth = (int) (ScreenUtil.getDisplayWidth(mContext));
        int textWidth = (int) holder.mRemainingTv.getPaint().measureText(holder.mRemainingTv.getText().toString());

        if (textWidth <= 0) {
            textWidth = 150;
        }

        int ss = 0;
        // The max 0 check keeps the division from failing, and a full bar also puts the offset
        // back to 0. For example, width 1080, text 150 and progress 20 of 30 give ss = 930 * 20 /
        // 30 = 620 and a left margin of 75 - 20 + 620 = 675.
        if (max == 0 || progress == max) {
            ss = 0;
        } else {
            ss = (proWidth - textWidth) * progress / max;
        }


        // -2 is the WRAP_CONTENT value. LinearLayout.LayoutParams means the label's parent must be
        // a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, -2);
        params.setMargins(textWidth / 2 - 20 + ss, 0, 0, 0);
        holder.mRemainingTv.setLayoutParams(params);

        holder.mLeftProTv.setBackgroundResource(R.drawable.shape_primary_oval);

        // The right dot turns primary only on a full bar, which includes the 0/0 case when no
        // counts are known.
        if (progress == max) {
            holder.mRightProTv.setBackgroundResource(R.drawable.shape_primary_oval);
        } else {
            holder.mRightProTv.setBackgroundResource(R.drawable.shape_gray_oval);
        }
    }


    /**
     * Fills a row whose openStatus is not "1": a fixed bar at 0 of 100, a hidden remaining label
     * and a gray left dot. Dates are still shown for limit type "1", and limit type "2" always
     * shows a total of 0.
     */
    private void setCloseMemberProgress(ViewHolder holder, MyMemberBean myMemberBen) {
        holder.mOpenTv.setText("开通会员");
        holder.mGradenameTv.setText(myMemberBen.getMemberTypeDesc());

        if ("1".equals(myMemberBen.getLimitType())) {//限期会员
            long openTime = myMemberBen.getStartTime();
            //限期会员结束时间
            long endTime = myMemberBen.getExpireTime();

            //设置开始时间
            String openTime1 = DateUtils.convertToString(openTime, "yyyy-MM-dd");
            holder.mEndTv.setText(StringUtils.appand("结束时间：\n", DateUtils.convertToString(endTime, "yyyy-MM-dd")));

            holder.mStartTv.setText(StringUtils.appand("开始时间：\n", openTime1));
            holder.mRemainingTv.setText(StringUtils.appand("剩余", "0", "天"));
            holder.mRemainingTv.setVisibility(View.GONE);

        } else if ("2".equals(myMemberBen.getLimitType())) {//限次会员
            holder.mEndTv.setText("");
            holder.mStartTv.setText(StringUtils.appand("总共", "0", "条"));
            holder.mRemainingTv.setVisibility(View.GONE);
        }
        holder.mProgressbarPro.setMax(100);//进度总值
        holder.mProgressbarPro.setProgress(0);//进度值
        holder.mProgressbarPro.setIndeterminate(false);
        holder.mLeftProTv.setBackgroundResource(R.drawable.shape_gray_oval);
    }


    /**
     * Holds the row's looked-up views; one instance lives in each row's tag for reuse.
     */
    class ViewHolder {

        private TextView mGradenameTv;
        private TextView mEndTv;
        private TextView mStartTv;
        private ProgressBar mProgressbarPro;
        private TextView mRemainingTv;

        private TextView mRightProTv;
        private TextView mLeftProTv;
        private TextView mOpenTv;
        private RelativeLayout mProgressRl;
    }

}
