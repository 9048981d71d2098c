/*
 * Lists collected books in pages of ten, with pull-to-refresh and load-more, and checks a book
 * through the detail endpoint when it is tapped. The page field is shared by every path. Refresh,
 * a tap on the empty view and a BookCollectRefreshEvent reset it to 0, load-more adds one, and
 * loadData sends its current value. A response for page 0 replaces the list, a later page is
 * appended, and a last-page flag stops further load-more. For a tapped book, code "000" opens the
 * detail screen and any other code passes the response to a book-buy dialog.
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
import com.tellalin.motor.bus.BookCollectRefreshEvent;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.industrydata.BookDetailBean;
import com.tellalin.motor.entity.industrydata.IndustryBook;
import com.tellalin.motor.entity.industrydata.IndustryBookListBean;
import com.tellalin.motor.ui.activity.industrydata.IndustryBookDetailActivity;
import com.tellalin.motor.utlis.BookBuyUtil;
import com.tellalin.motor.view.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 图书收藏列表
 */
public class IndustryBookCollectFragment extends BaseFragment {
    @BindView(R.id.rlv_recommend)
    RecyclerView rlvRecommend;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;

    private BookListAdapter adapter;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Zero-based index of the page to request next. Apart from the resets to 0, only onError moves
     * it back, undoing a load-more increment.
     */
    int page = 0;

    @Override
    protected int initLayout() {
        return R.layout.fragment_collect_industry_book;
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true turns on event-bus registration in the base class; without it, event()
        // below would never be called.
        return true;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvRecommend.setLayoutManager(manager);
        adapter = new BookListAdapter();
        rlvRecommend.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The first load always starts at page 0, so its response replaces the list rather than
        // appending to it.
        page = 0;
        loadData();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        LogUtils.e(InterfaceUrl.getInterfaceUrl("/industryBook/collect/mine"));
        Map<String, String> map = new HashMap<>();
        // Size is fixed at 10 and page is sent as a string; after a refresh and two load-mores,
        // the query carries page=2 and size=10.
        map.put("size", "10");
        map.put("page", page + "");
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/industryBook/collect/mine")).params(map);
        // The Authorization header is added only when a token is stored; otherwise the request
        // goes out without it.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("书籍收藏列表" + e.toString());
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 0) page--;
                // Both indicators are stopped as failed because this callback serves both refresh
                // and load-more, and either one may be running.
                smRefresh.finishRefresh(false);
                smRefresh.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("书籍收藏列表" + response);
                // statusLayoutManager is built in initListener and must exist by now. The success
                // layout is shown first, and an empty first page replaces it with the empty layout
                // below.
                statusLayoutManager.showSuccessLayout();
                smRefresh.finishRefresh(true);
                smRefresh.finishLoadMore(true);
                IndustryBookListBean bean = JSON.parseObject(response, IndustryBookListBean.class);
                // Any code other than "000" leaves the adapter's list unchanged.
                if (bean.getCode().equals("000")) {
                    List<IndustryBook> content = bean.getData().getContent();
                    // page decides between replacing and appending: page 0 resets the adapter to
                    // this content, and later pages add to its end.
                    if (page == 0) {
                        // A null or empty first page shows the empty layout; tapping it reloads
                        // from page 0.
                        if (content == null || content.size() == 0) {
                            statusLayoutManager.showEmptyLayout();
                        }
                        adapter.setNewInstance(content);
                    } else {
                        adapter.addData(content);
                    }
                    // On the last page, load-more is switched off after the normal finish above.
                    if (bean.getData().isLast()) {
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
            // Repeated taps inside the double-click window are dropped, so one tap sends one
            // detail request.
            if (NoDoubleClickUtils.isDoubleClick()) return;
            getDetail(adapter.getItem(position).getId());
        });

        // The status layout wraps smRefresh and is built here, not in initView; its empty-view tap
        // reloads from page 0.
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(smRefresh).setOnStatusChildClickListener(new OnEmptyClick() {
            @Override
            public void onEmptyChildClick(View view) {
                page = 0;
                loadData();
            }
        });
        statusLayoutManager = builder.build();

        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before loading, and a failure steps it back in
                // onError.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 0 so the response replaces the whole list.
                page = 0;
                loadData();
            }
        });
    }

    @Subscribe
    public void event(BookCollectRefreshEvent event) {
        // A BookCollectRefreshEvent reloads from the first page, which discards any pages already
        // appended.
        page = 0;
        loadData();
    }

    /**
     * 获取书籍详情
     */
    private void getDetail(String bookId) {
        Map<String, String> map = new HashMap<>();
        // The book id goes to the detail endpoint, and the response code alone decides the next
        // step.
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
                // Code "000" opens IndustryBookDetailActivity with the id under key "id". Any
                // other code passes the id and the parsed response to
                // BookBuyUtil.setBookSeeDialog. A failed request is only logged.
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
