/*
 * Configures the shared list screen in MinePageListActivity for videos: its title, list path, item
 * class and adapter. The adapter forwards taps on each row's collect and share icons to one
 * listener. A tap is ignored on a double click or when CheckLoginDialog.againJudgeLogin returns
 * false. Collect posts an add or cancel request chosen from the row's current state and flips that
 * state only on "000". Leaving the screen or pressing back hands control to JCVideoPlayer first.
 */
package com.tellalin.motor.ui.activity.video;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.ui.activity.mine.MinePageListActivity;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.HashMap;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import okhttp3.Call;

/**
 * 行业视频: the video list, ten a page, played in place; each row can be collected and shared.
 * MyVideoActivity shows the user's own videos through the hooks below.
 */
public class VideoActivity extends MinePageListActivity<VideoListBean.DataBean.ContentBean> {

    @Override
    protected String getTitleText() {
        return "行业视频";
    }

    @Override
    protected String getListPath() {
        return "/video/getList";
    }

    @Override
    protected Class<VideoListBean.DataBean.ContentBean> getItemClass() {
        return VideoListBean.DataBean.ContentBean.class;
    }

    @Override
    protected BaseQuickAdapter<VideoListBean.DataBean.ContentBean, ?> createAdapter() {
        // Only iv_collect and iv_share are registered as child-click ids, so the listener's else
        // branch always means share.
        VideoCollectAdapter videoAdapter = new VideoCollectAdapter(mActivity);
        videoAdapter.addChildClickViewIds(R.id.iv_collect, R.id.iv_share);
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A double tap or a failed login check makes the tap do nothing.
            if (NoDoubleClickUtils.isDoubleClick() || !CheckLoginDialog.againJudgeLogin(mActivity)) {
                return;
            }
            VideoListBean.DataBean.ContentBean item = videoAdapter.getItem(position);
            if (view.getId() == R.id.iv_collect) {
                collect(item, position);
            } else {
                // The share text, URL, title and shareType "1" go in the Bundle. The video id and
                // module type "6" go into WXCallBack's static fields, and both are set before
                // ShareActivity starts.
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
        return videoAdapter;
    }

    /**
     * Adds or cancels the collect by the row's state; the icon flips once the server agrees.
     */
    private void collect(VideoListBean.DataBean.ContentBean item, int pos) {
        // The state is read once, before the request. The callback then toasts and flips according
        // to that value even if the row changed meanwhile.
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
                        // A reply with any code other than "000" shows nothing and leaves the icon
                        // unchanged.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            item.setCollect(!collect);
                            adapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen pauses, so playback does not continue in the
        // background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen first.
        if (JCVideoPlayer.backPress()) {
            // When JCVideoPlayer consumes the back press, the activity stays open.
            return;
        }
        super.onBackPressed();
    }
}
