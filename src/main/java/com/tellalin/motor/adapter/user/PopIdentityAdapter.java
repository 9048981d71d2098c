/*
 * Lists PerfectInfoModel.DataBean items by their identity name, in the same row layout as the
 * string list adapter, and reports taps by position. Rows are recycled through a ViewHolder kept
 * in the view tag. notifyAdapter swaps in a new list and redraws. The click listener gets an
 * index, so the caller must read the item from the list this adapter currently holds.
 */
package com.tellalin.motor.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalin.motor.R;
import com.tellalin.motor.entity.user.PerfectInfoModel;

import java.util.ArrayList;
import java.util.List;

public class PopIdentityAdapter extends BaseAdapter {
    /**
     * The empty ArrayList is replaced by the constructor argument, which may be null; getCount
     * then returns 0.
     */
    List<PerfectInfoModel.DataBean> mDatas =new ArrayList<>();
    private Context context;
    OnMyItemClickListener onMyItemClickListener;

    public PopIdentityAdapter(Context context, List<PerfectInfoModel.DataBean> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    @Override
    public Object getItem(int position) {
        // Throws if the list is null or the position is out of range.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_list, null);
            viewHolder = new ViewHolder();

            viewHolder.layout = convertView.findViewById(R.id.pop_list_item_layout);
            viewHolder.nameTv = convertView.findViewById(R.id.pop_list_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameTv.setText(mDatas.get(position).getIdentityName());
        // The handler is reattached on each bind so that a recycled row reports the position it
        // shows now.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //notifyDataSetChanged刷新adpter UI
                notifyDataSetChanged();
                // Only the index is passed. After notifyAdapter it points into the new list, so
                // for example position 2 means the third item of whatever list was last given.
                if (onMyItemClickListener != null) {
                    onMyItemClickListener.OnMyItemClickListener(position);
                }
            }
        });
        return convertView;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    /**
     * Stores the caller's list reference without copying it, then redraws, so getCount and getView
     * read the new list at once.
     */
    public void notifyAdapter( List<PerfectInfoModel.DataBean> datas) {
        mDatas=datas;
        notifyDataSetChanged();
    }

    class ViewHolder {
        RelativeLayout layout;
        TextView nameTv;

    }

    public interface OnMyItemClickListener {
        void OnMyItemClickListener(int position);
    }
}
