/*
 * Shows the industry patent list as a two-column grid, fetched ten at a time from the
 * "/industryInformation/getIndustryPatentList" endpoint. One page field links every path. The
 * first load, pull-to-refresh, a tap on the empty view and a PatentCollectRefreshBus event all
 * reset it to 0 and call loadData, while load-more adds one. The reply callback then reads page to
 * replace or append the adapter's rows. initView has to run before initListener, since the click
 * listener is attached to the adapter initView makes, and statusLayoutManager must be built before
 * a reply comes back.
 */
package com.tellalin.motor.ui.fragment.industrydata;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.tellalin.motor.adapter.industrydata.PatentAdapter;
import com.tellalin.motor.bus.PatentCollectRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.industrydata.PatentBean;
import com.tellalin.motor.entity.industrydata.PatentlistBean;
import com.tellalin.motor.ui.activity.industrydata.IndustryPatentDetailActivity;

import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class PatentFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;
    /**
     * Switches smRefresh between the list and an empty view; it is null until initListener builds
     * it.
     */
    private StatusLayoutManager statusLayoutManager;
    PatentAdapter adapter;
    /**
     * Zero-based index of the last page asked for; every caller of loadData sets it first, and
     * loadData sends it unchanged.
     */
    private int page = 0;
    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_industry;
    }

    @Override
    protected void initView() {
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        rlv.setLayoutManager(manager);

        adapter = new PatentAdapter();
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        page = 0;
        loadData();
    }

    @Override
    protected void initListener() {
        // The lambda's adapter parameter shadows the field, so this.adapter is used.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //判断点击事件是否过快
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The tapped item's id is handed to the detail screen under the "id" key.
            Bundle bundle = new Bundle();
            bundle.putString("id",  this.adapter.getData().get(position).getId());
            UiManager.startActivity(getLifecycleActivity(), IndustryPatentDetailActivity.class, bundle);
        });


        // A tap on the empty view reloads from page 0, the same as a pull-to-refresh.
        statusLayoutManager = new StatusLayoutManager.Builder(smRefresh)
                // 设置空点击事件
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
                // Example: after pages 0 to 2 have loaded, this asks for page 3; a failure rolls
                // page back to 2, so the next attempt asks for 3 again.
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

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds a GET with size 10 and the current page, attaches the token header when one exists,
     * and handles the reply in the callback.
     */
    private void loadData(){
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("size", "10");
        // The page index is sent as decimal text, counting from "0".
        stringStringHashMap.put("page", page+"");

        GetBuilder  getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/industryInformation/getIndustryPatentList"))
                .params(stringStringHashMap);
        // Without a token the request still goes out, only with no Authorization header.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("行业专利"+e.toString());
                        // Both indicators are finished. A failed load-more (page above 0) gives its
                        // page back and keeps the rows already shown.
                        smRefresh.finishRefresh(false);
                        smRefresh.finishLoadMore(false);
                        if (page > 0) {
                            page--;
                        } else {
                            // After a failed first page the empty view appears, and tapping it
                            // retries through the OnEmptyClick listener.
                            statusLayoutManager.showEmptyLayout();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The success layout and both indicators are reset before parsing, so the
                        // spinners stop even when the code is not "000".
                        statusLayoutManager.showSuccessLayout();
                        smRefresh.finishRefresh(true);
                        smRefresh.finishLoadMore(true);
                        LogUtils.i("行业专利"+response.toString());
                        PatentlistBean patentlistBean = JSON.parseObject(response, PatentlistBean.class);
                        // Any other code leaves the adapter's rows and the no-more-data state
                        // unchanged.
                        if (patentlistBean.getCode().equals("000")){
                            List<PatentBean> content = patentlistBean.getData().getContent();
                            // page is read when the reply arrives: page 0 replaces the rows and
                            // any later page appends to them.
                            if (page == 0){
                                if (content == null||content.size()==0){
                                    // This replaces the success layout set above, and the empty or
                                    // null list is still handed to setNewInstance.
                                    statusLayoutManager.showEmptyLayout();
                                }
                                adapter.setNewInstance(content);
                            }else {
                                adapter.addData(content);
                            }
                            // When the server flags the last page, load-more is shut off so no
                            // request past the end is made.
                            if (patentlistBean.getData().isLast()){
                                smRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }

                    }
                });
    }

    @Override
    protected boolean registerEventBus() {
        // Opting in to the event bus lets event below receive posts.
        return true;
    }

    /**
     * This listens for the same PatentCollectRefreshBus as PatentCollectFragment, so one post
     * sends every registered fragment of either kind back to page 0.
     */
    @Subscribe
    public void event(PatentCollectRefreshBus patentCollectRefreshBus){
        //刷新
        page = 0;
        loadData();
    }
}
