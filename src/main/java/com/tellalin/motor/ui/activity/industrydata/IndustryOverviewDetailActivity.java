/*
 * Shows an industry overview as a web page whose address comes from a detail request, with collect
 * and share actions. initView reads the id from the intent and configures the WebView, and
 * initData fetches the detail, loads its detailUrl, stores the overview in data and sets the
 * collect label. A collect tap posts to an add or cancel endpoint chosen from data's collect flag,
 * and on success broadcasts a refresh event and calls initData again, which reloads the page and
 * the label.
 */
package com.tellalin.motor.ui.activity.industrydata;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.bus.OverViewCollectRefreshEvent;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.entity.industrydata.OverViewDetailBean;
import com.tellalin.motor.entity.industrydata.OverviewBean;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class IndustryOverviewDetailActivity extends MyBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Set only on a "000" detail response. The share and collect taps do nothing until it is.
     */
    private OverviewBean data;
    /**
     * Overview id from the intent extra "id", sent as overviewId by both the detail and collect
     * requests.
     */
    private String id;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // The status bar is tinted with title_bg, and dark status icons keep them readable on it.
        ImmersionBar.with(this).statusBarColor(R.color.title_bg).statusBarDarkFont(true).init();

        id = getIntent().getStringExtra("id");
        webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists from API 21. MIXED_CONTENT_ALWAYS_ALLOW lets
        // http resources load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 30 means the page starts at 30 percent scale, which works together with the overview
        // mode and wide viewport below to fit wide pages on screen.
        webview.setInitialScale(30);
        webview.getSettings().setDisplayZoomControls(true);
        webview.getSettings().setLoadsImagesAutomatically(true);  //支持自动加载图片
        webview.getSettings().setLoadWithOverviewMode(true);   //设置加载进来的页面自适应手机屏幕
        webview.getSettings().setUseWideViewPort(true);   //设置此属性，可任意比例缩放。大视图模式
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);   //设置布局算法
        webview.setHorizontalScrollBarEnabled(false);//禁用水平滚动条
        webview.getSettings().setJavaScriptEnabled(true);   //支持js
        webview.getSettings().setSupportZoom(true);       //支持缩放功能
        webview.getSettings().setBuiltInZoomControls(true);
        // LOAD_NO_CACHE makes every load, including the reload after collecting, come from the
        // network.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);    //关闭webview中缓存
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int density = metrics.densityDpi;
        // Zoom is chosen by exact density: DENSITY_HIGH (240 dpi) gets FAR, DENSITY_MEDIUM (160
        // dpi) gets MEDIUM, and anything else, such as 480 dpi, gets CLOSE.
        if (density == DisplayMetrics.DENSITY_HIGH) {   //设置缩放比例
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        webview.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
    }

    @Override
    protected void initData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("overviewId", id);
        // The Authorization header is added only when a token exists, so the detail is requested
        // either way.
        GetBuilder builder = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/IndustryOverview/getIndustryOverviewDetail")).params(map);
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("概述详情" + e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("概述详情" + response);
                        OverViewDetailBean bean = JSON.parseObject(response, OverViewDetailBean.class);
                        if (bean.getCode().equals("000")) {
                            // The page URL comes straight from the response's data, and a
                            // non-"000" code leaves both the page and data as they were.
                            webview.loadUrl(bean.getData().getDetailUrl());
                            data = bean.getData();
                            if (data.isCollect()) {
                                LogUtils.e("已收藏");
                                tvCollect.setText("已收藏");
                            } else {
                                LogUtils.e("未收藏");
                                tvCollect.setText("未收藏");
                            }

                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_collect, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_collect:
                // Collect and share read data's fields, so both taps are ignored until a detail
                // response has succeeded.
                if (data == null) return;
                collect();
                break;
            case R.id.tv_share:
                if (data == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("shareDesc", data.getShareContent());
                bundle.putString("shareTitle", data.getShareTitle());
                // The overview id is put in WXCallBack's static field before ShareActivity starts,
                // so code that reads it sees this overview.
                WXCallBack.detailsId = data.getId();
                UiManager.startActivity(mActivity, ShareActivity.class, bundle);
                break;
        }
    }

    /**
     * Uses the flag from the last successful detail: collected posts to cancel, otherwise to add;
     * the header is always sent here.
     */
    private void collect() {
        String url = "";
        if (data.isCollect()) {
            url = InterfaceUrl.getInterfaceUrl("/IndustryOverview/collect/cancel");
        } else {
            url = InterfaceUrl.getInterfaceUrl("/IndustryOverview/collect/add");
        }
        HashMap map = new HashMap<String, String>();
        map.put("overviewId", id);
        OkHttpUtils.post().url(url)
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                        // data has not changed since the tap, so its flag tells which action
                        // failed and picks the failure toast.
                        if (data.isCollect()) {
                            ToastUtil.showShort(mActivity, "取消失败");
                        } else {
                            ToastUtil.showShort(mActivity, "收藏失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if ("000".equals(baseBean.getCode())) {
                            ToastUtil.showShort(mActivity, baseBean.getMessage());
                            // Listeners for OverViewCollectRefreshEvent can refresh, and initData
                            // fetches the detail again so the label shows the new state.
                            EventBus.getDefault().post(new OverViewCollectRefreshEvent());
                            initData();
                        }
                    }
                });
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_industry_overview_detail;
    }

    @Override
    protected void initListener() {

    }
}
