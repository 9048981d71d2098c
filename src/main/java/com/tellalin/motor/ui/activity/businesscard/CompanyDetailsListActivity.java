/*
 * Shows a paged, two-column list of companies for one manufacturer classification taken from the
 * intent, filtered by an optional district and search keyword. It also lets a logged-in user apply
 * to become a featured enterprise or edit its profile. initView builds the adapter, area popup and
 * title bar. initData reads the saved apply flag, requests the first page and sets up the title's
 * right button. Pull-to-refresh, load-more, search, area choice and empty-layout retry all change
 * the shared page, key and district fields and then call loadData. loadData's callbacks depend on
 * statusLayoutManager, which initListener creates.
 */
package com.tellalin.motor.ui.activity.businesscard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.base.BaseApplication;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NetUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.businesscard.HomeCompanyAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.businesscard.BusinessCardBean;
import com.tellalin.motor.entity.businesscard.RecommendAlllistBean;
import com.tellalin.motor.ui.activity.home.PopularCompanyActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.view.ClearWriteEditText;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.HashMap;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

public class CompanyDetailsListActivity extends MyBaseActivity implements AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener {


    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;
    private HomeCompanyAdapter adapter;
    private AreaLinkageMenuPoup mAreaPopupWindow;//地区筛选pop
    /**
     * Keyword sent as keyWord; it changes only on refresh or when the box is cleared, so typing
     * alone does not change the query.
     */
    String key = "";
    /**
     * Zero-based page index: 0 replaces the list, any higher value appends to it.
     */
    int page = 0;
    /**
     * Area name sent as the district filter; an empty string means no area filter.
     */
    private String district = "";
    private StatusLayoutManager statusLayoutManager;
    /**
     * Read from the intent; it picks the title and is sent with every list request.
     */
    private String manufacturerClassificationId;
    /**
     * Mirrors the saved preference of the same name and decides what the right title button does.
     */
    boolean powerfulEnterpriseApply; //是否申请成为实力企业
    TitleBuilderView titleBuilder;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);

        // The intent must carry this extra, because switching on a null String at the switch below
        // throws NullPointerException.
        manufacturerClassificationId = getIntent().getStringExtra("manufacturerClassificationId");
        adapter = new HomeCompanyAdapter();
        rlv.setLayoutManager(new GridLayoutManager(this, 2));
        rlv.setAdapter(adapter);
        String title = "";
        // Opens the company page for the tapped item by its userId, ignoring rapid repeat taps.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("userId", ((BusinessCardBean)adapter.getData().get(position)).getUserId());
            UiManager.startActivity(mActivity, PopularCompanyActivity.class, bundle);
        });
        // Ids "1" to "4" map to fixed titles; any other id leaves the title empty.
        switch (manufacturerClassificationId) {
            case "1":
                title = "三相异步电机";
                break;
            case "2":
                title = "单相电机";
                break;
            case "3":
                title = "直流电机";
                break;
            case "4":
                title = "减速电机";
                break;
        }
        // Kept in a field so initData and the apply callback can change its right-hand text later;
        // the left button closes the screen.
        titleBuilder = new TitleBuilderView(this)
                .setMiddleTitleText(title)
                .setLeftTextOrImageListener(view -> finish());
    }

    @Override
    protected void initData() {
        // Defaults to false when the preference was never saved.
        powerfulEnterpriseApply = SPUtils.get(mActivity, "powerfulEnterpriseApply", false );
        loadData();
        if(!powerfulEnterpriseApply){
            titleBuilder.setRightText("申请加入");
        }else{
            titleBuilder.setRightText("编辑资料");
        }
        // The flag is read at click time, so after a successful apply the same button opens the
        // editor instead.
        titleBuilder.getRight_textview().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if(!powerfulEnterpriseApply){//申请成为实力企业
                    powerfulEnterpriseApply();
                }else{//编辑资料
                    UiManager.startActivity(mActivity,EditEnterpriseInformationActivity.class);
                }
            }
        });
    }

    /**
     * Shows a toast and returns when there is no network; otherwise it posts the apply request,
     * adding the access token only when one is stored.
     */
    private void powerfulEnterpriseApply() {
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            postFormBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        postFormBuilder.url(InterfaceUrl.getInterfaceUrl("/user/powerfulEnterprise2Apply")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, and the button keeps its apply action so the user can
                // try again.
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // Code "000" switches the button label, saves the flag so later launches show the
                // edit label, updates the field the click listener reads and opens the editor; any
                // other code is ignored.
                if ("000".equals(baseBean.getCode())) {//申请成功，进入编辑企业资料
                    titleBuilder.setRightText("编辑资料");
                    SPUtils.put(mActivity, "powerfulEnterpriseApply", true);
                    powerfulEnterpriseApply=true;
                    UiManager.startActivity(mActivity,EditEnterpriseInformationActivity.class);
                }
            }
        });
    }

    @OnClick({R.id.id_rl_select_area, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_tv_search://搜索
                // autoRefresh ends in onRefresh, which resets to page 0 and reads the keyword from
                // the box.
                smRefresh.autoRefresh();
                break;
            case R.id.id_rl_select_area://选择地区
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tapping the area row toggles the popup open or closed.
                if (!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
                }
                break;
        }
    }




    /**
     *获取列表数据
     */
    private void loadData() {
        // Each request asks for 10 rows of the zero-based page, so page 2 returns rows 21 to 30.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "10");
        map.put("district", district);
        map.put("keyWord", key);
        map.put("manufacturerClassificationId", manufacturerClassificationId);
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/manufactor/getRecommend2AllList"));
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/manufactor/getRecommend2AllList")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                // Both refresh states are ended because an error may come from either a
                // pull-to-refresh or a load-more. A failed load-more gives its page back and
                // keeps the loaded rows.
                smRefresh.finishRefresh();
                smRefresh.finishLoadMore();
                if (page > 0) {
                    page--;
                } else {
                    // An error on the first page shows the empty layout, and tapping it retries
                    // through the listener set in initListener.
                    statusLayoutManager.showEmptyLayout();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("实力企业" + response);
                // The success layout is shown before the response code is checked.
                statusLayoutManager.showSuccessLayout();
                smRefresh.finishRefresh();
                smRefresh.finishLoadMore();
                RecommendAlllistBean bean = JSON.parseObject(response, RecommendAlllistBean.class);
                // Any code other than "000" leaves the list as it was, but the refresh indicators
                // have already been ended.
                if ("000".equals(bean.getCode())) {
                    if (page == 0) {
                        // An empty first page shows the empty layout, and setNewInstance still
                        // replaces the old rows with the empty content.
                        if (bean.getData().getContent() == null || bean.getData().getContent().size() == 0) {
                            statusLayoutManager.showEmptyLayout();
                        }
                        adapter.setNewInstance(bean.getData().getContent());
                    } else {
                        // The last-page flag is only checked for appended pages; it stops further
                        // load-more.
                        if (bean.getData().isLast()) {
                            smRefresh.finishLoadMoreWithNoMoreData();
                        }
                        adapter.addData(bean.getData().getContent());
                    }}
            }
        });
    }


    @Override
    protected void initBundle() {
    }

    @Override
    protected void initListener() {
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box while a keyword was in use resets the key and reloads; checking
                // key avoids a reload when no keyword was active.
                if (s.length() == 0 && StringUtils.isNotEmpty(key)) {
                    key = "";
                    smRefresh.autoRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        statusLayoutManager = new StatusLayoutManager.Builder(smRefresh).setOnStatusChildClickListener(new OnEmptyClick() {
            @Override
            public void onEmptyChildClick(View view) {
                // Retries from the first page with the current key and district.
                page = 0;
                loadData();
            }
        }).build();
        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError in loadData lowers it again if
                // the request fails.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                // The only place the typed text becomes the query keyword.
                key = mEtSearch.getText().toString();
                loadData();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_company_details_list;
    }

    @Override
    public void OnLinkageMenuClickListener(String areaCode, String areaName) {
        mAreaNameTv.setText(areaName);
        // The area name, not the code, is sent as the district; the nationwide entry clears the
        // filter.
        district = areaName;
        if ("全国".equals(areaName)) {
            district = "";
        }
        // Reloads from page 0 with the new district.
        smRefresh.autoRefresh();
        mAreaPopupWindow.dismiss();
    }
}
