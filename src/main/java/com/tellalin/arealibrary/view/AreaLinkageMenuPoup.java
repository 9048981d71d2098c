/*
 * Builds both columns once, in the constructor, from the shared area tree. The province column
 * uses a fixed adapter with 全国 at index 0. The city column's adapter is backed by mCityNames,
 * which is refilled in place on each province tap. mCities and mCityNames stay in step, so a city
 * tap at position p takes the code from mCities and the name from mCityNames at the same p. show
 * turns the arrow before dropping down, and the dismiss listener turns it back however the popup
 * closes.
 */
package com.tellalin.arealibrary.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.tellalin.arealibrary.until.AreaUntil;
import com.tellalin.motor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column area drop-down: 全国 plus the provinces on the left, the chosen province's cities on
 * the right. 全国 reports ("", "全国"); a city reports (city code, city name). The caller
 * dismisses. The arrow icon turns while the menu is open.
 */
public class AreaLinkageMenuPoup extends PopupWindow {
    private static final String ALL = "全国";
    private final ImageView mArrowIcon;
    /**
     * This is the backing list of cityAdapter, so it is cleared and refilled but never replaced; a
     * new list would not reach the adapter.
     */
    private final List<String> mCityNames = new ArrayList<>();
    /**
     * Holds the cities of the last tapped province. It is empty before any tap and after 全国, and
     * the city column then shows nothing.
     */
    private JSONArray mCities = new JSONArray();
    private OnAreaLinkageMenuClickListener mListener;

    public AreaLinkageMenuPoup(Activity activity, ImageView arrowIcon) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_area_linkage, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mArrowIcon = arrowIcon;
        JSONArray provinces = AreaUntil.getAreaData(activity);
        List<String> provinceNames = new ArrayList<>();
        provinceNames.add(ALL);
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames.add(provinces.getJSONObject(i).getString("name"));
        }
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mCityNames);
        ListView provinceList = getContentView().findViewById(R.id.popup_area_province_lv);
        ListView cityList = getContentView().findViewById(R.id.popup_area_city_lv);
        provinceList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, provinceNames));
        cityList.setAdapter(cityAdapter);
        // Positions are one ahead of the tree because of 全国. For example, position 3 reads
        // provinces index 2.
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            mCityNames.clear();
            // 全国 clears the city column and reports at once. A province tap only fills the cities
            // and reports nothing; the report comes on the city tap.
            if (position == 0) {
                mCities = new JSONArray();
                cityAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.OnLinkageMenuClickListener("", ALL);
                }
                return;
            }
            mCities = provinces.getJSONObject(position - 1).getJSONArray("cities");
            for (int i = 0; i < mCities.size(); i++) {
                mCityNames.add(mCities.getJSONObject(i).getString("name"));
            }
            cityAdapter.notifyDataSetChanged();
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.OnLinkageMenuClickListener(mCities.getJSONObject(position).getString("code"), mCityNames.get(position));
            }
        });
        setOnDismissListener(() -> mArrowIcon.setRotation(0));
    }

    /**
     * xOff and yOff go to showAsDropDown as offsets from the anchor's bottom-left corner. The
     * arrow turns to 180 before the popup appears.
     */
    public void show(View anchor, int xOff, int yOff) {
        mArrowIcon.setRotation(180);
        showAsDropDown(anchor, xOff, yOff);
    }

    public void setOnAreaPopClickListener(OnAreaLinkageMenuClickListener listener) {
        mListener = listener;
    }

    public interface OnAreaLinkageMenuClickListener {
        void OnLinkageMenuClickListener(String code, String name);
    }
}
