/*
 * Shows one user's supply entries in a paged, pull-to-refresh RecyclerView, fetched from the
 * supply list endpoint ten rows at a time. Tapping a row opens a details screen. Every fetch goes
 * through loadData: the caller sets page and then a refresh or load-more flag, and the callback
 * reads those flags to replace or append to demandBeanList, which the adapter shares by reference.
 * A StatusLayoutManager wrapped around the refresh layout switches between the list and an empty
 * view. Tapping that empty view re-runs a first-page refresh.
 */
package com.tellalin.motor.ui.fragment.card;

import android.os.Bundle;
import android.view.View;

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

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

public class CardDemandFragment extends BaseFragment {
    @BindView(R.id.id_recycler_view_card)
    RecyclerView mRecyclerViewCard;
    @BindView(R.id.id_smart_refresh_layout_card)
    SmartRefreshLayout mSmartRefreshLayoutCard;


    private SupplyDemandRecyclerAdapter demandRecyclerAdapter;
    /**
     * Handed to the adapter once and only ever cleared or appended in place, never reassigned, so
     * notifyDataSetChanged is all the adapter needs to show current rows.
     */
    List<SupplyDemandBean> demandBeanList = new ArrayList<>();
    /**
     * Mode flags read by onResponse. Refresh replaces the list and load-more appends to it. Both
     * are cleared after every response.
     */
    boolean loadMore = false;
    boolean refresh = false;
    /**
     * Zero-based page index sent as text. It is reset to 0 on refresh and retry, incremented on
     * load-more, and rolled back when that load fails.
     */
    private int page = 0;
    /**
     * Switches the area between list content and the empty view, and owns the empty-view click
     * that serves as the retry path.
     */
    private StatusLayoutManager statusLayoutManager;


    private String userId;

    public CardDemandFragment() {
    }

    /**
     * Also stores userId in the arguments bundle, so initBundle can read it back when the fragment
     * is recreated through the no-argument constructor.
     */
    public CardDemandFragment(String userId) {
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
        // Reads the id from the arguments set by the one-argument constructor, which overwrites
        // the field with the same value.
        userId = getArguments().getString("userId");
    }

    @Override
    protected void initView() {
        // Vertical linear layout with one supply entry per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCard.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {
        // The first load uses page 0 in refresh mode, so the response replaces the empty list. The
        // adapter is attached right after the request is sent, and onResponse also creates one if
        // it is still missing.
        refresh = true;
        page = 0;
        loadData();
        setDemandRecyclerAdapter();
    }

    private void setDemandRecyclerAdapter() {
        // The adapter receives demandBeanList itself, so later clear/addAll calls followed by
        // notifyDataSetChanged are what update the screen.
        demandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, demandBeanList);
        mRecyclerViewCard.setAdapter(demandRecyclerAdapter);
        demandRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // Passes the clicked row's id as a string under "supplyId"; for example, an id of 57
            // becomes "57".
            bundle.putString("supplyId",  demandBeanList.get(position).getId() + "");
            UiManager.startActivity(mActivity, DemandDetailsActivity.class, bundle);
        });
    }

    /**
     * Shared by first load, pull-to-refresh, load-more and the empty-layout retry. The
     * refresh/loadMore flags, not this method, decide how the result is applied.
     */
    private void loadData() {

        // Asks for this user's entries with supplyType "4" and status "1", ten rows per page. The
        // page index is sent as text, e.g. "2" for the third page.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("supplyType", "4");
        params.put("status", "1");
        params.put("page", page + "");
        params.put("size", "10");

        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getList"))
                .params(params);
        // The Authorization header is added only when a token is stored; without one, the request
        // goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        LogUtils.i(params.toString());
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                mSmartRefreshLayoutCard.finishRefresh(false);
                mSmartRefreshLayoutCard.finishLoadMore(false);
                // statusLayoutManager is built in initListener, so that must have run before any
                // response arrives. A failed load-more gives its page back and keeps the loaded
                // rows.
                if (loadMore) {
                    page--;
                } else {
                    // A failed first load, refresh or retry leaves no usable list, so the empty
                    // view is shown and its tap becomes the way to try again.
                    statusLayoutManager.showEmptyLayout();
                }
                // Clearing both flags means the next request starts with no stale mode.
                refresh = false;
                loadMore = false;
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);
                // Any HTTP success switches back to the list view first; a refresh that returns no
                // rows switches to the empty view again below.
                statusLayoutManager.showSuccessLayout();
                SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                // A reply whose code is not "000" goes through onError exactly like a network
                // failure. A failed load-more therefore still gives its page back, and a failed
                // refresh still shows the empty view.
                if (!"000".equals(supplyDemandListBean.getCode())) {
                    onError(null, new Exception(supplyDemandListBean.getMessage()), id);
                    return;
                }
                List<SupplyDemandBean> content = supplyDemandListBean.getData().getContent();
                // Covers a response that arrives while no adapter is attached.
                if (demandRecyclerAdapter == null) {
                    setDemandRecyclerAdapter();
                }

                if (refresh) {
                    // An empty or missing first page shows the empty view but still clears the old
                    // rows, so stale entries are not left behind it.
                    if (content == null || content.size()==0){
                        statusLayoutManager.showEmptyLayout();
                    }
                    demandBeanList.clear();
                    if (content != null) {
                        demandBeanList.addAll(content);
                    }
                    demandRecyclerAdapter.notifyDataSetChanged();
                }

                // Load-more appends to the existing rows; for example, 10 rows plus a page of 4
                // leaves 14.
                if (loadMore) {
                    if (content != null) {
                        demandBeanList.addAll(content);
                    }
                    demandRecyclerAdapter.notifyDataSetChanged();
                }
                refresh = false;
                loadMore = false;

                // Both finish calls run whichever mode was active, ending whichever indicator is
                // showing.
                mSmartRefreshLayoutCard.finishRefresh(true);
                mSmartRefreshLayoutCard.finishLoadMore(true);
                // When the server marks this page as the last, the layout shows its no-more-data
                // state instead of offering another load.
                if (supplyDemandListBean.getData().isLast()) {
                    mSmartRefreshLayoutCard.finishLoadMoreWithNoMoreData();
                }


            }


        });
    }

    @Override
    protected void initListener() {
        // Tapping the empty view runs the same steps as pull-to-refresh: page 0, a request, then
        // refresh mode.
        statusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayoutCard)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {

                        page=0;
                        loadData();
                        refresh=true;
                    }
                })
                .build();

        mSmartRefreshLayoutCard.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same ordering as the retry. loadMore must be true by the time the response is
                // handled, or the page is dropped.
                page++;
                loadData();
                loadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 0, and its response replaces the whole list.
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

}
