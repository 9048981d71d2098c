/*
 * Adapts selectable ManyClass entries for a popup list. Each row shows the name, with a grey
 * background when its show flag is set and white otherwise. A null list gives zero rows, and rows
 * are recycled through a holder kept in the view's tag.
 */
package com.tellalin.motor.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellalin.motor.R;
import com.tellalin.motor.entity.classification.ManyClass;

import java.util.List;

public class ManyClassListAdapter extends BaseAdapter {


    private Context context;
    private List<ManyClass> mSelectDatas;

    public ManyClassListAdapter(Context mContext, List<ManyClass> mSelectDatas) {
        this.context = mContext;
        this.mSelectDatas = mSelectDatas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are never called for it.
        return mSelectDatas == null ? 0 : mSelectDatas.size();
    }

    @Override
    public ManyClass getItem(int position) {
        return mSelectDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ManyClass item = this.getItem(position);
        if (convertView == null) {
            // Inflating with a null parent drops the root element's layout_ attributes, so the
            // list gives the row default layout parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_list, null);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.pop_list_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv.setText(item.getName());
        // The background follows the show flag on every bind, so a recycled row does not keep an
        // earlier highlight.
        if (item.isShow()) {
            holder.tv.setBackgroundColor(context.getResources().getColor(R.color.gray_dddde5));
            holder.tv.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.tv.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv.setTextColor(context.getResources().getColor(R.color.black));
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv;
    }
}
