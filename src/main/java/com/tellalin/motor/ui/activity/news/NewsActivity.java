/*
 * Shows a paged list of news items from "/news/getList" with pull-to-refresh and load-more, and
 * opens a detail screen when an item is tapped. The page field is shared by the refresh listener
 * and initData: refresh sets it to 0 and load-more increments it, then both call initData. The
 * response replaces the adapter's list on page 0 and appends to it on later pages. A tap passes
 * the item's id and title as strings to NewsDetailActivity.
 */
package com.tellalin.motor.ui.activity.news;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.news.NewsAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.news.NewsListBean;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 资讯
 */
public class NewsActivity extends MyBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and nulled again by NewsActivity_ViewBinding.unbind.
     */
    @BindView(R.id.rlv_news)
    RecyclerView rlvNews;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;


    private NewsAdapter adapter;
    /**
     * Zero-based page index sent as the "page" query parameter; for example, after a refresh and
     * two load-mores it is 2.
     */
    int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding finds rlvNews and smRefresh in the window's views; before this both fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false).init();

        rlvNews.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter();
        rlvNews.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, and its data must be cast to
        // ContentBean. Both values are sent as strings because NewsDetailActivity reads them with
        // getStringExtra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("newsId", "" + ((NewsListBean.DataBean.ContentBean) adapter.getData().get(position)).getId());
            bundle.putString("shareTitle", "" + ((NewsListBean.DataBean.ContentBean) adapter.getData().get(position)).getTitle());
            UiManager.startActivity(this, NewsDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setMiddleTitleText("资讯")
                .setMiddleTitleTextColor(Color.parseColor("#ffffff"))
                .setBackgroundRes(R.color.colorPrimary)
                .setLeftImageRes(R.mipmap.icon_back_white)
                .setLeftTextOrImageListener(view -> {
                    NewsActivity.this.finish();
                });
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        GetBuilder build = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/news/getList")).params(params);
        // The Authorization header is added only when a token is present; otherwise the list is
        // requested without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token()))
            build.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());

        build.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both indicators are ended so a failed request does not leave the spinner
                // running.
                smRefresh.finishLoadMore();
                smRefresh.finishRefresh();
                LogUtils.i("资讯列表" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("资讯列表" + response);
                NewsListBean newsListBean = JSON.parseObject(response, NewsListBean.class);
                // Only code "000" changes the list; any other code still reaches the finish calls
                // below.
                if ("000".equals(newsListBean.getCode())) {
                    List<NewsListBean.DataBean.ContentBean> content = newsListBean.getData().getContent();
                    // A null or empty page leaves the list as it is and does not mark the end of
                    // the data.
                    if (content != null && content.size() > 0) {
                        // Page 0 comes from the first load or a refresh, so it replaces the list;
                        // later pages are appended.
                        if (page == 0) {
                            adapter.setNewInstance(content);
                        } else {
                            adapter.addData(content);
                        }
                        // Once the last page has arrived, further load-more is blocked until
                        // onRefresh enables it again.
                        if (newsListBean.getData().isLast()) {
                            //没有更多
                            smRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                smRefresh.finishLoadMore();
                smRefresh.finishRefresh();
            }
        });
    }

    @Override
    protected void initListener() {

        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The index is raised before fetching so the request asks for the next page; with
                // page 0 shown, load-more requests page 1.
                ++page;
                initData();
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                page = 0;
                // Load-more must be enabled again because finishLoadMoreWithNoMoreData would
                // otherwise keep it blocked after a refresh.
                smRefresh.setEnableLoadMore(true);
                initData();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
