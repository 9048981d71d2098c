/*
 * Shows a two-column, paged grid of recommended companies fetched from the card list endpoint,
 * filtered by a search keyword, an area and an identity. The fields page, key, district and
 * identityID are shared state. The area and identity popups, the search box and the search button
 * update the filters and call autoRefresh. The refresh handler resets page to 0, reads the keyword
 * and calls initData. Load-more increments page first. initData's callback either replaces the
 * grid (page 0) or appends to it. The title's right button either applies to join, caching success
 * in SPUtils, or opens the edit screen.
 */
package com.tellalin.motor.ui.activity.businesscard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.tellalin.motor.entity.businesscard.RecommendAlllistBean;
import com.tellalin.motor.ui.activity.home.PopularCompanyActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.view.ClearWriteEditText;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.view.popup.MyIdentityPopupWindow;

import java.util.HashMap;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

/**
 * 热门企业推荐
 */
public class RecommendCompanyListActivity extends MyBaseActivity implements AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, MyIdentityPopupWindow.OnIdentityPopClickListener {

    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;

    @BindView(R.id.sm_refresh)
    SmartRefreshLayout smRefresh;

    @BindView(R.id.rlv)
    RecyclerView rlv;

    /**
     * Not a view binding. It is built in initTitle and kept so the apply response can change the
     * right button's text later.
     */
    TitleBuilderView titleBuilder;
    /**
     * 区域
     */
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;
    /**
     * 区域名称
     */
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;

    /**
     * 选择身份
     */
    @BindView(R.id.id_iv_select_classify)
    ImageView mIdentityIv;
    /**
     * 身份名称
     */
    @BindView(R.id.id_tv_select_identity)
    TextView mIdentityNameTv;


    private HomeCompanyAdapter adapter;
    private StatusLayoutManager statusLayoutManager;

    /**
     * The keyword actually sent. It changes only when a refresh copies the search box or the box
     * is emptied, so typing alone changes nothing.
     */
    String key = "";
    /**
     * Zero-based page index sent as the page parameter. 0 means replace the grid, and anything
     * higher means append.
     */
    int page = 0;
    /**
     * Chooses what the right title button does. It is read from SPUtils in initTitle and set to
     * true only after a successful apply.
     */
    boolean powerfulEnterpriseApply;
    private AreaLinkageMenuPoup mAreaPopupWindow;//省市区
    private MyIdentityPopupWindow mIdentityPopupWindow;//身份
    /**
     * An empty string means no area filter. Choosing "全国" in the popup resets it to empty.
     */
    private String district = "";//区域
    /**
     * An empty string means every identity. Choosing "全部" resets it to empty.
     */
    private String identityID = "";//角色id

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_recommend_company_list;
    }

    @Override
    protected void initView() {
        //设置默认图标
        mIdentityIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        // Both popups are created here, and initListener then registers this activity on them.
        // initView must therefore run before initListener, or those calls hit null.
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);
        mIdentityPopupWindow = new MyIdentityPopupWindow(mActivity, mIdentityIv);



        adapter = new HomeCompanyAdapter();
        rlv.setLayoutManager(new GridLayoutManager(this,2));
        rlv.setAdapter(adapter);

        // Opens PopularCompanyActivity with the tapped row's userId. NoDoubleClickUtils drops a
        // repeated tap so the screen is not opened twice.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", adapter.getData().get(position).getUserId());
                UiManager.startActivity(mActivity, PopularCompanyActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initTitle() {
        titleBuilder = new TitleBuilderView(this)
                .setMiddleTitleText("热门企业")
                .setLeftTextOrImageListener(view -> {
                    finish();
                });

        // Defaults to false, so a user with no saved flag sees the apply action.
        powerfulEnterpriseApply = SPUtils.get(mActivity, "powerfulEnterpriseApply", false);
        if (!powerfulEnterpriseApply) {
            titleBuilder.setRightText("申请加入");
        } else {
            titleBuilder.setRightText("编辑资料");
        }
        titleBuilder.getRight_textview().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the login check fails, the click is dropped before either action runs.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) return;
                if (!powerfulEnterpriseApply) {
                    //申请加入
                    powerfulEnterpriseApply();
                } else {
                    UiManager.startActivity(mActivity, EditEnterpriseInformationActivity.class);
                }
            }
        });
    }

    //申请加入
    private void powerfulEnterpriseApply() {
        // With no network, it shows a toast and sends no request. The try only guards the toast
        // call.
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        PostFormBuilder post = OkHttpUtils.post();
        // The Authorization header is added only when a token exists, so a missing token sends the
        // request unauthenticated rather than failing here.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        post.url(InterfaceUrl.getInterfaceUrl("/user/powerfulEnterpriseApply"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // Only code "000" counts as success. It switches the button to edit,
                        // persists the flag and opens the edit screen. Any other code, like
                        // onError, leaves the button as it was.
                        if ("000".equals(baseBean.getCode())) {
                            titleBuilder.setRightText("编辑资料");
                            SPUtils.put(mActivity,"powerfulEnterpriseApply",true);
                            powerfulEnterpriseApply = true;
                            UiManager.startActivity(mActivity, EditEnterpriseInformationActivity.class);
                        }

                    }
                });

    }

    @Override
    protected void initData() {
        // Empty filters are still sent as empty parameters. For example, page 2 with no filters
        // sends page=2, size=10 and three empty values, asking for the third batch of ten.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "10");
        map.put("district",district);
        map.put("userType",identityID);
        map.put("keyWord",key);
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/card/getRecommendAllList"));
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/card/getRecommendAllList"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        smRefresh.finishRefresh();
                        smRefresh.finishLoadMore();
                        // A failed load-more gives its page back and keeps the loaded rows. Any
                        // other failure shows the empty layout. Clicking it reloads page 0 with the
                        // current key.
                        if (page > 0) {
                            page--;
                        } else {
                            statusLayoutManager.showEmptyLayout();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("实力企业"+response);
                        // The success layout is shown before the code is checked. A response with
                        // a code other than "000" therefore hides any empty layout but leaves the
                        // grid's data unchanged.
                        statusLayoutManager.showSuccessLayout();
                        smRefresh.finishRefresh();
                        smRefresh.finishLoadMore();
                        RecommendAlllistBean recommendAlllistBean = JSON.parseObject(response,RecommendAlllistBean.class);
                        if ("000".equals(recommendAlllistBean.getCode())){
                            // A first page always replaces the list, even when empty, and an empty
                            // or null result also switches to the empty layout. Only later pages
                            // check isLast to stop further load-more.
                            if (page == 0){
                                if (recommendAlllistBean.getData().getContent() == null || recommendAlllistBean.getData().getContent().size() == 0) {
                                    statusLayoutManager.showEmptyLayout();
                                }
                                adapter.setNewInstance(recommendAlllistBean.getData().getContent());
                            }else {
                                if (recommendAlllistBean.getData().isLast()){
                                    smRefresh.finishLoadMoreWithNoMoreData();
                                }
                                adapter.addData(recommendAlllistBean.getData().getContent());
                            }
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        mIdentityPopupWindow.setOnIdentityPopClickListener(this);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box refreshes only if a keyword was in effect. Otherwise an empty
                // box triggers no request.
                if (s.length() == 0) {
                    if (StringUtils.isNotEmpty(key)) {
                        key = "";
                        smRefresh.autoRefresh();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Built here, but initData's callbacks use it, so initListener must run before any list
        // response arrives or the callback hits null.
        statusLayoutManager =
                new StatusLayoutManager.Builder(smRefresh)
                        .setOnStatusChildClickListener(new OnEmptyClick() {
                            @Override
                            public void onEmptyChildClick(View view) {
                                page = 0;
                                initData();
                            }
                        })
                        .build();
        smRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, and onError gives it back on
                // failure, so a retry asks for the same page.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                // This is the only place the search box text becomes the active keyword. The
                // search button, filter changes and clearing the box all route through here via
                // autoRefresh.
                key = mEtSearch.getText().toString();
                initData();
            }
        });
    }

    @OnClick({R.id.id_rl_select_area, R.id.id_rl_select_identity, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_area:
                // A repeated tap is dropped so the popup is not toggled twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!mAreaPopupWindow.isShowing()) {
                    // The same click shows the popup if it is hidden and dismisses it if it is
                    // open.
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
                }
                break;
            case R.id.id_rl_select_identity:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!mIdentityPopupWindow.isShowing()) {
                    mIdentityPopupWindow.show(view, 0, 1);
                } else {
                    mIdentityPopupWindow.dismiss();
                }
                break;
            case R.id.id_tv_search:
                smRefresh.autoRefresh();
                break;
        }
    }

    /**
     * 选择区域完成
     */
    @Override
    public void OnLinkageMenuClickListener(String areaCode, String district) {
        // The label shows the chosen name as is, but "全国" is sent as no filter. The refresh then
        // resets page and reloads.
        mAreaNameTv.setText(district);
        this.district = district;
        if ("全国".equals(district)){
            this.district = "";
        }
        smRefresh.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    /**
     * 选择身份完成
     */
    @Override
    public void OnIdentityPopClickListener(String identityID) {
        // An empty selection is ignored entirely: the label, filter and popup stay as they are and
        // no refresh happens.
        if (!TextUtils.isEmpty(identityID)) {
            mIdentityNameTv.setText(identityID);
            if ("全部".equals(identityID)) {
                this.identityID = "";
            } else {
                this.identityID = identityID;
            }
            smRefresh.autoRefresh();
            mIdentityPopupWindow.dismiss();
        }
    }
}
