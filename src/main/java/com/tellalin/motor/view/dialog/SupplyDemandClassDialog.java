/*
 * A ListBottomDialog whose rows are root categories fetched from inside the constructor. The reply
 * fills mClassList and the row labels in the same order. Because of that, the position the base
 * class reports indexes mClassList directly, and the callback turns it into an id and a name for
 * the listener. Until a reply with code "000" arrives, the list is empty and only cancel is
 * available.
 */
package com.tellalin.motor.view.dialog;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.entity.classification.AllClassificationBean;
import com.tellalin.motor.entity.classification.AllClassificationContentBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Bottom list of the root supply/demand categories (loaded as DemandFragment/SupplyFragment load
 * them); a tap reports the category id and name and closes.
 */
public class SupplyDemandClassDialog extends ListBottomDialog {
    /**
     * Kept in step with the displayed names, so index i in both lists is the same category.
     */
    private final List<AllClassificationContentBean> mClassList = new ArrayList<>();
    private OnClassClickListener mListener;

    public SupplyDemandClassDialog(Activity activity) {
        super(activity);
        // The listener is read at tap time, so setOnClassClickListener can be called any time
        // before a tap.
        setCallback(position -> {
            if (mListener != null) {
                AllClassificationContentBean bean = mClassList.get(position);
                mListener.onClassClick(bean.getId(), bean.getCategoryName());
            }
        });
        getClassification();
    }

    private void getClassification() {
        Map<String, String> params = new HashMap<>();
        // With page 0 and size Integer.MAX_VALUE, every root category comes back in one page.
        params.put("module", "6");
        params.put("page", "0");
        params.put("size", "" + Integer.MAX_VALUE);
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/category/getList/root/all"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("供求分类" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("供求分类" + response);
                        AllClassificationBean classificationBean = JSON.parseObject(response, AllClassificationBean.class);
                        if ("000".equals(classificationBean.getCode())) {
                            mClassList.clear();
                            // Clears before adding, so a second successful reply replaces the rows
                            // rather than duplicating them.
                            mClassList.addAll(classificationBean.getData().getContent());
                            List<String> names = new ArrayList<>();
                            for (AllClassificationContentBean bean : mClassList) {
                                names.add(bean.getCategoryName());
                            }
                            // Labels are built in mClassList order, which keeps each row position
                            // matched to its bean.
                            setList(names);
                        }
                    }
                });
    }

    public void setOnClassClickListener(OnClassClickListener listener) {
        mListener = listener;
    }

    public interface OnClassClickListener {
        void onClassClick(String classifyId, String classifyName);
    }
}
