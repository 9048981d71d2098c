/*
 * Shows a list of strings as rows built from item_pop_list and sends the tapped row's string to a
 * listener. getView reuses recycled rows through a ViewHolder stored in the view's tag. No click
 * is reported until setOnMyItemClickListener has been called.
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

import java.util.List;

public class IdentityListAdapter extends BaseAdapter {
    /**
     * The list reference is kept as given, so later changes the caller makes to it appear on the
     * next redraw.
     */
    private Context mContext;
    private List<String> mSelectDatas;
    OnMyItemClickListener onMyItemClickListener;

    public IdentityListAdapter(Context context, List<String> selectDatas) {
        this.mContext = context;
        this.mSelectDatas = selectDatas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are never asked for a position in
        // that case.
        return mSelectDatas == null ? 0 : mSelectDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // This assumes a non-null list and a position below getCount(); otherwise List.get throws.
        return mSelectDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pop_list, null);
            viewHolder = new ViewHolder();

            viewHolder.layout = convertView.findViewById(R.id.pop_list_item_layout);
            viewHolder.mSelectTv = convertView.findViewById(R.id.pop_list_item_tv);
            // Storing the holder in the tag lets recycled rows skip findViewById on every bind.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mSelectTv.setText(mSelectDatas.get(position));
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and not the one it was first inflated for.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are dropped silently.
                if (onMyItemClickListener != null) {
                    onMyItemClickListener.OnMyItemClickListener(mSelectDatas.get(position));
                }
            }
        });
        return convertView;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    class ViewHolder {
        RelativeLayout layout;
        TextView mSelectTv;
    }

    public interface OnMyItemClickListener {
        void OnMyItemClickListener(String data);
    }
}
