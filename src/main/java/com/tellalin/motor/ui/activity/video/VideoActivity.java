package com.tellalin.motor.ui.activity.video;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.HashMap;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import okhttp3.Call;

/**
 * 行业视频: the video list, ten a page, played in place; each row can be collected and shared.
 * MyVideoActivity shows the user's own videos through the hooks below.
 */
public class VideoActivity extends MyBaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;
    VideoCollectAdapter videoAdapter;
    private StatusLayoutManager statusLayoutManager;
    private int page = 0;
    private boolean refresh = false;

    protected String getTitleText() {
        return "行业视频";
    }

    protected String getListPath() {
        return "/video/getList";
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
        videoAdapter = new VideoCollectAdapter(mActivity);
        rlv.setAdapter(videoAdapter);
        videoAdapter.addChildClickViewIds(R.id.iv_collect, R.id.iv_share);
        videoAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (NoDoubleClickUtils.isDoubleClick() || !CheckLoginDialog.againJudgeLogin(mActivity)) {
                return;
            }
            VideoListBean.DataBean.ContentBean item = videoAdapter.getItem(i);
            if (view.getId() == R.id.iv_collect) {
                collect(item, i);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("shareDesc", item.getShareContent());
                bundle.putString("shareUrl", item.getShareUrl());
                bundle.putString("shareTitle", item.getShareTitle());
                bundle.putString("shareType", "1");
                WXCallBack.detailsId = item.getId();
                WXCallBack.moduleType = "6";
                UiManager.startActivity(mActivity, ShareActivity.class, bundle);
            }
        });
        page = 0;
        loadData();
        refresh = true;
    }

    /**
     * Adds or cancels the collect by the row's state; the icon flips once the server agrees.
     */
    private void collect(VideoListBean.DataBean.ContentBean item, int pos) {
        boolean collect = item.isCollect();
        HashMap<String, String> params = new HashMap<>();
        params.put("videoId", item.getId());
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl(collect ? "/video/collect/cancel" : "/video/collect/add"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, collect ? "取消失败" : "收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            item.setCollect(!collect);
                            videoAdapter.notifyItemChanged(pos);
                        }
                    }
                });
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
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smRefresh.resetNoMoreData();
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("size", "10");
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl(getListPath())).params(params);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(getTitleText() + e.toString());
                refresh = false;
                smRefresh.finishRefresh(false);
                smRefresh.finishLoadMore(false);
                statusLayoutManager.showEmptyLayout();
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i(getTitleText() + response);
                VideoListBean bean = JSON.parseObject(response, VideoListBean.class);
                if (!"000".equals(bean.getCode())) {
                    onError(null, new Exception(bean.getMessage()), i);
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<VideoListBean.DataBean.ContentBean> list = bean.getData().getContent();
                if (refresh) {
                    if (list.size() == 0) {
                        statusLayoutManager.showEmptyLayout();
                    }
                    videoAdapter.setList(list);
                } else {
                    videoAdapter.addData(list);
                }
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
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen first.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
