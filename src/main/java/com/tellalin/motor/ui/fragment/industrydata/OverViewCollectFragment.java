/*
 * Displays the signed-in user's collected industry overviews as a paged list of ten rows, and
 * opens one only if the server allows it. All paging state is in page. initData, pull-to-refresh
 * and a tap on the empty view reset it to 0, and load-more raises it. loadData reads page twice:
 * once to build the request and again when the reply arrives, to decide whether to replace or
 * append rows. A row tap goes to getDetail, which either opens the detail screen or passes the
 * reply to checkPermission for a dialog of buy, share and contact choices. An
 * OverViewCollectRefreshEvent reloads the list through the refresh layout.
 */
package com.tellalin.motor.ui.fragment.industrydata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.industrydata.OverviewAdapter;
import com.tellalin.motor.bus.OverViewCollectRefreshEvent;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.industrydata.OverviewBean;
import com.tellalin.motor.entity.industrydata.OverviewListBean;
import com.tellalin.motor.ui.activity.industrydata.IndustryOverviewDetailActivity;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.member.OpenMemberSingleActivity;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.utlis.CallPhoneUtils;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.view.WrapContentLinearLayoutManager;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class OverViewCollectFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;
    /**
     * Holds every row loaded so far: a page-0 reply replaces them and later pages append to them.
     */
    OverviewAdapter adapter;
    /**
     * Zero-based page index sent as the page parameter; refresh, load-more, the empty-view tap and
     * both loadData callbacks all read or change this one field.
     */
    private int page = 0;
    /**
     * Switches the refresh layout between the list and an empty view; loadData's callbacks use it,
     * so it must be built in initListener before any reply arrives.
     */
    private StatusLayoutManager statusLayoutManager;

    public OverViewCollectFragment() {
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_industry;
    }

    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        //平铺效果
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rlv.setLayoutManager(linearLayoutManager);
        // The adapter is created here and given its click listener in initListener, so initView
        // has to run before initListener.
        adapter = new OverviewAdapter();
        rlv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Starts from the first page, whose reply replaces whatever the adapter holds.
        page = 0;
        loadData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps in quick succession are ignored, so one row does not send several detail
            // requests.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The id is read from the adapter's current data at the tapped position and sent as a
            // string; no login check runs before this request.
            getDetail(this.adapter.getData().get(position).getId()+"");
        });
        // Wraps the refresh layout so the list can be replaced by an empty view; a tap on that
        // view reloads from page 0.
        statusLayoutManager = new StatusLayoutManager.Builder(smRefresh)
                //设置空点击事件
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 0;
                        loadData();
                    }

                }).build();
        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, with pages 0 and 1 shown
                // this asks for page 2, and if it fails, onError steps page back to 1.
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
     * Requests one page of ten collected overviews for the current page value and applies the
     * reply. The Authorization header is added only when an access token is stored; otherwise the
     * request goes out without it.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("size", "10");
        map.put("page", page + "");
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/IndustryOverview/collect/mine"))
                .params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure ends both the refresh and the load-more as failed. A failed
                // load-more (page above 0) gives its page back and keeps the rows shown; otherwise
                // the empty view shows, whose tap retries from page 0.
                LogUtils.i("行业概述" + e.toString());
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
                // Every reply, including one whose code is not "000", shows the list and stops
                // both spinners; a reply with another code leaves the rows unchanged.
                statusLayoutManager.showSuccessLayout();
                smRefresh.finishRefresh(true);
                smRefresh.finishLoadMore(true);
                LogUtils.i("行业概述" + response);

                OverviewListBean overviewListBean = JSON.parseObject(response, OverviewListBean.class);
                if (overviewListBean.getCode().equals("000")) {
                    List<OverviewBean> data = overviewListBean.getData().getContent();
                    // A page-0 reply replaces the rows, and an empty page 0 switches to the empty
                    // view after the list was shown above; later pages are appended.
                    if (page == 0) {
                        if (data == null || data.size() == 0) {
                            statusLayoutManager.showEmptyLayout();
                        }
                        adapter.setNewInstance(data);
                    } else {
                        adapter.addData(data);
                    }
                    // When the server marks this page as the last, load-more is turned off, so no
                    // further page is requested.
                    if (overviewListBean.getData().isLast()) {
                        smRefresh.finishLoadMoreWithNoMoreData();
                    }

                }
            }
        });
    }

    /**
     * Asks the server whether this overview may be opened. A "000" code opens
     * IndustryOverviewDetailActivity with the id under "id". Any other code passes the parsed
     * reply to checkPermission. A network error is only logged, so the tap then has no visible
     * effect.
     */
    private void getDetail(String overviewId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("overviewId", overviewId);
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/IndustryOverview/getIndustryOverviewDetail"))
                .params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i("概述详情"+e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i("概述详情"+response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if("000".equals(baseBean.getCode())){
                    Bundle bundle = new Bundle();
                    bundle.putString("id", overviewId+"");
                    UiManager.startActivity(getLifecycleActivity(), IndustryOverviewDetailActivity.class, bundle);
                }else{
                    checkPermission(overviewId,baseBean);
                }
            }
        });
    }

    /**
     * Builds a dialog that shows the server's message. The buy button is the same for every code,
     * but whether the center share button appears and what the cure button says and does depend on
     * the code. For example, code "801" shows the share button and a contact-labelled cure button
     * whose tap dials the support number.
     */
    public void checkPermission(String overviewId,BaseBean baseBean){
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setCloseVisible(View.VISIBLE);//关闭按钮可见
        generalDialog.setContentTxt(baseBean.getMessage());
        generalDialog.setYesBackground(R.drawable.shape_tv_bg_red_r10);
        generalDialog.setYesColor(mActivity.getResources().getColor(R.color.white));
        generalDialog.setYesTxt("在线购买");

        // Codes 800 and 801 show the share button, and 802 and 700 hide it; any other code leaves
        // its visibility at the dialog's default.
        if("800".equals(baseBean.getCode())){
            generalDialog.setCenterTxt("分享查看");
            generalDialog.setCenter(View.VISIBLE);
            generalDialog.setCenterBackground(R.drawable.shape_tv_bg_red_r10);
            generalDialog.setCenterColor(mActivity.getResources().getColor(R.color.white));
            generalDialog.setCure(View.VISIBLE);
            generalDialog.setCureTxt("单条购买");
        }else if("801".equals(baseBean.getCode())){
            generalDialog.setCenterTxt("分享查看");
            generalDialog.setCenter(View.VISIBLE);
            generalDialog.setCenterBackground(R.drawable.shape_tv_bg_red_r10);
            generalDialog.setCenterColor(mActivity.getResources().getColor(R.color.white));
            generalDialog.setCure(View.VISIBLE);
            generalDialog.setCureTxt("联系客服");
    }else if("802".equals(baseBean.getCode())){
        generalDialog.setCenter(View.GONE);
        generalDialog.setCure(View.VISIBLE);
        generalDialog.setCureTxt("单条购买");
    }else if("700".equals(baseBean.getCode())){
        generalDialog.setCenter(View.GONE);
        generalDialog.setCure(View.VISIBLE);
        generalDialog.setCureTxt("联系客服");
    }else{
        generalDialog.setCure(View.VISIBLE);
        generalDialog.setCureTxt("联系客服");
    }
        generalDialog.setOnCloseButtonClickListener(generalDialog1 -> generalDialog1.dismiss());
        // The buy button opens the member list with moduleType "1" whatever the code was.
        generalDialog.setOnSureButtonClickListener(generalDialog12 -> {
            generalDialog12.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("moduleType", "1");
            UiManager.startActivity(mActivity, MyMoreMemberListActivity.class,bundle);
        });
        generalDialog.setOnCenterButtonClickListener(generalDialog13 -> {
            // Sharing needs a login; if the check fails, the dialog stays open.
            if(!CheckLoginDialog.againJudgeLogin(mActivity)){
                return;
            }
            Intent intent=new Intent(mActivity, ShareActivity.class);
            // The overview id and module type "3" are passed through WXCallBack's static fields
            // rather than the intent, and are set before ShareActivity starts.
            WXCallBack.detailsId = overviewId;
            WXCallBack.moduleType = "3";
            mActivity.startActivity(intent);
            generalDialog.dismiss();
        });
        generalDialog.setOnCureButtonClickListener(generalDialog14 -> {
            generalDialog14.dismiss();
            // The action is chosen by the same codes as the label. 800 and 802 open single
            // purchase for this overview with memberTypeCode "1628"; every other code dials the
            // custom_phone string resource.
            if("800".equals(baseBean.getCode()) || "802".equals(baseBean.getCode())){//单条购买
                Bundle bundle = new Bundle();
                bundle.putString("memberTypeCode", "1628");
                bundle.putString("foreignId", overviewId);
                UiManager.startActivity(mActivity, OpenMemberSingleActivity.class, bundle);
            }else{
                CallPhoneUtils.DIALPhone(mActivity,mActivity.getResources().getString(R.string.custom_phone));
            }

        });
        generalDialog.show();
    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe
    public void onEvent(OverViewCollectRefreshEvent event) {
        // Starts a refresh through the layout, which calls onRefresh and so reloads from page 0
        // with the spinner shown.
        smRefresh.autoRefresh();
    }
}
