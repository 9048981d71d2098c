/*
 * Shows one circle post, picked by the "circleId" intent extra, with its media grid and a paged
 * list of its comments. It also lets the user comment, delete, collect, share, call the author, or
 * open the report or edit screen. initData builds the comment adapter, then getCircleDetails fills
 * the header through setDetailsView and setCirclePictureRecyclerAdapter, while loadData fetches
 * comment pages. The fields page, refresh and LoadMore are shared between the code that sends a
 * request and loadData's callback, and they decide whether a response replaces or extends
 * circleCommentBeanList. Each successful write posts a CircleRefreshBus event, which this activity
 * also receives through onEvent, and onEvent starts an automatic pull-to-refresh.
 */
package com.tellalin.motor.ui.activity.circle;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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
import com.tellalin.motor.utlis.CallPhoneUtils;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.TimeFormat;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title-bar taps come in through View.OnClickListener and are handled in onClick. Butter
 * Knife-bound taps on the body go to onViewClicked instead.
 */
public class CircleDetailsActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Read from the intent in initView and sent as the "circleId" parameter by every request
     * except comment deletion.
     */
    String circleId;
    /**
     * Null until the first successful details response. The collect and call handlers return early
     * while it is null.
     */
    private CircleDetailsBean.DataBean beanData;
    /**
     * Set right after a load-more request is sent, and cleared in both loadData callbacks. It
     * tells the response to append rather than replace.
     */
    boolean LoadMore = false;
    /**
     * Set after a page-0 request is sent, and cleared in both callbacks. The response then clears
     * the list before adding the new page.
     */
    boolean refresh = false;
    /**
     * The same list instance is handed to the comment adapter and changed in place, so
     * notifyDataSetChanged shows each change. Item clicks index into it by position.
     */
    List<CircleCommentBean> circleCommentBeanList = new ArrayList<>();
    boolean ownPost = false;
    /**
     * Built in initListener around the comment RecyclerView. It switches between the success
     * layout and the empty layout.
     */
    private StatusLayoutManager statusLayoutManager;
    @BindView(R.id.id_smart_refresh_layout_comment)
    SmartRefreshLayout mSmartRefreshLayoutComment;
    @BindView(R.id.id_tv_release_time)
    TextView mTvReleaseTime;
    @BindView(R.id.id_ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.id_ll_fabulous)
    LinearLayout mLlCollect;
    @BindView(R.id.id_ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.id_recycler_view_picture)
    RecyclerView mRecyclerViewPicture;
    @BindView(R.id.id_recycler_view_comment)
    RecyclerView mRecyclerViewComment;
    @BindView(R.id.id_ll_general)
    ConstraintLayout mLlGeneral;
    @BindView(R.id.id_ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_identity)
    TextView mTvIdentity;
    @BindView(R.id.id_tv_content)
    TextView mTvContent;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_fabulous_num)
    TextView mTvCollectNum;
    @BindView(R.id.id_tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.id_tv_share_num)
    TextView mTvShareNum;
    @BindView(R.id.id_iv_fabulous)
    ImageView mIvCollect;
    @BindView(R.id.id_iv_head_portrait)
    ImageView mIvHeadPortrait;
    @BindView(R.id.id_ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.tv_type_circle_detail)
    TextView tv_type;
    @BindView(R.id.commentEdit)
    EditText commentEdit;
    /**
     * Keeps the whole details response so that the edit screen and the share screen can read it.
     */
    private CircleDetailsBean circleDetailsBean;
    private ShowCommentPopupWindows mShowCommentPopupWindow;
    /**
     * Zero-based page index sent with a fixed size of 10. Raising it to 2, for example, asks for
     * comments 21 to 30.
     */
    private int page=0;
    //绘制头布局的头部
    private TitleBuilderView titleBuilderView;
    CircleCommentRecyclerAdapter circleCommentRecyclerAdapter;

    @Override
    protected void initBundle() {

    }

    @Override
    protected boolean registerEventBus() {
        // Returning true registers this activity for EventBus, so onEvent can receive
        // CircleRefreshBus.
        return true;
    }

    @Override
    protected int  initLayout() {
        return R.layout.activity_circle_details;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.title_bg).init();
        circleId=getIntent().getStringExtra("circleId");
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewComment.setLayoutManager(linearLayoutManager);
        // The pictures and the video show in a vertical grid with three columns.
        GridLayoutManager layoutManager=new GridLayoutManager(mActivity,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerViewPicture.setLayoutManager(layoutManager);

    }

    @Override
    protected void initTitle() {
        // Both title listeners point to this activity, so taps reach onClick under the ids
        // title_left_imageview and title_right_textview. The right-hand text is reset by
        // setDetailsView once the details load.
        titleBuilderView = new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back_white)
                .setMiddleTitleText("圈子详情").setRightText("举报")
                .setRightTextListener(this).setLeftTextOrImageListener(this);
    }

    @Override
    protected void initData() {
        // The adapter is set up before any request, so the comment callback normally finds it
        // ready.
        setCircleCommentRecyclerAdapter();

        getCircleDetails();
        page=0;
        // The request is asynchronous, and refresh is only read when its response callback runs.
        // Setting the flag after the call therefore still takes effect for this load.
        loadData();
        refresh=true;
    }

    private void setCircleCommentRecyclerAdapter() {
        circleCommentRecyclerAdapter=new CircleCommentRecyclerAdapter(mActivity,circleCommentBeanList);
        mRecyclerViewComment.setAdapter(circleCommentRecyclerAdapter);
        // The user must be logged in. Only a comment whose userId matches the logged-in user opens
        // the delete dialog; taps on other comments do nothing.
        circleCommentRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if(!CheckLoginDialog.againJudgeLogin(mActivity)){
                return;
            }
            CircleCommentBean bean=circleCommentBeanList.get(position);
            if(bean.getUserId().equals(JGApplication.getUserTypeBean().getData().getUserId())){
                if(CheckLoginDialog.againJudgeLogin(mActivity)){
                    GeneralDialog generalDialog=new GeneralDialog(mActivity,android.R.style.Theme_InputMethod);
                    generalDialog.setContentTxt("是否删除此条评论信息");
                    generalDialog.setYesTxt("马上删除");
                    generalDialog.setCureTxt("稍后再去");
                    generalDialog.setOnSureButtonClickListener(dialog -> {
                        // The dialog is dismissed first, and the delete request is sent after
                        // that.
                        dialog.dismiss();
                        deleteCircleComment(bean);
                    });
                    generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                    generalDialog.show();
                }
            }

        });
    }

    /**
     * Posts the comment's id with the bearer token. Only the response code "000" counts as
     * success. On success the comments reload from page 0 and a CircleRefreshBus is posted, which
     * also refreshes this screen through onEvent. Other codes only get logged.
     */
    private void deleteCircleComment(CircleCommentBean bean) {
        Map<String,String> map=new HashMap<>();
        map.put("commentId",bean.getId());
        LogUtils.i(map.toString());
        PostFormBuilder builder = OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/circle/comment/delete"))
                .addHeader("Authorization","bearer"+ JGApplication.getAccess_token());
        builder.params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                ToastUtil.showShort(mActivity,"删除失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean bean= JSON.parseObject(response,BaseBean.class);
                if("000".equals(bean.getCode())) {
                    ToastUtil.showShort(mActivity,bean.getMessage());
                        page=0;
                        loadData();
                        refresh=true;
                    EventBus.getDefault().post(new CircleRefreshBus());
                    }
            }
        });
    }

    /**
     * Fetches the post. The Authorization header is added only when a token exists, so the request
     * is also sent without one. A "000" response replaces both circleDetailsBean and beanData and
     * redraws the header. Any other code leaves the old values and views as they were.
     */
    private void getCircleDetails() {
        Map<String,String> map=new HashMap<>();
        map.put("circleId",circleId);
        String usertoken= JGApplication.getAccess_token();
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/circle/getDetail"));
        if(StringUtils.isNotEmpty(usertoken)){
            builder.addHeader("Authorization","bearer"+usertoken);
        }
        builder.params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                ToastUtil.showShort(mActivity,"获得失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                circleDetailsBean= JSON.parseObject(response,CircleDetailsBean.class);
                if("000".equals(circleDetailsBean.getCode())) {
                    beanData=circleDetailsBean.getData();
                    setDetailsView();
                }
            }
        });
    }

    /**
     * Fills every header view from beanData, which must already be set. The delete button and the
     * owner-only edit action appear only when the logged-in user wrote the post.
     */
    private void setDetailsView() {
        LogUtils.i(beanData.toString());
        UserDetailsBean userTypeBean=JGApplication.getUserTypeBean();
        if(userTypeBean!=null){
            String userId = userTypeBean.getData().getUserId();
            // ownPost decides the title's right-hand action. The post's own author gets edit;
            // anyone else, or no logged-in user, gets report. It stays false until details arrive,
            // so the title starts as report.
            if(beanData.getUserId().equals(userId)){
                mLlDelete.setVisibility(View.VISIBLE);
                ownPost=true;
                titleBuilderView.setRightText("编辑");
            }else {
                mLlDelete.setVisibility(View.GONE);
                ownPost=false;
                titleBuilderView.setRightText("举报");
            }
        }else {
            mLlDelete.setVisibility(View.GONE);
            ownPost=false;
            titleBuilderView.setRightText("举报");
        }
        // The type label is hidden when the type is empty, but its text is set either way.
        tv_type.setVisibility(StringUtils.isEmpty(beanData.getType())? View.GONE:View.VISIBLE);
        tv_type.setText(beanData.getType());
        mTvName.setText(beanData.getUserName());
        if(beanData.getUpdateTime()!=0){
            TimeFormat timeFormat=new TimeFormat(mActivity,beanData.getUpdateTime());
            mTvReleaseTime.setText(timeFormat.getTime());
        }
        if(StringUtils.isNotEmpty(beanData.getAvatar())){
            ImageLoaderManager.loadRoundImage(mActivity,beanData.getAvatar(),mIvHeadPortrait,250);
        }
        if(StringUtils.isNotEmpty(beanData.getUserType())){
            mTvIdentity.setText(beanData.getUserType());
            mTvIdentity.setVisibility(View.VISIBLE);
        }else {
            mTvIdentity.setVisibility(View.GONE);
        }
        mTvName.setText(beanData.getUserName());
        if(beanData.getUpdateTime()!=0){
            TimeFormat timeFormat=new TimeFormat(mActivity,beanData.getUpdateTime());
            mTvReleaseTime.setText(timeFormat.getTime());
            mTvReleaseTime.setVisibility(View.VISIBLE);
        }else {
            mTvReleaseTime.setVisibility(View.GONE);
        }
        mTvContent.setText(beanData.getTitle());

        mTvAddress.setText(beanData.getDistrict());
        // The counts are wrapped in parentheses, so 12 collects shows as "(12)".
        mTvCollectNum.setText("("+beanData.getCountCollect()+")");
        mTvCommentNum.setText("("+beanData.getCountComment()+")");
        String picture=beanData.getPic();
        String video=beanData.getVideoUrl();
        if(StringUtils.isNotEmpty(video)){
            // A video URL goes first, so it takes grid position 0. For example, video "v.mp4" and
            // pictures "a.jpg,b.jpg" give "v.mp4,a.jpg,b.jpg", and no pictures give "v.mp4". The
            // preview screen receives the same list, indexes included.
            picture=StringUtils.isNotEmpty(picture)?video+","+picture:video;
            JGApplication.getProxy(mActivity).getProxyUrl(video);
        }
        // The combined comma-separated string becomes the grid's contents.
        setCirclePictureRecyclerAdapter(picture);
        // The collect icon follows isCollect. After a collect request succeeds, the icon changes
        // again through the next details fetch.
        if(beanData.isCollect()){
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_fabulous_true,mIvCollect);
        }else {
            ImageLoaderManager.loadImage(mActivity, R.mipmap.icon_fabulous_false,mIvCollect);
        }
    }

    /**
     * Splits the comma-separated string and drops the empty entries. For example, ",a.jpg,,b.jpg"
     * splits into "", "a.jpg", "", "b.jpg" and keeps "a.jpg", "b.jpg". Arrays.asList gives a
     * fixed-size list, so the entries are copied into an ArrayList before the iterator removes any
     * of them.
     */
    private void setCirclePictureRecyclerAdapter(String picture) {
        List<String> list = Arrays.asList(picture.split(","));
        ArrayList<String> listLocal=new ArrayList<>(list);
        Iterator<String> it = listLocal.iterator();
        while (it.hasNext()) {
            if (StringUtils.isEmpty(it.next())) {
                it.remove();
            }
        }
        CirclePictureRecyclerAdapter pictureAdapter=new CirclePictureRecyclerAdapter(mActivity,listLocal);
        mRecyclerViewPicture.setAdapter(pictureAdapter);
        // The preview screen receives the tapped position and the filtered list, so both index the
        // same items.
        pictureAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle=new Bundle();
            bundle.putInt("imagePosition",position);
            bundle.putStringArrayList("imageList",listLocal);
            UiManager.startActivity(mActivity, ImagePreActivity.class,bundle);
        });
    }

    @Override
    protected void initListener() {
        // The empty layout shows "no comments" text with its click view hidden. Tapping the empty
        // layout reloads page 0 together with the details.
        statusLayoutManager = new StatusLayoutManager.Builder(mRecyclerViewComment)
                .setDefaultEmptyText("暂无评论")
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page=0;
                        loadData();
                        getCircleDetails();
                        refresh=true;
                    }
                })
                .build();

        mSmartRefreshLayoutComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request is sent, and lowered again if that request
                // fails.
                page++;
                loadData();
                LoadMore=true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 0 of the comments and also the details, which
                // refreshes the counts and the collect state.
                page=0;
                loadData();
                getCircleDetails();
                refresh=true;
            }
        });
    }
    /**
     * Requests one page of comments, without an Authorization header. The response callback uses
     * the refresh and LoadMore flags to merge the page into circleCommentBeanList, then closes the
     * refresh indicator and the load-more indicator.
     */
    private void loadData() {
        Map<String,String> map=new HashMap<>();
        map.put("circleId",circleId);
        map.put("page",page+"");
        map.put("size","10");
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/circle/comment/getList"));
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                // The callback cannot tell which gesture started the request, so it ends both
                // indicators as failed.
                mSmartRefreshLayoutComment.finishRefresh(false);
                mSmartRefreshLayoutComment.finishLoadMore(false);
                // A failed load-more keeps the loaded comments and asks for the same page next
                // time. Any other failure shows the empty layout. Tapping it runs the same page-0
                // reload as pull-to-refresh.
                if(LoadMore){
                    page--;
                }else {
                    statusLayoutManager.showEmptyLayout();
                }
                refresh=false;
                LoadMore=false;
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("圈子评论-获取列表"+response);
                // The success layout is shown first. A refresh that returns no comments switches
                // back to the empty layout a few lines below.
                statusLayoutManager.showSuccessLayout();
                CircleCommentListBean bean=JSON.parseObject(response,CircleCommentListBean.class);
                // An error code comes without data, and is handled as a failed request.
                if(bean.getData()==null){
                    onError(null,new Exception(response),id);
                    return;
                }
                List<CircleCommentBean> beanList=bean.getData().getContent();
                // Recreates the adapter if it is missing, so the list changes below always have a
                // view to notify.
                if(circleCommentRecyclerAdapter==null){
                    setCircleCommentRecyclerAdapter();
                }
                // A refresh replaces the list. For example, 25 loaded comments and a page of 10
                // leave 10.
                if(refresh){
                        // An empty first page shows the empty layout, and the list is still
                        // cleared so old comments disappear.
                        if(beanList==null||beanList.size()==0){
                            statusLayoutManager.showEmptyLayout();
                        }
                    circleCommentBeanList.clear();
                    if(beanList!=null){
                        circleCommentBeanList.addAll(beanList);
                    }
                    circleCommentRecyclerAdapter.notifyDataSetChanged();
                }
                // A load-more appends. For example, 20 comments plus a page of 10 make 30. If
                // neither flag is set, the page is dropped.
                if (LoadMore){
                    if(beanList!=null){
                        circleCommentBeanList.addAll(beanList);
                    }
                    circleCommentRecyclerAdapter.notifyDataSetChanged();
                }
                // Both flags are cleared after every response, so the next request starts from
                // neutral.
                refresh=false;
                LoadMore=false;
                mSmartRefreshLayoutComment.finishRefresh(true);
                mSmartRefreshLayoutComment.finishLoadMore(true);
                // When the server marks the page as the last one, load-more is disabled with the
                // no-more-data footer.
                if(bean.getData().isLast())
                mSmartRefreshLayoutComment.finishLoadMoreWithNoMoreData();
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_imageview:
                finish();
                break;
            case R.id.title_right_textview:
                // Both the report action and the edit action require a logged-in user.
                if(!CheckLoginDialog.againJudgeLogin(mActivity)){
                    return;
                }
                // ownPost stays false until the details load, so an early tap opens the report
                // screen.
                if(ownPost){
                    Bundle bundle=new Bundle();
                    // The edit screen receives the full response bean, not just its data.
                    bundle.putSerializable("circleDetailsBean",circleDetailsBean);
                    UiManager.startActivity(mActivity, CircleModificationActivity.class,bundle);
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("circleId",circleId);
                    UiManager.startActivity(mActivity, CircleReportActivity.class,bundle);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus bus){
        mSmartRefreshLayoutComment.autoRefresh();
    }

    @OnClick({R.id.id_ll_delete, R.id.id_ll_share, R.id.id_ll_fabulous,R.id.btn_call_circle_detail,R.id.commentButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A comment is sent only by a logged-in user and only when it has 1 to 50 characters.
            // A 50-character text is sent, while a 51-character text gets the length toast.
            case R.id.commentButton:
                if(CheckLoginDialog.againJudgeLogin(mActivity)){
                    String text = commentEdit.getText().toString();
                    if ("".equals(text)|| TextUtils.isEmpty(text)) {
                        ToastUtil.showShort(mActivity, "评论不能为空");
                    } else {
                        if (text.length() > 50) {
                            ToastUtil.showShort(mActivity, "评论最多为50字！");
                        } else {
                            comment(text);
                        }
                    }
                }
                break;
            case R.id.id_ll_delete:
                // Repeated quick taps are ignored, so only one delete dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if(CheckLoginDialog.againJudgeLogin(mActivity)){
                    if(CheckLoginDialog.againJudgeLogin(mActivity)){
                        GeneralDialog generalDialog=new GeneralDialog(mActivity,android.R.style.Theme_InputMethod);
                        generalDialog.setContentTxt("是否删除此条圈子信息");
                        generalDialog.setYesTxt("马上删除");
                        generalDialog.setCureTxt("稍后再去");
                        generalDialog.setOnSureButtonClickListener(dialog -> {
                            dialog.dismiss();
                            deleteCircle();
                        });
                        generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                        generalDialog.show();
                    }
                }
                break;
            case R.id.id_ll_fabulous:
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // collectCircle reads beanData.isCollect, so the details must have loaded first.
                if (beanData == null) return;
                if(CheckLoginDialog.againJudgeLogin(mActivity)){
                    collectCircle();
                }
                break;
            case R.id.id_ll_share:
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Sharing reads its fields from the details response, so it needs the details to
                // be present.
                if (circleDetailsBean == null || circleDetailsBean.getData() == null) return;
                if(!CheckLoginDialog.againJudgeLogin(mActivity)){
                    return;
                }
                share();
                break;
            case R.id.btn_call_circle_detail:
                if (beanData == null) return;
                // Dials the author's phone number from the loaded details.
                CallPhoneUtils.DIALPhone(this,beanData.getUserPhone());
                break;
        }
    }

    /**
     * Passes the share text, URL and title to ShareActivity. It also sets the static
     * WXCallBack.detailsId and moduleType before starting that screen, so those values are already
     * in place when the share screen opens.
     */
    private void share() {
        if(CheckLoginDialog.againJudgeLogin(this)){
            Bundle bundle=new Bundle();
            bundle.putString("shareDesc",circleDetailsBean.getData().getShareContent());
            bundle.putString("shareUrl",circleDetailsBean.getData().getShareUrl());
            bundle.putString("shareTitle",circleDetailsBean.getData().getShareTitle());
            WXCallBack.detailsId=circleDetailsBean.getData().getId();
            WXCallBack.moduleType="5";
            UiManager.startActivity(this, ShareActivity.class,bundle);
        }
    }


    /**
     * Toggles the collect state by choosing the cancel endpoint or the add endpoint from the
     * current isCollect. The icon and the count are not changed here; a successful response
     * refetches the details and redraws them.
     */
    private void collectCircle() {
        String url="";
        if(beanData.isCollect()){
            url=InterfaceUrl.getInterfaceUrl("/circle/collect/cancel");
        }else {
            url=InterfaceUrl.getInterfaceUrl("/circle/collect/add");
        }
        Map<String,String> map=new HashMap<>();
        map.put("circleId",circleId);
        PostFormBuilder formBuilder = OkHttpUtils.post().url(url)
                .addHeader("Authorization","bearer"+JGApplication.getAccess_token());
        formBuilder.params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                // beanData is replaced only by a successful details fetch, so at this point it
                // still holds the state from before the request and picks the right failure
                // message.
                if(beanData.isCollect()){
                    ToastUtil.showShort(mActivity,"取消失败");
                }else {
                    ToastUtil.showShort(mActivity,"收藏失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean bean= JSON.parseObject(response,BaseBean.class);
                if("000".equals(bean.getCode())) {
                    ToastUtil.showShort(mActivity,bean.getMessage());
                    getCircleDetails();
                    EventBus.getDefault().post(new CircleRefreshBus());
                }
            }
        });
    }

    /**
     * Sends the post id as the "ids" parameter. Success closes this screen and posts
     * CircleRefreshBus so that other subscribers can reload.
     */
    private void deleteCircle() {
        Map<String,String> map=new HashMap<>();
        map.put("ids",circleId);
        LogUtils.i(map.toString());
        PostFormBuilder builder = OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/circle/remove"))
                .addHeader("Authorization","bearer"+ JGApplication.getAccess_token());
        builder.params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                ToastUtil.showShort(mActivity,"删除失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean bean= JSON.parseObject(response,BaseBean.class);
                if("000".equals(bean.getCode())) {
                    ToastUtil.showShort(mActivity,bean.getMessage());
                    finish();
                    EventBus.getDefault().post(new CircleRefreshBus());

                }
            }
        });
    }


    /**
     * Posts the comment text for this post. On success it reloads page 0 of the comments and the
     * details, so the new comment and the updated count appear, and then it posts
     * CircleRefreshBus.
     */
    private void comment(String content) {
        Map<String,String> map=new HashMap<>();
        map.put("circleId",circleId);
        map.put("content",content);
        LogUtils.i(map.toString());
        String url = InterfaceUrl.getInterfaceUrl("/circle/comment/add");
        PostFormBuilder formBuilder = OkHttpUtils.post().url(url)
                .addHeader("Authorization","bearer"+JGApplication.getAccess_token());
        formBuilder.params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());

                    ToastUtil.showShort(mActivity,"评论失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean bean= JSON.parseObject(response,BaseBean.class);
                if("000".equals(bean.getCode())) {
                    ToastUtil.showShort(mActivity,bean.getMessage());
                    page=0;
                    loadData();
                    refresh=true;
                    getCircleDetails();
                    EventBus.getDefault().post(new CircleRefreshBus());
                }
            }
        });
    }
}
