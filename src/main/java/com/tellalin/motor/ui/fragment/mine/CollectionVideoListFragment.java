/*
 * Shows the signed-in user's collected videos as a paged, pull-to-refresh list, with
 * collect/uncollect and share buttons on each row. initData, pull-to-refresh, load-more and the
 * empty layout's retry all call loadData. loadData requests one page of 10 and hands the reply to
 * a single callback. That callback reads the refresh and loadMore flags to decide whether to
 * replace or extend videoList, then clears both flags. Row buttons either toggle the collection
 * state on the server and flip that row on success, or open ShareActivity with the row's share
 * data.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.ui.activity.video.VideoCollectAdapter;
import com.tellalin.motor.ui.activity.video.VideoListBean;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

public class CollectionVideoListFragment extends BaseFragment {

    @BindView(R.id.id_recycler_view_collection)
    RecyclerView mRecyclerViewCollection;
    @BindView(R.id.id_smart_refresh_layout_collection)
    SmartRefreshLayout mSmartRefreshLayoutCollection;
    /**
     * Created in setVideoRecyclerAdapter. The response handler recreates it if it is null when a
     * page arrives.
     */
    VideoCollectAdapter videoAdapter;
    /**
     * Backing list for the adapter: cleared and refilled on refresh, appended to on load-more, and
     * passed to the adapter through setNewInstance.
     */
    List<VideoListBean.DataBean.ContentBean> videoList = new ArrayList<>();
    /**
     * refresh and loadMore tell the shared response handler whether to replace the list or append
     * to it. Both are cleared after every successful response and every error.
     */
    boolean loadMore = false;
    boolean refresh = false;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Pages count from zero. initData, pull-to-refresh and the empty layout's retry reset the page
     * to 0, and load-more adds 1 (taken back if it fails).
     */
    private int page = 0;

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCollection.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_collection_list;
    }

    @Override
    protected void initData() {
        // The adapter must exist before loadData, because the reply handler writes into it.
        setVideoRecyclerAdapter();
        page = 0;
        loadData();
        // Set just after loadData. The request runs asynchronously and its reply is handled later,
        // so the flag is already true when the response handler reads it.
        refresh = true;
    }

    private void setVideoRecyclerAdapter() {
        videoAdapter = new VideoCollectAdapter(mActivity);
        mRecyclerViewCollection.setAdapter(videoAdapter);
        // Only taps on these two child views reach the listener below.
        videoAdapter.addChildClickViewIds(R.id.iv_collect, R.id.iv_share);
        videoAdapter.setOnItemChildClickListener((adapter, view, i) -> {

            if (view.getId() == R.id.iv_collect) {
                // The row's current collect flag picks the endpoint: a collected video is
                // cancelled, and any other is added.
                collectVideo(videoAdapter.getItem(i).isCollect(), videoAdapter.getItem(i).getId(), i);
            } else if (view.getId() == R.id.iv_share) {
                Bundle bundle = new Bundle();
                bundle.putString("shareDesc", videoAdapter.getItem(i).getShareContent());
                bundle.putString("shareUrl", videoAdapter.getItem(i).getShareUrl());
                bundle.putString("shareTitle", videoAdapter.getItem(i).getShareTitle());
                bundle.putString("shareType", "1");

                // Stores the video id and module type in WXCallBack's static fields before
                // ShareActivity is opened with the row's share text, link and title.
                WXCallBack.detailsId = videoAdapter.getItem(i).getId();
                WXCallBack.moduleType = "6";

                UiManager.startActivity(mActivity, ShareActivity.class, bundle);

            }

        });
    }

    /**
     * Posts videoId to the cancel or add endpoint, chosen by collect. pos is the adapter position
     * captured at tap time and is reused when the reply arrives.
     */
    private void collectVideo(boolean collect, String videoId, int pos) {
        String url;
        if (collect) {
            url = InterfaceUrl.getInterfaceUrl("/video/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/video/collect/add");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        OkHttpUtils.post()
                .url(url)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                        // On failure the row is left unchanged, and the toast names whichever
                        // action failed, cancel or collect.
                        if (collect) {
                            ToastUtil.showShort(mActivity, "取消失败");
                        } else {
                            ToastUtil.showShort(mActivity, "收藏失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // Only a "000" code counts as success. Any other reply leaves the row as
                        // it was and shows no message.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // Flips the local flag to match the server instead of reloading the
                            // page, and redraws only that row.
                            videoAdapter.getItem(pos).setCollect(!collect);
                            videoAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        statusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayoutCollection)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Retrying from the empty layout reloads the first page.
                        page = 0;
                        loadData();
                        refresh = true;
                    }
                })
                .build();

        mSmartRefreshLayoutCollection.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page before the request so that loadData sends it. onError
                // undoes this if the request fails.
                page++;
                loadData();
                // Set after the call, as in initData. This works because the reply is handled
                // asynchronously.
                loadMore = true;
            }


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, which a previous last-page reply may have switched off.
                mSmartRefreshLayoutCollection.resetNoMoreData();
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // Page size is fixed at 10, and the page is sent as text. For example, after initData and
        // two load-mores it is "2".
        params.put("size", "10");
        params.put("page", page + "");
        LogUtils.i(params.toString());
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/video/collect/mine"));
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/video/collect/mine"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i("收藏视频列表" + e.toString());
                        // A failed load-more goes back to the last loaded page and keeps the list
                        // shown.
                        if (loadMore) {
                            page--;
                        } else {
                            // When an initial load or refresh fails, the empty layout is shown,
                            // and its retry reloads page 0.
                            statusLayoutManager.showEmptyLayout();
                        }
                        refresh = false;
                        loadMore = false;
                        // Both indicators are finished as failed, whichever one was running.
                        mSmartRefreshLayoutCollection.finishRefresh(false);
                        mSmartRefreshLayoutCollection.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i("收藏视频列表" + response);
                        // Indicators are finished and the success layout is shown before the code
                        // is checked. A non-"000" reply therefore still stops the spinners, but it
                        // changes no data and leaves both flags set.
                        mSmartRefreshLayoutCollection.finishRefresh(true);
                        mSmartRefreshLayoutCollection.finishLoadMore(true);
                        statusLayoutManager.showSuccessLayout();
                        VideoListBean videoListBean = JSON.parseObject(response, VideoListBean.class);
                        if ("000".equals(videoListBean.getCode())) {
                            List<VideoListBean.DataBean.ContentBean> videos = videoListBean.getData().getContent();
                            // A reply without a content list counts as an empty page.
                            if (videos == null) {
                                videos = new ArrayList<>();
                            }

                            if (videoAdapter == null) {
                                setVideoRecyclerAdapter();
                            }
                            // Refresh replaces the whole list. An empty first page switches to the
                            // empty layout, overriding the success layout shown above.
                            if (refresh) {
                                if (videos == null || videos.size() == 0) {
                                    statusLayoutManager.showEmptyLayout();
                                }
                                videoList.clear();
                                videoList.addAll(videos);
                                // setNewInstance gives videoList itself to the adapter, so later
                                // appends to videoList appear after notifyDataSetChanged.
                                videoAdapter.setNewInstance(videoList);
                                videoAdapter.notifyDataSetChanged();
                            }

                            // Load-more appends the page to the same list object the adapter
                            // already holds.
                            if (loadMore) {
                                videoList.addAll(videos);
                                videoAdapter.notifyDataSetChanged();
                            }
                            refresh = false;
                            loadMore = false;
                            // When the server marks this page as the last, load-more is turned off
                            // until the next pull-to-refresh calls resetNoMoreData.
                            if (videoListBean.getData().isLast()) {
                                mSmartRefreshLayoutCollection.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                });
    }
}
