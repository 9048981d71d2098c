/*
 * Lists every industry overview ten rows at a time, with pull-to-refresh and load-more driven by
 * the single page field. Each reply to loadData uses the current page to replace or extend the
 * adapter's rows, and an empty first page switches to an empty view. A row tap needs a login, then
 * getDetail asks the server whether the overview may be opened. If it may not, checkPermission
 * offers buying, sharing or contacting support depending on the returned code. An
 * OverViewCollectRefreshEvent reloads page 0 directly, without going through the refresh layout.
 */
package com.tellalin.motor.ui.fragment.industrydata;

import android.content.Intent;
import android.os.Bundle;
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
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class OverViewFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;
    /**
     * Holds the rows of all pages loaded so far; page 0 replaces them and each later page is
     * appended.
     */
    OverviewAdapter adapter;
    /**
     * Zero-based page sent with each request, and the only paging state; both callbacks of
     * loadData read it when the reply arrives.
     */
    private int page = 0;
    /**
     * Switches the refresh layout between the list and an empty view; loadData's callbacks rely on
     * it being built in initListener before any reply comes back.
     */
    private StatusLayoutManager statusLayoutManager;

    public OverViewFragment() {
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rlv.setLayoutManager(linearLayoutManager);
        // initListener attaches the click listener to this adapter, so it depends on initView
        // having run first.
        adapter = new OverviewAdapter();
        rlv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Resets to the first page so the first reply replaces the adapter's rows.
        page = 0;
        loadData();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated quick taps are dropped so one row sends at most one detail request.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The detail request is sent only when the login check passes; otherwise the tap does
            // nothing further here.
            if(CheckLoginDialog.againJudgeLogin(mActivity)){
                getDetail(this.adapter.getData().get(position).getId()+"");
            }
        });
        // The empty view's tap resets page to 0 and reloads, the same as a pull-to-refresh.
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
                // Load-more requests the next page. For example, after page 0 this asks for page
                // 1, and a failed request makes onError set page back to 0 while keeping the shown
                // rows.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from page 0, so its reply replaces every row.
                page = 0;
                loadData();
            }
        });
    }

    /**
     * Fetches ten overviews from the general list endpoint for the current page. The Authorization
     * header is added only if an access token is stored.
     */
    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("size", "10");
        map.put("page", page + "");
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/IndustryOverview/getIndustryOverviewList"))
                .params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure ends both the refresh and the load-more as failed. A failed
                // load-more (page above 0) gives its page back and keeps the rows shown; otherwise
                // the empty view shows.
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
                // The list is shown and both spinners are stopped for every reply; if the code is
                // not "000", nothing else changes.
                statusLayoutManager.showSuccessLayout();
                smRefresh.finishRefresh(true);
                smRefresh.finishLoadMore(true);
                LogUtils.i("行业概述" + response);

                OverviewListBean overviewListBean = JSON.parseObject(response, OverviewListBean.class);
                if (overviewListBean.getCode().equals("000")) {
                    List<OverviewBean> data = overviewListBean.getData().getContent();
                    // On page 0 the rows are replaced, and an empty or missing list switches back
                    // to the empty view; any later page is appended.
                    if (page == 0) {
                        if (data == null || data.size() == 0) {
                            statusLayoutManager.showEmptyLayout();
                        }
                        adapter.setNewInstance(data);
                    } else {
                        adapter.addData(data);
                    }
                    // A reply marked as the last page turns load-more off, so scrolling no longer
                    // asks for more.
                    if (overviewListBean.getData().isLast()) {
                        smRefresh.finishLoadMoreWithNoMoreData();
                    }

                }
            }
        });
    }

    /**
     * Sends the overview id to the detail endpoint. Code "000" opens
     * IndustryOverviewDetailActivity with that id under "id"; any other code hands the reply to
     * checkPermission; a failed request is only logged.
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
     * Shows a dialog with the server's message, a buy button that is always present, and a center
     * share button and a cure button that vary by code. For example, code "802" hides the share
     * button, and its cure tap opens single purchase for this overview.
     */
    public void checkPermission(String overviewId,BaseBean baseBean){
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setCloseVisible(View.VISIBLE);//关闭按钮可见
        generalDialog.setContentTxt(baseBean.getMessage());
        generalDialog.setYesBackground(R.drawable.shape_tv_bg_red_r10);
        generalDialog.setYesColor(mActivity.getResources().getColor(R.color.white));
        generalDialog.setYesTxt("在线购买");

        // 800 and 801 make the share button visible, 802 and 700 hide it, and other codes leave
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
        // The buy button dismisses the dialog and opens the member list with moduleType "1" for
        // every code.
        generalDialog.setOnSureButtonClickListener(generalDialog12 -> {
            generalDialog12.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("moduleType", "1");
            UiManager.startActivity(mActivity, MyMoreMemberListActivity.class,bundle);
        });
        generalDialog.setOnCenterButtonClickListener(generalDialog13 -> {
            // Sharing requires a login; the dialog stays open if the check fails.
            if(!CheckLoginDialog.againJudgeLogin(mActivity)){
                return;
            }
            Intent intent=new Intent(mActivity, ShareActivity.class);
            // The id and module type "3" are stored in WXCallBack's static fields before
            // ShareActivity starts, instead of being put in the intent.
            WXCallBack.detailsId = overviewId;
            WXCallBack.moduleType = "3";
            mActivity.startActivity(intent);
            generalDialog.dismiss();
        });
        generalDialog.setOnCureButtonClickListener(generalDialog14 -> {
            generalDialog14.dismiss();
            // This matches the label set above: 800 and 802 open single purchase with
            // memberTypeCode "1628" and this overview as foreignId, and all other codes dial the
            // custom_phone resource.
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
    public void event(OverViewCollectRefreshEvent event) {
        // Unlike a pull-to-refresh, this resets page and reloads directly, so no refresh spinner
        // is shown while the request runs.
        page = 0;
        loadData();
    }
}
