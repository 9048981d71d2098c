/*
 * Pages the administrator's circle list from the server into a RecyclerView and carries out the
 * row actions that arrive as events. loadData fetches the current page number. The shared refresh
 * flag decides whether the result replaces the list (first load, pull-to-refresh, retry from the
 * empty view) or is appended (load-more). The row buttons post CircleListBus events, which are
 * handled on the main thread. A successful server change posts CircleRefreshBus, and that starts a
 * pull-to-refresh here, so the list reloads from page 0.
 */
package com.tellalin.motor.ui.activity.circle;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.elvaza.framelibrary.widget.ShowCommentPopupWindows;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.circle.CircleAdministrationListRecyclerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.CircleListBus;
import com.tellalin.motor.bus.CircleRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.circle.CircleBean;
import com.tellalin.motor.entity.circle.CircleListBean;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子管理 (administrators): every circle post in any state, ten a page, with the row actions
 * share, collect, comment and delete (CircleListBus); a row opens
 * CircleAdministrationDetailsActivity with "circleId".
 */
public class CircleListAdministrationActivity extends MyBaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;

    /**
     * The backing list given to the adapter. It is only cleared and refilled in place, never
     * replaced, so the adapter always sees the current rows.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();
    CircleAdministrationListRecyclerAdapter adapter;
    private ShowCommentPopupWindows mShowCommentPopupWindow;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Page number sent as "page". It starts at 0, is reset to 0 for a full reload, and goes up by
     * one for each load-more.
     */
    private int page = 0;
    /**
     * True while a full reload is pending, so the next successful response clears the list before
     * adding. Both the response path and the error path set it back to false.
     */
    private boolean refresh = false;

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
        new TitleBuilderView(this).setMiddleTitleText("圈子管理").setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        adapter = new CircleAdministrationListRecyclerAdapter(mActivity, circleBeanList);
        rlv.setAdapter(adapter);
        // Position i indexes circleBeanList directly, which matches the adapter because both use
        // the same list.
        adapter.setOnItemClickListener((view, i) -> {
            // A repeated tap in quick succession is ignored, so the details screen opens once.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("circleId", circleBeanList.get(i).getId());
            UiManager.startActivity(mActivity, CircleAdministrationDetailsActivity.class, bundle);
        });
        page = 0;
        loadData();
        // The flag is set after the request is started. The response is handled in a later
        // callback, so it still sees true and replaces the list.
        refresh = true;
    }

    @Override
    protected void initListener() {
        // Wraps the refresh layout so the screen can switch between the list and an empty view.
        // Tapping the empty view's child runs the same full reload from page 0.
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
                // The refresh flag is not set here, so the next page is appended. Example: after
                // page 0, two load-mores request page 1 and then page 2, ten items each.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // size is fixed at 10, so page 2 asks for the third block of ten.
        params.put("page", page + "");
        params.put("size", "10");
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/circle/admin/getList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Handles both transport errors and, through onResponse, non-"000" codes.
                        // It ends both spinners as failed and shows the empty view, whichever kind
                        // of load it was.
                        LogUtils.i("圈子管理" + e.toString());
                        refresh = false;
                        smRefresh.finishRefresh(false);
                        smRefresh.finishLoadMore(false);
                        statusLayoutManager.showEmptyLayout();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子管理" + response);
                        CircleListBean bean = JSON.parseObject(response, CircleListBean.class);
                        // Only "000" counts as success. Any other code goes to onError with the
                        // server message, where it is only logged.
                        if (!"000".equals(bean.getCode())) {
                            onError(null, new Exception(bean.getMessage()), id);
                            return;
                        }
                        // The success layout is shown first; an empty reload switches back to the
                        // empty view just after.
                        statusLayoutManager.showSuccessLayout();
                        List<CircleBean> circleList = bean.getData().getContent();
                        if (refresh) {
                            // Example: a pull-to-refresh returning zero items shows the empty view
                            // and clears the old rows, while a load-more returning zero items
                            // appends nothing.
                            if (circleList.size() == 0) {
                                statusLayoutManager.showEmptyLayout();
                            }
                            circleBeanList.clear();
                        }
                        circleBeanList.addAll(circleList);
                        adapter.notifyDataSetChanged();
                        refresh = false;
                        smRefresh.finishRefresh(true);
                        smRefresh.finishLoadMore(true);
                        // After the success finish, isLast switches the footer to no-more-data, so
                        // pulling up again does not request page+1.
                        if (bean.getData().isLast()) {
                            smRefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Row buttons: 1 share, 2 collect, 3 comment, 4 delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleListBus busEntity) {
        // A new map is built for each event and filled only by the branch that uses it.
        CircleBean bean = busEntity.getEntity();
        HashMap<String, String> map = new HashMap<>();
        switch (busEntity.getType()) {
            case CircleListBus.CIRCLE_SHARE:
                Bundle bundle = new Bundle();
                bundle.putString("shareDesc", bean.getShareContent());
                bundle.putString("shareUrl", bean.getShareUrl());
                bundle.putString("shareTitle", bean.getShareTitle());
                // This post's id and the module type "6" go into WXCallBack's static fields before
                // ShareActivity starts.
                WXCallBack.detailsId = bean.getId();
                WXCallBack.moduleType = "6";
                UiManager.startActivity(mActivity, ShareActivity.class, bundle);
                break;
            case CircleListBus.CIRCLE_COLLECT:
                map.put("circleId", bean.getId());
                // Toggles by the row's current state: a collected row posts to the cancel path,
                // otherwise to the add path. The row is not changed locally and shows the new
                // state only after the list reloads.
                post(bean.isCollect() ? "/circle/collect/cancel" : "/circle/collect/add", map);
                break;
            case CircleListBus.CIRCLE_COMMENT:
                // A new popup is made on each comment tap and kept in the field, which the
                // listener below uses to dismiss it.
                mShowCommentPopupWindow = new ShowCommentPopupWindows(mActivity);
                mShowCommentPopupWindow.setOnItemClickListener((v, commentText, position) -> {
                    // Empty text, or text longer than 50 by String.length, is refused with a toast
                    // and the popup stays open. Fifty characters pass; fifty-one do not.
                    if (TextUtils.isEmpty(commentText)) {
                        ToastUtil.showShort(mActivity, "评论不能为空");
                    } else if (commentText.length() > 50) {
                        ToastUtil.showShort(mActivity, "评论最多为50字！");
                    } else {
                        map.put("circleId", bean.getId());
                        map.put("content", commentText);
                        post("/circle/comment/add", map);
                        // The popup closes right after the request is sent, without waiting for
                        // the answer.
                        mShowCommentPopupWindow.dismiss();
                    }
                });
                mShowCommentPopupWindow.show(smRefresh, Gravity.BOTTOM, 0, 0);
                break;
            case CircleListBus.CIRCLE_DELETE:
                // Deletion happens only through the sure button; the cure button just dismisses
                // the dialog.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条圈子信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    // The single id is sent under "ids", with one request per confirmation.
                    map.put("ids", bean.getId());
                    post("/circle/remove", map);
                });
                generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                generalDialog.show();
                break;
        }
    }

    /**
     * Sends a row action; on success every circle list, this one included, reloads.
     */
    private void post(String path, HashMap<String, String> map) {
        // All four server actions share this call. A failure shows "操作失败". A non-"000" answer is
        // only logged, with no toast and no refresh.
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
                            EventBus.getDefault().post(new CircleRefreshBus());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus event) {
        // autoRefresh plays the pull animation and calls onRefresh. That resets page to 0 and sets
        // refresh, so the list reloads from the start.
        smRefresh.autoRefresh();
    }
}
