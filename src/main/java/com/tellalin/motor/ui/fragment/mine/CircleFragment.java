/*
 * Shows a paged circle list fetched from the circle list endpoint, filtered by a search keyword, a
 * supply/demand type and a district, with an advertisement banner and a separate advertisement
 * list above it. The page number, the filter strings and the refresh/LoadMore flags are shared
 * fields. Pull-to-refresh, load-more, the search box, the two filter popups and EventBus events
 * write these fields and then call loadData or autoRefresh. One response handler in loadData reads
 * the flags to decide whether to replace the rows or append to them. Share, collect, comment and
 * delete actions come in as CircleListBus events, and most of them reload the list after a
 * successful server call.
 */
package com.tellalin.motor.ui.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.base.BaseApplication;
import com.elvaza.framelibrary.base.BaseFragment;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NetUtils;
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
import com.tellalin.arealibrary.view.AreaLinkageMenuPoup;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.circle.CircleAdvertisementListRecyclerAdapter;
import com.tellalin.motor.adapter.circle.CircleListRecyclerAdapter;
import com.tellalin.motor.bus.CircleListBus;
import com.tellalin.motor.bus.CircleRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.advertisement.AdvertisementBean;
import com.tellalin.motor.entity.advertisement.AdvertisementListBean;
import com.tellalin.motor.entity.circle.CircleBean;
import com.tellalin.motor.entity.circle.CircleDetailsBean;
import com.tellalin.motor.entity.circle.CircleListBean;
import com.tellalin.motor.ui.activity.circle.CircleDetailsActivity;
import com.tellalin.motor.ui.activity.circle.CircleReleaseActivity;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.SetAdvertisementViewUtil;
import com.tellalin.motor.utlis.SetViewPermissionDialogUtils;
import com.tellalin.motor.view.ClearWriteEditText;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.view.popup.SupplyDemandPopupWindow;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnEmptyClick;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for the supply/demand popup, the area popup and the title bar's right text,
 * so each of those selections lands in a method of this fragment.
 */
public class CircleFragment extends BaseFragment implements SupplyDemandPopupWindow.OnSupplySeekPopClickListener, AreaLinkageMenuPoup.OnAreaLinkageMenuClickListener, View.OnClickListener {

    @BindView(R.id.id_recycler_view_circle_list)
    RecyclerView mRecyclerViewCircleList;
    @BindView(R.id.id_smart_refresh_layout_circle_list)
    SmartRefreshLayout mSmartRefreshLayoutCircleList;
    @BindView(R.id.id_recycler_view_circle_advertisement_list)
    RecyclerView mRecyclerViewCircleAdvertisementList;

    @BindView(R.id.id_tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.id_iv_select_type)
    ImageView mIvSelectType;
    @BindView(R.id.id_tv_select_area)
    TextView mAreaNameTv;
    @BindView(R.id.id_iv_select_area)
    ImageView mAreaIv;
    /**
     * The search row. The typed text only becomes the keyword filter when a refresh, load-more or
     * empty-layout click reads it.
     */
    @BindView(R.id.id_ll_list_search)
    LinearLayout mLLSearch;
    @BindView(R.id.id_et_search)
    ClearWriteEditText mEtSearch;
    /**
     * Besides starting a search, this view is the anchor the comment popup is shown against.
     */
    @BindView(R.id.id_tv_search)
    View mTvSearch;


    /**
     * The loadData callback reads these flags to choose between replacing the list (refresh) and
     * appending to it (LoadMore). Both are cleared after every response or failure. If a response
     * arrives while neither flag is set, the rows stay as they are.
     */
    boolean LoadMore = false;   //加载更多
    boolean refresh = false;    //刷新

    /**
     * This is the list passed to the circle adapter. Responses clear it or add to it in place and
     * then call notifyDataSetChanged. Item clicks and detail lookups read it by position.
     */
    List<CircleBean> circleBeanList = new ArrayList<>();

    private SupplyDemandPopupWindow supplyDemandPopupWindow; //供求选择
    private AreaLinkageMenuPoup mAreaPopupWindow;        //选择地区
    /**
     * Wraps the refresh layout so it can switch between the empty view and the normal content. It
     * is built in initListener, and the loadData callbacks use it.
     */
    private StatusLayoutManager statusLayoutManager;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_layout_circle;
    }

    /**
     * Sets the search box text and starts an automatic refresh. The refresh re-reads the box, so
     * this text becomes the keyword. Null or empty content is ignored and nothing reloads. The
     * bound views must exist before this is called.
     */
    public void setContent(String  content){
        if(StringUtils.isNotEmpty(content)) {
            mEtSearch.setText(content);
            mSmartRefreshLayoutCircleList.autoRefresh();
        }
    }

    @Override
    protected void initView() {
        mIvSelectType.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        // Each popup is anchored to its arrow icon. initListener later registers this fragment as
        // the listener of both popups, so they must be created first.
        supplyDemandPopupWindow = new SupplyDemandPopupWindow(mActivity, mIvSelectType);

        mAreaIv.setBackgroundResource(R.mipmap.icon_arrow_solid_down);
        mAreaPopupWindow = new AreaLinkageMenuPoup(mActivity, mAreaIv);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCircleList.setLayoutManager(manager);

        // The back image closes the hosting activity. The right text is routed to onClick, which
        // handles publishing.
        new TitleBuilderView(getContentView()).setMiddleTitleText("圈子列表").setLeftImageRes(R.mipmap.icon_back_white).setLeftTextOrImageListener(backView -> requireActivity().finish())
                .setRightText("免费发布").setRightTextListener(this);

        LinearLayoutManager advertisementLayoutManager = new LinearLayoutManager(mActivity);
        advertisementLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewCircleAdvertisementList.setLayoutManager(advertisementLayoutManager);
    }

    /**
     * page is zero-based and goes up by one per load-more (down again when it fails). Empty district, keyWord and
     * supplyDemandType strings send no filter value.
     */
    private int page = 0;
    /**
     * district and supplyDemandType change only through the popup callbacks. keyWord is read again
     * from the search box on every refresh and load-more.
     */
    private String district = "", keyWord = "", supplyDemandType = "";
    @Override
    protected void initData() {
        // If a keyword is already held, it is written back into the box so the visible text
        // matches the title filter that loadData sends.
        if(!TextUtils.isEmpty(keyWord)){
            mEtSearch.setText(keyWord);
        }else{
            keyWord = "";
        }
        // The adapter is created before the first request so the response can notify it. Page 0 is
        // the first page.
        setCircleRecyclerAdapter();
        page = 0;
        loadData();

        // The flag is set just after loadData. It still applies to the first response because that
        // response comes back through the asynchronous callback, which replaces the list.
        refresh = true;

        BannerView mIvAdvertisement = mView.findViewById(R.id.id_iv_advertisement);
        // The banner is filled by its own helper. The advertisement list below it comes from a
        // separate request.
        new SetAdvertisementViewUtil(mActivity, mIvAdvertisement, 5, 2).loadAdvertisement("5", String.valueOf(Integer.MAX_VALUE));

        loadCircleAdvertisementList();

    }

    /**
     * Asks for the first page of up to ten advertisements. Unlike the list requests, this one
     * checks the network first and stops with a toast when none is available. Only a "000"
     * response with a non-empty content list replaces the advertisements and rebuilds their
     * adapter. Request errors are only logged.
     */
    private void loadCircleAdvertisementList() {
        HashMap<String, String> data = new HashMap<>();
        data.put("position", "5");
        data.put("size", "10");
        data.put("page", "0");
        data.put("type", "1");
        if (!NetUtils.isNetAvailable(BaseApplication.getInstance())) {
            // The toast is wrapped so that an exception while showing it does not break the early
            // return.
            try {
                ToastUtil.showLong(BaseApplication.getInstance(), "网络不可用，请检查网络");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        String access_token = JGApplication.getAccess_token();

        GetBuilder builder = OkHttpUtils.get();
        // The Authorization header is added only when a token exists. Requests without a token go
        // out with no header.
        if (StringUtils.isNotEmpty(access_token)) {
            builder.addHeader("Authorization", "bearer" + access_token);
        }
       builder.url(InterfaceUrl.getInterfaceUrl("/ad/getList"))
                .params(data)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("广告列表" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("广告列表" + response);
                        AdvertisementListBean advertisementListBean = JSON.parseObject(response, AdvertisementListBean.class);
                        // Any other code leaves the advertisements and the adapter already shown
                        // unchanged.
                        if ("000".equals(advertisementListBean.getCode())) {
                            advertisements = advertisementListBean.getData().getContent();
                            if (advertisements != null && advertisements.size() > 0) {
                                setCircleAdvertisementListRecyclerAdapter();
                            }
                        }
                    }
                });
    }

    /**
     * Stays null until the first successful advertisement response.
     */
    private List<AdvertisementBean> advertisements;

    /**
     * A new adapter is set on every call, so the advertisement list always shows the latest
     * successful response.
     */
    private void setCircleAdvertisementListRecyclerAdapter() {
        // A new adapter is built on each call around the current advertisements list.
        CircleAdvertisementListRecyclerAdapter circleAdvertisementListRecyclerAdapter = new CircleAdvertisementListRecyclerAdapter(mActivity, advertisements);
        mRecyclerViewCircleAdvertisementList.setAdapter(circleAdvertisementListRecyclerAdapter);
    }

    CircleListRecyclerAdapter circleListRecyclerAdapter;

    /**
     * Builds a new list adapter over circleBeanList and installs the click handler. Rapid repeated
     * taps are ignored. Items marked as top open their details straight away. Any other item first
     * needs the login check to pass.
     */
    private void setCircleRecyclerAdapter() {
        circleListRecyclerAdapter = new CircleListRecyclerAdapter(mActivity, circleBeanList);
        mRecyclerViewCircleList.setAdapter(circleListRecyclerAdapter);
        circleListRecyclerAdapter.setOnItemClickListener((view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            if (circleBeanList.get(position).isTop()) {
                openCircleDetails(position);
            } else {
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    openCircleDetails(position);
                }
            }
        });
    }

    /**
     * Fetches the detail before navigating. With a "000" code, both the id and the parsed detail
     * bean are passed to the details screen, so that screen gets data that is already loaded. Any
     * other code opens the view-permission dialog, built from the list item at the same position
     * and the returned bean.
     */
    private void openCircleDetails(int position) {
        String circleId = circleBeanList.get(position).getId();
        HashMap<String, String> data = new HashMap<>();
        data.put("circleId", circleId);
        LogUtils.i(data.toString());

        String access_token = JGApplication.getAccess_token();

        GetBuilder builder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/circle/getDetail"));
        if (StringUtils.isNotEmpty(access_token)) {
            builder.addHeader("Authorization", "bearer" + access_token);
        }
        builder.params(data).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // A transport failure only shows a toast. No screen or dialog is opened.
                        ToastUtil.showShort(mActivity, "获得失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        CircleDetailsBean circleDetailsBean = JSON.parseObject(response, CircleDetailsBean.class);
                        if ("000".equals(circleDetailsBean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("circleId", circleId);
                            bundle.putSerializable("CircleDetailsBean", circleDetailsBean);
                            UiManager.startActivity(mActivity, CircleDetailsActivity.class, bundle);
                        } else {
                            // 是否可查看此条信息状态
                            new SetViewPermissionDialogUtils(mActivity).setCircleViewPermissionDialog(circleBeanList.get(position), circleDetailsBean);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        supplyDemandPopupWindow.setSupplySeekPopClickListener(this);
        mAreaPopupWindow.setOnAreaPopClickListener(this);

        // Clicking a child of the empty layout reloads page 0 with the trimmed search text.
        // refresh is set so that the response replaces the rows.
        statusLayoutManager = new StatusLayoutManager.Builder(mSmartRefreshLayoutCircleList)
                .setOnStatusChildClickListener(new OnEmptyClick() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 0;
                        keyWord = mEtSearch.getText().toString().trim();
                        loadData();
                        refresh = true;
                    }
                }).build();

        // Load-more increments page before requesting. Example: with page 0 shown, load-more asks
        // for page 1. If that fails, onError brings page back to 0 so the next attempt asks for
        // page 1 again.
        mSmartRefreshLayoutCircleList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                keyWord = mEtSearch.getText().toString().trim();
                loadData();
                LoadMore = true;
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is stopped right away instead of waiting for the response.
                // The response handler later finishes the load-more state.
                refresh();
                mSmartRefreshLayoutCircleList.finishRefresh();
            }
        });

        // Clearing the box resets an active keyword and reloads the unfiltered list. When no
        // keyword was active, clearing does nothing, so an empty box does not cause repeated
        // reloads.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    if (StringUtils.isNotEmpty(keyWord)) {
                        keyWord = "";
                        mSmartRefreshLayoutCircleList.autoRefresh();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Starts again from page 0 with the trimmed search text. The flag is set before the request so
     * the response replaces the rows rather than appending.
     */
    private void refresh() {
        page = 0;
        keyWord = mEtSearch.getText().toString().trim();
        refresh = true;
        loadData();
    }

    /**
     * @desc 加载数据
     */
    private void loadData() {
        LogUtils.i(InterfaceUrl.getInterfaceUrl("/circle/getList"));
        // Every filter is sent, even when it is empty. Size is fixed at 10 per page and the page
        // number is sent as a string, for example "0" for the first page.
        Map<String, String> data = new HashMap<>();
        data.put("page", "" + page);
        data.put("size", "10");
        data.put("title", keyWord);
        data.put("district", district);
        data.put("type", supplyDemandType);
        data.put("status", "1");
        LogUtils.i(data.toString());

        String access_token = JGApplication.getAccess_token();

        GetBuilder builder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/circle/getList"))
                .params(data);
        if (StringUtils.isNotEmpty(access_token)) {
            builder.addHeader("Authorization", "bearer" + access_token);
        }
        // onError handles both transport failures and error codes, because onResponse calls it
        // with a null call when the code is not "000".
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more keeps the loaded rows and asks for the same page next
                        // time. Any other failure shows the empty layout.
                        if (LoadMore) {
                            page--;
                        } else {
                            statusLayoutManager.showEmptyLayout();
                        }
                        // Both flags are cleared and both indicators are stopped as failed,
                        // whichever action started the request.
                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutCircleList.finishRefresh(false);
                        mSmartRefreshLayoutCircleList.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("圈子列表" + response);
                        // The success layout is shown before the code is checked. A rejected
                        // non-load-more response then goes through onError, which shows the empty
                        // layout again.
                        statusLayoutManager.showSuccessLayout();
                        CircleListBean circleListBean = JSON.parseObject(response, CircleListBean.class);
                        // A non-success code comes without data, and is handled as a failed
                        // request.
                        if (!"000".equals(circleListBean.getCode()) || circleListBean.getData() == null) {
                            onError(null, new Exception(response), id);
                            return;
                        }
                        List<CircleBean> content = circleListBean.getData().getContent();

                        // Covers a response that arrives when no adapter has been set yet, so the
                        // notify calls below always have an adapter.
                        if (circleListRecyclerAdapter == null) {
                            setCircleRecyclerAdapter();
                        }

                        // On refresh the whole list is replaced. An empty page shows the empty
                        // layout and still clears the old rows, so results from an earlier filter
                        // do not remain.
                        if (refresh) {
                            if (content == null || content.size() == 0) {
                                statusLayoutManager.showEmptyLayout();
                            }

                            circleBeanList.clear();
                            if (content != null) {
                                circleBeanList.addAll(content);
                            }

                            circleListRecyclerAdapter.notifyDataSetChanged();
                        }

                        // On load-more the new page is appended after the rows already loaded. A
                        // null content list appends nothing but still notifies.
                        if (LoadMore) {
                            if (content != null) {
                                circleBeanList.addAll(content);
                            }

                            circleListRecyclerAdapter.notifyDataSetChanged();
                        }

                        refresh = false;
                        LoadMore = false;
                        mSmartRefreshLayoutCircleList.finishLoadMore(true);

                        // When the server marks this page as the last one, further load-more is
                        // blocked in the refresh layout.
                        if (circleListBean.getData().isLast()) {
                            mSmartRefreshLayoutCircleList.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    protected void initBundle() {
    }

    /**
     * The type popup toggles without a double-click guard, while the area popup and the search
     * button have one. The search button stores the untrimmed text. The refresh that autoRefresh
     * starts then re-reads the box trimmed, and that trimmed value is what gets sent.
     */
    @OnClick({R.id.id_rl_select_type, R.id.id_rl_select_area, R.id.id_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_rl_select_type:
                if (!supplyDemandPopupWindow.isShowing()) {
                    supplyDemandPopupWindow.show(view, 0, 1);
                } else {
                    supplyDemandPopupWindow.dismiss();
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
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                keyWord = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    keyWord = "";
                }
                mSmartRefreshLayoutCircleList.autoRefresh();
                break;
            default:
                break;
        }
    }


    /**
     * Publishing needs a passed login check and a passed data-completeness check before the
     * release screen opens. Either failure leaves the user on this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_textview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                        return;
                    }
                    //免费发布
                    UiManager.startActivity(mActivity, CircleReleaseActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for actions raised from list items. Collect, comment and delete
     * check login here. Share does its own check. Delete first asks for confirmation and closes
     * the dialog before sending the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleListBus event) {
        CircleBean entity = event.getEntity();
        switch (event.getType()) {
            case CircleListBus.CIRCLE_SHARE:
                //分享
                share(entity);
                break;
            case CircleListBus.CIRCLE_COLLECT:
                LogUtils.i("收藏");
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    collectCircle(entity);
                }
                break;
            case CircleListBus.CIRCLE_COMMENT:
                LogUtils.i("评论");
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    commentCircle(entity);
                }
                break;
            case CircleListBus.CIRCLE_DELETE:
                LogUtils.i("删除圈子");
                if (CheckLoginDialog.againJudgeLogin(mActivity)) {
                    GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                    generalDialog.setContentTxt("是否删除此条圈子信息");
                    generalDialog.setYesTxt("马上删除");
                    generalDialog.setCureTxt("稍后再去");
                    generalDialog.setOnSureButtonClickListener(dialog -> {
                        dialog.dismiss();
                        deleteCircle(entity);
                    });
                    generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                    generalDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The shared item's id and a module type are stored in static WXCallBack fields before the
     * share screen starts. The share texts travel in the bundle.
     */
    private void share(CircleBean entity) {
        if (CheckLoginDialog.againJudgeLogin(mActivity)) {
            Bundle bundle = new Bundle();
            bundle.putString("shareDesc", entity.getShareContent());
            bundle.putString("shareUrl", entity.getShareUrl());
            bundle.putString("shareTitle", entity.getShareTitle());
            WXCallBack.detailsId = entity.getId();
            WXCallBack.moduleType = "6";
            UiManager.startActivity(mActivity, ShareActivity.class, bundle);
        }
    }

    /**
     * Any refresh event reloads the list from page 0 through the refresh listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleRefreshBus event) {
        mSmartRefreshLayoutCircleList.autoRefresh();
    }


    /**
     * Toggles the collect state. An item already collected is sent to the cancel endpoint,
     * otherwise to the add endpoint. A "000" reply shows the same toast in both cases and reloads
     * the list so the new state appears. Other codes give no feedback.
     */
    private void collectCircle(CircleBean entity) {
        String url;
        if (entity.isCollect()) {
            url = InterfaceUrl.getInterfaceUrl("/circle/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/circle/collect/add");
        }
        Map<String, String> data = new HashMap<>();
        data.put("circleId", entity.getId());
        // This request always sends the Authorization header, even when the token is empty.
        OkHttpUtils.post()
                .url(url)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(data)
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
                            ToastUtil.showShort(mActivity, "收藏成功");
                            mSmartRefreshLayoutCircleList.autoRefresh();
                        }
                    }
                });
    }


    /**
     * The item's id is sent under the "ids" key. On success the server's message is shown and the
     * list reloads. A failure code gives no feedback.
     */
    private void deleteCircle(CircleBean entity) {
        Map<String, String> data = new HashMap<>();
        data.put("ids", entity.getId());
        LogUtils.i(data.toString());
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/circle/remove"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(data)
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
     * @desc 评论
     */
    private ShowCommentPopupWindows mShowCommentPopupWindow;

    /**
     * The comment must be non-empty and at most 50 characters as counted by String.length. For
     * example, 51 characters shows a toast and keeps the popup open. A valid comment is posted and
     * the popup is dismissed without waiting for the reply. A "000" reply shows the server message
     * and reloads the list.
     */
    private void commentCircle(CircleBean entity) {
        mShowCommentPopupWindow = new ShowCommentPopupWindows(mActivity);
        mShowCommentPopupWindow.setOnItemClickListener((view, content, position) -> {
            if (!"".equals(content) && !TextUtils.isEmpty(content)) {
                if (content.length() > 50) {
                    ToastUtil.showShort(mActivity, "评论最多为50字！");
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("circleId", entity.getId());
                data.put("content", content);
                LogUtils.i(data.toString());
                OkHttpUtils.post()
                        .url(InterfaceUrl.getInterfaceUrl("/circle/comment/add"))
                        .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                        .params(data)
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
                mShowCommentPopupWindow.dismiss();
            } else {
                ToastUtil.showShort(mActivity, "评论不能为空");
            }
        });
        // The popup opens at the bottom of the window, positioned against the search button.
        mShowCommentPopupWindow.show(mTvSearch, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The chosen label is always shown. "全部" clears the type filter, and any other label is sent
     * as the type value as it is. The automatic refresh restarts from page 0.
     */
    @Override
    public void OnSupplySeekPopClickListener(String type, String c) {
        LogUtils.e("选择状态" + type);
        mTvSelectType.setText(type);
        if ("全部".equals(type)) {
            supplyDemandType = "";
        } else {
            supplyDemandType = type;
        }
        supplyDemandPopupWindow.dismiss();
        mSmartRefreshLayoutCircleList.autoRefresh();
    }


    /**
     * The filter uses the area name, not its id. "全国" clears the district filter while the name is
     * still shown. Page is reset here too, although the refresh that follows resets it again.
     */
    @Override
    public void OnLinkageMenuClickListener(String id, String name) {
        mAreaNameTv.setText(name);
        district = name;
        if ("全国".equals(name)) {
            district = "";
        }
        page     = 0;
        mAreaPopupWindow.dismiss();
        mSmartRefreshLayoutCircleList.autoRefresh();
    }
}
