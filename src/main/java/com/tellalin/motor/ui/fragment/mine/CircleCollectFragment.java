/*
 * Lists the circle posts the user has collected, loaded ten per page from /circle/collect/mine,
 * with pull-to-refresh, load-more and an empty layout that reloads when tapped. The page counter
 * and the refresh and LoadMore flags are set by whoever starts a load. They tell the single
 * callback in loadData whether to replace or append rows in circleBeanList, the list the adapter
 * was given. Share, collect, comment and delete arrive as CircleListBus events on the main thread.
 * Collect, comment and delete each post a form request and, on code "000", call autoRefresh to
 * reload from page 0. Tapping a row fetches the post's details before opening the detail screen.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.elvaza.framelibrary.widget.ShowCommentPopupWindows;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.circle.CircleListRecyclerAdapter;
import com.tellalin.motor.bus.CircleListBus;
import com.tellalin.motor.bus.CircleRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.circle.CircleBean;
import com.tellalin.motor.entity.circle.CircleDetailsBean;
import com.tellalin.motor.entity.circle.CircleListBean;
import com.tellalin.motor.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.SetViewPermissionDialogUtils;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的-圈子收藏
 */
public class CircleCollectFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.id_recycler_view_circle_list)
    RecyclerView mRecyclerViewCircleList;
    @BindView(R.id.id_smart_refresh_layout_circle_list)
    SmartRefreshLayout mSmartRefreshLayoutCircleList;
    /**
     * Built from circleBeanList, so changes to that list show once notifyDataSetChanged is called.
     */
    CircleListRecyclerAdapter circleListRecyclerAdapter;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Set when a load-more starts, and read by the load callback to decide whether to append. Both
     * flags are cleared in each outcome of that callback.
     */
    boolean LoadMore = false;
    boolean refresh = false;
    /**
     * Passed to the adapter's constructor. After that it is changed only in place, through clear
     * and addAll.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();
    private int page = 0;
    /**
     * Replaced by a new popup each time commentCircle runs.
     */
    private ShowCommentPopupWindows mShowCommentPopupWindow;


    @Override
    protected void initBundle() {

    }


    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        //设置垂直显示
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewCircleList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // The adapter is built before the first request, so the response has an adapter to notify.
        setCircleRecyclerAdapter();
        page = 0;
        loadData();
        // The response callback reads this flag to replace the whole list, so it has to be true by
        // the time that callback runs.
        refresh = true;
    }

    private void setCircleRecyclerAdapter() {
        circleListRecyclerAdapter = new CircleListRecyclerAdapter(mActivity, circleBeanList);
        mRecyclerViewCircleList.setAdapter(circleListRecyclerAdapter);
        circleListRecyclerAdapter.setOnItemClickListener((view, i) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Rows marked top open without a login check. Other rows open only when
            // againJudgeLogin returns true.
            if (circleBeanList.get(i).isTop()) {
                openCircleDetails(i);
            } else {
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    openCircleDetails(i);
                    return;
                } else {
                    return;
                }
            }
        });
    }

    /**
     * 获取圈子动态的详情
     *
     * @param position 点击的位置
     */
    private void openCircleDetails(int position) {
        // The id is captured here and reused inside the callback to label the detail screen.
        String circleId = circleBeanList.get(position).getId();
        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", circleId);
        LogUtils.i(map.toString());
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/circle/getDetail"));
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                ToastUtil.showShort(mActivity, "获得失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                CircleDetailsBean circleDetailsBean = JSON.parseObject(response, CircleDetailsBean.class);
                // On "000" the detail screen gets the id and the parsed bean. Any other code
                // passes the row and the response to the permission dialog instead.
                if ("000".equals(circleDetailsBean.getCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("circleId", circleId);
                    bundle.putSerializable("CircleDetailsBean", circleDetailsBean);
                    UiManager.startActivity(mActivity, CircleDetailsActivity.class, bundle);
                } else {
                    new SetViewPermissionDialogUtils(mActivity).setCircleViewPermissionDialog(circleBeanList.get(position), circleDetailsBean);
                }
            }
        });

    }


    @Override
    protected void initListener() {
        // Tapping the empty layout reloads page 0 as a refresh, so the result replaces the list.
        statusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayoutCircleList)
                //设置空点击事件
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 0;
                        loadData();
                        refresh = true;
                    }
                }).build();
        mSmartRefreshLayoutCircleList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // On load-more the page is advanced first, and LoadMore makes the response append
                // to the list. A failed load-more lowers it again.
                page++;
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to 0 so the response replaces the list instead of appending.
                page = 0;
                loadData();
                refresh = true;
            }
        });
    }

    /**
     * 获取当前集合
     */
    private void loadData() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        // For the second page the query is page=1, size=10, status=1.
        stringHashMap.put("page", page + "");
        stringHashMap.put("size", "10");
        stringHashMap.put("status", "1");
        LogUtils.i(stringHashMap.toString());
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/circle/collect/mine"))
                .params(stringHashMap);
        String access_token = JGApplication.getAccess_token();
        // The header is sent only when a token exists.
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more keeps the loaded items and asks for the same page
                        // next time. Any other failure shows the empty layout.
                        if (LoadMore) {
                            page--;
                        } else {
                            statusLayoutManager.showEmptyLayout();
                        }
                        // Both flags are cleared so the next load starts with neither set. This
                        // path is also reached from onResponse for a bad code or missing data.
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutCircleList.finishRefresh(false);
                        mSmartRefreshLayoutCircleList.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子列表" + response);
                        // The success layout is shown before parsing. A non-success code, which
                        // comes without data, is handled as a failed request.
                        statusLayoutManager.showSuccessLayout();
                        CircleListBean circleListBean = JSON.parseObject(response, CircleListBean.class);
                        if (!"000".equals(circleListBean.getCode()) || circleListBean.getData() == null) {
                            onError(null, new Exception(response), id);
                            return;
                        }
                        List<CircleBean> circleBeans = circleListBean.getData().getContent();
                        // Rebuilds the adapter if it is absent, since the refresh and load-more
                        // branches both call it.
                        if (circleListRecyclerAdapter == null) {
                            setCircleRecyclerAdapter();
                        }
                        // A refresh clears the list and then adds the new page. For example, ten
                        // shown rows and a response of three leave three rows. An empty or null
                        // page clears the list and shows the empty layout.
                        if (refresh) {
                            if (circleBeans == null || circleBeans.size() == 0)
                                statusLayoutManager.showEmptyLayout();
                            circleBeanList.clear();
                            if (circleBeans != null)
                                circleBeanList.addAll(circleBeans);
                            circleListRecyclerAdapter.notifyDataSetChanged();
                        }
                        // A load-more appends. For example, ten rows plus a page of seven gives
                        // seventeen.
                        if (LoadMore) {
                            if (circleBeans != null)
                                circleBeanList.addAll(circleBeans);
                            circleListRecyclerAdapter.notifyDataSetChanged();
                        }
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutCircleList.finishRefresh(true);
                        mSmartRefreshLayoutCircleList.finishLoadMore(true);
                        // Once the server reports the last page, further load-more is disabled.
                        if (circleListBean.getData().isLast())
                            mSmartRefreshLayoutCircleList.finishLoadMoreWithNoMoreData();

                    }
                });
    }


    /**
     * EventBus 圈子列表分享、收藏、评论、删除的反馈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleListBus event) {
        CircleBean circleBean = event.getEntity();
        // Share checks login inside share(). Collect, comment and delete check it here, and delete
        // also asks for confirmation first.
        switch (event.getType()) {
            case CircleListBus.CIRCLE_SHARE:
                //分享
                share(circleBean);
                break;
            case CircleListBus.CIRCLE_COLLECT:
                //收藏
                LogUtils.i("收藏");
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    collectCircle(circleBean);
                }
                break;
            case CircleListBus.CIRCLE_COMMENT:
                LogUtils.i("评论");
                //评论
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    commentCircle(circleBean);
                }
                break;
            case CircleListBus.CIRCLE_DELETE:
                LogUtils.i("删除圈子");
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                    generalDialog.setContentTxt("是否删除此条圈子信息");
                    generalDialog.setYesTxt("马上删除");
                    generalDialog.setCureTxt("稍后再去");
                    // Only the confirm button deletes. The other button just closes the dialog.
                    generalDialog.setOnSureButtonClickListener(dialog -> {
                        dialog.dismiss();
                        deleteCircle(circleBean);
                    });
                    generalDialog.setOnCureButtonClickListener(dialog -> dialog.dismiss());
                    generalDialog.show();
                }
                break;

        }
    }


    /**
     * 分享
     *
     * @param circleBean 圈子的信息
     */
    private void share(CircleBean circleBean) {
        if (CheckLoginDialog.againJudgeLogin(mActivity)) {
            Bundle bundle = new Bundle();
            bundle.putString("shareDesc", circleBean.getShareContent());
            bundle.putString("shareUrl", circleBean.getShareUrl());
            bundle.putString("shareTitle", circleBean.getShareTitle());
            WXCallBack.detailsId = circleBean.getId();
            WXCallBack.moduleType = "6";
            UiManager.startActivity(mActivity, ShareActivity.class, bundle);
        }
    }

    /**
     * EventBus 圈子列表刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus event) {
        // autoRefresh goes through onRefresh, so the list reloads from page 0.
        mSmartRefreshLayoutCircleList.autoRefresh();
    }

    /**
     * 收藏和取消收藏
     *
     * @param circleBean 圈子的信息
     */
    private void collectCircle(CircleBean circleBean) {
        String url = "";
        // isCollect chooses between the cancel and add endpoints. Both take the same circleId
        // parameter.
        if (circleBean.isCollect()) {
            url = InterfaceUrl.getInterfaceUrl("/circle/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/circle/collect/add");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", circleBean.getId());
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        String access_token = JGApplication.getAccess_token();
        // Here the header is added whether or not a token is stored.
        postFormBuilder.addHeader("Authorization", "bearer" + access_token);
        postFormBuilder.params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // Reloads page 0 so the list reflects the changed collection state.
                            mSmartRefreshLayoutCircleList.autoRefresh();
                        }
                    }
                });

    }

    /**
     * 删除圈子
     *
     * @param circleBean 圈子的信息
     */
    private void deleteCircle(CircleBean circleBean) {
        HashMap<String, String> map = new HashMap<>();
        // A single post id is sent under the "ids" key.
        map.put("ids", circleBean.getId());
        LogUtils.i(map.toString());
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/circle/remove"));
        String access_token = JGApplication.getAccess_token();
        postFormBuilder.addHeader("Authorization", "bearer" + access_token);
        postFormBuilder.params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            mSmartRefreshLayoutCircleList.autoRefresh();
                        }
                    }
                });
    }


    /**
     * 评论圈子
     *
     * @param circleBean 圈子的信息
     */
    private void commentCircle(CircleBean circleBean) {
        mShowCommentPopupWindow = new ShowCommentPopupWindows(mActivity);
        mShowCommentPopupWindow.setOnItemClickListener((view, content, position) -> {
            // Empty or null text, and text over 50 characters, get a toast and leave the popup
            // open, because dismiss is reached only on the send path.
            if ("".equals(content) || TextUtils.isEmpty(content)) {
                ToastUtil.showShort(mActivity, "评论不能为空");
            } else {
                if (content.length() > 50) {
                    ToastUtil.showShort(mActivity, "评论最多为50字！");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("circleId", circleBean.getId());
                map.put("content", content);
                LogUtils.i(map.toString());
                PostFormBuilder postFormBuilder = OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/circle/comment/add"));
                String access_token = JGApplication.getAccess_token();
                postFormBuilder.addHeader("Authorization", "bearer" + access_token);
                postFormBuilder.params(map)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.i(e.toString());
                                ToastUtil.showShort(mActivity, "评论失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.i(response);
                                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                                if ("000".equals(baseBean.getCode())) {
                                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                                    mSmartRefreshLayoutCircleList.autoRefresh();
                                }
                            }
                        });
                // The popup closes as soon as the request is sent, without waiting for its result.
                mShowCommentPopupWindow.dismiss();
            }
        });
        mShowCommentPopupWindow.show(mSmartRefreshLayoutCircleList, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_collect_circle;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
