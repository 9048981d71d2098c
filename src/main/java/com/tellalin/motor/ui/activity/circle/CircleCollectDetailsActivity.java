/*
 * Shows one circle post with its author, text, media grid, counts and a paged comment list, and
 * lets the user comment, delete their own comments or post, cancel the collection, share, and
 * report or edit. initData starts two independent requests: getCircleDetails fills the header and
 * sets ownPost, and loadData fetches comment pages. Callers set page, start loadData, then set
 * refresh or LoadMore, which the later response reads to decide whether to replace or append.
 * Deleting the post or cancelling the collection closes the screen and posts CircleRefreshBus, and
 * receiving that event reloads this screen.
 */
package com.tellalin.motor.ui.activity.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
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
import com.tellalin.motor.entity.user.UserDetailsBean;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.ui.activity.other.ImagePreActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.TimeFormat;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子收藏-详情
 */
public class CircleCollectDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.id_recycler_view_comment)
    RecyclerView mRecyclerViewComment;
    @BindView(R.id.id_smart_refresh_layout_comment)
    SmartRefreshLayout mSmartRefreshLayoutComment;

    @BindView(R.id.id_ll_main)
    LinearLayout mLlMain;
    /**
     * Kept so setDetailsView can swap the right-hand title text once ownership is known.
     */
    private TitleBuilderView titleBuilderView;

    /**
     * Rebuilt on every comment tap; commentCircle's listener dismisses it after a valid send.
     */
    private ShowCommentPopupWindows mShowCommentPopupWindow;

    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;//头像
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;//身份
    @BindView(R.id.id_tv_name)
    TextView mTvName;//姓名
    @BindView(R.id.id_tv_release_time)
    TextView mTvReleaseTime;//发布时间
    @BindView(R.id.id_tv_content)
    TextView mTvContent;//内容

    @BindView(R.id.id_tv_address)
    TextView mTvAddress;//地址
    @BindView(R.id.id_recycler_view_picture)
    RecyclerView mRecyclerViewPicture;//图片和视频
    /**
     * setDetailsView picks the filled or empty icon from the post's isCollect value.
     */
    @BindView(R.id.id_iv_fabulous)
    ImageView mIvCollect;//收藏-图标
    @BindView(R.id.id_tv_fabulous_num)
    TextView mTvCollectNum;//收藏-数量
    @BindView(R.id.id_tv_comment_num)
    TextView mTvCommentNum;//评论-数量
    @BindView(R.id.id_tv_share_num)
    TextView mTvShareNum;//分享-数量

    @BindView(R.id.id_ll_fabulous)
    LinearLayout mLlCollect;//收藏
    @BindView(R.id.id_ll_comment)
    LinearLayout mLlComment;//评论
    @BindView(R.id.id_ll_share)
    LinearLayout mLlShare;//分享
    @BindView(R.id.id_ll_general)
    androidx.constraintlayout.widget.ConstraintLayout mLlGeneral;//底部
    /**
     * Shown only when the post belongs to the logged-in user.
     */
    @BindView(R.id.id_ll_delete)
    LinearLayout mLlDelete;//删除

    /**
     * Created in setCircleCommentRecyclerAdapter; loadData rebuilds it only if it is still null
     * when a page arrives.
     */
    CircleCommentRecyclerAdapter circleCommentRecyclerAdapter;
    /**
     * Mode flags for the next comment response: refresh replaces the list, LoadMore appends to it.
     * Callers set them just after starting loadData, and the response clears both.
     */
    boolean LoadMore = false, refresh = false;
    /**
     * Rows shown in the comment list; loadData edits it in place and then calls
     * notifyDataSetChanged on the adapter.
     */
    List<CircleCommentBean> circleCommentBeanList = new ArrayList<>();//评论列表

    /**
     * Whole details response, assigned even when its code is not "000"; the edit and share actions
     * read it.
     */
    private CircleDetailsBean circleDetailsBean;
    /**
     * Set only from a details response with code "000"; setDetailsView reads every header value
     * from it.
     */
    private CircleDetailsBean.DataBean beanData;
    /**
     * Zero-based comment page index; refresh resets it to 0 and load-more adds 1.
     */
    private int page = 0;

    String circleId;
    /**
     * Set by setDetailsView from the post's user id; onClick uses it to pick the edit or the
     * report screen.
     */
    boolean ownPost = false;//是否可以删除   true - 可以

    @Override
    protected void initBundle() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_circle_details;
    }

    @Override
    protected void initView() {
        // The post id sent by every request on this screen.
        circleId = getIntent().getStringExtra("circleId");

        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(mActivity);
        commentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewComment.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewComment.setLayoutManager(commentLayoutManager);

        //九宫格 图片
        GridLayoutManager pictureLayoutManager = new GridLayoutManager(mActivity, 3);
        // Three columns filled row by row, so seven items take three rows of 3, 3 and 1.
        pictureLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewPicture.setLayoutManager(pictureLayoutManager);
    }

    @Override
    protected void initTitle() {
        // The right text starts as 举报 and is replaced by setDetailsView; this activity handles
        // both title taps in onClick.
        titleBuilderView = new TitleBuilderView(this)
                .setMiddleTitleText("资讯详情")
                .setRightText("举报")
                .setRightTextListener(this)
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the first page is requested, so the response has a list
        // to fill.
        setCircleCommentRecyclerAdapter();
        getCircleDetails();
        // page is reset before loadData builds its query; refresh is set after the call, which
        // works because the response arrives asynchronously and reads the flag later.
        page = 0;
        loadData();
        refresh = true;
    }

    /**
     * 评论 - 适配器
     */
    private void setCircleCommentRecyclerAdapter() {
        circleCommentRecyclerAdapter = new CircleCommentRecyclerAdapter(mActivity, circleCommentBeanList);
        mRecyclerViewComment.setAdapter(circleCommentRecyclerAdapter);
        //删除评论
        circleCommentRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                CircleCommentBean commentBean = circleCommentBeanList.get(i);
                if (JGApplication.getUserTypeBean() != null
                        && commentBean.getUserId().equals(JGApplication.getUserTypeBean().getData().getUserId())) {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                        dialog.setContentTxt("是否删除此条评论信息");
                        dialog.setYesTxt("马上删除");
                        dialog.setCureTxt("稍后再去");
                        // Confirm dismisses the dialog first, then sends the delete; cancel only
                        // dismisses.
                        dialog.setOnSureButtonClickListener(dialog_e -> {
                            dialog_e.dismiss();
                            deleteCircleComment(commentBean);
                        });
                        dialog.setOnCureButtonClickListener(dialog_c -> {
                            dialog_c.dismiss();
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * 删除圈子评论
     */
    private void deleteCircleComment(CircleCommentBean bean) {
        // Posts the comment id; on code "000" shows the server's message and reloads comment page
        // 0 in replace mode. Other codes show nothing, and only the comment list is reloaded here,
        // not the details header.
        HashMap<String, String> map = new HashMap<>();
        map.put("commentId", bean.getId());//要删除的评论的id
        LogUtils.i(map.toString());
        OkHttpUtils
                .post()
                .url(InterfaceUrl.getInterfaceUrl("/circle/comment/delete"))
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
                            page = 0;
                            loadData();
                            refresh = true;
                        }
                    }
                });
    }

    /**
     * 获取详情
     */
    private void getCircleDetails() {
        // GET by circleId; the header is filled only when the response code is "000". A network
        // failure shows a toast and leaves the current header as it is.
        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", circleId);
        OkHttpUtils
                .get()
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
                        // Assigned before the code check, so a failed response replaces the
                        // previous bean while beanData keeps its last successful value.
                        circleDetailsBean = JSON.parseObject(response, CircleDetailsBean.class);
                        if ("000".equals(circleDetailsBean.getCode())) {
                            beanData = circleDetailsBean.getData();
                            setDetailsView();
                        }
                    }
                });

    }

    /**
     * 赋值
     */
    private void setDetailsView() {
        // Called only from getCircleDetails after a "000" code.
        LogUtils.i(beanData.toString());

        UserDetailsBean detailsBean = JGApplication.getUserTypeBean();
        if (detailsBean != null) {
            String userId = detailsBean.getData().getUserId();
            // Ownership sets the title button. The owner gets 编辑 and the delete bar, anyone else
            // gets 举报. onClick reads ownPost to choose which screen to open.
            if (beanData.getUserId().equals(userId)) {//用户的id  ==  字段的id      显示删除按钮
                mLlDelete.setVisibility(View.VISIBLE);
                ownPost = true;
                titleBuilderView.setRightText("编辑");
            } else {//隐藏删除按钮
                mLlDelete.setVisibility(View.GONE);
                ownPost = false;
                titleBuilderView.setRightText("举报");
            }
        } else {//隐藏删除按钮
            mLlDelete.setVisibility(View.GONE);
            ownPost = false;
            titleBuilderView.setRightText("举报");
        }

        mTvName.setText(beanData.getUserName());//姓名
        if (beanData.getUpdateTime() != 0){
            TimeFormat timeFormat = new TimeFormat(mActivity,beanData.getUpdateTime());
            mTvReleaseTime.setText(timeFormat.getTime());//发布时间
        }
        // Without an avatar URL the image view is left unchanged.
        if (StringUtils.isNotEmpty(beanData.getAvatar())) {
            ImageLoaderManager.loadRoundImage(mActivity, beanData.getAvatar(), mIvHeadPortrait, 250);//发布人的头像
        }
        // The identity badge shows only when the user type is non-empty.
        if (StringUtils.isNotEmpty(beanData.getUserType())) {
            mTvIdentity.setText(beanData.getUserType());
            mTvIdentity.setVisibility(View.VISIBLE);//用户身份
        } else {
            mTvIdentity.setVisibility(View.GONE);
        }

        mTvName.setText(beanData.getUserName());
        // An update time of 0 hides the release-time row; any other value is rendered by
        // TimeFormat.
        if (beanData.getUpdateTime() != 0){
            TimeFormat timeFormat = new TimeFormat(mActivity,beanData.getUpdateTime());
            mTvReleaseTime.setText(timeFormat.getTime());//发布时间
            mTvReleaseTime.setVisibility(View.VISIBLE);
        }else {
            mTvReleaseTime.setVisibility(View.GONE);
        }
        mTvContent.setText(beanData.getTitle());//内容
        mTvAddress.setText(beanData.getDistrict());//地址
        // Counts are wrapped in parentheses, so 12 collects shows "(12)". The share count is not
        // set here.
        mTvCollectNum.setText("(" + beanData.getCountCollect() + ")");//收藏-数量
        mTvCommentNum.setText("(" + beanData.getCountComment() + ")");//评论-数量

        //图片和视频
        String pictures = beanData.getPic();
        String videos = beanData.getVideoUrl();
        // The video goes first, so it is at position 0 of the grid and of the preview list. For
        // example, video "v" with pictures "p1,p2" gives [v, p1, p2], and with no pictures [v].
        if (StringUtils.isNotEmpty(videos)) {
            pictures = StringUtils.isNotEmpty(pictures) ? videos + "," + pictures : videos;
            JGApplication.getProxy(mActivity).getProxyUrl(videos);
        }

        // pictures now holds the video and pictures joined by commas; the grid adapter and the
        // preview screen both get this one list.
        setCirclePictureRecyclerAdapter(pictures);

        // The icon follows isCollect from the server, but tapping the bar always sends the cancel
        // request.
        if (beanData.isCollect()) {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_fabulous_true, mIvCollect);//收藏-图标
        } else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_fabulous_false, mIvCollect);//收藏-图标
        }
    }

    /**
     * 九宫格 图片和视频  赋值
     */
    private void setCirclePictureRecyclerAdapter(String pictures) {
        // String.split drops trailing empty strings but keeps leading and inner ones, so
        // ",p1,,p2," gives ["", "p1", "", "p2"].
        List<String> list = Arrays.asList(pictures.split(","));
        // Copied into an ArrayList because the Arrays.asList view is fixed-size and its iterator
        // cannot remove.
        List<String> pictureList = new ArrayList<String>(list);
        for (Iterator<String> it = pictureList.iterator(); it.hasNext(); ) {
            String str = it.next();
            // Empty entries are removed, so the example above ends as [p1, p2], and an empty
            // string gives an empty grid.
            if (StringUtils.isEmpty(str)) {
                it.remove();
            }
        }
        CirclePictureRecyclerAdapter mCirclePictureRecyclerAdapter = new CirclePictureRecyclerAdapter(mActivity, pictureList);
        mRecyclerViewPicture.setAdapter(mCirclePictureRecyclerAdapter);
        //点击图片 跳转到  放大模式界面
        mCirclePictureRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview gets the whole list and the tapped index, so with a video first the
                // index still matches the preview list. The cast holds because pictureList was
                // built as an ArrayList.
                Bundle bundle = new Bundle();
                bundle.putInt("imagePosition", position);
                bundle.putStringArrayList("imageList", (ArrayList<String>) pictureList);
                UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initListener() {
        //刷新数据
        mSmartRefreshLayoutComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; if the request fails, loadData's error path undoes this
                // increment.
                page++;
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads comment page 0 and the header together, which is also
                // what onEvent triggers.
                page = 0;
                loadData();
                getCircleDetails();
                refresh = true;
            }
        });
    }

    /**
     * 获取圈子评论列表
     */
    private void loadData() {
        // Builds the comment query from circleId, the current page and a fixed size of 10.
        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("page", page + "");
        map.put("size", "10");
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/circle/comment/getList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // A failed load-more asks for the same page again next time. The loaded
                        // comments stay, and the flags and spinners end as after a response.
                        if (LoadMore) page--;
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutComment.finishRefresh(false);
                        mSmartRefreshLayoutComment.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子评论-获取列表" + response);
                        CircleCommentListBean circleCommentListBean = JSON.parseObject(response, CircleCommentListBean.class);
                        // An error code comes without data, and is handled as a failed request.
                        if (circleCommentListBean.getData() == null) {
                            onError(null, new Exception(response), id);
                            return;
                        }
                        List<CircleCommentBean> list = circleCommentListBean.getData().getContent();
                        // Rebuilds the adapter if it has not been set, before it is notified
                        // below.
                        if (circleCommentRecyclerAdapter == null) {
                            setCircleCommentRecyclerAdapter();
                        }
                        // With neither flag set the list is left unchanged and the response only
                        // ends the spinners.
                        if (refresh) {
                            circleCommentBeanList.clear();
                            circleCommentBeanList.addAll(list);
                            circleCommentRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (LoadMore) {
                            circleCommentBeanList.addAll(list);
                            circleCommentRecyclerAdapter.notifyDataSetChanged();
                        }

                        // Both flags are cleared and both spinners finished, whichever one was
                        // running.
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutComment.finishRefresh(true);
                        mSmartRefreshLayoutComment.finishLoadMore(true);
                        // On the last page, load-more is switched to the no-more-data state.
                        if (circleCommentListBean.getData().isLast()) {
                            mSmartRefreshLayoutComment.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The title's back image closes the screen.
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                Bundle bundle = new Bundle();
                // ownPost stays false until the details load, so a tap before then opens the report
                // screen.
                if (ownPost) {// true - 可以编辑
                    // The edit screen gets the whole details bean; it is null until the first
                    // details response, but ownPost only becomes true after a successful one.
                    bundle.putSerializable("circleDetailsBean", circleDetailsBean);
                    UiManager.startActivity(mActivity, CircleModificationActivity.class, bundle);
                } else {
                    // The report screen gets only the post id.
                    bundle.putString("circleId", circleId);
                    UiManager.startActivity(mActivity, CircleReportActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus refreshBus) {
        // autoRefresh runs the onRefresh listener, reloading comment page 0 and the details.
        mSmartRefreshLayoutComment.autoRefresh();
    }


    @Override
    protected boolean registerEventBus() {
        // onEvent only receives CircleRefreshBus posts while the screen is registered with
        // EventBus, which this override requests.
        return true;
    }

    @OnClick({R.id.id_ll_fabulous, R.id.id_ll_share, R.id.commentButton, R.id.id_ll_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.commentButton://评论
                // Each branch first drops a tap that NoDoubleClickUtils reports as a repeat,
                // before any login check.
                if (NoDoubleClickUtils.isDoubleClick()) {//防止重复点击
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    commentCircle();
                }
                break;
            case R.id.id_ll_delete:// 删除
                if (NoDoubleClickUtils.isDoubleClick()) {//防止重复点击
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                        dialog.setContentTxt("是否删除此条圈子信息");
                        dialog.setYesTxt("马上删除");
                        dialog.setCureTxt("稍后再去");
                        // Confirm dismisses the dialog and sends deleteCircle, which closes the
                        // screen on success; cancel only dismisses.
                        dialog.setOnSureButtonClickListener(dialog_e -> {
                            dialog_e.dismiss();
                            deleteCircle();
                        });
                        dialog.setOnCureButtonClickListener(dialog_c -> {
                            dialog_c.dismiss();
                        });
                        dialog.show();
                    }
                }
                break;
            case R.id.id_ll_fabulous://  收藏
                if (NoDoubleClickUtils.isDoubleClick()) {//防止重复点击
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    // This button never adds a collection: it cancels it, and a success closes the
                    // screen.
                    cancelCollect();
                }
                break;
            case R.id.id_ll_share:// 分享
                if (NoDoubleClickUtils.isDoubleClick()) {//防止重复点击
                    return;
                }
                // Nothing to share until the details have loaded.
                if (circleDetailsBean == null || circleDetailsBean.getData() == null) return;
                share();
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Nothing is shared unless the login check passes.
        if (CheckLoginDialog.againJudgeLogin(this)) {
            // Needs circleDetailsBean from getCircleDetails. The click checks that it has loaded.
            String desc = circleDetailsBean.getData().getShareContent();//跳转链接的描述
            String url = circleDetailsBean.getData().getShareUrl();//跳转链接
            String title = circleDetailsBean.getData().getShareTitle();//跳转链接的标题
            Bundle bundle = new Bundle();
            bundle.putString("shareDesc", desc);
            bundle.putString("shareUrl", url);
            bundle.putString("shareTitle", title);
            // Static fields on WXCallBack, written just before ShareActivity starts and kept until
            // the next write.
            WXCallBack.detailsId = circleDetailsBean.getData().getId();
            WXCallBack.moduleType = "5";
            UiManager.startActivity(this, ShareActivity.class, bundle);
        }
    }

    /**
     * 取消收藏圈子
     */
    private void cancelCollect() {
        // Posts the circle id to the cancel endpoint; only code "000" shows the server's message,
        // closes the screen and posts CircleRefreshBus, and other codes do nothing visible.
        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", circleId);
        OkHttpUtils
                .post()
                .url(InterfaceUrl.getInterfaceUrl("/circle/collect/cancel"))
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
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // finish() does not end this method, so the event below is still
                            // posted.
                            finish();
                            EventBus.getDefault().post(new CircleRefreshBus());
                        }
                    }
                });
    }

    /**
     * 删除圈子
     */
    private void deleteCircle() {
        HashMap<String, String> map = new HashMap<>();
        // The "ids" field carries this single post id.
        map.put("ids", circleId);//删除圈子 id
        LogUtils.i(map.toString());
        OkHttpUtils
                .post()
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
                        // Same outcome as cancelCollect: a toast, closing the screen and a
                        // CircleRefreshBus post; a network failure only shows a toast.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            finish();
                            EventBus.getDefault().post(new CircleRefreshBus());
                        }
                    }
                });
    }

    //发表评论

    /**
     * 点击评论按钮，输入评论
     */

    private void commentCircle() {

        // A new popup is built on each tap, replacing the previous reference.
        mShowCommentPopupWindow = new ShowCommentPopupWindows(mActivity);
        mShowCommentPopupWindow.setOnItemClickListener((view, content, position) -> {
            // Null or empty text shows 评论不能为空; more than 50 characters shows a limit toast and
            // keeps the popup open, so 50 characters are accepted and 51 are not.
            if (!"".equals(content) && !TextUtils.isEmpty(content)) {
                if (content.length() > 50) {
                    ToastUtil.showShort(mActivity, "评论最多为50字！");
                } else {
                    comment(content);
                    mShowCommentPopupWindow.dismiss();
                }
            } else {
                ToastUtil.showShort(mActivity, "评论不能为空");
            }
        });
        // The popup is anchored to the comment-count view.
        mShowCommentPopupWindow.show(mTvCommentNum, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 评论圈子
     */
    private void comment(String txt) {
        // Sends circleId and the text; on "000" reloads comment page 0 and refetches the details
        // so the comment count updates. Other codes show nothing.
        HashMap<String, String> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("content", txt);
        LogUtils.i(map.toString());
        OkHttpUtils
                .post()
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
                            page = 0;
                            loadData();
                            refresh = true;
                            getCircleDetails();
                        }
                    }
                });
    }
}
