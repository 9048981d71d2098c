/*
 * Shows the user's own supply or purchase posts in pages of ten, with pull-to-refresh, load-more
 * and a retry on the empty view. Overridable hooks supply the title, path, supply type, adapter
 * and detail page, so subclasses change only those. Rows live in one list that the adapter was
 * built around. Each response either clears that list and refills it (when refresh is set) or
 * appends to it, and then tells the adapter to redraw. Every reload from page 0 sets refresh and
 * each reply clears it, so the order of these writes decides whether rows are replaced or added.
 */
package com.tellalin.motor.ui.activity.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.supply.MySupplyDemandRecyclerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.SupplyDemandRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.entity.supply.SupplyDemandListBean;
import com.tellalin.motor.ui.activity.supply.MySupplyDemandDetailsActivity;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的供应: the user's own supply posts, ten a page, with refresh and load-more; a row opens its
 * detail with "supplyId". MyDemandListActivity and the administrator's list change the hooks below.
 */
public class MySupplyListActivity extends MyBaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;

    /**
     * The adapter holds this same list, so changes show only after a notify call; the list is
     * never replaced, only cleared and refilled.
     */
    protected List<SupplyDemandBean> supplyDemandBeans = new ArrayList<>();
    BaseRecyclerViewAdapter<?, SupplyDemandBean> adapter;
    private StatusLayoutManager statusLayoutManager;
    private int page = 0;
    /**
     * True between a page-0 request and its reply; it tells the reply to replace rows rather than
     * append.
     */
    private boolean refresh = false;

    protected String getTitleText() {
        return "我的供应";
    }

    protected String getListPath() {
        return "/mine/getSupplyList";
    }

    /**
     * "2" supply, "4" purchase; null sends no filter.
     */
    protected String getSupplyType() {
        return "2";
    }

    /**
     * The default adapter is built on supplyDemandBeans; the click and reply handlers read that
     * list, so an override should use it too.
     */
    protected BaseRecyclerViewAdapter<?, SupplyDemandBean> createAdapter() {
        return new MySupplyDemandRecyclerAdapter(mActivity, supplyDemandBeans);
    }

    /**
     * This page is opened with the row's id under "supplyId"; overrides may pick another detail
     * page.
     */
    protected Class<?> getDetailsClass() {
        return MySupplyDemandDetailsActivity.class;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        rlv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setMiddleTitleText(getTitleText()).setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The adapter and its click handler are set up before the first load, so a reply never
        // finds adapter null.
        adapter = createAdapter();
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener((view, i) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            // The id is turned into a string by concatenation, so an id of 15 is sent as "15".
            bundle.putString("supplyId", supplyDemandBeans.get(i).getId() + "");
            UiManager.startActivity(mActivity, getDetailsClass(), bundle);
        });
        page = 0;
        // The response arrives later, so the flag is already set when it is read.
        loadData();
        refresh = true;
    }

    @Override
    protected void initListener() {
        statusLayoutManager = new StatusLayoutManager.Builder(smRefresh)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 0;
                        loadData();
                        refresh = true;
                    }
                })
                .build();

        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                // Load-more leaves refresh as it is, which is false after any reply, so this reply
                // appends.
                loadData();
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
        // The query holds page, a size of ten and, when the hook returns non-null, supplyType;
        // e.g. page 2 of purchases sends page=2, size=10, supplyType=4.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "10");
        if (getSupplyType() != null) {
            params.put("supplyType", getSupplyType());
        }
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl(getListPath()))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(getTitleText() + e.toString());
                        // Any failure resets refresh and shows the empty layout, whatever page was
                        // being fetched.
                        refresh = false;
                        smRefresh.finishRefresh(false);
                        smRefresh.finishLoadMore(false);
                        statusLayoutManager.showEmptyLayout();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(getTitleText() + response);
                        SupplyDemandListBean bean = JSON.parseObject(response, SupplyDemandListBean.class);
                        // Any other code (e.g. no longer logged in) carries no list.
                        if (!"000".equals(bean.getCode())) {
                            onError(null, new Exception(bean.getMessage()), i);
                            return;
                        }
                        statusLayoutManager.showSuccessLayout();
                        List<SupplyDemandBean> list = bean.getData().getContent();
                        // On a replace, an empty first page shows the empty view and the old rows
                        // are cleared; the addAll below then adds nothing.
                        if (refresh) {
                            if (list.size() == 0) {
                                statusLayoutManager.showEmptyLayout();
                            }
                            supplyDemandBeans.clear();
                        }
                        supplyDemandBeans.addAll(list);
                        adapter.notifyDataSetChanged();
                        // Cleared after each reply so that a following load-more appends.
                        refresh = false;
                        smRefresh.finishRefresh(true);
                        smRefresh.finishLoadMore(true);
                        if (bean.getData().isLast()) {
                            smRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * A post was edited or closed: reload from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus event) {
        // autoRefresh plays the pull-down animation and calls onRefresh above, which resets page
        // and sets refresh.
        smRefresh.autoRefresh();
    }
}
