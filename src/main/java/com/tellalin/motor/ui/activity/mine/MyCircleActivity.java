/*
 * Shows the signed-in user's own circle posts in a paged list, filtered by review status through
 * three tabs. Tab changes, pull-to-refresh, load-more and a click on the empty page all set the
 * page and dealStatus fields and call loadData. loadData fetches ten rows per page and, steered by
 * the refresh and loadMore flags, replaces or appends to circleBeanList, the list the adapter
 * draws from. Row clicks fetch the circle's detail before opening it. EventBus events trigger
 * share, collect, comment or delete, and each successful change calls autoRefresh, which goes back
 * through the refresh path.
 */
package com.tellalin.motor.ui.activity.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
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
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.circle.CircleListRecyclerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.CircleListBus;
import com.tellalin.motor.bus.CircleRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.advertisement.AdvertisementBean;
import com.tellalin.motor.entity.circle.CircleBean;
import com.tellalin.motor.entity.circle.CircleDetailsBean;
import com.tellalin.motor.entity.circle.CircleListBean;
import com.tellalin.motor.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.SetViewPermissionDialogUtils;
import com.tellalin.motor.view.TitleBuilderView;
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
 * 我的圈子列表
 */
public class MyCircleActivity extends MyBaseActivity {

    /**
     * These three fields are filled by MyCircleActivity_ViewBinding from the layout ids, which
     * fails if an id is missing from the layout.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;

    private TitleBuilderView mTitleView;
    private ShowCommentPopupWindows mShowCommentPopupWindow;//评论框
    /**
     * Tab labels. onTabSelected maps a tab back to its status by comparing its text with these
     * entries, so index 0, 1 and 2 pair with dealStatus "0", "32" and "-1".
     */
    private List<String> mTitleDatas;
    private StatusLayoutManager statusLayoutManager;

    /**
     * Each of these flags is set right after loadData sends its request. The response or error
     * handler reads it to decide what happens to the rows, then resets both to false.
     */
    boolean loadMore = false;
    boolean refresh = false;

    /**
     * Handed to the adapter and changed only in place with clear and addAll, followed by
     * notifyDataSetChanged. Row clicks and openCircleDetails index into it by adapter position.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();
    /**
     * Zero-based page number, sent as the "page" query value.
     */
    private int page = 0;
    private String district = "";
    /**
     * Sent as "dealStatus" on every list request.
     */
    private String dealStatus;//0-审核通过,32-未审核，-1-已驳回

    private List<AdvertisementBean> content; //广告列表
    private ArrayList<String> imageList;
    CircleListRecyclerAdapter circleListRecyclerAdapter;//圈子列表


    /**
     * The adapter is attached later, in initData. Only the tabs and a vertical layout manager are
     * set up here.
     */
    @Override
    protected void initView() {
        setTabLayoutView();
        //rlv 布局设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(layoutManager);
    }

    /**
     * //TabLayout设置
     */
    private void setTabLayoutView() {
        // Labels are added in status order. Their positions are what the tab listener compares
        // against.
        mTitleDatas = new ArrayList<>();
        mTitleDatas.add("审核通过");
        mTitleDatas.add("未审核");
        mTitleDatas.add("已驳回");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);//适合fragment数目不多的时候，给每个tablayout固定相等的留给空间
        List<TabLayout.Tab> mTabs = new ArrayList<>();
        mTabs.add(tabLayout.newTab().setText(mTitleDatas.get(0)));
        mTabs.add(tabLayout.newTab().setText(mTitleDatas.get(1)));
        mTabs.add(tabLayout.newTab().setText(mTitleDatas.get(2)));
        tabLayout.addTab(mTabs.get(0));
        tabLayout.addTab(mTabs.get(1));
        tabLayout.addTab(mTabs.get(2));
        tabLayout.selectTab(mTabs.get(0));
        // Set directly to match the first tab, so the first loadData asks for approved posts.
        dealStatus = "0"; //初始时为审核成功后的圈子列表
    }

    @Override
    protected void initTitle() {
        mTitleView = new TitleBuilderView(this)
                .setMiddleTitleText("圈子列表")
                .setLeftTextOrImageListener(view -> finish());
    }


    /**
     * Loads page 0 in refresh mode, so the first response replaces the rows. An empty first page
     * shows the empty layout.
     */
    @Override
    protected void initData() {
        setCircleRecyclerAdapter();
        page = 0;
        loadData();
        refresh = true;
    }

    /**
     * 设置圈子适配器
     */
    private void setCircleRecyclerAdapter() {
        // Built over circleBeanList, which later loads fill in place.
        circleListRecyclerAdapter = new CircleListRecyclerAdapter(mActivity, circleBeanList);
        rlv.setAdapter(circleListRecyclerAdapter);

        circleListRecyclerAdapter.setOnItemClickListener((view, i) -> {
            //防止重复点击
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Pinned rows open without a login check. Any other row goes on only if
            // CheckLoginDialog.againJudgeLogin returns true.
            if (!circleBeanList.get(i).isTop()) {
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
            }

            openCircleDetails(i);
        });

    }

    /**
     * Fetches /circle/getDetail for the row's id before navigating. On code "000" it opens
     * CircleDetailsActivity with the id and the parsed detail. Any other code passes the row and
     * the response to SetViewPermissionDialogUtils. A network failure only shows a toast.
     */
    private void openCircleDetails(int index) {
        String circleId = circleBeanList.get(index).getId();
        HashMap<String, String> params = new HashMap<>();
        params.put("circleId", circleId);
        LogUtils.i(params.toString());
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/circle/getDetail"));

        // The token header is added only when a token exists. The other requests in this class
        // always send it.
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(params)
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
                        CircleDetailsBean circleDetailsBean = JSON.parseObject(response, CircleDetailsBean.class);
                        if ("000".equals(circleDetailsBean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("circleId", circleId);
                            bundle.putSerializable("CircleDetailsBean", circleDetailsBean); //车圈列表跳转车圈详情 传递该条预览信息
                            UiManager.startActivity(mActivity, CircleDetailsActivity.class, bundle);
                        } else { //圈子状态认证控制
                            new SetViewPermissionDialogUtils(mActivity).setCircleViewPermissionDialog(circleBeanList.get(index), circleDetailsBean);
                        }
                    }
                });
    }

    /**
     * Wires the tab switch, the empty-page click and the refresh and load-more callbacks. All of
     * them lead to loadData.
     */
    @Override
    protected void initListener() {
        //TabLayout监听  切换审核状态并刷新列表
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by label text. A tab whose text matches no label keeps the
                // previous dealStatus. autoRefresh then runs onRefresh, which resets page to 0.
                String tabText = tab.getText().toString();
                if (mTitleDatas.get(0).equals(tabText)) {
                    dealStatus = "0";
                } else if (mTitleDatas.get(1).equals(tabText)) {
                    dealStatus = "32";
                } else if (mTitleDatas.get(2).equals(tabText)) {
                    dealStatus = "-1";
                }
                smRefresh.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //空页面 点击事件
        statusLayoutManager = new StatusLayoutManager.Builder(smRefresh).setOnStatusChildClickListener(new OnEmptyClick() {
            @Override
            public void onEmptyChildClick(View view) {
                page = 0;
                loadData();
                refresh = true;
            }
        }).build();

        //smartRefresh 监听 刷新 加载
        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages are zero-based, so the first load-more asks for page 1. A failed
                // load-more lowers it again.
                page++;
                loadData();
                // Set after the request is sent. The callback reads it when the response arrives.
                loadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh starts again from page 0, for example after a tab switch or a
                // successful collect, comment or delete.
                page = 0;
                loadData();
                refresh = true;
            }
        });

    }


    /**
     * 加载显示车圈列表
     */
    private void loadData() {
        // This url is only logged. The request below builds the same url again.
        String url = InterfaceUrl.getInterfaceUrl("/mine/getCircleList");
        LogUtils.i(url);
        HashMap<String, String> params = new HashMap<>();
        // String concatenation turns the int into the query text, e.g. page 0 becomes "0".
        params.put("page", "" + page);
        params.put("size", "10");
        params.put("dealStatus", dealStatus);
        LogUtils.i(params.toString());
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getCircleList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // Reached both on network failure and from onResponse on a non-success code,
                    // where call is null. Both indicators are closed as failed, so whichever one
                    // is spinning stops.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more keeps the loaded rows and asks for the same page next
                        // time. Any other failure shows the empty layout.
                        if (loadMore) {
                            page--;
                        } else {
                            statusLayoutManager.showEmptyLayout();
                        }
                        refresh = false;
                        loadMore = false;
                        smRefresh.finishRefresh(false);
                        smRefresh.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子列表" + response);
                        // The success layout is shown before the code is checked. A failing code
                        // then goes through onError, which may switch back to the empty layout.
                        statusLayoutManager.showSuccessLayout();

                        CircleListBean bean = JSON.parseObject(response, CircleListBean.class);
                        // A non-success code (e.g. an expired login) comes without data, and is
                        // handled as a failed request.
                        if (!"000".equals(bean.getCode()) || bean.getData() == null) {
                            onError(null, new Exception(response), id);
                            return;
                        }
                        List<CircleBean> circleList = bean.getData().getContent();
                        // Rebuilds the adapter if it is missing, before the flags are applied to
                        // the rows.
                        if (circleListRecyclerAdapter == null) {
                            setCircleRecyclerAdapter();
                        }
                        // The refresh and loadMore flags choose what happens to the rows. Refresh
                        // replaces them and load-more appends. If neither flag is set, the rows
                        // stay as they are and only the loading state is closed.
                        if (refresh) {
                            // An empty refresh page shows the empty layout and still clears the
                            // old rows.
                            if (circleList == null || circleList.size() == 0) {
                                statusLayoutManager.showEmptyLayout();
                            }
                            circleBeanList.clear();
                            if (circleList != null) {
                                circleBeanList.addAll(circleList);
                            }
                            circleListRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (loadMore) {
                            if (circleList != null) {
                                circleBeanList.addAll(circleList);
                            }
                            circleListRecyclerAdapter.notifyDataSetChanged();
                        }

                        refresh = false;
                        loadMore = false;
                        smRefresh.finishRefresh(true);
                        smRefresh.finishLoadMore(true);

                        // A last page turns off further load-more, so page stops going up past it.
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
     * 通过eventbus 传递过来的事件总线  分享 收藏 评论 删除
     *
     * @param busEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleListBus busEntity) {
        CircleBean bean = busEntity.getEntity();
        int type = busEntity.getType();

        switch (type) {
            case 1: //分享
                share(bean);
                break;
            case 2: //收藏
                LogUtils.i("收藏");
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    collectCircle(bean);
                }
                break;
            case 3: //评论
                LogUtils.i("评论");
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    commentCircle(bean);
                }
                break;
            case 4: //删除
                LogUtils.i("删除圈子");
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    // Delete needs confirmation. Only the sure button dismisses the dialog and
                    // deletes, while the other button just dismisses it.
                    GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                    generalDialog.setContentTxt("是否删除此条圈子信息");
                    generalDialog.setYesTxt("马上删除");
                    generalDialog.setCureTxt("稍后再去");
                    generalDialog.setOnSureButtonClickListener((dialog) -> {
                        dialog.dismiss();
                        deleteCircle(bean);
                    });

                    generalDialog.setOnCureButtonClickListener(Dialog::dismiss);

                    generalDialog.show();
                }
                break;
        }

    }

    /**
     * After the login check, passes the share text, url and title to ShareActivity. It also stores
     * the circle id and module type in WXCallBack's static fields before the activity starts.
     */
    private void share(CircleBean bean) {
        if (CheckLoginDialog.againJudgeLogin(mActivity)) {
            Bundle bundle = new Bundle();
            bundle.putString("shareDesc", bean.getShareContent());
            bundle.putString("shareUrl", bean.getShareUrl());
            bundle.putString("shareTitle", bean.getShareTitle());
            WXCallBack.detailsId = bean.getId();
            WXCallBack.moduleType = "6";
            UiManager.startActivity(mActivity, ShareActivity.class, bundle);
        }
    }

    /**
     * 刷新当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus entity) {
        smRefresh.autoRefresh();
    }

    /***
     * 收藏 或取消收藏
     *
     * @param entity
     */
    private void collectCircle(CircleBean entity) {
        String collectUrl = entity.isCollect() ?
                InterfaceUrl.getInterfaceUrl("/circle/collect/cancel") :
                InterfaceUrl.getInterfaceUrl("/circle/collect/add");

        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", entity.getId());

        OkHttpUtils.post()
                .url(collectUrl)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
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
                        BaseBean collectBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(collectBean.getCode())) {
                            ToastUtil.showShort(mActivity, collectBean.getMessage());
                            smRefresh.autoRefresh();
                        }
                    }
                });

    }


    /***
     * 删除 车圈
     *
     * @param entity
     */
    private void deleteCircle(CircleBean entity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", entity.getId());
        LogUtils.i(map.toString());
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/circle/remove"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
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
                            smRefresh.autoRefresh();
                        }
                    }
                });

    }

    /**
     * 评论
     *
     * @param entity
     */
    private void commentCircle(CircleBean entity) {
        mShowCommentPopupWindow = new ShowCommentPopupWindows(mActivity);
        mShowCommentPopupWindow.setOnItemClickListener((v, commentText, mView) -> {
            // TextUtils.isEmpty also covers null.
            if ("".equals(commentText) || TextUtils.isEmpty(commentText)) {
                ToastUtil.showShort(mActivity, "评论不能为空");
            } else {
                if (commentText.length() > 50) {
                    ToastUtil.showShort(mActivity, "评论最多为50字！");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("circleId", entity.getId());
                    map.put("content", commentText);
                    LogUtils.i(map.toString());
                    OkHttpUtils.post()
                            .url(InterfaceUrl.getInterfaceUrl("/circle/comment/add"))
                            .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                            .params(map)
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
                                        smRefresh.autoRefresh();
                                    }
                                }
                            });

                    // Dismissed as soon as the request is sent, so a failed comment only shows the
                    // toast.
                    mShowCommentPopupWindow.dismiss();
                }
            }
        });
        // Anchored at the bottom, over the refresh layout.
        mShowCommentPopupWindow.show(smRefresh, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_circle_list;
    }

    @Override
    protected void initBundle() {
    }
}
