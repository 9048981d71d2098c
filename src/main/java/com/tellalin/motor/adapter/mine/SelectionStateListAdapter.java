/*
 * Shows a list of strings in a popup and passes the tapped string to an optional listener. The
 * listener is set with setOnMyItemClickListener and may be absent, in which case taps do nothing.
 * Rows are recycled through a holder kept in the view's tag.
 */
package com.tellalin.motor.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellalin.motor.R;

import java.util.List;

public class SelectionStateListAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mSelectDatas;
    /**
     * Stays null until setOnMyItemClickListener is called, and the click handler checks for that.
     */
    OnMyItemClickListener onMyItemClickListener;

    public interface OnMyItemClickListener {
        /**
         * Receives the tapped text and a status. This adapter always passes null as the status.
         */
        void OnMyItemClickListener(String msg, String status);
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    public SelectionStateListAdapter(Context mContext, List<String> mSelectDatas) {
        this.mContext = mContext;
        this.mSelectDatas = mSelectDatas;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent the root's layout_ attributes are dropped, and the list supplies
            // default layout parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_list, null);
            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.pop_list_item_layout);
            holder.mSelectTv = convertView.findViewById(R.id.pop_list_item_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mSelectTv.setText(mSelectDatas.get(position));
        // A new listener is set on each bind, capturing this row's position. On a click it reads
        // the list at that position again, so it reports whatever string is at that position when
        // the tap happens.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing.
                if (onMyItemClickListener != null)
                    onMyItemClickListener.OnMyItemClickListener(mSelectDatas.get(position), null);
            }
        });

        return convertView;
    }


    class ViewHolder {

        RelativeLayout layout;
        TextView mSelectTv;

    }
}
