/*
 * Shows a pageable, filterable list of business cards, with a notice line and an ad banner above
 * it. initView sets up the list and the two filter popups. initData attaches the adapter and
 * starts the first page, the notice request and the banner. initListener wires pull-to-refresh,
 * load-more, the empty-layout retry and the search box. Every list fetch goes through loadData,
 * which reads the shared page, district, identityID and key fields; the refresh and loadMore
 * flags, set just after each call, tell its callback whether to replace or extend
 * businessCardBeanList. Tapping a card checks login, then fetches its detail and either opens the
 * detail screen or shows a permission dialog.
 */
package com.tellalin.motor.ui.activity.businesscard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.businesscard.BusinessCardRecyclerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.advertisement.AdvertisementBean;
import com.tellalin.motor.entity.advertisement.NoticeBean;
import com.tellalin.motor.entity.advertisement.NoticeListBean;
import com.tellalin.motor.entity.businesscard.BusinessCardBean;
import com.tellalin.motor.entity.businesscard.BusinessCardListBean;
import com.tellalin.motor.entity.businesscard.CardDetailBean;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.SetAdvertisementViewUtil;
import com.tellalin.motor.utlis.SetViewPermissionDialogUtils;
import com.tellalin.motor.view.ClearWriteEditText;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.view.WrapContentLinearLayoutManager;
import com.tellalin.motor.view.popup.MyIdentityPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

/**
 * @Description: 企业广场
 */
public class BusinessCardListActivity extends MyBaseActivity implements View.OnClickListener, AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, MyIdentityPopupWindow.OnIdentityPopClickListener {
    @BindView(R.id.id_tv_select_identity)
    TextView mIdentityNameTv;
    @BindView(R.id.id_iv_select_classify)
    ImageView mIdentityIv;
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;
    @BindView(R.id.id_recycler_view_business_card)
    RecyclerView mRecyclerViewBusinessCard;
    @BindView(R.id.id_smart_refresh_layout_business_card)
    SmartRefreshLayout mSmartRefreshLayoutBusinessCard;
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    @BindView(R.id.id_tv_advertisement)
    TextView mTvAdvertisement;

    private List<AdvertisementBean> content;
    /**
     * Set right after each loadData call and cleared in both of its callbacks; refresh makes the
     * response replace the list and loadMore makes it append.
     */
    boolean loadMore = false;
    boolean refresh = false;
    /**
     * Keyword sent as keyWord. It changes only in refresh() or when the search box is emptied, so
     * load-more pages keep the keyword of the last refresh even if the box has been edited since.
     */
    String key = "";
    private BusinessCardRecyclerAdapter businessCardRecyclerAdapter;
    private AreaLinkageMenuPoup mAreaPopupWindow;
    private MyIdentityPopupWindow mIdentityPopupWindow;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Zero-based page index: refresh paths reset it to 0 and load-more bumps it before fetching.
     */
    private int page = 0;
    /**
     * Area filter sent as district; the area handler sets it to the empty string for the
     * nationwide choice.
     */
    private String district = "";
    /**
     * User-type filter sent as userType, set from the identity popup, with the all choice mapped
     * to the empty string.
     */
    private String identityID = "";
    private TitleBuilderView titleBuilder;
    /**
     * Backing list shared with the adapter. It is never reassigned, only cleared or extended in
     * place and followed by notifyDataSetChanged, so the adapter always sees the same instance.
     */
    private List<BusinessCardBean> businessCardBeanList = new ArrayList<>();
    private String userType = "";
    /**
     * Id of the last tapped card, stored by getBusinessCardDetails; inside the HTTP callbacks the
     * int parameter named id shadows this field.
     */
    String id;

    @Override
    protected void initBundle() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_business_card_list;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        // Colours the status bar to match the title and uses dark icons so they stay readable on
        // it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.title_bg)
                .statusBarDarkFont(true)
                .init();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewBusinessCard.setLayoutManager(linearLayoutManager);

        // The title bar's left button is routed to this activity's onClick, which finishes the
        // screen when the back image is tapped.
        titleBuilder = new TitleBuilderView(mActivity)
                .setMiddleTitleText("企业广场")
                .setLeftTextOrImageListener(this);

        mIdentityIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);

        // Both popups are anchored to their arrow icons; initListener registers this activity as
        // their click listener.
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);
        mIdentityPopupWindow = new MyIdentityPopupWindow(mActivity, mIdentityIv);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the first request so the response has a list to fill;
        // onResponse also recreates it if it is still missing.
        setBusinessCardRecyclerAdapter();
        page = 0;
        loadData();
        setNoticeList();
        BannerView mbvAdvertisement = findViewById(R.id.id_iv_advertisement);
        SetAdvertisementViewUtil advertisementViewUtil = new SetAdvertisementViewUtil(mActivity, mbvAdvertisement, 5, 2);
        advertisementViewUtil.loadAdvertisement("3", String.valueOf(Integer.MAX_VALUE));
        // refresh is set after loadData returns, but the response is handled asynchronously, so
        // the callback still sees true and replaces the list with page 0.
        refresh = true;
    }


    /**
     * Fetches the notices for position 3 and joins their titles, each followed by a space, into
     * the text view above the list; for example, titles A and B give "A B ". An empty list hides
     * the view. A non-"000" code or a network error leaves the view as it was, and the error is
     * only logged.
     */
    private void setNoticeList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("annPosition", "3");
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/ann/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("公告列表" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("公告列表" + response);
                        NoticeListBean noticeListBean = JSON.parseObject(response, NoticeListBean.class);
                        if ("000".equals(noticeListBean.getCode())) {
                            List<NoticeBean> noticeTopList = noticeListBean.getData().getContent();
                            if (noticeTopList != null && noticeTopList.size() > 0) {
                                StringBuilder noticeText = new StringBuilder();
                                mTvAdvertisement.setVisibility(View.VISIBLE);
                                for (NoticeBean notice : noticeTopList) {
                                    noticeText.append(notice.getTitle()).append(" ");
                                }

                                mTvAdvertisement.setText(noticeText.toString());
                            } else {
                                mTvAdvertisement.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Creates the adapter over the shared list and makes each tap pass the login check before that
     * card's detail is fetched. It is called from initData, and again from onResponse if the
     * adapter is still null.
     */
    private void setBusinessCardRecyclerAdapter() {
        businessCardRecyclerAdapter = new BusinessCardRecyclerAdapter(mActivity, businessCardBeanList);
        mRecyclerViewBusinessCard.setAdapter(businessCardRecyclerAdapter);
        businessCardRecyclerAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                getBusinessCardDetails(position);
            }
        });
    }

    /**
     * Posts the tapped card's userId with the bearer token. A "000" code opens
     * BusinessCardDetailsActivity with the userId and the parsed detail bean. Any other code hands
     * the bean and the card to a permission dialog. Network errors are only logged.
     */
    private void getBusinessCardDetails(int position) {
        // The card is taken when the item is tapped, before the request is sent.
        BusinessCardBean card = businessCardBeanList.get(position);
        String userId = card.getUserId();
        id = card.getId();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        OkHttpUtils
                .post()
                .url(InterfaceUrl.getInterfaceUrl("/card/getDetail"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                        if ("000".equals(cardDetailBean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            bundle.putSerializable("cardDetailBean", cardDetailBean);
                            UiManager.startActivity(mActivity, BusinessCardDetailsActivity.class, bundle);
                        } else {
                            new SetViewPermissionDialogUtils(mActivity).setBusinessCardViewPermissionDialog(cardDetailBean, card);

                        }
                    }
                });

    }

    @Override
    protected void initListener() {
        // The status manager wraps the refresh layout. Tapping its empty view restarts from page 0
        // with refresh set, like a pull-to-refresh but without clearing the list first or
        // rereading the search box.
        statusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayoutBusinessCard).setOnStatusChildClickListener(new OnEmptyClick() {
            @Override
            public void onEmptyChildClick(View view) {
                page = 0;
                loadData();
                refresh = true;
            }
        }).build();
        mAreaPopupWindow.setOnAreaPopClickListener(this);
        mIdentityPopupWindow.setOnIdentityPopClickListener(this);
        // Pulling down goes through refresh(); pulling up appends the next page.
        mSmartRefreshLayoutBusinessCard.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request; on failure it is rolled back.
                page++;
                loadData();
                // Set after the call, as in initData, so the asynchronous callback sees it and
                // appends.
                loadMore = true;

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }

        });


        // Clearing the search box drops an applied keyword and refreshes at once, so the
        // unfiltered list returns without tapping search. The key check skips this when no keyword
        // was applied.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0 && StringUtils.isNotEmpty(key)) {
                    key = "";
                    mSmartRefreshLayoutBusinessCard.autoRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Empties the list and its view first, then takes the keyword from the search box and fetches
     * page 0. This is the only place where typed text becomes the key. It is reached through
     * pull-to-refresh or through autoRefresh, which is triggered from search, the filters, the
     * emptied search box and addBusinessCard.
     */
    private void refresh() {
        businessCardBeanList.clear();
        businessCardRecyclerAdapter.notifyDataSetChanged();
        key = mEtSearch.getText().toString();
        page = 0;
        loadData();
        refresh = true;
    }

    /**
     * Fetches one page with the current area, user-type and keyword filters. Whether the result
     * replaces or extends the list depends on the refresh and loadMore flags.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("size", "10");
        // The page goes out as a decimal string; for example, two load-mores after a refresh send
        // "2".
        params.put("page", page + "");
        params.put("district", district);
        params.put("userType", identityID);
        params.put("keyWord", key);
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/card/getList"));
        OkHttpUtils
                .get()
                .url(InterfaceUrl.getInterfaceUrl("/card/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure both flags are reset and both spinners are ended as failed.
                        // A failed load-more gives its page back and keeps the loaded rows;
                        // otherwise the empty layout is shown, and tapping it retries from page 0.
                        LogUtils.i(e.toString());
                        if (loadMore) {
                            page--;
                        } else {
                            statusLayoutManager.showEmptyLayout();
                        }
                        refresh = false;
                        loadMore = false;
                        mSmartRefreshLayoutBusinessCard.finishRefresh(false);
                        mSmartRefreshLayoutBusinessCard.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // The success layout is shown first. An empty refresh result then switches
                        // to the empty layout, while an empty load-more result keeps the rows
                        // already loaded.
                        statusLayoutManager.showSuccessLayout();
                        BusinessCardListBean businessCardListBean = JSON.parseObject(response, BusinessCardListBean.class);
                        List<BusinessCardBean> content = businessCardListBean.getData().getContent();
                        // Recreates the adapter before the list is touched if it is missing.
                        if (businessCardRecyclerAdapter == null) {
                            setBusinessCardRecyclerAdapter();
                        }
                        if (refresh) {
                            // content may be null here; both branches check it before addAll.
                            if (content == null || content.size() == 0) {
                                statusLayoutManager.showEmptyLayout();
                            }
                            businessCardBeanList.clear();
                            if (content != null) {
                                businessCardBeanList.addAll(content);
                            }
                            businessCardRecyclerAdapter.notifyDataSetChanged();
                        }
                        if (loadMore) {
                            if (content != null) {
                                businessCardBeanList.addAll(content);
                            }
                            businessCardRecyclerAdapter.notifyDataSetChanged();
                        }
                        // Both flags and both spinners are reset whichever kind of load this was,
                        // so the next request starts clean.
                        refresh = false;
                        loadMore = false;
                        mSmartRefreshLayoutBusinessCard.finishRefresh(true);
                        mSmartRefreshLayoutBusinessCard.finishLoadMore(true);
                        // When the server marks this page as the last one, the footer is put into
                        // its no-more-data state; for example, a third page returned with last set
                        // stops further pull-up loads.
                        if (businessCardListBean.getData().getLast()) {
                            mSmartRefreshLayoutBusinessCard.finishLoadMoreWithNoMoreData();
                        }
                    }
                });

    }

    /**
     * Both filter rows ignore quick repeat taps and toggle their popup. The search button calls
     * autoRefresh, which reaches refresh() through the listener and so applies the typed keyword.
     */
    @OnClick({R.id.id_rl_select_identity, R.id.id_rl_select_area, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
            case R.id.id_rl_select_area:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!mAreaPopupWindow.isShowing()) {
                    mAreaPopupWindow.show(view, 0, 1);
                } else {
                    mAreaPopupWindow.dismiss();
                }

                break;

            case R.id.id_tv_search:
                mSmartRefreshLayoutBusinessCard.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Only the second-level name is used. It is shown as the area label and sent as district,
     * except for the nationwide choice, which is sent as an empty string. The list then reloads
     * from page 0 through autoRefresh and the popup closes.
     */
    @Override
    public void OnLinkageMenuClickListener(String firstLevelInfo, String twoLevelInfo) {
        mAreaNameTv.setText(twoLevelInfo);
        this.district = twoLevelInfo;//全国的话传""
        if ("全国".equals(twoLevelInfo)) {
            district = "";
        }
        mSmartRefreshLayoutBusinessCard.autoRefresh();
        mAreaPopupWindow.dismiss();
    }

    /**
     * @param firstLevelInfo 用户类型
     */
    @Override
    public void OnIdentityPopClickListener(String firstLevelInfo) {
        // An empty choice is ignored and leaves the popup open. Otherwise the name is shown; the
        // all choice clears the filter, any other name is sent as userType unchanged, and the list
        // reloads.
        if (!TextUtils.isEmpty(firstLevelInfo)) {
            mIdentityNameTv.setText(firstLevelInfo);
            if ("全部".equals(firstLevelInfo)) {
                this.identityID = "";
            } else {
                this.identityID = firstLevelInfo;
            }
            mSmartRefreshLayoutBusinessCard.autoRefresh();
            mIdentityPopupWindow.dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAreaPopupWindow != null) {
            mAreaPopupWindow = null;
        }
        if (mIdentityPopupWindow != null) {
            mIdentityPopupWindow = null;
        }
    }


    /**
     * Handles only the title bar's left image; any other view passed here does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_left_imageview) {
            BusinessCardListActivity.this.finish();

        }
    }


    /**
     * Asks for confirmation before calling addBusinessCard; the cancel button only closes the dialog.
     */
    private void confirmAddBusinessCard() {
        final GeneralDialog bindingDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        bindingDialog.setContentTxt("是否加入企业黄页");
        bindingDialog.setYesTxt("马上加入");
        bindingDialog.setCureTxt("稍后再去");

        bindingDialog.setOnSureButtonClickListener(v -> {
            v.dismiss();
            addBusinessCard();
        });
        bindingDialog.setOnCureButtonClickListener(view -> view.dismiss());
        bindingDialog.show();
    }

    /**
     * Posts an empty form with the bearer token. On a "000" code it stores addCard as true in
     * shared preferences, sets the title's right text and refreshes the list. Other codes change
     * nothing, and network errors are only logged.
     */
    private void addBusinessCard() {

        HashMap<String, String> params = new HashMap<>();
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/card/addRecommend"));
        OkHttpUtils
                .post()
                .url(InterfaceUrl.getInterfaceUrl("/card/addRecommend"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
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
                        if ("000".equals(baseBean.getCode())) {
                            SPUtils.put(mActivity, "addCard", true);
                            titleBuilder.setRightText("重置");
                            mSmartRefreshLayoutBusinessCard.autoRefresh();
                        }
                    }
                });

    }
}
