/*
 * An administrator's screen for one circle post: it fetches the post, draws its author, text,
 * media and counters, and pages through its comments in a pull-to-refresh list. Changes
 * (collecting, commenting, deleting the post or one of the viewer's own comments) all go through
 * post(). When one succeeds, post() broadcasts CircleRefreshBus. This screen receives that event
 * in onEvent and triggers its own refresh, so it reloads the details and the first comment page.
 * The network callbacks share page, refresh, beanData and circleCommentBeanList, which record the
 * paging position, whether the next reply replaces the list, and the latest loaded post.
 */
package com.tellalin.motor.ui.activity.circle;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.elvaza.framelibrary.widget.ShowCommentPopupWindows;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.circle.CircleCommentRecyclerAdapter;
import com.tellalin.motor.adapter.circle.CirclePictureRecyclerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.CircleRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.circle.CircleCommentBean;
import com.tellalin.motor.entity.circle.CircleCommentListBean;
import com.tellalin.motor.entity.circle.CircleDetailsBean;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.ui.activity.other.ImagePreActivity;
import com.tellalin.motor.utlis.TimeFormat;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子管理-详情 (administrators): one circle post ("circleId") with its pictures and paged
 * comments; collect, comment, share and delete. Every change posts CircleRefreshBus, which also
 * reloads this screen.
 */
public class CircleAdministrationDetailsActivity extends MyBaseActivity {
    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_content)
    TextView mTvContent;
    @BindView(R.id.id_recycler_view_picture)
    RecyclerView mRecyclerViewPicture;
    @BindView(R.id.id_tv_release_time)
    TextView mTvReleaseTime;
    @BindView(R.id.id_ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.id_ll_general)
    LinearLayout mLlGeneral;
    @BindView(R.id.id_ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.id_tv_share_num)
    TextView mTvShareNum;
    @BindView(R.id.id_ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.id_iv_fabulous)
    ImageView mIvCollect;
    @BindView(R.id.id_ll_fabulous)
    LinearLayout mLlCollect;
    @BindView(R.id.id_tv_fabulous_num)
    TextView mTvCollectNum;
    @BindView(R.id.id_tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.id_ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.id_recycler_view_comment)
    RecyclerView mRecyclerViewComment;
    @BindView(R.id.id_smart_refresh_layout_comment)
    SmartRefreshLayout mSmartRefreshLayoutComment;

    /**
     * Read from the launching intent in initView and sent with every request, so it must be set
     * before initData runs.
     */
    private String circleId;
    /**
     * Stays null until the first successful detail response; onViewClicked ignores taps until
     * then.
     */
    private CircleDetailsBean.DataBean beanData;
    /**
     * The one list instance the comment adapter was built over, so it is changed in place with
     * clear and addAll rather than replaced.
     */
    private final List<CircleCommentBean> circleCommentBeanList = new ArrayList<>();
    private CircleCommentRecyclerAdapter circleCommentRecyclerAdapter;
    private ShowCommentPopupWindows mShowCommentPopupWindow;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Zero-based index of the last comment page requested; 0 means the first ten comments.
     */
    private int page = 0;
    /**
     * Tells the next comment response to replace the list instead of appending; it is set on
     * refresh and cleared after any response or error.
     */
    private boolean refresh = false;

    @Override
    protected int initLayout() {
        // Not activity_circle_details: there id_ll_general is a ConstraintLayout, the binding
        // needs a LinearLayout.
        return R.layout.activity_circle_administration_details;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.title_bg).init();
        // Without this extra, circleId is null and both the detail and comment requests send it as
        // their key.
        circleId = getIntent().getStringExtra("circleId");
        mRecyclerViewComment.setLayoutManager(new LinearLayoutManager(mActivity));
        // Three columns, so for example five pictures fill one row of three and one of two.
        mRecyclerViewPicture.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Administrators may remove any post.
        mLlDelete.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back_white)
                .setMiddleTitleText("圈子详情").setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The adapter gets the shared list, so later in-place changes only need
        // notifyDataSetChanged.
        circleCommentRecyclerAdapter = new CircleCommentRecyclerAdapter(mActivity, circleCommentBeanList);
        mRecyclerViewComment.setAdapter(circleCommentRecyclerAdapter);
        // Only the author of a comment may delete it.
        circleCommentRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // position indexes circleCommentBeanList directly, which holds because the adapter was
            // built over that same list.
            CircleCommentBean bean = circleCommentBeanList.get(position);
            // The check is skipped when no user is loaded, and then a tap does nothing. Otherwise
            // it compares the comment's userId with the signed-in user's id. close is false, so
            // after a deletion the screen stays open and reloads through the refresh event.
            if (JGApplication.getUserTypeBean() != null
                    && bean.getUserId().equals(JGApplication.getUserTypeBean().getData().getUserId())) {
                HashMap<String, String> map = new HashMap<>();
                map.put("commentId", bean.getId());
                confirm("是否删除此条评论信息", "/circle/comment/delete", map, false);
            }
        });
        // Details and the first comment page are requested separately, and their replies may
        // arrive in either order.
        getCircleDetails();
        page = 0;
        loadData();
        // Set after loadData returns; the reply comes back later through the callback, sees true,
        // and clears any stale rows before adding the new ones.
        refresh = true;
    }

    @Override
    protected void initListener() {
        // Wraps the comment list so it can be swapped for an empty view. It is built in
        // initListener, so it must exist before the first comment reply or error reaches
        // loadData's callbacks.
        statusLayoutManager = new StatusLayoutManager.Builder(mRecyclerViewComment)
                .setDefaultEmptyText("暂无评论")
                .setDefaultEmptyClickViewVisible(false)
                .build();

        mSmartRefreshLayoutComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // refresh stays false here, so the next page's comments are appended to those
                // already shown.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // This restarts paging at the first page and, through refresh = true, makes that
                // reply replace the list. It also re-reads the details so the counters and collect
                // state match the server.
                page = 0;
                loadData();
                getCircleDetails();
                refresh = true;
            }
        });
    }

    /**
     * Reads the post with the user's token. On code "000" it stores the data and redraws the
     * header. Any other code changes nothing, and a network error only shows a toast.
     */
    private void getCircleDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", circleId);
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/circle/getDetail"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "获得失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // The body is parsed without a null or format check before the code is
                        // compared.
                        CircleDetailsBean circleDetailsBean = JSON.parseObject(response, CircleDetailsBean.class);
                        if ("000".equals(circleDetailsBean.getCode())) {
                            beanData = circleDetailsBean.getData();
                            setDetailsView();
                        }
                    }
                });
    }

    /**
     * Draws every header view from beanData. It must only run after a successful detail response
     * has set that field.
     */
    private void setDetailsView() {
        mTvName.setText(beanData.getUserName());
        // Falls back to the app logo when the avatar is empty; 250 is passed to the loader as the
        // rounding value.
        ImageLoaderManager.loadRoundImage(mActivity, StringUtils.isNotEmpty(beanData.getAvatar()) ? beanData.getAvatar() : R.mipmap.icon_logo, mIvHeadPortrait, 250);
        mTvIdentity.setText(beanData.getUserType());
        mTvIdentity.setVisibility(StringUtils.isNotEmpty(beanData.getUserType()) ? View.VISIBLE : View.GONE);
        // 0 is treated as no timestamp, and the time row is hidden.
        if (beanData.getUpdateTime() != 0) {
            mTvReleaseTime.setText(new TimeFormat(mActivity, beanData.getUpdateTime()).getTime());
            mTvReleaseTime.setVisibility(View.VISIBLE);
        } else {
            mTvReleaseTime.setVisibility(View.GONE);
        }
        mTvContent.setText(beanData.getTitle());
        mTvAddress.setText(beanData.getDistrict());
        // A count of 3 appears as "(3)".
        mTvCollectNum.setText("(" + beanData.getCountCollect() + ")");
        mTvCommentNum.setText("(" + beanData.getCountComment() + ")");
        // The icon shows whether the viewer has collected the post, and onViewClicked uses the
        // same flag to choose add or cancel.
        ImageLoaderManager.loadImage(mActivity, beanData.isCollect() ? R.mipmap.icon_fabulous_true : R.mipmap.icon_fabulous_false, mIvCollect);

        // The video goes first, as on the other circle screens; empty entries are dropped.
        ArrayList<String> pictures = new ArrayList<>();
        // Joining the two fields lets one split handle both. If the video is null, Java
        // concatenation turns it into the text "null", so "null,a.jpg,b.jpg" splits into three
        // parts. The "null" part is dropped, leaving [a.jpg, b.jpg].
        for (String url : (beanData.getVideoUrl() + "," + beanData.getPic()).split(",")) {
            if (StringUtils.isNotEmpty(url) && !"null".equals(url)) {
                pictures.add(url);
            }
        }
        // A new adapter is built on each redraw, so a refresh replaces the grid instead of adding
        // to it.
        CirclePictureRecyclerAdapter pictureAdapter = new CirclePictureRecyclerAdapter(mActivity, pictures);
        mRecyclerViewPicture.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("imagePosition", position);
            // The whole list and the tapped index go to the preview, so it can open at that item
            // and swipe through the rest.
            bundle.putStringArrayList("imageList", pictures);
            UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
        });
    }

    /**
     * Asks for comment page page, ten at a time. The response either replaces the list or is
     * appended to it, depending on refresh.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", circleId);
        // The server's page index is the same value as the field, so 0 means the first page.
        map.put("page", page + "");
        map.put("size", "10");
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/circle/comment/getList"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        refresh = false;
                        // Both finishes are called because this callback serves both the
                        // pull-to-refresh and the load-more gesture, and it does not know which
                        // one started it.
                        mSmartRefreshLayoutComment.finishRefresh(false);
                        mSmartRefreshLayoutComment.finishLoadMore(false);
                        // A failed load hides whatever comments were already listed and shows the
                        // empty view.
                        statusLayoutManager.showEmptyLayout();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子评论-获取列表" + response);
                        // The success view is shown first, and only a refresh with no comments
                        // switches back to the empty view. An empty load-more page keeps the rows
                        // already shown.
                        statusLayoutManager.showSuccessLayout();
                        CircleCommentListBean bean = JSON.parseObject(response, CircleCommentListBean.class);
                        List<CircleCommentBean> beanList = bean.getData().getContent();
                        if (refresh) {
                            if (beanList.size() == 0) {
                                statusLayoutManager.showEmptyLayout();
                            }
                            // Clearing here rather than before the request keeps the old rows
                            // visible until the new page has arrived.
                            circleCommentBeanList.clear();
                        }
                        circleCommentBeanList.addAll(beanList);
                        circleCommentRecyclerAdapter.notifyDataSetChanged();
                        // Reset before the gesture ends, so a later load-more appends.
                        refresh = false;
                        mSmartRefreshLayoutComment.finishRefresh(true);
                        mSmartRefreshLayoutComment.finishLoadMore(true);
                        // Once the server marks this page as the last one, further load-more
                        // gestures are disabled until the next refresh.
                        if (bean.getData().isLast()) {
                            mSmartRefreshLayoutComment.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @OnClick({R.id.id_ll_delete, R.id.id_ll_share, R.id.id_ll_fabulous, R.id.id_ll_comment})
    public void onViewClicked(View view) {
        // This blocks repeated taps and any action before the details have loaded, since each
        // branch below reads beanData.
        if (NoDoubleClickUtils.isDoubleClick() || beanData == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.id_ll_delete:
                map.put("ids", circleId);
                confirm("是否删除此条圈子信息", "/circle/remove", map, true);
                break;
            case R.id.id_ll_fabulous:
                map.put("circleId", circleId);
                // The endpoint is chosen from the collect state last loaded. The refresh after
                // success reloads isCollect, so the next tap toggles back.
                post(beanData.isCollect() ? "/circle/collect/cancel" : "/circle/collect/add", map, false);
                break;
            case R.id.id_ll_comment:
                // A new popup is made on each tap. Its listener writes into this tap's map and
                // sends it only after the content passes both checks.
                mShowCommentPopupWindow = new ShowCommentPopupWindows(mActivity);
                mShowCommentPopupWindow.setOnItemClickListener((v, content, position) -> {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showShort(mActivity, "评论不能为空");
                    } else if (content.length() > 50) {
                        ToastUtil.showShort(mActivity, "评论最多为50字！");
                    } else {
                        map.put("circleId", circleId);
                        map.put("content", content);
                        post("/circle/comment/add", map, false);
                        mShowCommentPopupWindow.dismiss();
                    }
                });
                mShowCommentPopupWindow.show(mTvCommentNum, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.id_ll_share:
                Bundle bundle = new Bundle();
                bundle.putString("shareDesc", beanData.getShareContent());
                bundle.putString("shareUrl", beanData.getShareUrl());
                bundle.putString("shareTitle", beanData.getShareTitle());
                // These static fields are set before the share screen starts, so the share result
                // can be matched to this post.
                WXCallBack.detailsId = beanData.getId();
                WXCallBack.moduleType = "5";
                UiManager.startActivity(mActivity, ShareActivity.class, bundle);
                break;
        }
    }

    /**
     * Asks for confirmation and sends the change only when the sure button is pressed; cancelling
     * just closes the dialog. close is passed on to post, which uses it to decide whether to
     * finish this screen.
     */
    private void confirm(String question, String path, HashMap<String, String> map, boolean close) {
        // The input-method theme is passed to the dialog's constructor as its style.
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt(question);
        dialog.setYesTxt("马上删除");
        dialog.setCureTxt("稍后再去");
        dialog.setOnSureButtonClickListener(d -> {
            d.dismiss();
            post(path, map, close);
        });
        dialog.setOnCureButtonClickListener(Dialog::dismiss);
        dialog.show();
    }

    /**
     * Sends a change; on success the circle screens reload (this one through onEvent), or this
     * screen closes when its post is gone.
     */
    private void post(String path, HashMap<String, String> map, boolean close) {
        // Sends the form with the user's token. Success depends on code "000"; any other code or a
        // network error leaves the screen unchanged apart from a toast on error.
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl(path))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "操作失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // Only removing the whole post passes close = true, because a screen
                            // for a deleted post has nothing left to show.
                            if (close) {
                                finish();
                            }
                            // Posted even after finish(), so other screens that listen for this
                            // event can reload their circle lists.
                            EventBus.getDefault().post(new CircleRefreshBus());
                        }
                    }
                });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus bus) {
        // autoRefresh runs the pull-to-refresh gesture, which calls onRefresh. That reloads page 0
        // and the details, so the counters and comments show the change just made.
        mSmartRefreshLayoutComment.autoRefresh();
    }
}
