/*
 * Uses the same list layout and adapter as the identity drop-down, but its three rows are fixed
 * and built in the constructor, so no request is needed. A tap passes the row's label as both
 * arguments to the listener; for example, the second row gives ("供应", "供应"). show and the dismiss
 * listener keep the arrow icon at 180 degrees while the list is open and at 0 after.
 */
package com.tellalin.motor.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tellalin.motor.R;
import com.tellalin.motor.adapter.user.PopIdentityAdapter;
import com.tellalin.motor.entity.user.PerfectInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the circle types 全部/供应/采购; a tap reports the label (the caller dismisses).
 * The arrow icon turns while the list is open.
 */
public class SupplyDemandPopupWindow extends PopupWindow {
    /**
     * Belongs to the caller's layout; only its rotation is changed here.
     */
    private final ImageView mArrowIcon;
    private OnSupplySeekPopClickListener mListener;

    public SupplyDemandPopupWindow(Context context, ImageView arrowIcon) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_views_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mArrowIcon = arrowIcon;
        List<PerfectInfoModel.DataBean> types = new ArrayList<>();
        // Row order is fixed: position 0 is 全部, 1 is 供应 and 2 is 采购.
        for (String name : new String[]{"全部", "供应", "采购"}) {
            PerfectInfoModel.DataBean bean = new PerfectInfoModel.DataBean();
            bean.setIdentityName(name);
            types.add(bean);
        }
        PopIdentityAdapter adapter = new PopIdentityAdapter(context, types);
        adapter.setOnMyItemClickListener(position -> {
            if (mListener != null) {
                String type = types.get(position).getIdentityName();
                // Both parameters get the same label string.
                mListener.OnSupplySeekPopClickListener(type, type);
            }
        });
        ((ListView) getContentView().findViewById(R.id.popup_list_view)).setAdapter(adapter);
        // Runs on any dismissal, so the arrow resets even when the caller closes the window after
        // a tap.
        setOnDismissListener(() -> mArrowIcon.setRotation(0));
    }

    public void show(View anchor, int xOff, int yOff) {
        mArrowIcon.setRotation(180);
        showAsDropDown(anchor, xOff, yOff);
    }

    public void setSupplySeekPopClickListener(OnSupplySeekPopClickListener listener) {
        mListener = listener;
    }

    public interface OnSupplySeekPopClickListener {
        void OnSupplySeekPopClickListener(String type, String c);
    }
}
