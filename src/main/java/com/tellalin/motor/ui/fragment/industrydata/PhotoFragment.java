/*
 * Shows a two-column grid of drawing entries, loaded ten at a time from the /drawing/getList
 * endpoint. It supports pull-to-refresh, load-more, and an empty layout that reloads when tapped.
 * The page counter is shared by the refresh listeners, the empty-layout click and loadData. Each
 * caller resets or advances the counter and then calls loadData. The single callback in loadData
 * then either replaces the adapter's rows (page 0) or appends to them. Tapping a cell opens the
 * detail screen with that entry's id.
 */
package com.tellalin.motor.ui.fragment.industrydata;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.tellalin.motor.adapter.industrydata.IndustryPhotoAdapter;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.industrydata.IndustryPhotoBean;
import com.tellalin.motor.entity.industrydata.IndustryPhotoListBean;
import com.tellalin.motor.ui.activity.industrydata.IndustryPhotoDetailActivity;

import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

/**
 * 工业数据-图谱
 */
public class PhotoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;

    /**
     * Zero-based page index sent to the server. It is reset to 0 for a fresh load, raised by one
     * for each load-more, and lowered again when that load-more fails.
     */
    private int page = 0;
    /**
     * Built in initListener around smRefresh, so the empty layout takes the refresh layout's place
     * until showSuccessLayout is called.
     */
    private StatusLayoutManager statusLayoutManager;
    IndustryPhotoAdapter industryPhotoAdapter;


    @Override
    protected void initBundle() {

    }


    @Override
    protected void initView() {
        // Two cells per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mActivity,2);
        rlv.setLayoutManager(gridLayoutManager);
        // initListener attaches the item click listener to this adapter, so it must be created
        // before initListener runs.
        industryPhotoAdapter=new IndustryPhotoAdapter();
        rlv.setAdapter(industryPhotoAdapter);
    }

    @Override
    protected void initData() {
        // Starting at page 0 makes the response replace the adapter's data instead of appending to
        // it.
        page = 0;
        loadData();
    }

    @Override
    protected void initListener() {
        industryPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps inside the debounce window are dropped, so one quick double tap cannot open the
            // detail screen twice.
            if (NoDoubleClickUtils.isDoubleClick()){
                return;
            }
                Bundle bundle=new Bundle();
                // position indexes the adapter's own data list, so the id belongs to the row
                // currently shown.
                bundle.putString("id",industryPhotoAdapter.getData().get(position).getId());
                UiManager.startActivity(getLifecycleActivity(), IndustryPhotoDetailActivity.class,bundle);

        });
        statusLayoutManager = new StatusLayoutManager.Builder(smRefresh)
                //设置空点击事件
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Reloading from page 0 lets a successful response replace whatever the
                        // adapter held.
                        page = 0;
                        loadData();
                    }
                }).build();
        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 0 and 1 are shown, page becomes 2 and the response is
                // appended below the existing rows.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                loadData();
            }
        });
    }

    /**
     * 获取当前集合
     */
    private void loadData() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("size", "10");
        // With page 2 the query becomes size=10 and page=2.
        stringHashMap.put("page", page+"");
        OkHttpUtils.getInstance().getOkHttpClient().interceptors();
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/drawing/getList"))
                .params(stringHashMap);
        String access_token = JGApplication.getAccess_token();
        // The Authorization header is added only when a token exists; otherwise the request is
        // sent without it.
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("图纸列表"+e.toString());
                // Both are finished because this one callback serves pull-to-refresh and load-more
                // alike. A failed load-more gives its page back and keeps the rows already shown.
                smRefresh.finishRefresh(false);
                smRefresh.finishLoadMore(false);
                if (page > 0) {
                    page--;
                } else {
                    statusLayoutManager.showEmptyLayout();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The success layout is shown and both indicators are closed before the body is
                // parsed, whatever code the server returns.
                statusLayoutManager.showSuccessLayout();
                smRefresh.finishRefresh(true);
                smRefresh.finishLoadMore(true);
                LogUtils.i("图纸列表"+response);
                IndustryPhotoListBean photoListBean = JSON.parseObject(response, IndustryPhotoListBean.class);
                // Rows change only when the code is "000". Any other code leaves the list as it
                // was.
                if (photoListBean.getCode().equals("000")){
                    List<IndustryPhotoBean> photoBeanList = photoListBean.getData().getContent();
                    if (page==0){
                        // An empty first page shows the empty layout but is still handed to the
                        // adapter, so the old rows are cleared.
                        if (photoBeanList==null||photoBeanList.size()==0)
                            statusLayoutManager.showEmptyLayout();
                        industryPhotoAdapter.setNewInstance(photoBeanList);
                    }else {
                        industryPhotoAdapter.addData(photoBeanList);
                    }
                    // Once the server reports the last page, further load-more is disabled.
                    if (photoListBean.getData().isLast())
                        smRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }



    @Override
    protected int initLayout() {
        return R.layout.fragment_industry;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }
}
