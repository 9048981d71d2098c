/*
 * Adapts a list of ManyClass entries for a dialog. Each row shows the entry's name and a grey
 * background when its show flag is set, otherwise white. Binding runs inside a try block, so an
 * exception is printed and the row is still returned.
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

public class ManyClassDialogAdapter extends BaseAdapter {

    private Context context;
    private List<ManyClass> classList;

    public ManyClassDialogAdapter(Context context, List<ManyClass> classList) {
        this.context = context;
        this.classList = classList;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list passed in must not be null.
        return classList.size();
    }

    @Override
    public ManyClass getItem(int position) {
        return classList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // An exception anywhere in binding is printed, and the view is still returned. The
        // returned view may then be only partly bound.
        try {
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_layout_many_class, viewGroup, false);
                holder = new ViewHolder();
                holder.tv = view.findViewById(R.id.id_tv_btn);
                view.setTag(holder);
            }
            final ManyClass classification = getItem(position);
            // The holder is read back from the tag for new and recycled views alike, since a new
            // view has just stored it there.
            holder = (ViewHolder) view.getTag();
            holder.tv.setText(getItem(position).getName());
            // The show flag picks grey or white. Both branches set black text so that a recycled
            // row never keeps another colour.
            if (classification.isShow()) {
                holder.tv.setBackgroundColor(context.getResources().getColor(R.color.gray_dddde5));
                holder.tv.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                holder.tv.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv.setTextColor(context.getResources().getColor(R.color.black));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    class ViewHolder {
        TextView tv;
    }
}
