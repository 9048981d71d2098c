/*
 * Shows a horizontal row filled by a top=1 request above a paged vertical book list, both under
 * one pull-to-refresh, and opens a book's detail on tap after a login check. refresh() resets page
 * to 0 and sends two requests to the same list endpoint: one with top=1 for the row, and one with
 * page and size for the list. Load-more requests only the next page of the vertical list. Both
 * requests stop the refresh indicator and show the success layout, so both depend on
 * statusLayoutManager, which initListener builds. Taps on either list go through getDetail, whose
 * response code picks the detail screen or a book-buy dialog.
 */
package com.tellalin.motor.ui.fragment.industrydata;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.industrydata.BookListAdapter;
import com.tellalin.motor.adapter.industrydata.BookMostClickListAdapter;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.industrydata.BookDetailBean;
import com.tellalin.motor.entity.industrydata.IndustryBook;
import com.tellalin.motor.entity.industrydata.IndustryBookListBean;
import com.tellalin.motor.ui.activity.industrydata.IndustryBookDetailActivity;
import com.tellalin.motor.utlis.BookBuyUtil;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.view.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

/**
 * 行业资料图书列表 推荐
 */
public class IndustryBookFragment extends BaseFragment {
    @BindView(R.id.rlv_most_clicks)
    RecyclerView rlvMostClicks;
    @BindView(R.id.rlv_recommend)
    RecyclerView rlvRecommend;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;

    private BookMostClickListAdapter bookMostClickListAdapter;
    private BookListAdapter adapter;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Zero-based page of the vertical list only; the horizontal row is never paged.
     */
    int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.fragment_industry_book;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvRecommend.setLayoutManager(manager);
        adapter = new BookListAdapter();
        rlvRecommend.setAdapter(adapter);

        // The row scrolls horizontally and uses a plain LinearLayoutManager, unlike the vertical
        // list.
        rlvMostClicks.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        bookMostClickListAdapter = new BookMostClickListAdapter();
        rlvMostClicks.setAdapter(bookMostClickListAdapter);
    }

    @Override
    protected void initData() {
        refresh();
    }

    private void refresh() {
        // initData, pull-to-refresh and the empty-view tap all use this. page is reset before
        // loadData reads it, so the list is replaced, and the row is fetched again alongside it.
        page = 0;
        loadData();
        getMostData();
    }

    /**
     * 获取点击量最高的数据
     */
    private void getMostData() {
        LogUtils.e(InterfaceUrl.getInterfaceUrl("/industryBook/getIndustryBooksList"));
        Map<String, String> map = new HashMap<>();
        // top=1 is sent with no page or size, and the whole returned content becomes the row.
        map.put("top", "1");
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/industryBook/getIndustryBooksList")).params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("书籍推荐列表" + e.toString());
                // A failed row request also stops both indicators, but it leaves page alone
                // because it never changed it.
                smRefresh.finishRefresh(false);
                smRefresh.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("书籍推荐列表" + response);
                // Whichever of the two requests answers first finishes the refresh indicator and
                // shows the success layout.
                statusLayoutManager.showSuccessLayout();
                smRefresh.finishRefresh(true);
                smRefresh.finishLoadMore(true);
                LogUtils.i("行业概述" + response);
                IndustryBookListBean bean = JSON.parseObject(response, IndustryBookListBean.class);
                // Only code "000" replaces the row; with any other code the row keeps its previous
                // items.
                if (bean.getCode().equals("000")) {
                    List<IndustryBook> content = bean.getData().getContent();
                    bookMostClickListAdapter.setNewInstance(content);
                }
            }
        });
    }

    /**
     * 获取行业资料数据
     */
    private void loadData() {
        LogUtils.e(InterfaceUrl.getInterfaceUrl("/industryBook/getIndustryBooksList"));
        Map<String, String> map = new HashMap<>();
        map.put("size", "10");
        // For example, after a refresh and one load-more, page=1 and size=10 are sent.
        map.put("page", page + "");
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/industryBook/getIndustryBooksList")).params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build().execute(new StringCallback() {
            // On failure both indicators stop in a failed state. The list keeps whatever it showed
            // before, and a failed load-more gives its page back.
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("书籍推荐列表" + e.toString());
                if (page > 0) page--;
                smRefresh.finishRefresh(false);
                smRefresh.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("书籍推荐列表" + response);
                statusLayoutManager.showSuccessLayout();
                smRefresh.finishRefresh(true);
                smRefresh.finishLoadMore(true);
                LogUtils.i("行业概述" + response);
                IndustryBookListBean bean = JSON.parseObject(response, IndustryBookListBean.class);
                if (bean.getCode().equals("000")) {
                    List<IndustryBook> content = bean.getData().getContent();
                    // page 0 replaces the list, and any later page appends to it.
                    if (page == 0) {
                        // An empty first page shows the empty layout; tapping it runs refresh(),
                        // which fetches both lists again.
                        if (content == null || content.size() == 0) {
                            statusLayoutManager.showEmptyLayout();
                        }
                        adapter.setNewInstance(content);
                    } else {
                        adapter.addData(content);
                    }
                    // A last-page flag switches load-more off after the normal finish above.
                    if (bean.getData().isLast()){
                        smRefresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            // againJudgeLogin gates the detail request; when it returns false, nothing is fetched.
            if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                getDetail(adapter.getItem(position).getId());
            }
        });

        // The row gets the same double-tap guard and login check as the vertical list, and it
        // reads the id from its own adapter.
        bookMostClickListAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                getDetail(bookMostClickListAdapter.getItem(position).getId());
            }
        });

        // This is built in initListener rather than initView. Both response callbacks call it, so
        // it must exist before any response arrives.
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(smRefresh).setOnStatusChildClickListener(new OnEmptyClick() {
            @Override
            public void onEmptyChildClick(View view) {
                refresh();
            }
        });
        statusLayoutManager = builder.build();

        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances only the vertical list's page, and a failure steps it back in
                // loadData's onError.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * 获取书籍详情
     */
    private void getDetail(String bookId) {
        Map<String, String> map = new HashMap<>();
        // The book id goes to the detail endpoint, and the response code chooses the next screen.
        map.put("bookId", bookId);
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/industryBook/getIndustryBooksDetail")).params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("书籍详情" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("书籍详情" + response);
                BookDetailBean bean = JSON.parseObject(response, BookDetailBean.class);
                // Code "000" opens IndustryBookDetailActivity with the id under "id". Any other
                // code hands the id and the response to BookBuyUtil.setBookSeeDialog. A failed
                // request is only logged, so the tap shows nothing.
                if ("000".equals(bean.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bookId);
                    UiManager.startActivity(getLifecycleActivity(), IndustryBookDetailActivity.class, bundle);
                } else {
                    BookBuyUtil.setBookSeeDialog(getLifecycleActivity(), bookId, bean);
                }
            }
        });
    }
}
