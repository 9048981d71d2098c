/*
 * A full-width drop-down list that starts with a single 全部 row. The user type names are appended
 * once /user/userType/getList answers with code "000". The adapter reads mIdentityList, so a
 * tapped position maps straight to the name shown. show turns the caller's arrow icon to 180
 * degrees, and the dismiss listener turns it back to 0. The request starts in the constructor, so
 * opening the list before the reply arrives shows only 全部.
 */
package com.tellalin.motor.view.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.user.PopIdentityAdapter;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.entity.user.PerfectInfoModel;
import com.tellalin.motor.entity.user.UserType;
import com.tellalin.motor.entity.user.UserTypeBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Drop-down of 全部 plus the user types from /user/userType/getList; a tap reports the name (the
 * caller dismisses). The arrow icon turns while the list is open.
 */
public class MyIdentityPopupWindow extends PopupWindow {
    /**
     * A view in the caller's layout, not part of the popup; it is only rotated here.
     */
    private final ImageView mArrowIcon;
    /**
     * Only ever appended to, so position 0 is always 全部 and the server types follow in reply
     * order.
     */
    private final List<PerfectInfoModel.DataBean> mIdentityList = new ArrayList<>();
    private final PopIdentityAdapter mAdapter;
    private OnIdentityPopClickListener mListener;

    public MyIdentityPopupWindow(Activity activity, ImageView arrowIcon) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_views_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mArrowIcon = arrowIcon;
        // Added before the adapter is built, so the list has a row even if the request fails.
        addIdentity("全部");
        mAdapter = new PopIdentityAdapter(activity, mIdentityList);
        // Taps come through the adapter's own listener, not the ListView's item click.
        mAdapter.setOnMyItemClickListener(position -> {
            if (mListener != null) {
                mListener.OnIdentityPopClickListener(mIdentityList.get(position).getIdentityName());
            }
        });
        ((ListView) getContentView().findViewById(R.id.popup_list_view)).setAdapter(mAdapter);
        setOnDismissListener(() -> mArrowIcon.setRotation(0));
        getUserTypes();
    }

    private void addIdentity(String name) {
        PerfectInfoModel.DataBean bean = new PerfectInfoModel.DataBean();
        bean.setIdentityName(name);
        mIdentityList.add(bean);
    }

    private void getUserTypes() {
        HashMap<String, String> params = new HashMap<>();
        // Size Integer.MAX_VALUE asks for every user type in one page.
        params.put("page", "0");
        params.put("size", "" + Integer.MAX_VALUE);
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/user/userType/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        UserTypeBean typeBean = JSON.parseObject(response, UserTypeBean.class);
                        if ("000".equals(typeBean.getCode())) {
                            // Appends without clearing, so the types go after 全部 and any rows
                            // already present.
                            for (UserType userType : typeBean.getData().getContent()) {
                                addIdentity(userType.getName());
                            }
                            // Needed because the list was changed in place behind the adapter.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void show(View anchor, int xOff, int yOff) {
        // Rotated before the window opens; the dismiss listener undoes it however the window
        // closes.
        mArrowIcon.setRotation(180);
        showAsDropDown(anchor, xOff, yOff);
    }

    public void setOnIdentityPopClickListener(OnIdentityPopClickListener listener) {
        mListener = listener;
    }

    public interface OnIdentityPopClickListener {
        void OnIdentityPopClickListener(String identityName);
    }
}
