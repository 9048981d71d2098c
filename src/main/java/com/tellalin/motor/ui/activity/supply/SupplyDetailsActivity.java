/*
 * Shows one supply or purchase listing, which is fetched by the id passed in the launching intent.
 * loadData requests the detail, keeps it in entity, and then fills the banner, the collect state
 * and the text fields. It may then load a short recommendation list into a RecyclerView that
 * shares supplyDemandBeanList with its adapter. entity stays null until the first successful
 * response, so the click handlers that read it either check for null or run only after the details
 * are shown. Revealing the hidden phone number, collecting, sharing and reporting each go through
 * the login checks and then a separate request or screen. A SupplyDemandRefreshBus event reloads
 * the whole detail.
 */
package com.tellalin.motor.ui.activity.supply;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerAdapter;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.adapter.supply.MySupplyDemandRecyclerAdapter;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.SupplyDemandRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.supply.SupplyDemandBean;
import com.tellalin.motor.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.motor.entity.supply.SupplyDemandRecommendBean;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.ui.activity.other.ImagePreActivity;
import com.tellalin.motor.utlis.CallPhoneUtils;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.utlis.DateUtils;
import com.tellalin.motor.utlis.SetViewPermissionDialogUtils;
import com.tellalin.motor.utlis.Utils;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供求-详情
 */
public class SupplyDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewSupplyDemand;


    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_detail_shop)
    TextView mTvDetailShop;
    @BindView(R.id.id_tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.id_tv_count)
    TextView mTvCount;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_power)
    TextView mTvPower;
    @BindView(R.id.id_tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.id_tv_old_and_new_degree)
    TextView mTvOldAndNewDegree;
    @BindView(R.id.id_tv_installation_mode)
    TextView mTvInstallationMode;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_description)
    TextView mTvDescription;
    @BindView(R.id.id_tv_detail_content)
    TextView mDetailContent;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;

    @BindView(R.id.id_ll_supply_demand_recommendation)
    LinearLayout mLlSupplyDemandRecommendation;

    @BindView(R.id.id_recycler_view_supply)
    RecyclerView mRecyclerViewSupply;


    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Details from the last successful getDetail response. It is null before that, and
     * getShelterContact and collect change it in place once their requests succeed.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    /**
     * Media URLs for the banner, with a video URL first when there is one. setBannerAdapter uses
     * it, and openImagePreview copies it for the previewer.
     */
    private Object[] split;

    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;

    /**
     * Created by setRecommendRecyclerAdapter. It wraps supplyDemandBeanList directly, so changing
     * that list and calling notifyDataSetChanged refreshes the recommendations.
     */
    MySupplyDemandRecyclerAdapter supplyRecyclerAdapter;

    @BindView(R.id.ll_other_detail)
    View ll_other_detail;

    /**
     * Replaced in initView by the "supplyId" intent extra. loadData sends it, so the launching
     * screen must supply that extra.
     */
    String supplyId = "";
    /**
     * The one list shared with the adapter. getRecommendList clears and refills it, and it never
     * swaps in a new list, which would leave the adapter showing stale data.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_details;
    }

    @Override
    protected void initBundle() {

    }


    @Override
    protected void initView() {

        mTvDetailShop.setText("发布我的产品");

        // A vertical list with divider lines between the recommended items.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerViewSupply.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewSupply.setLayoutManager(manager);

        supplyId = getIntent().getStringExtra("supplyId");
        // The detail request is sent as soon as the views are set up. Everything the page shows
        // comes from its callback.
        loadData();

    }


    private void loadData() {

        // The token header is added only when a token exists, so signed-out users can still load
        // the detail.
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyId", supplyId);
        String access_token = JGApplication.getAccess_token();

        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"));
        if (StringUtils.isNotEmpty(access_token)) {
            builder.addHeader("Authorization", "bearer" + access_token);
        }
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                SupplyDemandDetailsBean supplyDemandDetailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                String code = supplyDemandDetailsBean.getCode();
                // Only code "000" counts as success. On any other code or a network error the page
                // stays unfilled and entity stays null.
                if ("000".equals(code)) {
                    entity = supplyDemandDetailsBean.getData();

                    // A null pic becomes an empty string, so the concatenation and the split below
                    // never see null.
                    String pic = entity.getPic() == null ? "" : entity.getPic().trim();
                    String videoUrl = entity.getVideoUrl();

                    // The banner is hidden first and only shown again by setBannerAdapter when
                    // there is at least one URL. A listing with no media therefore keeps it
                    // hidden.
                    mBannerViewSupplyDemand.setVisibility(View.GONE);

                    //判断是否有视频
                    if (StringUtils.isNotEmpty(videoUrl)) {
                        // The video goes in front of the images, so it becomes banner item 0. For
                        // example, video "v.mp4" and pic "a.jpg,b.jpg" give "v.mp4,a.jpg,b.jpg",
                        // which is three items. With no pictures the string becomes "v.mp4,", and
                        // String.split drops the trailing empty part, leaving one item.
                        pic = videoUrl + "," + pic;

                        //预先向代理请求视频地址
                        JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                    }

                    if (StringUtils.isNotEmpty(pic)) {
                        split = pic.split(",");
                        LogUtils.i(Arrays.toString(split));

                        setBannerAdapter();
                    }

                    // The collect button's selected state mirrors the server flag. collect later
                    // flips both of them together.
                    tvCollect.setSelected(entity.isCollect());

                    // The contact block always starts covered by the shelter image, and the number
                    // is only revealed through getShelterContact.
                    mIvShelterContact.setVisibility(View.VISIBLE);
                    mLlContact.setVisibility(View.GONE);
                    setSupplySeekDetails();

                }
            }
        });


    }

    private void setSupplySeekDetails() {

        // Type "2" gets the supply prefix, and any other value, including null, gets the purchase
        // prefix. share uses the same test.
        if ("2".equals(entity.getSupplyType())) {
            //供应
            mTvDetailsTitle.setText("【供应】" + entity.getTitle());
        } else {
            //求购
            mTvDetailsTitle.setText("【采购】" + entity.getTitle());
        }

        // There are three price cases. An empty price shows "电议". A value that Utils.isNumber
        // accepts, such as "1200", gets the 元 suffix, giving "价格：1200元". Any other text is shown
        // unchanged.
        if (StringUtils.isNotEmpty(entity.getTotalPrice())) {
            if (Utils.isNumber(entity.getTotalPrice())) {
                mTvTotalPrice.setText("价格：" + entity.getTotalPrice() + "元");
            } else {
                mTvTotalPrice.setText("价格：" + entity.getTotalPrice());
            }
        } else {
            mTvTotalPrice.setText("价格：" + "电议");
        }

        // The unit is added in brackets only when it is present. For example, count 5 with unit 台
        // shows "数量:5(台)".
        if (StringUtils.isNotEmpty(entity.getUnit())) {
            mTvCount.setText("数量:" + entity.getCount() + "(" + entity.getUnit() + ")");
        } else {
            mTvCount.setText("数量:" + entity.getCount());
        }

        mTvAddress.setText("地区：" + entity.getDistrict());
        // Each label is wrapped in a font tag and passed through Html.fromHtml, so only the label
        // takes that colour. The value after it keeps the TextView's own colour.
        String powerContent = "<font color=\"#333333\">" + "功率KW:" + "</font>" + entity.getPower();
        mTvPower.setText(Html.fromHtml(powerContent));
        String speedContent = "<font color=\"#333333\">" + "转速(r/min):" + "</font>" + entity.getSpeed();
        mTvSpeed.setText(Html.fromHtml(speedContent));
        String degreeContent = "<font color=\"#333333\">" + "新旧程度:" + "</font>" + entity.getOldAndNewDegree();
        mTvOldAndNewDegree.setText(Html.fromHtml(degreeContent));
        String installationModeContent = "<font color=\"#333333\">" + "安装方式:" + "</font>" + entity.getInstallationMode();
        mTvInstallationMode.setText(Html.fromHtml(installationModeContent));
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));

        String remark = entity.getRemark();
        // The extra-details section is shown only when the remark has text. The remark is rendered
        // as HTML, and null becomes an empty string for fromHtml.
        if (StringUtils.isEmpty(remark)) {
            ll_other_detail.setVisibility(View.GONE);
        } else {
            ll_other_detail.setVisibility(View.VISIBLE);
        }
        mDetailContent.setText(remark);
        mDetailContent.setText(Html.fromHtml(remark == null ? "" : remark));

        mTvContacts.setText("联系人：" + entity.getUserName());
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());

        // The recommendation section depends on a locally stored preference, which defaults to
        // false. When it is off, no recommendation request is made.
        boolean personalizedRecommendationStatus = (boolean) SPUtils.get(mActivity, "personalizedRecommendationStatus", false);
        if (personalizedRecommendationStatus) {
            getRecommendList();
            mLlSupplyDemandRecommendation.setVisibility(View.VISIBLE);
        } else {
            mLlSupplyDemandRecommendation.setVisibility(View.GONE);
        }
    }

    private void getRecommendList() {

        HashMap<String, String> map = new HashMap<>();
        // Asks for up to four listings of the same supply type as the one shown. This request
        // sends no Authorization header.
        map.put("supplyType", ""+entity.getSupplyType());
        map.put("number", "4");

        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getRecommendList")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("圈子列表" + response);
                SupplyDemandRecommendBean recommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                List<SupplyDemandBean> data = recommendBean.getData();


                // Makes sure an adapter exists before notifying. The one made in initData is kept
                // and is not replaced here.
                if (supplyRecyclerAdapter == null) {
                    setRecommendRecyclerAdapter();
                }
                // The list is refilled in place rather than replaced, because the adapter holds
                // this same list object.
                supplyDemandBeanList.clear();
                supplyDemandBeanList.addAll(data);
                supplyRecyclerAdapter.notifyDataSetChanged();
            }
        });


    }


    private void setBannerAdapter() {
        try {
            // An empty array leaves the banner hidden. Any exception thrown while setting up the
            // banner is only printed, so a bad media list cannot crash the page.
            if (split.length > 0) {
                BannerAdapter adapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, split);
                mBannerViewSupplyDemand.setScrollDuration(3000);
                mBannerViewSupplyDemand.setAdapter(adapter);
                // A tap on a banner item opens the previewer at that index. Since the array order
                // is kept, a video in front stays at index 0 there too.
                mBannerViewSupplyDemand.setOnItemClickListener((View v, int position) -> openImagePreview(position));
                mBannerViewSupplyDemand.start();
                mBannerViewSupplyDemand.setVisibility(View.VISIBLE);
            } else {
                mBannerViewSupplyDemand.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openImagePreview(int position) {

        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> imageList = new ArrayList<>();
        // Each element is cast back to String. This works because split was filled from
        // String.split.
        for (Object str : split) {
            imageList.add((String) str);
        }
        bundle.putStringArrayList("imageList", imageList);
        UiManager.startActivity(this, ImagePreActivity.class, bundle);

    }

    @Override
    protected void initTitle() {
        TitleBuilderView titleBuilderView = new TitleBuilderView(mActivity);
        // The left icon and the "举报" text both use this activity's onClick, which finishes the
        // screen or opens the report page.
        titleBuilderView.setMiddleTitleText("供应详情").setRightText("举报").setLeftTextOrImageListener(this)
                .setRightTextListener(this);
    }


    @Override
    protected void initListener() {


    }

    private void share() {
        // Returns without sharing when the login check fails.
        boolean isToLogin = CheckLoginDialog.againJudgeLogin(mActivity);
        if (!isToLogin) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        if ("2".equals(entity.getSupplyType())) {
            //供应详情
            bundle.putString("shareTitle", "【供应】" + entity.getShareTitle());
        } else {
            //采购详情
            bundle.putString("shareTitle", "【求购】" + entity.getShareTitle());
        }
        // The static WXCallBack fields are set before ShareActivity starts, so a later share
        // callback can tell which listing and module it was for.
        bundle.putString("shareType", "1");
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "6";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);

    }


    @Override
    protected void initData() {

        // The adapter is bound to the shared list here so the RecyclerView has an adapter before
        // any recommendations arrive.
        setRecommendRecyclerAdapter();


    }

    private void setRecommendRecyclerAdapter() {
        supplyRecyclerAdapter = new MySupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewSupply.setAdapter(supplyRecyclerAdapter);
        // Tapping a recommendation finishes this screen and opens a new detail screen for the
        // tapped id. This avoids piling up detail screens on the back stack.
        supplyRecyclerAdapter.setOnItemClickListener((View view, int position) -> {

            String id = supplyDemandBeanList.get(position).getId();

            Bundle bundle = new Bundle();
            bundle.putString("supplyId", id);
            finish();
            UiManager.startActivity(mActivity, SupplyDetailsActivity.class, bundle);


        });
    }


    @OnClick({R.id.id_iv_shelter_contact, R.id.id_tv_phone, R.id.ll_collect, R.id.id_tv_detail_shop, R.id.id_ll_detail_share})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            case R.id.id_iv_shelter_contact:

                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                boolean isToLogin = CheckLoginDialog.againJudgeLogin(mActivity);
                if (!isToLogin) {
                    return;
                }
                if (entity != null) {
                    getShelterContact();
                }
                break;

            case R.id.ll_collect:
                if (entity != null) {
                    // Asks for the opposite of the current state: add when not collected, cancel
                    // when collected.
                    collect(!entity.isCollect());
                }
                break;

            case R.id.id_tv_detail_shop:

                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                boolean isLoggedIn = CheckLoginDialog.againJudgeLogin(mActivity);
                if (!isLoggedIn) {
                    return;
                }

                // Opening the release screen needs both a login and a complete profile, as checked
                // by isTheDataPerfect.
                boolean isTheDataPerfect = CheckLoginDialog.isTheDataPerfect(mActivity);
                if (!isTheDataPerfect) {
                    return;
                }
                UiManager.startActivity(mActivity, SupplyReleaseActivity.class);

                break;

            case R.id.id_tv_phone:

                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                boolean loginFlag = CheckLoginDialog.againJudgeLogin(mActivity);
                if (!loginFlag) {
                    return;
                }
                // Dials the phone number from entity, which getShelterContact replaces with the
                // unmasked number once that has been fetched.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());

                break;

            case R.id.id_ll_detail_share:
                // Share reads entity's share fields, so it does nothing until the details have
                // loaded.
                if (entity == null) {
                    return;
                }
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                boolean isLogin = CheckLoginDialog.againJudgeLogin(mActivity);
                if (!isLogin) {
                    return;
                }

                share();
                break;
            default:
                break;
        }
    }


    private void getShelterContact() {

        HashMap<String, String> map = new HashMap<>();
        map.put("supplyId", entity.getId());
        // The user id comes from JGApplication's user data. Callers reach this only after the
        // login check passes.
        map.put("userId", JGApplication.getUserTypeBean().getData().getUserId() + "");
        LogUtils.i(map.toString());

        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("供求-详情获取手机号" + response);

                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                String code = baseBean.getCode();
                // On success the revealed number is shown and stored in entity for the dial
                // button, and the shelter image gives way to the contact block. Any other code
                // leaves the number hidden and hands the response to a permission dialog.
                if ("000".equals(code)) {
                    mTvContactInformation.setText("联系电话：" + baseBean.getData());
                    entity.setUserPhone(baseBean.getData());
                    mLlContact.setVisibility(View.VISIBLE);
                    mIvShelterContact.setVisibility(View.GONE);
                } else {

                    SetViewPermissionDialogUtils viewPermissionDialogUtils = new SetViewPermissionDialogUtils(mActivity);
                    viewPermissionDialogUtils.setSupplyDemandDetailsContactInformation(entity, baseBean);

                }
            }
        });

    }

    private void collect(boolean collect) {
        HashMap<String, String> map = new HashMap<>();
        map.put("supplyId", entity.getId());
        PostFormBuilder builder = OkHttpUtils.post();
        // The boolean picks the endpoint: true adds the collect, false cancels it. Both post only
        // the supply id.
        String urlPath = collect ? InterfaceUrl.getInterfaceUrl("/supply/collect/add") :
                InterfaceUrl.getInterfaceUrl("/supply/collect/cancel");
        builder.url(urlPath)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                // entity only changes on success, so here it still has the state from before the
                // request. If it shows collected, the failed request was a cancel.
                if (entity.isCollect()) {
                    ToastUtil.showShort(mActivity, "取消失败");
                } else {
                    ToastUtil.showShort(mActivity, "收藏失败");
                }

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("供求-收藏" + response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                String code = baseBean.getCode();
                if ("000".equals(code)) {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                    // The button and entity are updated together and only after the server reports
                    // "000". Otherwise the UI keeps the old state.
                    tvCollect.setSelected(collect);
                    entity.setCollect(collect);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reporting needs loaded details, a single tap, a login and a complete profile. The
            // report screen gets this listing's id.
            case R.id.title_right_textview:
                if (entity == null) {
                    return;
                }
                //防止重复点击
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                boolean isLoggedIn = CheckLoginDialog.againJudgeLogin(mActivity);
                if (!isLoggedIn) {
                    return;
                }

                boolean isTheDataPerfect = CheckLoginDialog.isTheDataPerfect(mActivity);
                if (!isTheDataPerfect) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("supplyId", entity.getId());
                UiManager.startActivity(mActivity, SupplyReportActivity.class, bundle);
                break;
            case R.id.title_left_imageview:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so loadData's callback can update views. The event reloads the
     * detail and, through it, the recommendations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus bus) {
        loadData();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
