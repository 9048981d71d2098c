/*
 * Shows the details of one supply or demand post that the user published, loaded by the id passed
 * in the "supplyId" intent extra. initView triggers loadData, whose response callback fills
 * `entity`, `supplyDemandDetailsBean` and `split`, and then fills the banner and the text views.
 * The click handlers read those same fields later, so they stay null until a load succeeds. The
 * contact phone is hidden behind a button that fetches it with a separate request. Close asks for
 * confirmation, posts a removal, finishes and posts SupplyDemandRefreshBus. Edit hands the whole
 * parsed response to SupplyDemandModificationActivity, and any SupplyDemandRefreshBus event
 * reloads the screen.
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
import com.elvaza.framelibrary.utils.ToastUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的-供求-发布的供求-详情
 */
public class MySupplyDemandDetailsActivity extends MyBaseActivity implements View.OnClickListener {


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
    /**
     * Covers the contact block until the phone is fetched. It is swapped with mLlContact on every
     * load and on a successful phone request.
     */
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
     * The data part of the last response whose code was "000". It is null before that, which is
     * why the contact click checks it.
     */
    private SupplyDemandDetailsBean.DataBean entity;
    String supplyId = "";
    /**
     * The full parsed response, kept so the edit screen receives it unchanged.
     */
    private SupplyDemandDetailsBean supplyDemandDetailsBean;
    /**
     * Banner entries, with the video URL first when one exists. Both setBannerAdapter and
     * openImagePreview index into it, so banner positions and preview positions match.
     */
    private Object[] split;
    private int status;

    public static final int REQUEST_CODE_PREVIEW = 0x65;

    /**
     * Returns true so the base activity registers this screen on EventBus, which onEvent needs in
     * order to receive refresh events.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_supply_demand_details;
    }

    @Override
    protected void initBundle() {

    }


    @Override
    protected void initTitle() {
        mTitleView = new TitleBuilderView(mActivity)
                .setMiddleTitleText("供求详情")
                .setLeftTextOrImageListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The field is set before loadData because loadData reads it, and a later refresh reuses
        // the same id. A missing extra leaves it null.
        supplyId = getIntent().getStringExtra("supplyId");
        loadData();

    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", this.supplyId);
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getDetail"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the views keep whatever they showed before.
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        // The views are updated only when the code equals "000". Any other code
                        // leaves the screen unchanged.
                        supplyDemandDetailsBean = JSON.parseObject(response, SupplyDemandDetailsBean.class);
                        if ("000".equals(supplyDemandDetailsBean.getCode())) {
                            entity = supplyDemandDetailsBean.getData();
                            String image = entity.getPic().trim();
                            String videoUrl = entity.getVideoUrl();
                            // The banner is hidden first so that a reload without media does not
                            // leave an old banner showing. setBannerAdapter makes it visible
                            // again.
                            mBannerViewSupplyDemand.setVisibility(View.GONE);
                            if (StringUtils.isNotEmpty(videoUrl)) {
                                // For example, videoUrl "v.mp4" and pic "a.jpg,b.jpg" give
                                // "v.mp4,a.jpg,b.jpg", which splits into three entries with the
                                // video at position 0. With an empty pic, "v.mp4," splits to just
                                // ["v.mp4"] because String.split drops trailing empty strings.
                                image = videoUrl + "," + image;
                                JGApplication.getProxy(mActivity).getProxyUrl(videoUrl);
                            }
                            // This is empty only when there is no video and pic is blank. In that
                            // case split keeps its earlier value and the banner stays hidden.
                            if (StringUtils.isNotEmpty(image)) {
                                split = image.split(",");
                                LogUtils.i(Arrays.toString(split));
                                setBannerAdapter();
                            }
                            // Every successful load hides the phone again, so after a refresh the
                            // user must request it once more.
                            mIvShelterContact.setVisibility(View.VISIBLE);
                            mLlContact.setVisibility(View.GONE);
                            setSupplySeekDetails();
                        }
                    }
                });
    }


    /**
     * Fills every text view from `entity`, so it must run only after the response has set that
     * field.
     */
    private void setSupplySeekDetails() {
        String supplyType = entity.getSupplyType();
        // Only supplyType "2" is labelled as supply. Any other value, null included, is labelled
        // as purchase.
        if ("2".equals(supplyType)) {
            mTvDetailsTitle.setText("【供应】" + entity.getTitle());
        } else {
            mTvDetailsTitle.setText("【采购】" + entity.getTitle());
        }
        // An empty or missing total price shows the negotiable-price text instead of a number.
        if (StringUtils.isEmpty(entity.getTotalPrice())) {
            mTvTotalPrice.setText("价格：电议");
        } else {
            mTvTotalPrice.setText("价格:" + entity.getTotalPrice());
        }
        if (StringUtils.isNotEmpty(entity.getUnit())) {
            mTvCount.setText("数量:" + entity.getCount() + "(" + entity.getUnit() + ")");
        } else {
            mTvCount.setText("数量:" + entity.getCount());
        }
        mTvAddress.setText("地区：" + entity.getDistrict());

        // Only the label sits inside the font tag, but the value is appended after it and is
        // parsed as HTML together with it. A null value is shown as the text "null".
        String powerContent = "<font color=\"#333333\">功率KW:</font>" + entity.getPower();
        mTvPower.setText(Html.fromHtml(powerContent));

        String speedContent = "<font color=\"#333333\">转速(r/min):</font>" + entity.getSpeed();
        mTvSpeed.setText(Html.fromHtml(speedContent));

        String oldAndNewContent = "<font color=\"#333333\">新旧程度:</font>" + entity.getOldAndNewDegree();
        mTvOldAndNewDegree.setText(Html.fromHtml(oldAndNewContent));

        String installationContent = "<font color=\"#333333\">安装方式:</font>" + entity.getInstallationMode();
        mTvInstallationMode.setText(Html.fromHtml(installationContent));

        // The update time is shown as a date only, in yyyy-MM-dd form.
        mTvTime.setText("发布时间：" + DateUtils.convertToString(entity.getUpdateTime(), "yyyy-MM-dd"));
        String detailsContent = "<font color=\"#333333\">其他详情:</font>" + entity.getRemark();
        mDetailContent.setText(Html.fromHtml(detailsContent));
        mTvContacts.setText("联系人：" + entity.getUserName());
        // This is the phone from the detail response. getShelterContact overwrites it with the
        // number it fetches.
        mTvContactInformation.setText("联系电话：" + entity.getUserPhone());
        mTvCorporateName.setText("公司名称：" + entity.getUserCompany());
    }

    private void setBannerAdapter() {
        // Exceptions are caught here so that a banner failure still lets setSupplySeekDetails,
        // which runs after this in loadData, fill the text.
        try {
            if (split.length > 0) {
                BannerAdapter adapter = new BannerAdapter(mActivity, ImageView.ScaleType.CENTER_CROP, split);
                mBannerViewSupplyDemand.setScrollDuration(3000);
                mBannerViewSupplyDemand.setAdapter(adapter);
                // The position counts the video entry when one exists, so image positions are
                // shifted by one in that case.
                mBannerViewSupplyDemand.setOnItemClickListener((view, position) -> {
                    openImagePreview(position);
                });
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
     * The entries are copied into an ArrayList because Bundle only accepts ArrayList<String>. The
     * cast holds because split always comes from String.split.
     */
    private void openImagePreview(int position) {
        LogUtils.i("position=" + position);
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
     * Each case also checks NoDoubleClickUtils, on top of the debouncing listener that the binding
     * class installs.
     */
    @OnClick({R.id.id_ll_supply_demand_close, R.id.id_ll_supply_demand_edit, R.id.id_iv_shelter_contact})
    public void onViewClicked(View view) {
        LogUtils.i("onViewClicked");
        switch (view.getId()) {
            case R.id.id_iv_shelter_contact://联系供应商
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Before the first successful load there is no id to send, so the click is
                // ignored.
                if (entity != null) {
                    getShelterContact();
                }
                break;
            case R.id.id_ll_supply_demand_close://关闭
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only the confirm button deletes the post. The other button just dismisses the
                // dialog.
                GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
                generalDialog.setContentTxt("是否删除此条供求信息");
                generalDialog.setYesTxt("马上删除");
                generalDialog.setCureTxt("稍后再去");
                generalDialog.setOnSureButtonClickListener(dialog -> {
                    dialog.dismiss();
                    supplyDemandClose();
                });
                generalDialog.setOnCureButtonClickListener(Dialog::dismiss);
                generalDialog.show();
                break;
            case R.id.id_ll_supply_demand_edit://编辑
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                supplyDemandEdit();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the post id and the current user's id. A "000" reply reveals the number in place of
     * the hiding button. Any other code passes the entity and the reply to
     * SetViewPermissionDialogUtils.
     */
    private void getShelterContact() {
        Map<String, String> params = new HashMap<>();
        params.put("supplyId", entity.getId());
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
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            mTvContactInformation.setText("联系电话：" + baseBean.getData());
                            // Keeps `entity` in step with the number now shown on screen.
                            entity.setUserPhone(baseBean.getData());
                            mLlContact.setVisibility(View.VISIBLE);
                            mIvShelterContact.setVisibility(View.GONE);
                        } else {
                            new SetViewPermissionDialogUtils(mActivity).setSupplyDemandDetailsContactInformation(
                                    entity, baseBean);
                        }
                    }
                });
    }


    /**
     * 供求 -- 关闭供求信息
     */

    private void supplyDemandClose() {
        // The post id is sent as a string under "ids". Only code "000" finishes the screen, and
        // any other reply is ignored silently.
        Map<String, String> params = new HashMap<>();
        params.put("ids", "" + entity.getId());
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/supply/remove"))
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
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            finish();
                            // The event is posted after finish(). Every SupplyDemandRefreshBus
                            // subscriber receives it, including this class's onEvent.
                            EventBus.getDefault().post(new SupplyDemandRefreshBus());
                        }
                    }
                });
    }

    /**
     * 供求 -- 编辑供求信息
     */

    private void supplyDemandEdit() {
        Bundle bundle = new Bundle();
        // Sends the whole response bean under the key "supplyDetailsBean". It is null if no load
        // has succeeded yet.
        bundle.putSerializable("supplyDetailsBean", supplyDemandDetailsBean);
        UiManager.startActivity(mActivity, SupplyDemandModificationActivity.class, bundle);
    }


    /**
     * Receives clicks from the title bar, since initTitle registers this activity as the
     * left-button listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_imageview://返回
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because loadData's callback ends up touching views. Any
     * SupplyDemandRefreshBus posted anywhere reloads the post with the stored supplyId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus refresh) {
        loadData();
    }
}
