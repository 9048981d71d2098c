/*
 * Shows a user's supply entries in a paged, pull-to-refresh list with row dividers. It uses the
 * same list endpoint as the demand card list but sends no supplyType, so the query is not limited
 * by type. Requests go through loadData: the caller sets page and then a refresh or load-more
 * flag, and the callback replaces or appends demandBeanList accordingly before ending the refresh
 * layout's indicators. There is no empty or status view: a failed load just leaves the current
 * rows. Tapping a row opens the details screen with its id.
 */
package com.tellalin.motor.ui.fragment.card;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.entity.supply.SupplyDemandListBean;
import com.tellalin.motor.ui.activity.demand.DemandDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CardSupplyDemandFragment extends BaseFragment {
    @BindView(R.id.id_recycler_view_card)
    RecyclerView mRecyclerViewCard;
    @BindView(R.id.id_smart_refresh_layout_card)
    SmartRefreshLayout mSmartRefreshLayoutCard;

    private SupplyDemandRecyclerAdapter demandRecyclerAdapter;
    /**
     * Shared with the adapter by reference and only cleared or appended, so notifyDataSetChanged
     * is enough to redraw.
     */
    List<SupplyDemandBean> demandBeanList = new ArrayList<>();
    /**
     * Mode flags read by onResponse. Refresh replaces the list and load-more appends to it. Both
     * are cleared after every response.
     */
    boolean loadMore = false;
    boolean refresh = false;
    /**
     * Zero-based page index sent as text; the first load and every refresh use 0.
     */
    private int page = 0;


    private String userId;

    public CardSupplyDemandFragment() {
    }

    /**
     * Also stores userId in the arguments bundle, so initBundle can restore it when the fragment
     * is recreated with the no-argument constructor.
     */
    public CardSupplyDemandFragment(String userId) {

        this.userId = userId;
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card;
    }

    @Override
    protected void initBundle() {
        userId = getArguments().getString("userId");
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Draws a divider between rows, which the demand list fragment does not.
        mRecyclerViewCard.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewCard.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {
        // The initial load runs in refresh mode from page 0, and the adapter is attached right
        // after the request is sent.
        refresh = true;
        page = 0;
        loadData();
        setDemandRecyclerAdapter();
    }

    private void setDemandRecyclerAdapter() {
        demandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, demandBeanList);
        mRecyclerViewCard.setAdapter(demandRecyclerAdapter);
        demandRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // Sends the row id as a string under "supplyId"; for example, 57 becomes "57".
            bundle.putString("supplyId", "" + demandBeanList.get(position).getId());
            UiManager.startActivity(mActivity, DemandDetailsActivity.class, bundle);
        });
    }

    private void loadData() {

        // Same query as the demand list minus supplyType, with ten rows per page.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("status", "1");
        params.put("page", page + "");
        params.put("size", "10");

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getList"))
                .params(params);
        // The bearer header is added only when a token is stored.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                // A failed load-more gives its page back.
                if (loadMore) {
                    page--;
                }
                refresh = false;
                loadMore = false;
                mSmartRefreshLayoutCard.finishRefresh(false);
                mSmartRefreshLayoutCard.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);
                SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                // A code other than "000" goes through onError, so a failed load-more rolls back
                // its page just as it would after a network failure.
                if (!"000".equals(supplyDemandListBean.getCode())) {
                    onError(null, new Exception(supplyDemandListBean.getMessage()), id);
                    return;
                }
                List<SupplyDemandBean> content = supplyDemandListBean.getData().getContent();
                // Guards against no adapter being attached when the response is handled.
                if (demandRecyclerAdapter == null) {
                    setDemandRecyclerAdapter();
                }

                // Refresh replaces all rows with this page's content.
                if (refresh) {
                    demandBeanList.clear();
                    demandBeanList.addAll(content);
                    demandRecyclerAdapter.notifyDataSetChanged();
                }

                // Load-more appends to the existing rows; for example, 20 rows plus a final page
                // of 3 gives 23.
                if (loadMore) {
                    demandBeanList.addAll(content);
                    demandRecyclerAdapter.notifyDataSetChanged();
                }
                refresh = false;
                loadMore = false;

                mSmartRefreshLayoutCard.finishRefresh(true);
                mSmartRefreshLayoutCard.finishLoadMore(true);
                // On the last page, the layout shows its no-more-data state rather than offering
                // another load.
                if (supplyDemandListBean.getData().isLast()) {
                    mSmartRefreshLayoutCard.finishLoadMoreWithNoMoreData();
                }


            }


        });
    }

    @Override
    protected void initListener() {


        mSmartRefreshLayoutCard.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before loading, and onError's page-- undoes it on failure. For
                // example, page 1 becomes 2, the request fails, page goes back to 1, and the next
                // pull asks for 2 again.
                page++;
                loadData();
                loadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from page 0, and its response replaces the list.
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

}
