/*
 * Shows one supply or purchase posting, fetched by the "supplyId" extra of the launching intent,
 * as a media banner, a set of detail fields and an optional list of recommended postings. initView
 * reads the id and calls loadData. A successful response stores the record in entity, which the
 * favourite, contact, dial, share and report actions read, several of them checking it for null
 * first. Banner items live in split, the optional video URL followed by comma-separated picture
 * URLs, which image preview reuses. A SupplyDemandRefreshBus event repeats the whole load.
 */
package com.tellalin.motor.ui.activity.demand;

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
import com.tellalin.motor.ui.activity.supply.SupplyReportActivity;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 需求详情Activity
 */
public class DemandDetailsActivity extends MyBaseActivity implements View.OnClickListener {

    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewSupplyDemand;
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;
    @BindView(R.id.id_ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.id_recycler_view_supply_demand)
    RecyclerView mRecyclerViewSeek;
    @BindView(R.id.id_tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.id_tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_installation_mode)
    TextView mTvInstallationMode;
    @BindView(R.id.id_tv_old_and_new_degree)
    TextView mTvOldAndNewDegree;
    @BindView(R.id.id_tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.id_tv_power)
    TextView mTvPower;
    @BindView(R.id.id_tv_detail_content)
    TextView mDetailContent;
    @BindView(R.id.id_tv_description)
    TextView mTvDescription;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_count)
    TextView mTvCount;
    @BindView(R.id.id_tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
    @BindView(R.id.id_tv_contact_information)
    TextView mTvContactInformation;
    @BindView(R.id.id_tv_detail_shop)
    TextView mTvDetailShop;
    /**
     * Id of the posting shown; initView replaces it with the intent extra, which is null when the
     * extra is absent, and loadData sends it as the "supplyId" parameter.
     */
    String supplyId = "";
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_other_detail)
    View ll_other_detail;
    @BindView(R.id.id_ll_supply_demand_recommendation)
    LinearLayout mLlSupplyDemandRecommendation;
    /**
     * Parsed detail record; null until the first response with code "000". collect and
     * getShelterContact update it in place, so the favourite state and phone number stay current
     * without a reload.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    /**
     * Created in initData; getRecommendList also creates it if it is still null when
     * recommendations arrive.
     */
    private MySupplyDemandRecyclerAdapter supplyRecyclerAdapter;
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<SupplyDemandBean> supplyDemandBeanList = new ArrayList<>();
    /**
     * Banner and preview URLs, with the video first when there is one; null until a response
     * carries non-empty media.
     */
    private Object[] split;

    @Override
    protected void initBundle() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_demand_details;
    }

    @Override
    protected void initView() {
        mTvDetailShop.setText("发布我的需求");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewSeek.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mRecyclerViewSeek.setLayoutManager(mLayoutManager);
        // The detail request needs this id, so it is read before loadData runs.
        supplyId = getIntent().getStringExtra("supplyId");
        loadData();
    }


    /**
     * Sends a GET to /supply/getDetail. The Authorization header is added only when a token
     * exists, so logged-out users can still view. Errors are only logged, and any response code
     * other than "000" leaves the screen as it was.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", supplyId);

        String access_token = JGApplication.getAccess_token();
        GetBuilder builder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"));
        if (StringUtils.isNotEmpty(access_token)) {
            builder.addHeader("Authorization", "bearer" + access_token);
        }
        builder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        SupplyDemandDetailsBean supplyDemandDetailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                        if ("000".equals(supplyDemandDetailsBean.getCode())) {
                            entity = supplyDemandDetailsBean.getData();
                            // A null picture field becomes "" so the video concatenation below
                            // never inserts the text "null".
                            String pic = entity.getPic() == null ? "" : entity.getPic().trim();
                            String videoUrl = entity.getVideoUrl();
                            // The banner starts hidden; setBannerAdapter shows it again only when
                            // split has entries.
                            mBannerViewSupplyDemand.setVisibility(View.GONE);
                            if (StringUtils.isNotEmpty(videoUrl)) {
                                // Example: video "v.mp4" with pictures "a.jpg,b.jpg" gives
                                // "v.mp4,a.jpg,b.jpg", three banner items with the video at
                                // position 0. With no pictures, "v.mp4," splits to one item
                                // because String.split drops trailing empty strings.
                                pic = videoUrl + "," + pic;
                                JGApplication.getProxy(mActivity)
                                        .getProxyUrl(videoUrl);
                            }

                            if (StringUtils.isNotEmpty(pic)) {
                                split = pic.split(",");
                                LogUtils.i(Arrays.toString(split));
                                setBannerAdapter();
                            }

                            // Sets the favourite indicator from the server, and keeps the contact
                            // block hidden behind the shelter image until getShelterContact
                            // succeeds.
                            tvCollect.setSelected(entity.isCollect());
                            mIvShelterContact.setVisibility(View.VISIBLE);
                            mLlContact.setVisibility(View.GONE);
                            setSupplySeekDetails();
                        }
                    }
                });
    }

    private void setSupplySeekDetails() {
        // Only supplyType "2" is labelled 供应; any other value, null included, is labelled 采购.
        if ("2".equals(entity.getSupplyType())) {
            mTvDetailsTitle.setText("【供应】" + entity.getTitle());
        } else {
            mTvDetailsTitle.setText("【采购】" + entity.getTitle());
        }

        // If Utils.isNumber accepts a price such as "1500", the text becomes 价格：1500元. A
        // non-numeric price is shown as given, and an empty one shows 电议.
        if (StringUtils.isNotEmpty(entity.getTotalPrice())) {
            if (Utils.isNumber(entity.getTotalPrice())) {
                mTvTotalPrice.setText("价格：" + entity.getTotalPrice() + "元");
            } else {
                mTvTotalPrice.setText("价格：" + entity.getTotalPrice());
            }
        } else {
            mTvTotalPrice.setText("价格：电议");
        }

        // The unit is added in parentheses when present; count 3 with unit 台 shows 数量:3(台).
        if (StringUtils.isNotEmpty(entity.getUnit())) {
            mTvCount.setText("数量:" + entity.getCount() + "(" + entity.getUnit() + ")");
        } else {
            mTvCount.setText("数量:" + entity.getCount());
        }
        mTvAddress.setText("地区：" + entity.getDistrict());

        // Html.fromHtml applies the #333333 colour to the label only, so the value keeps the
        // TextView's own colour; the next three fields follow the same pattern.
        String power = "<font color=\"#333333\">功率KW:</font>" + entity.getPower();
        mTvPower.setText(Html.fromHtml(power));
        String speed = "<font color=\"#333333\">转速(r/min):</font>" + entity.getSpeed();
        mTvSpeed.setText(Html.fromHtml(speed));
        String oldAndNewDegree = "<font color=\"#333333\">新旧程度:</font>" + entity.getOldAndNewDegree();
        mTvOldAndNewDegree.setText(Html.fromHtml(oldAndNewDegree));
        String installationMode = "<font color=\"#333333\">安装方式:</font>" + entity.getInstallationMode();
        mTvInstallationMode.setText(Html.fromHtml(installationMode));
        // updateTime is formatted by DateUtils as yyyy-MM-dd; the "" prefix makes the argument a
        // String.
        mTvTime.setText("" + DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        String remark = entity.getRemark();
        // The extra-details section is shown only when the remark has text.
        if (StringUtils.isEmpty(remark)) {
            ll_other_detail.setVisibility(View.GONE);
        } else {
            ll_other_detail.setVisibility(View.VISIBLE);
        }
        mDetailContent.setText(remark);
        mTvContacts.setText("联系人：" + entity.getUserName());
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());


        // Recommendations are requested only when the stored preference
        // personalizedRecommendationStatus is true, and it defaults to false. Otherwise the
        // section stays hidden and no request is sent.
        boolean personalizedRecommendationStatus = (boolean) SPUtils.get(mActivity, "personalizedRecommendationStatus", false);
        if (personalizedRecommendationStatus) {
            getRecommendList();
            mLlSupplyDemandRecommendation.setVisibility(View.VISIBLE);
        } else {
            mLlSupplyDemandRecommendation.setVisibility(View.GONE);
        }
    }

    /**
     * Asks /supply/getRecommendList, without an auth header, for 4 postings of the same
     * supplyType. Errors are only logged.
     */
    private void getRecommendList() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyType", entity.getSupplyType() + "");
        params.put("number", "4");
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getRecommendList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("猜您喜欢" + response);
                        SupplyDemandRecommendBean supplyRecommendBean = JSON.parseObject(response, SupplyDemandRecommendBean.class);
                        if ("000".equals(supplyRecommendBean.getCode())) {
                            List<SupplyDemandBean> dataBeans = supplyRecommendBean.getData();

                            // Creates the adapter here if initData has not yet done so, so
                            // notifyDataSetChanged below has an adapter to call.
                            if (supplyRecyclerAdapter == null) {
                                setRecommendRecyclerAdapter();
                            }
                            // Replaces the previous results instead of adding to them, so a reload
                            // triggered by onEvent does not duplicate rows.
                            supplyDemandBeanList.clear();
                            supplyDemandBeanList.addAll(dataBeans);
                            LogUtils.i("supplyBeanList=" + dataBeans.size());
                            supplyRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * ifCollect true posts to /supply/collect/add and false to /supply/collect/cancel. The
     * indicator and entity change only after a "000" reply, so a failed call leaves the displayed
     * state matching the server.
     */
    private void collect(boolean ifCollect) {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", entity.getId());
        PostFormBuilder builder = OkHttpUtils.post()
                .url(ifCollect ? InterfaceUrl.getInterfaceUrl("/supply/collect/add") :
                        InterfaceUrl.getInterfaceUrl("/supply/collect/cancel"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        builder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // entity is still unchanged at this point, so a posting that is currently
                        // a favourite means the cancel failed; otherwise the add failed.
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
                        // A reply with any other code shows no toast and changes nothing.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            tvCollect.setSelected(ifCollect);
                            entity.setCollect(ifCollect);
                        }
                    }
                });
    }

    /**
     * Builds the banner from split; callers invoke it only after split has been assigned. Any
     * exception is printed and swallowed, so loadData still goes on to fill the detail fields.
     */
    private void setBannerAdapter() {
        try {
            if (split.length > 0) {
                BannerAdapter bannerAdapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, split);
                mBannerViewSupplyDemand.setScrollDuration(3000);
                mBannerViewSupplyDemand.setAdapter(bannerAdapter);
                // A tapped banner item opens the full-screen preview at that item's index.
                mBannerViewSupplyDemand.setOnItemClickListener((itemView, position) -> openImagePreview(position));
                mBannerViewSupplyDemand.start();
                mBannerViewSupplyDemand.setVisibility(View.VISIBLE);
            } else {
                mBannerViewSupplyDemand.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies split into an ArrayList<String> for the Bundle. The cast holds because split came
     * from String.split, and indices match banner positions, so the video, when present, is at
     * index 0.
     */
    private void openImagePreview(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> imageList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            imageList.add((String) split[i]);
        }
        bundle.putStringArrayList("imageList", imageList);
        UiManager.startActivity(this, ImagePreActivity.class, bundle);
    }

    /**
     * The back image and the 举报 text both route to onClick below.
     */
    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setMiddleTitleText("采购详情")
                .setRightText("举报")
                .setLeftTextOrImageListener(this)
                .setRightTextListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Attaches an adapter over the still-empty list so the RecyclerView has one before
        // recommendations arrive.
        setRecommendRecyclerAdapter();
    }

    private void setRecommendRecyclerAdapter() {
        // 供求列表的适配器
        supplyRecyclerAdapter = new MySupplyDemandRecyclerAdapter(mActivity, supplyDemandBeanList);
        mRecyclerViewSeek.setAdapter(supplyRecyclerAdapter);
        // A recommendation tap closes this screen and opens a new DemandDetailsActivity for the
        // chosen id, so the back stack does not grow with each hop.
        supplyRecyclerAdapter.setOnItemClickListener((view, position) -> {
            // 推荐详情
            SupplyDemandBean supplyBean = supplyDemandBeanList.get(position);
            String supplyRecommendId = supplyBean.getId();
            Bundle supplyDemandBundle = new Bundle();
            supplyDemandBundle.putString("supplyId", supplyRecommendId);
            finish();
            UiManager.startActivity(mActivity, DemandDetailsActivity.class, supplyDemandBundle);
        });
    }

    /**
     * Most branches drop repeated taps with NoDoubleClickUtils and require a login through
     * CheckLoginDialog before acting.
     */
    @OnClick({R.id.id_tv_phone, R.id.id_tv_detail_shop, R.id.ll_collect, R.id.id_ll_detail_share, R.id.id_iv_shelter_contact})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            case R.id.id_tv_detail_shop:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                // Posting a new demand also requires CheckLoginDialog.isTheDataPerfect to pass for
                // the current user.
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                UiManager.startActivity(mActivity, DemandReleaseActivity.class);
                break;
            case R.id.id_tv_phone:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                // After getShelterContact succeeds, entity holds the revealed number, so this
                // dials that value.
                CallPhoneUtils.DIALPhone(mActivity, entity.getUserPhone());
                break;
            case R.id.ll_collect:
                // Toggles against the current state; nothing happens before the details have
                // loaded.
                if (entity != null) {
                    collect(!entity.isCollect());
                }
                break;
            case R.id.id_ll_detail_share:
                if (entity == null) {
                    return;
                }
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                share();
                break;
            case R.id.id_iv_shelter_contact:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (entity != null) {
                    getShelterContact();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests the poster's phone number from /supply/getUserPhone, sending the posting id and the
     * current user's id with the token.
     */
    private void getShelterContact() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", entity.getId());
        // 获取自己用户ID
        params.put("userId", "" + JGApplication.getUserTypeBean().getData().getUserId());
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone"))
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
                        LogUtils.i("供求-详情获取手机号" + response);
                        BaseBean supplyShelterContactBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(supplyShelterContactBean.getCode())) {

                            // On success the number is shown, saved into entity for dialling, and
                            // the contact block replaces the shelter image.
                            mTvContactInformation.setText("联系电话：" + supplyShelterContactBean.getData());

                            entity.setUserPhone(supplyShelterContactBean.getData());
                            mLlContact.setVisibility(View.VISIBLE);
                            mIvShelterContact.setVisibility(View.GONE);
                        } else {
                            // Any other code is passed, with the record, to
                            // SetViewPermissionDialogUtils, which decides what the user sees.
                            new SetViewPermissionDialogUtils(mActivity)
                                    .setSupplyDemandDetailsContactInformation(entity, supplyShelterContactBean);
                        }
                    }
                });

    }

    /**
     * Fills ShareActivity's bundle from the record's share fields. The title prefix is 供应 for
     * supplyType "2" and 求购 for anything else, and shareType is "1".
     */
    private void share() {
        if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shareDesc", entity.getShareContent());
        bundle.putString("shareUrl", entity.getShareUrl());
        if ("2".equals(entity.getSupplyType())) {
            bundle.putString("shareTitle", "【供应】" + entity.getShareTitle());
        } else {
            bundle.putString("shareTitle", "【求购】" + entity.getShareTitle());
        }
        bundle.putString("shareType", "1");
        // Records this posting's id and module type "6" in WXCallBack's static fields before
        // ShareActivity starts.
        WXCallBack.detailsId = entity.getId();
        WXCallBack.moduleType = "6";
        UiManager.startActivity(mActivity, ShareActivity.class, bundle);
    }

    /**
     * Handles the title bar. Back only finishes the screen. Report needs loaded details, a login
     * and a passing isTheDataPerfect check, and then passes the posting id to
     * SupplyReportActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
                break;
            case R.id.title_right_textview:
                if (entity == null) {
                    return;
                }
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                    return;
                }
                if (!CheckLoginDialog.isTheDataPerfect(mActivity)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("supplyId", entity.getId());
                UiManager.startActivity(mActivity, SupplyReportActivity.class,
                        bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Reloads on the main thread whenever a SupplyDemandRefreshBus is posted. Because
     * setSupplySeekDetails runs again, recommendations are fetched again too when the preference
     * is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus refreshBus) {
        loadData();
    }
}
