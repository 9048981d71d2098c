/*
 * Shows a paged, searchable list of demand entries in a recycler view, filtered by category tabs,
 * with a banner and a release button in the title bar. initData sets up the adapter and banner,
 * then fetches the root categories; once they arrive, setTabSupplyDemand builds the tabs and
 * triggers the first loadData. Pull to refresh, load more, tab changes, searches and
 * SupplyRefreshBus events all end in loadData. They share page, keyWord, mClassifyID and the
 * refresh/LoadMore flags, which must be set before a response arrives because the callbacks read
 * them to choose between replacing and appending rows.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.motor.bus.SupplyRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.advertisement.AdvertisementBean;
import com.tellalin.motor.entity.classification.AllClassificationBean;
import com.tellalin.motor.entity.classification.AllClassificationContentBean;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.entity.supply.SupplyDemandListBean;
import com.tellalin.motor.ui.activity.demand.DemandDetailsActivity;
import com.tellalin.motor.ui.activity.demand.DemandReleaseActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.SetAdvertisementViewUtil;
import com.tellalin.motor.view.ClearWriteEditText;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemandFragment extends BaseFragment implements View.OnClickListener {

    /**
     * EverySize, content and imageList are not read anywhere in this class.
     */
    private int EverySize;
    private List<AdvertisementBean> content;
    private ArrayList<String> imageList;

    @BindView(R.id.id_recycler_view_supply_demand)
    RecyclerView mRecyclerViewSupplyDemand;

    @BindView(R.id.id_smart_refresh_layout_supply_demand)
    SmartRefreshLayout mSmartRefreshLayoutSupplyDemand;

    @BindView(R.id.id_tab_supply_demand)
    TabLayout mTabSupplyDemand;
    /**
     * Built in initData; onResponse rebuilds it if it is null, and it always wraps
     * supplyDemandBeans, so rows are changed by editing that list and notifying.
     */
    SupplyDemandRecyclerAdapter supplyDemandRecyclerAdapter;
    private StatusLayoutManager statusLayoutManager;

    /**
     * Holds every loaded row across pages; item clicks index into it by adapter position.
     */
    List<SupplyDemandBean>  supplyDemandBeans = new ArrayList<>();

    private TitleBuilderView mTitleView;
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    /**
     * Root categories in server order; tab index minus one maps into this list because tab 0 is
     * the extra "全部" tab.
     */
    private List<AllClassificationContentBean> oneLevelClassificationList = new ArrayList<>();
    /**
     * Sent as the category parameter; empty when the first tab is selected or no categories have
     * loaded.
     */
    private String mClassifyID = "";
    private String areaID = "";
    private String keyWord = "";
    /**
     * Zero-based page sent to the server; initData resets it to 0 before any request, so the
     * initial 1 is never sent.
     */
    private int page = 1;
    /**
     * True only while a load-more request is in flight; the callbacks read it to append rows or
     * roll the page back.
     */
    private boolean LoadMore = false;
    /**
     * True while a replace-style load is pending; the success callback then clears the list before
     * adding rows.
     */
    private boolean refresh = false;
    private ArrayList<String> mTitleDatas;
    private ArrayList<TabLayout.Tab> mTabList;
    @Override
    protected boolean registerEventBus() {
        return true;
    }


    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_supply;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewSupplyDemand.setLayoutManager(mLayoutManager);

        mTitleView = new TitleBuilderView(getContentView())
                .setMiddleTitleText("采购")
                .setRightText("免费发布")
                .setRightTextListener(this);

    }


    @Override
    protected void initData() {
        // The adapter must exist before any response can arrive, or the callbacks would notify a
        // null adapter.
        setSupplyRecyclerAdapter();
        page = 0;
        keyWord = mEtSearch.getText().toString().trim();
        refresh = true;
        BannerView mAdvertisementView = mView.findViewById(R.id.id_iv_advertisement);
        SetAdvertisementViewUtil mAdvertisementViewUtil = new SetAdvertisementViewUtil(mActivity, mAdvertisementView, 5, 2);
        mAdvertisementViewUtil.loadAdvertisement("4", ""+ Integer.MAX_VALUE);
        // The first list request is not made here; it starts only after the categories load, so if
        // this request fails the list stays unloaded until the user pulls to refresh.
        getClassificationModule();

    }

    /**
     * 获取采购分类
     */
    private void getClassificationModule() {
        Map<String, String> params = new HashMap<>();
        params.put("module", "6");
        params.put("page", "0");
        params.put("size",""+ Integer.MAX_VALUE);
        LogUtils.i(params.toString());
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/category/getList/root/all"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("供求分类" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("供求分类" + response);
                        AllClassificationBean classificationBean = JSON.parseObject(response, AllClassificationBean.class);
                        // Any code other than "000" is only logged, leaving no tabs and no initial
                        // list load.
                        if ("000".equals(classificationBean.getCode())) {
                            oneLevelClassificationList.clear();
                            oneLevelClassificationList.addAll(classificationBean.getData().getContent());
                            setTabSupplyDemand();
                        }
                    }
                });
    }

    private void setTabSupplyDemand() {
        //  添加tab
        mTitleDatas = new ArrayList<>();
        mTitleDatas.add("全部");
        for (AllClassificationContentBean bean : oneLevelClassificationList) {
            mTitleDatas.add(bean.getCategoryName());
        }
        mTabSupplyDemand.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabList = new ArrayList<>();
        for (String s : mTitleDatas) {
            mTabList.add(mTabSupplyDemand.newTab().setText(s));
        }
        for (TabLayout.Tab tab : mTabList) {
            mTabSupplyDemand.addTab(tab);
        }
        // Adding the first tab to an empty TabLayout already selects it, and the listener is
        // attached only afterwards, so setOneClassificationData(-1) below is the single load for
        // the initial selection.
        TabLayout.Tab tabForSelect = mTabList.get(0);//选中第1个tab
        mTabSupplyDemand.selectTab(tabForSelect);
        setOneClassificationData(-1);
        mTabSupplyDemand.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String text = tab.getText().toString();
                if ("全部".equals(text)) {
                    setOneClassificationData(-1);
                } else {
                    // Resolved by text, so if two categories share a name, both tabs map to the
                    // first one. Example: a tab at mTitleDatas index 3 gives category index 2.
                    int itemPosition = mTitleDatas.indexOf(text);
                    setOneClassificationData(itemPosition - 1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 一级分类
     *
     */
    private void setOneClassificationData(int itemPosition) {
        // The size check sends an empty category rather than indexing into an empty list.
        if (itemPosition != -1 &&oneLevelClassificationList.size()>0) {
            mClassifyID = oneLevelClassificationList.get(itemPosition).getId();
        } else {
            mClassifyID = "";
        }
        // Each category change restarts at page 0 in replace mode, so rows from the previous
        // category are dropped.
        page = 0;
        refresh = true;
        loadData();
    }



    private void setSupplyRecyclerAdapter() {

        supplyDemandRecyclerAdapter =new SupplyDemandRecyclerAdapter(mActivity,supplyDemandBeans);
        mRecyclerViewSupplyDemand.setAdapter(supplyDemandRecyclerAdapter);

        supplyDemandRecyclerAdapter.setOnItemClickListener((view, position) -> {
            Bundle bundle =new Bundle();
            // Passes the id as a string; the position comes from the adapter, so it refers to the
            // current contents of supplyDemandBeans.
            bundle.putString("supplyId",supplyDemandBeans.get(position).getId()+"");
            UiManager.startActivity(mActivity, DemandDetailsActivity.class,bundle);
        });
    }

    @Override
    protected void initListener() {
        // Tapping the empty-state view runs the same refresh as a pull.
        statusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayoutSupplyDemand)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        refresh();
                    }
                })
                .build();
        mSmartRefreshLayoutSupplyDemand.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; both failure paths subtract it again,
                // so a failed page 3 leaves page 2, and the next gesture asks for 3 again.
                page+=1;
                keyWord = mEtSearch.getText().toString().trim();
                loadData();
                // Set after the request is issued; only the asynchronous callbacks read it.
                LoadMore=true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();

            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a change to an empty box while a keyword is active triggers this, so
                // clearing the search field restores the unfiltered list without pressing search.
                if (s.length()==0 && StringUtils.isNotEmpty(keyWord)){
                    keyWord="";
                    // autoRefresh runs the onRefresh callback, which goes through refresh().
                    mSmartRefreshLayoutSupplyDemand.autoRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shared by pull to refresh and the empty-state click: it reloads page 0 with the current text
     * and reloads the banner.
     */
    private void refresh() {
        page=0;
        keyWord = mEtSearch.getText().toString().trim();
        loadData();
        BannerView mAdvertisementView = mView.findViewById(R.id.id_iv_advertisement);
        SetAdvertisementViewUtil mAdvertisementViewUtil = new SetAdvertisementViewUtil(mActivity, mAdvertisementView, 5, 2);
        mAdvertisementViewUtil.loadAdvertisement("4",""+Integer.MAX_VALUE);
        // Set after loadData is called; this works because the flag is only read once the response
        // arrives.
        refresh= true;
    }

    private void loadData() {

        Map<String, String> params = new HashMap<>();
        params.put("category", mClassifyID);
        params.put("title", keyWord);
        params.put("size","10");
        // With size 10, page 2 asks for rows 21 to 30 in the server's order.
        params.put("page",page+"");
        params.put("supplyType","4");
        params.put("status","1");

        GetBuilder request = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getList"));
        request.params(params);
        // The Authorization header is attached only when an access token exists, so guests still
        // get the list.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())){
            request.addHeader("Authorization","bearer"+ JGApplication.getAccess_token());
        }
        request.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("采购列表" + e.toString());
                        // A failure clears both mode flags and stops both spinners, so the next
                        // gesture starts clean. A failed load more keeps its page for the next try
                        // and keeps the loaded list.
                        if (LoadMore) {
                            page-=1;
                        } else {
                            // Only a refresh failure shows the empty layout; a failed load more
                            // keeps the rows that were already on screen.
                            statusLayoutManager.showEmptyLayout();
                        }
                        refresh=false;
                        LoadMore=false;
                        mSmartRefreshLayoutSupplyDemand.finishRefresh(false);
                        mSmartRefreshLayoutSupplyDemand.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("采购列表" + response);
                        // Shown before the code check, so a refresh answered with a non-"000" code
                        // leaves the success layout with the old rows visible.
                        statusLayoutManager.showSuccessLayout();
                        SupplyDemandListBean supplyDemandListBean = JSON.parseObject(response, SupplyDemandListBean.class);
                        if (supplyDemandListBean.getCode().equals("000")){
                            List<SupplyDemandBean> content = supplyDemandListBean.getData().getContent();
                            if (supplyDemandRecyclerAdapter == null){
                                setSupplyRecyclerAdapter();
                            }

                            if (refresh){
                                // An empty first page shows the empty layout, but the list is
                                // still cleared and notified below, so no stale rows remain behind
                                // it.
                                if (content == null || content.size() == 0) {
                                    statusLayoutManager.showEmptyLayout();
                                }

                                supplyDemandBeans.clear();
                                if (content != null) {
                                    supplyDemandBeans.addAll(content);
                                }
                                supplyDemandRecyclerAdapter.notifyDataSetChanged();
                            }
                            if (LoadMore){
                                if (content != null) {
                                    supplyDemandBeans.addAll(content);
                                }
                                supplyDemandRecyclerAdapter.notifyDataSetChanged();
                            }

                            refresh=false;
                            LoadMore=false;
                            // Both spinners are finished whatever the mode, since only one of them
                            // is running.
                            mSmartRefreshLayoutSupplyDemand.finishRefresh(true);
                            mSmartRefreshLayoutSupplyDemand.finishLoadMore(true);
                            // Once the server marks the last page, load more is disabled until the
                            // no-more-data state is reset.
                            if (supplyDemandListBean.getData().isLast()){
                                mSmartRefreshLayoutSupplyDemand.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Same rollback as in onError: only load more changed the page, so
                            // only it subtracts.
                            if (LoadMore) {
                                page-=1;
                            }
                            refresh=false;
                            LoadMore=false;
                            mSmartRefreshLayoutSupplyDemand.finishRefresh(false);
                            mSmartRefreshLayoutSupplyDemand.finishLoadMore(false);
                        }
                    }
                });
    }

    @OnClick(R.id.id_tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.id_tv_search:
                // Double taps are ignored; an empty box shows a toast and sends no request.
                if (NoDoubleClickUtils.isDoubleClick()) {//防止重复点击
                    return;
                }
                keyWord = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtil.showShort(mActivity,"请输入您要搜索的内容！");
                    return;
                }
                if (TextUtils.isEmpty(keyWord)){
                    keyWord= "";
                }
                // Starts the refresh animation; the onRefresh path rereads the text field, so the
                // keyword stored here is replaced by the same value.
                mSmartRefreshLayoutSupplyDemand.autoRefresh();
                break;
                default:break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_right_textview://右标题添加
                // Both checks must pass in this order, login first and then profile completeness,
                // before the release screen opens; either one returning false stops here.
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)){
                   return;
                }
                UiManager.startActivity(mActivity, DemandReleaseActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Any posted SupplyRefreshBus triggers an animated refresh; in POSTING mode the handler runs
     * on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(SupplyRefreshBus event) {
        mSmartRefreshLayoutSupplyDemand.autoRefresh();
    }
}
