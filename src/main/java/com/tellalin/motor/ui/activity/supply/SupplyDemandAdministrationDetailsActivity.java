/*
 * Shows the details of one supply or purchase listing, chosen by the "supplyId" intent extra, and
 * lets the user reveal its contact phone and switch its status. initView reads the id and calls
 * loadData. loadData fetches the record, stores it in entity and status, sets the title-bar icon,
 * builds the banner from the video and picture URLs, and fills the text views through
 * setSupplySeekDetails. Tapping the covering contact image calls getShelterContact. The title
 * bar's second right image opens a confirm dialog that posts to the disable or enable endpoint and
 * then reloads. A SupplyDemandRefreshBus event also calls loadData.
 */
package com.tellalin.motor.ui.activity.supply;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerAdapter;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.SupplyDemandRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.supply.SupplyDemandDetailsBean;
import com.tellalin.motor.ui.activity.other.ImagePreActivity;
import com.tellalin.motor.utlis.DateUtils;
import com.tellalin.motor.utlis.SetViewPermissionDialogUtils;
import com.tellalin.motor.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明：供求--详情
 */
public class SupplyDemandAdministrationDetailsActivity extends MyBaseActivity implements View.OnClickListener {


    @BindView(R.id.id_tv_details_title)
    TextView mTvDetailsTitle;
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
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_tv_time)
    TextView mTvTime;
    @BindView(R.id.id_banner_view_supply_demand)
    BannerView mBannerViewSupplyDemand;
    @BindView(R.id.id_iv_shelter_contact)
    ImageView mIvShelterContact;
    @BindView(R.id.id_tv_description)
    TextView mTvDescription;
    @BindView(R.id.id_tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.id_tv_count)
    TextView mTvCount;
    @BindView(R.id.id_tv_power)
    TextView mTvPower;
    @BindView(R.id.id_tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.id_tv_old_and_new_degree)
    TextView mTvOldAndNewDegree;
    @BindView(R.id.id_tv_installation_mode)
    TextView mTvInstallationMode;
    private TitleBuilderView mTitleView;
    /**
     * Whole parsed response of the last detail request. entity is its data part and stays null
     * until a response with code "000" arrives, which is why onViewClicked checks it before using
     * it.
     */
    private SupplyDemandDetailsBean supplyDemandDetailsBean;
    private SupplyDemandDetailsBean.DataBean entity;
    /**
     * Listing id taken from the intent. It is sent as "supplyId" when loading and as "ids" when
     * enabling or disabling.
     */
    String supplyId = "";
    /**
     * Banner URLs from the last load, with the video first when there is one. setBannerAdapter and
     * openImagePreview both read it, and it is replaced only when the combined string is
     * non-empty.
     */
    private Object[] split;
    /**
     * Status from the last load. A value of 1 selects the disable path in showStatusDialog and any
     * other value the enable path; it is 0 until a load succeeds.
     */
    private int status;
    public static final int REQUEST_CODE_PREVIEW = 101;

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {

        // Set before loadData because the request reads this field. A missing extra leaves it
        // null.
        supplyId = getIntent().getStringExtra("supplyId");
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("supplyId", supplyId);

        // Network errors are only logged, so the screen keeps whatever it showed before.
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getDetail")).addHeader("Authorization", "bearer" + JGApplication.getAccess_token()).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                supplyDemandDetailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                // Any code other than "000" leaves every field and view unchanged.
                if ("000".equals(supplyDemandDetailsBean.getCode())) {
                    entity = supplyDemandDetailsBean.getData();
                    status = entity.getStatus();

                    // Icon for status 1 versus any other value. showStatusDialog uses the same
                    // split to pick its action.
                    if (status == 1) {
                        mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_start_up);
                    }else {
                        mTitleView.getRight_imageview2().setImageResource(R.mipmap.icon_shield);
                    }

                    // trim is called directly on getPic, so pic must be non-null here.
                    String image = entity.getPic().trim();
                    String videoUrl = entity.getVideoUrl();
                    // Hidden first, so a listing without media shows no banner. setBannerAdapter
                    // makes it visible again when there are URLs.
                    mBannerViewSupplyDemand.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(videoUrl)) {
                        // The video URL is put first so it becomes banner item 0. For example,
                        // videoUrl "v.mp4" and pic "a.jpg,b.jpg" give "v.mp4,a.jpg,b.jpg", which
                        // splits into three items. With an empty pic the string ends in a comma,
                        // and String.split drops that trailing empty entry.
                        image = videoUrl+","+image;
                        // Passes the video URL to the proxy obtained from JGApplication. The
                        // banner still receives the original videoUrl.
                        JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);

                    }


                    if (StringUtils.isNotEmpty(image)) {
                        // Empty entries between commas are kept, so "a.jpg,,b.jpg" yields three
                        // items.
                        split = image.split(",");
                        LogUtils.i(Arrays.toString(split));
                        setBannerAdapter();
                    }

                    // Each successful load hides the contact block again and shows the covering
                    // image, so after a refresh the phone has to be fetched again.
                    mIvShelterContact.setVisibility(View.VISIBLE);
                    mLlContact.setVisibility(View.GONE);

                    setSupplySeekDetails();
                }

            }
        });

    }

    /**
     * 初始化数据
     */
    private void setSupplySeekDetails() {

        // Supply type "2" is labelled 【供应】. Any other value, including null, gets 【采购】.
        if ("2".equals(entity.getSupplyType())) {
            mTvDetailsTitle.setText("【供应】" + entity.getTitle());
        } else {
            mTvDetailsTitle.setText("【采购】" + entity.getTitle());
        }

        mTvTotalPrice.setText("价格:" + entity.getTotalPrice());
        mTvCount.setText("数量:" + entity.getCount());
        mTvAddress.setText("地区：" + entity.getDistrict());
        // Html.fromHtml renders the label part in #333333, while the appended value keeps the
        // view's own text color.
        String html = "<font color=\"#333333\">功率KW:</font>" + entity.getPower();
        mTvPower.setText(Html.fromHtml(html));
        html = "<font color=\"#333333\">转速(r/min):</font>" + entity.getSpeed();
        mTvSpeed.setText(Html.fromHtml(html));
        html = "<font color=\"#333333\">新旧程度:</font>" + entity.getOldAndNewDegree();
        mTvOldAndNewDegree.setText(Html.fromHtml(html));
        html = "<font color=\"#333333\">安装方式:</font>" + entity.getInstallationMode();
        mTvInstallationMode.setText(Html.fromHtml(html));


        // updateTime is reduced to a date-only string through DateUtils.convertToString.
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        html = "<font color=\"#333333\">其他详情:</font>" + entity.getRemark();
        mDetailContent.setText(Html.fromHtml(html));
        mTvContacts.setText("联系人：" + entity.getUserName());
        // Shows whatever phone the detail response carried. A successful getShelterContact
        // overwrites it.
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());

    }

    private void setBannerAdapter() {
        try {
            // A string of just "," splits to an empty array, which takes the else branch and hides
            // the banner.
            if (split.length > 0) {
                BannerAdapter bannerAdapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, split);
                mBannerViewSupplyDemand.setScrollDuration(3000);
                mBannerViewSupplyDemand.setAdapter(bannerAdapter);

                // A tap on an item opens the preview at the same index of split.
                mBannerViewSupplyDemand.setOnItemClickListener((view, position) -> openImagePreview(position));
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
     * Copies split into an ArrayList of String because the Bundle takes that type. imagePosition
     * matches the banner index, so when a video is present, position 0 is the video URL.
     */
    private void openImagePreview(int position) {
        LogUtils.i("position=" + position);
        Bundle bundle = new Bundle();
        bundle.putInt("imagePosition", position);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            list.add((String) split[i]);
        }
        bundle.putStringArrayList("imageList", list);
        UiManager.startActivity(SupplyDemandAdministrationDetailsActivity.this, ImagePreActivity.class, bundle);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_administration_details;
    }

    @Override
    protected void initTitle() {
        mTitleView = new TitleBuilderView(mActivity);
        mTitleView.setMiddleTitleText("供求详情").setRightImageRes2(R.mipmap.icon_already_start_up).setLeftTextOrImageListener(this).setRightImage2Listener(this);
    }

    /**
     * Called through the binding's click listener. NoDoubleClickUtils drops rapid repeats, and the
     * entity check stops a lookup before the details have loaded.
     */
    @OnClick({R.id.id_iv_shelter_contact})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            case R.id.id_iv_shelter_contact:
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                if(entity!=null){
                    getShelterContact();
                }
                break;
        }
    }

    /**
     * 获取联系方式详情
     */
    private void getShelterContact() {
        Map<String, String> map = new HashMap<>();
        map.put("supplyId", entity.getId());
        // The user id is turned into a string by appending an empty string. It comes from the
        // logged-in user data held by JGApplication.
        map.put("userId", JGApplication.getUserTypeBean().getData().getUserId() + "");
        OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/supply/getUserPhone")).addHeader("Authorization", "bearer" + JGApplication.getAccess_token()).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("供求-详情获取手机号" + response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // On code "000" the phone is shown and stored in entity, and the cover image is
                // swapped for the contact block. Any other code passes the entity and response to
                // SetViewPermissionDialogUtils.
                if ("000".equals(baseBean.getCode())) {
                    mTvContactInformation.setText("联系电话：" + baseBean.getData());
                    entity.setUserPhone(baseBean.getData());
                    mLlContact.setVisibility(View.VISIBLE);
                    mIvShelterContact.setVisibility(View.GONE);
                } else {
                    new SetViewPermissionDialogUtils(mActivity).setSupplyDemandDetailsContactInformation(entity,baseBean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the two title-bar images registered in initTitle. Only the back image goes
        // through the double-click check.
        switch (v.getId()) {
            case R.id.title_left_imageview:
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                finish();
                break;
            case R.id.title_right_imageview2:
                showStatusDialog();
                break;
        }

    }

    private void showStatusDialog() {
        // Both the dialog text and the confirm action depend on status.
        GeneralDialog tipDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        tipDialog.setTitleTxt("警告");
        LogUtils.i("status=" + status);
        if (status==1) {
            tipDialog.setContentTxt("您将要屏蔽该条报价，是否继续");
            tipDialog.setYesTxt("屏蔽");
        }else {
            tipDialog.setContentTxt("您将要启动该条报价，是否继续");
            tipDialog.setYesTxt("启动");
        }
        tipDialog.setCureTxt("取消");
        // status is read again when the button is pressed, so a reload that finishes in between
        // decides which request is sent.
        tipDialog.setOnSureButtonClickListener(dialog -> {
            dialog.dismiss();
            LogUtils.i("status=" + status);
            if (status == 1) {
                shield();
            } else {
                startUp();
            }
        });
        tipDialog.setOnCureButtonClickListener(Dialog::dismiss);
        tipDialog.show();
    }

    /**
     * 供求启动
     */
    private void startUp() {
        Map<String, String> map = new HashMap<>();
        // The single listing id goes in the "ids" parameter.
        map.put("ids", supplyId);
        OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/supply/enable")).addHeader("Authorization", "bearer" + JGApplication.getAccess_token()).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // On code "000" loadData fetches the listing again, which refreshes status, the
                // title icon and the views.
                if ("000".equals(baseBean.getCode())) {
                    loadData();
                }
            }
        });
    }

    /**
     * 供求屏蔽
     */
    private void shield() {
        Map<String, String> map = new HashMap<>();
        map.put("ids", supplyId);
        OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl("/supply/disable")).addHeader("Authorization", "bearer" + JGApplication.getAccess_token()).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // As with enabling, a "000" reply triggers loadData so status and the icon flip to
                // the new state.
                if ("000".equals(baseBean.getCode())) {
                    loadData();
                }
            }
        });
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected boolean registerEventBus() {
        // Returns true so that onEvent below can receive SupplyDemandRefreshBus posts.
        return true;
    }

    /**
     * 供求刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus supplyDemandRefreshBus) {
        // Delivered on the main thread, so loadData may touch views directly.
        loadData();
    }
}
