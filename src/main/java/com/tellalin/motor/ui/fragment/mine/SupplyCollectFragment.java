/*
 * Fetches pages of collected supply posts into a list that the adapter reads by reference,
 * reloading on pull-to-refresh, pull-up, a tap on the empty view or a bus event. Each trigger sets
 * page and one mode flag around a call to loadData. When the response arrives, the callback
 * replaces the list in refresh mode or appends to it in load-more mode, then clears both flags and
 * closes the refresh layout's indicators. An error clears the flags the same way and shows the
 * empty layout.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.motor.bus.SupplyRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.entity.supply.SupplyDemandListBean;
import com.tellalin.motor.ui.activity.supply.SupplyDetailsActivity;
import com.tellalin.motor.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏-供应: the user's collected supply posts (supplyType "2"), ten a page, with refresh,
 * load-more and a refresh on SupplyRefreshBus. Twin of DemandCollectFragment.
 */
public class SupplyCollectFragment extends BaseFragment {

    @BindView(R.id.id_recycler_view_supply_demand)
    RecyclerView mRecyclerViewSupplyDemand;
    @BindView(R.id.id_smart_refresh_layout_supply_demand)
    SmartRefreshLayout mSmartRefreshLayoutSupplyDemand;
    /**
     * Shared with the adapter by reference: it is only cleared or appended to, followed by
     * notifyDataSetChanged, and never reassigned, so the adapter always sees the current contents.
     */
    List<SupplyDemandBean> supplyDemandBeans = new ArrayList<>();
    SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;
    /**
     * Zero-based page index sent as page; refresh and the empty-view retry reset it to 0, while
     * load-more increments it first.
     */
    private int page = 0;
    /**
     * Mode flags read only when a response comes back: refresh replaces the list and LoadMore
     * appends to it; both return to false after every response or error.
     */
    private boolean LoadMore = false;
    private boolean refresh = false;
    private StatusLayoutManager statusLayoutManager;

    @Override
    protected int initLayout() {
        return R.layout.fragment_collect_supply;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewSupplyDemand.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeans);
        mRecyclerViewSupplyDemand.setAdapter(supplyDemandRecyclerAdapter);
        // i is an adapter position, and it is a valid index into supplyDemandBeans because the
        // adapter was built on that same list.
        supplyDemandRecyclerAdapter.setOnItemClickListener((view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("supplyId", supplyDemandBeans.get(i).getId() + "");
            UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);
        });
        page = 0;
        // Set before the response arrives, so the first page replaces the list.
        refresh = true;
        loadData();
    }

    @Override
    protected void initListener() {
        statusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayoutSupplyDemand)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // A retry from the empty view works like a pull-to-refresh: page 0 in
                        // replace mode.
                        page = 0;
                        loadData();
                        refresh = true;
                    }
                })
                .build();

        mSmartRefreshLayoutSupplyDemand.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pages 0 and 1 shown, a pull-up requests page 2 and its entries are
                // appended after the first twenty.
                page++;
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Each request sends the page size, the current page index and the fixed supplyType, all
        // as strings.
        params.put("size", "10");
        params.put("page", page + "");
        params.put("supplyType", "2");
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/collect/mine"))
                .params(params);
        // The Authorization header is added only when a token is present; otherwise the request
        // goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Error path: both flags are cleared and both indicators finish as failed,
                        // then the empty layout appears, and a tap on it retries from page 0.
                        LogUtils.i("供应收藏" + e.toString());
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutSupplyDemand.finishRefresh(false);
                        mSmartRefreshLayoutSupplyDemand.finishLoadMore(false);
                        statusLayoutManager.showEmptyLayout();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i("供应收藏" + response);
                        // The success layout goes up first; the replace branch below may switch
                        // back to the empty view when the first page has no entries.
                        statusLayoutManager.showSuccessLayout();
                        SupplyDemandListBean supplyDemandList = JSON.parseObject(response, SupplyDemandListBean.class);
                        List<SupplyDemandBean> list = supplyDemandList.getData().getContent();
                        // Replace mode: for example, a first page of 3 entries leaves exactly
                        // those 3 in the list, whatever was shown before.
                        if (refresh) {
                            if (list == null || list.size() == 0) {
                                statusLayoutManager.showEmptyLayout();
                            }
                            supplyDemandBeans.clear();
                            supplyDemandBeans.addAll(list);
                            supplyDemandRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            supplyDemandBeans.addAll(list);
                            supplyDemandRecyclerAdapter.notifyDataSetChanged();
                        }
                        // Once the flags are cleared, the next response needs a new trigger to
                        // pick a mode; a response that arrives with neither flag set changes no
                        // rows.
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutSupplyDemand.finishRefresh(true);
                        mSmartRefreshLayoutSupplyDemand.finishLoadMore(true);
                        // When the server marks this page as the last one, load-more is put into
                        // its no-more-data state, so further pull-ups stop requesting the next
                        // page.
                        if (supplyDemandList.getData().isLast()) {
                            mSmartRefreshLayoutSupplyDemand.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Delivered on the thread that posted the event; autoRefresh starts the layout's refresh,
     * which runs onRefresh and reloads page 0.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SupplyRefreshBus event) {
        mSmartRefreshLayoutSupplyDemand.autoRefresh();
    }
}
