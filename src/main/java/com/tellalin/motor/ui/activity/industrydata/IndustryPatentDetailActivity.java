/*
 * Shows one industry-data detail and lets the user collect or share it. initData requests the
 * detail by the intent's "id". A "000" answer fills the picture, title, content and collect label
 * and stores the parsed bean in data. Any other answer opens a dialog that always ends by closing
 * the screen. onViewClicked ignores collect and share until data is set. collect posts add or
 * cancel from the current state, and on success posts a refresh event and calls initData again.
 * The protected getters supply the paths, parameter key, picture and event, so a subclass can
 * reuse the whole flow.
 */
package com.tellalin.motor.ui.activity.industrydata;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.PatentCollectRefreshBus;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.industrydata.IndustryDetailBean;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.utlis.CallPhoneUtils;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 专利详情: picture, title and text of one patent (Bundle "id"), with a collect toggle and share.
 * A refused detail (membership gate) shows the purchase dialog. IndustryPhotoDetailActivity
 * shows a drawing through the hooks below.
 */
public class IndustryPatentDetailActivity extends MyBaseActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Set on a "000" detail; share and collect read it.
     */
    private IndustryDetailBean data;
    /**
     * Item id from the intent extra "id". It is sent as "id" to the detail request and under
     * getIdKey() to the collect request.
     */
    private String id;

    /**
     * Each getter below is called when a request is built, so an override affects every later
     * request.
     */
    protected String getDetailPath() {
        return "/industryInformation/getIndustryPatentDetail";
    }

    /**
     * Prefix of the collect paths, followed by "add" or "cancel".
     */
    protected String getCollectPath() {
        return "/industryInformation/collect/";
    }

    /**
     * Only the collect request uses this key; the detail request always sends the id as "id".
     */
    protected String getIdKey() {
        return "patentId";
    }

    protected String getPicture(IndustryDetailBean data) {
        return data.getPatentPicture();
    }

    /**
     * A new event object on each call, posted once per successful collect change.
     */
    protected Object getRefreshEvent() {
        return new PatentCollectRefreshBus();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_industry_data_detail;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.title_bg).statusBarDarkFont(true).init();
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initTitle() {
    }

    /**
     * Run again after a collect change, so the state comes from the server.
     */
    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl(getDetailPath())).params(map);
        // The token header is added only when a token exists, so the detail is still requested
        // without one. A refusal then arrives as a non-"000" code.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On a transport failure nothing is shown and data is left unchanged. If data was
                // never set, collect and share do nothing.
                LogUtils.i("详情" + e.toString());
            }

            @Override
            public void onResponse(String response, int i) {
                LogUtils.i("详情" + response);
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                // Every code other than "000" opens the gate dialog with the server message.
                if (!"000".equals(bean.getCode())) {
                    showGateDialog(bean.getMessage());
                    return;
                }
                // The data part of the same response is parsed a second time into the detail bean.
                // From here on, share and collect read this field.
                data = JSON.parseObject(bean.getData(), IndustryDetailBean.class);
                ImageLoaderManager.loadImage(mActivity, getPicture(data), ivImg);
                tvTitle.setText(data.getTitle());
                tvContent.setText(data.getContent());
                // The label follows the server flag: "已收藏" when collected, "未收藏" otherwise.
                tvCollect.setText(data.isCollect() ? "已收藏" : "未收藏");
            }
        });
    }

    /**
     * The user may not view it: buy a membership or call the service; either way the screen
     * closes.
     */
    private void showGateDialog(String message) {
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        // Shows the close button, a third way out beside the two action buttons.
        dialog.setCloseVisible(View.VISIBLE);
        dialog.setContentTxt(message);
        dialog.setYesTxt("在线购买");
        dialog.setCureTxt("联系客服");
        dialog.setOnSureButtonClickListener(d -> {
            d.dismiss();
            UiManager.startActivity(mActivity, MyMoreMemberListActivity.class);
            finish();
        });
        dialog.setOnCureButtonClickListener(d -> {
            d.dismiss();
            CallPhoneUtils.DIALPhone(mActivity, getResources().getString(R.string.custom_phone));
            finish();
        });
        dialog.setOnCloseButtonClickListener(d -> {
            d.dismiss();
            finish();
        });
        // The dialog cannot be cancelled, so back and outside taps do nothing. Each of the three
        // buttons dismisses it and finishes the activity, so the screen never stays open behind a
        // refusal.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_collect, R.id.tv_share})
    public void onViewClicked(View view) {
        // Back works before the detail has loaded; the other two clicks need data.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (data == null) {
            return;
        }
        if (view.getId() == R.id.tv_collect) {
            collect();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("shareDesc", data.getShareContent());
            bundle.putString("shareTitle", data.getShareTitle());
            // The item id goes into WXCallBack's static detailsId before ShareActivity starts.
            WXCallBack.detailsId = id;
            UiManager.startActivity(mActivity, ShareActivity.class, bundle);
        }
    }

    private void collect() {
        // The state captured at click time picks both the path and the failure toast. Example:
        // when isCollect is true the request goes to "/industryInformation/collect/cancel" and a
        // failure shows "取消失败"; when false it goes to the add path and a failure shows "收藏失败".
        boolean collect = data.isCollect();
        HashMap<String, String> map = new HashMap<>();
        map.put(getIdKey(), id);
        OkHttpUtils.post().url(InterfaceUrl.getInterfaceUrl(getCollectPath() + (collect ? "cancel" : "add")))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtils.i(e.toString());
                        ToastUtil.showShort(mActivity, collect ? "取消失败" : "收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // A non-"000" answer is only logged. The label stays as it was, because
                        // only initData sets it.
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // Lets the collect lists reload.
                            EventBus.getDefault().post(getRefreshEvent());
                            initData();
                        }
                    }
                });
    }
}
