/*
 * Lists the user's collected supply/demand entries of supply type 4, with pull-to-refresh, paging
 * and an empty-state retry. Tapping a row opens DemandDetailsActivity. Every load goes through
 * loadData. Its callback uses the refresh and LoadMore flags to replace or extend
 * supplyDemandBeans, the list the adapter was built with, and then clears both flags. Each
 * SupplyRefreshBus event triggers the same refresh as a pull gesture.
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
import com.tellalin.motor.entity.classification.AllClassificationContentBean;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.entity.supply.SupplyDemandListBean;
import com.tellalin.motor.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.motor.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemandCollectFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.id_recycler_view_supply_demand)
    RecyclerView mRecyclerViewSupplyDemand;
    @BindView(R.id.id_smart_refresh_layout_supply_demand)
    SmartRefreshLayout mSmartRefreshLayoutSupplyDemand;
    /**
     * Passed to the adapter at construction, so changes here appear after notifyDataSetChanged
     * without handing over a new list.
     */
    List<SupplyDemandBean> supplyDemandBeans = new ArrayList<>();
    SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;
    private List<AllClassificationContentBean> oneLevelClassificationList = new ArrayList<>();
    /**
     * Starts at 1, but initData sets it to 0 before the first request. Refresh and retry also
     * reset it to 0, and load-more adds 1.
     */
    private int page = 1;
    private boolean LoadMore = false;
    private boolean refresh = false;
    private StatusLayoutManager statusLayoutManager;

    @Override
    protected void initView() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewSupplyDemand.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_collect_supply;
    }

    @Override
    protected void initData() {
        setSupplyRecyclerAdapter();
        page = 0;
        // Here the refresh flag is set before loadData. Either order works, because the reply is
        // handled asynchronously.
        refresh = true;
        loadData();
    }

    private void setSupplyRecyclerAdapter() {

        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeans);
        mRecyclerViewSupplyDemand.setAdapter(supplyDemandRecyclerAdapter);

        supplyDemandRecyclerAdapter.setOnItemClickListener((view, i) -> {
            Bundle bundle = new Bundle();
            // The tapped position indexes supplyDemandBeans directly, and the id is passed to the
            // details screen as a string.
            bundle.putString("supplyId", supplyDemandBeans.get(i).getId() + "");
            UiManager.startActivity(mActivity, DemandDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void initListener() {
        statusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayoutSupplyDemand)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 0;
                        loadData();
                        refresh = true;
                    }
                })
                .build();

        mSmartRefreshLayoutSupplyDemand.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced first so the request asks for the next page. A failed
                // request steps it back.
                page++;
                loadData();
                LoadMore = true;
            }


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads from page 0, and the reply is treated as a replacement for the whole
                // list.
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("size", "10");
        params.put("page", page + "");
        // Limits the collected entries to supply type 4, with a page size of 10.
        params.put("supplyType", "4");

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/collect/mine"))
                .params(params);
        // The Authorization header is added only when a token is present. Without a token, the
        // request is still sent, just without the header.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i("供应列表" + e.toString());
                        // A failed load-more steps the page back and keeps the list. For example,
                        // a failed request for page 2 returns page to 1. Any other failure shows
                        // the empty layout, whose retry reloads page 0.
                        if (LoadMore) {
                            page--;
                        } else {
                            statusLayoutManager.showEmptyLayout();
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutSupplyDemand.finishRefresh(false);
                        mSmartRefreshLayoutSupplyDemand.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i("供应列表" + response);
                        // Any parsed reply is treated as a page of results. A missing content list
                        // is handled as empty below.
                        statusLayoutManager.showSuccessLayout();
                        SupplyDemandListBean supplyDemandList = JSON.parseObject(response, SupplyDemandListBean.class);
                        List<SupplyDemandBean> list = supplyDemandList.getData().getContent();

                        if (supplyDemandRecyclerAdapter == null) {
                            setSupplyRecyclerAdapter();
                        }
                        if (refresh) {
                            // A refresh with no entries shows the empty layout, and the list is
                            // still cleared after that.
                            if (list == null || list.size() == 0) {
                                statusLayoutManager.showEmptyLayout();
                            }
                            supplyDemandBeans.clear();
                            if (list != null) {
                                supplyDemandBeans.addAll(list);
                            }
                            supplyDemandRecyclerAdapter.notifyDataSetChanged();
                        }

                        // Load-more appends the page. A null list adds nothing but still ends the
                        // load-more indicator below.
                        if (LoadMore) {
                            if (list != null) {
                                supplyDemandBeans.addAll(list);
                            }
                            supplyDemandRecyclerAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutSupplyDemand.finishRefresh(true);
                        mSmartRefreshLayoutSupplyDemand.finishLoadMore(true);
                        // A reply marked as the last page turns load-more off.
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
     * POSTING delivers the event on the thread that posted it. autoRefresh then runs the same
     * onRefresh path as a pull gesture.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SupplyRefreshBus event) {
        mSmartRefreshLayoutSupplyDemand.autoRefresh();
    }

    @Override
    public void onClick(View v) {

    }
}
