/*
 * Runs a paged list page. Each load sends a GET to the subclass's path with the current page and a
 * size of ten, and the reply's data object is parsed into a PageBean of the subclass's row type. A
 * refresh, or a tap on the empty view, resets page to 0 and replaces the rows; load-more
 * increments page and appends. The page counter is the state shared between the listeners and the
 * response handler. The status manager built in initListener must exist before a reply arrives.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.PageBean;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

/**
 * A page list (orders, coupons, videos): GET path {page, size 10} → data
 * {content, last}, with refresh and load-more. Subclasses give the path, row type and adapter.
 */
public abstract class MinePageListActivity<T> extends MyBaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;

    /**
     * Filled in initView from createAdapter; subclasses read it, for example to fetch the clicked
     * row.
     */
    protected BaseQuickAdapter<T, ?> adapter;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Zero-based page index sent to the server; 0 is the first page.
     */
    private int page = 0;

    protected abstract String getTitleText();

    protected abstract String getListPath();

    protected abstract Class<T> getItemClass();

    protected abstract BaseQuickAdapter<T, ?> createAdapter();

    @Override
    protected int initLayout() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        // The adapter is created here, before any load, so the response handler always has one to
        // fill.
        rlv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = createAdapter();
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(getTitleText()).setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initListener() {
        // Wraps the refresh layout so it can switch between the list and an empty view; tapping
        // the empty view reloads from page 0.
        statusLayoutManager = new StatusLayoutManager.Builder(smRefresh)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 0;
                        loadData();
                    }
                })
                .build();
        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page moves forward before the request is built, so the request asks for the next
                // page, e.g. 0 becomes 1.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadData();
            }
        });
    }

    private void loadData() {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl(getListPath()))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .addParams("page", page + "")
                .addParams("size", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(getTitleText() + e.toString());
                        // Both finish calls run whichever gesture started the load, so the refresh
                        // and load-more indicators both stop.
                        smRefresh.finishRefresh(false);
                        smRefresh.finishLoadMore(false);
                        // Only a failed first page shows the empty view; a failed later page
                        // leaves the loaded rows on screen.
                        if (page == 0) {
                            statusLayoutManager.showEmptyLayout();
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(getTitleText() + response);
                        BaseBean bean = JSON.parseObject(response, BaseBean.class);
                        if (!"000".equals(bean.getCode())) {
                            ToastUtil.showShort(mActivity, bean.getMessage());
                            // A non-"000" code is shown as a toast and then handled like a network
                            // failure, so the indicators stop and page 0 shows the empty view.
                            onError(null, new Exception(bean.getMessage()), i);
                            return;
                        }
                        statusLayoutManager.showSuccessLayout();
                        // The type reference is given the subclass's item class at runtime, so
                        // rows are parsed as that class rather than left as generic JSON objects.
                        PageBean<T> data = JSON.parseObject(bean.getData(), new TypeReference<PageBean<T>>(getItemClass()) {
                        });
                        List<T> list = data.getContent();
                        // Page 0 replaces the rows, later pages append.
                        if (page == 0) {
                            adapter.setNewInstance(list);
                            if (list.isEmpty()) {
                                statusLayoutManager.showEmptyLayout();
                            }
                        } else {
                            adapter.addData(list);
                        }
                        smRefresh.finishRefresh(true);
                        smRefresh.finishLoadMore(true);
                        // When the server marks this page as the last, load-more stays off until
                        // the next refresh.
                        if (data.isLast()) {
                            smRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
