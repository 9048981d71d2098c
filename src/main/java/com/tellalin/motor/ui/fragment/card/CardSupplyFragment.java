/*
 * Shows a paged, pull-to-refresh list of supply entries for one user, fetched ten at a time from
 * the supply list endpoint. initData and the refresh, load-more and empty-view retry callbacks
 * each set the page number, call loadData and set a flag. The shared response handler reads that
 * flag to decide whether to replace or extend supplyDemandBeanList. The adapter holds that same
 * list instance, so the handler edits the list in place and then notifies the adapter. Tapping a
 * row opens the details screen with that row's id.
 */
package com.tellalin.motor.ui.fragment.card;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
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
import com.tellalin.motor.ui.activity.supply.SupplyDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

public class CardSupplyFragment extends BaseFragment {
    @BindView(R.id.id_recycler_view_card)
    RecyclerView mRecyclerViewCard;
    @BindView(R.id.id_smart_refresh_layout_card)
    SmartRefreshLayout mSmartRefreshLayoutCard;
    private StatusLayoutManager statusLayoutManager;
    private String userId;

    /**
     * Android uses the empty constructor when it recreates the fragment; userId then comes only
     * from the arguments bundle.
     */
    public CardSupplyFragment() {
    }

    /**
     * The id goes both into the field and into the arguments, because initBundle reads it back
     * from the arguments, which survive recreation while the field does not.
     */
    public CardSupplyFragment(String userId) {
        this.userId = userId;
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    /**
     * loadMore and refresh say how the next response is applied: refresh replaces the list,
     * loadMore appends to it. Both are cleared after every response.
     */
    boolean loadMore = false;
    boolean refresh = false;
    /**
     * The adapter holds this same list by reference, so it must be edited in place with clear and
     * addAll, never reassigned, or the adapter would keep showing the old rows.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    private SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;
    /**
     * Page index sent as the "page" parameter; refresh and retry reset it to 0 for the first ten
     * rows.
     */
    private int page = 0;

    @Override
    protected void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCard.setLayoutManager(manager);

    }

    @Override
    protected void initBundle() {
        // Reads back the id that the one-argument constructor put into the arguments.
        userId = getArguments().getString("userId");
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_card;
    }

    @Override
    protected void initData() {
        // The first load counts as a refresh so its response replaces the list; the adapter is
        // created right after the request is queued, and the response handler also creates it if
        // it is still missing.
        refresh = true;
        page = 0;
        loadData();
        setSupplyRecyclerAdapter();
    }

    private void setSupplyRecyclerAdapter() {
        // The adapter gets the fragment's own list, so later in-place edits of
        // supplyDemandBeanList appear after notifyDataSetChanged.
        supplyDemandRecyclerAdapter = new SupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewCard.setAdapter(supplyDemandRecyclerAdapter);
        supplyDemandRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Bundle bundle = new Bundle();
                // Position i indexes the same list the adapter shows, so the id matches the tapped
                // row.
                bundle.putString("supplyId", supplyDemandBeanList.get(i).getId());
                UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);

            }
        });

    }

    @Override
    protected void initListener() {
        // Wraps the refresh layout so the empty view can take its place; tapping the empty view's
        // child reloads from page 0 as a refresh.
        statusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayoutCard)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 0;
                        loadData();
                        refresh = true;

                    }
                })
                .build();
        mSmartRefreshLayoutCard.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Moves to the next page, e.g. from 0 to 1 after the first ten rows; if the request
            // fails, onError steps it back.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多监听
                page = page + 1;
                loadData();
                loadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新监听
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

    private void loadData() {

        // Query: supply type "2", status "1", this user's id, the current page and a fixed page
        // size of 10.
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyType", "2");
        map.put("status", "1");
        map.put("userId", userId);
        map.put("page", page + "");
        map.put("size", "10");
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getList")).params(map);
        // The Authorization header is added only when an access token is set; otherwise the
        // request is sent without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        LogUtils.i(map.toString());
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("采购列表" + e.toString());
                // Both the refresh and the load-more indicators are ended. A failed load-more
                // gives its page back and keeps the loaded rows.
                mSmartRefreshLayoutCard.finishRefresh(false);
                mSmartRefreshLayoutCard.finishLoadMore(false);
                if (loadMore) {
                    page--;
                } else {
                    statusLayoutManager.showEmptyLayout();
                }
                refresh = false;
                loadMore = false;
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("采购列表" + response);
                // The success layout is shown before the body is checked; a non-"000" code or an
                // empty refresh result switches back to the empty view.
                statusLayoutManager.showSuccessLayout();
                SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                // Any code other than "000" is handled as a failure by passing the server message
                // to onError, which ends the indicators and clears both flags.
                if (!"000".equals(supplyDemandListBean.getCode())) {
                    onError(null, new Exception(supplyDemandListBean.getMessage()), id);
                    return;
                }
                List<SupplyDemandBean> content = supplyDemandListBean.getData().getContent();
                // Covers a response that arrives while no adapter exists yet.
                if (supplyDemandRecyclerAdapter == null) {
                    setSupplyRecyclerAdapter();
                }
                if (refresh) {

                    // An empty first page shows the empty view but still clears the list, so old
                    // rows do not stay visible.
                    if (content == null || content.size() == 0) {
                        statusLayoutManager.showEmptyLayout();
                    }
                    supplyDemandBeanList.clear();
                    if (content != null) {
                        supplyDemandBeanList.addAll(content);
                    }
                    supplyDemandRecyclerAdapter.notifyDataSetChanged();
                }
                // Appends the new page, e.g. 10 rows shown and page 1 returning 10 more gives 20.
                if (loadMore) {
                    if (content != null) {
                        supplyDemandBeanList.addAll(content);
                    }
                    supplyDemandRecyclerAdapter.notifyDataSetChanged();
                }

                refresh = false;
                loadMore = false;
                mSmartRefreshLayoutCard.finishRefresh(true);
                mSmartRefreshLayoutCard.finishLoadMore(true);
                // When the server marks this page as the last, the refresh layout stops offering
                // load-more.
                if (supplyDemandListBean.getData().isLast()) {
                    mSmartRefreshLayoutCard.finishLoadMoreWithNoMoreData();
                }
            }
        });


    }

}
