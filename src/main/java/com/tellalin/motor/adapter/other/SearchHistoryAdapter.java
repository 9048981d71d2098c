/*
 * Shows search history entries as ListView rows of left-aligned 16sp text, each displaying the
 * entry's name. Tapping a row's text passes that entry's type and name to the listener registered
 * through setOnMyItemClickListener, if one is set. Rows are reused with the convertView and
 * ViewHolder pattern: the holder is built once per new row and stored as its tag.
 */
package com.tellalin.motor.adapter.other;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellalin.motor.R;
import com.tellalin.motor.entity.other.HistoryBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty default with the list it is given, null included;
     * getCount treats null as empty.
     */
    private List<HistoryBean> mSelectDatas = new ArrayList<>();
    private Context mContext;

    public SearchHistoryAdapter(Context context, List<HistoryBean> datas) {
        mContext = context;
        this.mSelectDatas = datas;
    }

    @Override
    public int getCount() {
        return mSelectDatas == null ? 0 : mSelectDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mSelectDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout params of the row's root view are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_textview, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mSelectTv = convertView.findViewById(R.id.id_tv_name);
            // Gravity and text size are set only when a row is first created; reused rows keep the
            // values from that setup.
            mViewHolder.mSelectTv.setGravity(Gravity.LEFT);
            mViewHolder.mSelectTv.setTextSize(16);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.mSelectTv.setText(mSelectDatas.get(position).getName());
        // A fresh listener is attached on every bind because it captures this position; keeping an
        // older one would report the entry of the row that was previously bound here.
        mViewHolder.mSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener registered after the rows are drawn
                // still receives taps.
                if(onMyItemClickListener!=null){
                    onMyItemClickListener.OnMyItemClickListener(mSelectDatas.get(position).getType(),mSelectDatas.get(position).getName());
                }
            }
        });
        return convertView;
    }

    OnMyItemClickListener onMyItemClickListener;

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    public interface OnMyItemClickListener {
        void OnMyItemClickListener(String type,String name);
    }

    /**
     * Caches the row's TextView so that reused rows skip findViewById.
     */
    class ViewHolder {
        TextView mSelectTv;
    }

}
