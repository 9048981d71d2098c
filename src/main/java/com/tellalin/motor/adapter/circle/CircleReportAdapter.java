/*
 * Backs an adapter-driven list of six fixed report reasons. getView writes each reason, picks the
 * filled or gray oval for the row at selectedPosition, and tags the row with its 1-based position
 * as text. setSelectedPosition only stores the index, so callers must refresh the list, e.g. with
 * notifyDataSetChanged, to redraw the marks.
 */
package com.tellalin.motor.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.motor.R;

/**
 * 举报原因: fixed list of reasons with the selected one marked. Each row's tag is its reason type
 * ("1".."6"), which the report screens read from the tapped view.
 */
public class CircleReportAdapter extends BaseAdapter {
    private static final String[] REASONS = {"广告营销", "色情低俗", "违法违规", "虚假信息", "人身攻击", "其他"};
    private final Context context;
    /**
     * -1 matches no row, so no reason is marked until a selection is set.
     */
    private int selectedPosition = -1;

    public CircleReportAdapter(Context context) {
        this.context = context;
    }

    /**
     * No range check: an index outside 0..5 simply leaves every row unmarked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return REASONS.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the reason text; an index outside 0..5 throws ArrayIndexOutOfBoundsException.
        return REASONS[position];
    }

    @Override
    public long getItemId(int position) {
        // The position serves as a stable id because the reason list never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; its text, mark and tag are all overwritten below, so
        // nothing from an earlier reason shows through.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_circle_report, parent, false);
        ((TextView) view.findViewById(R.id.id_tv_name)).setText(REASONS[position]);
        ((ImageView) view.findViewById(R.id.id_iv_check)).setImageResource(position == selectedPosition ? R.drawable.shape_primary_oval : R.drawable.shape_gray_oval);
        // Position 0 is tagged "1", so the last reason, at position 5, carries "6".
        view.setTag(String.valueOf(position + 1));
        return view;
    }
}
