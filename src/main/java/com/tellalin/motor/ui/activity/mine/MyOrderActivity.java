/*
 * Shows the user's orders through the paged-list base and adds one action: tapping a row's btn_ok
 * posts that order's id to the confirm endpoint. A successful reply marks that order object
 * confirmed and redraws only its row, without reloading the list. The message of every reply is
 * shown as a toast.
 */
package com.tellalin.motor.ui.activity.mine;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.mine.OrderListAdapter;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.mine.OrderBean;

import okhttp3.Call;

/**
 * 我的订单: membership orders; btn_ok confirms an order (enabled until confirmed).
 */
public class MyOrderActivity extends MinePageListActivity<OrderBean> {

    @Override
    protected String getTitleText() {
        return "我的订单";
    }

    @Override
    protected String getListPath() {
        return "/mine/getOrderList";
    }

    @Override
    protected Class<OrderBean> getItemClass() {
        return OrderBean.class;
    }

    @Override
    protected BaseQuickAdapter<OrderBean, ?> createAdapter() {
        OrderListAdapter orderListAdapter = new OrderListAdapter();
        // Child clicks are reported only for ids registered here; without this line, btn_ok taps
        // reach no listener.
        orderListAdapter.addChildClickViewIds(R.id.btn_ok);
        orderListAdapter.setOnItemChildClickListener((a, view, position) -> {
            // Taps too close together are dropped, so one press sends a single confirm request.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                confirm(position);
            }
        });
        return orderListAdapter;
    }

    private void confirm(int position) {
        // The order object is captured now, so the reply updates this object even if the rows
        // change before it arrives.
        OrderBean order = adapter.getItem(position);
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/mine/order/confirm"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .addParams("id", order.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("确认订单" + e.toString());
                        ToastUtil.showShort(mActivity, "确认失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("确认订单" + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        ToastUtil.showShort(mActivity, baseBean.getMessage());
                        // The message is shown whatever the code; only "000" changes local state,
                        // so on any other code the row stays as it was.
                        if ("000".equals(baseBean.getCode())) {
                            order.setConfirm(true);
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
    }
}
