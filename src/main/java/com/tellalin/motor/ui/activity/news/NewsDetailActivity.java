/*
 * Shows one news item in a web view and offers to share it. initView reads the newsId and
 * shareTitle extras sent by NewsActivity and configures the web view. initData asks
 * "/news/getDetail" for that id, and on code "000" loads the returned data as a URL. share()
 * reuses that same URL and the title, checks login, sets static fields on WXCallBack and opens
 * ShareActivity.
 */
package com.tellalin.motor.ui.activity.news;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.elvaza.framelibrary.widget.MyWebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.BaseBean;
import com.tellalin.motor.ui.activity.mine.ShareActivity;
import com.tellalin.motor.utlis.CheckLoginDialog;
import com.tellalin.motor.view.TitleBuilderView;
import com.tellalin.motor.wxapi.WXCallBack;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 资讯详情
 */
public class NewsDetailActivity extends MyBaseActivity {

    @BindView(R.id.webview)
    MyWebView webview;
    String shareTitle;

    private String newsId;
    private BaseBean baseBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initView() {
        // Both extras are null if absent; newsId would then be sent as the string "null".
        newsId = getIntent().getStringExtra("newsId");
        shareTitle = getIntent().getStringExtra("shareTitle");
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false).init();

        // Lets the page load images from the network.
        webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.setInitialScale(30);  //相当于将当前界面适应手机界面为范围，类似缩小
        webview.getSettings().setDisplayZoomControls(true);//显示缩放控件，默认为true。
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setLoadWithOverviewMode(true);   //满屏
        webview.getSettings().setUseWideViewPort(true);  //设置此属性，可任意比例缩放。大视图模式
        //此方法可以让网页自适应屏幕的宽度
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 隐藏横向滚动条
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setJavaScriptEnabled(true);  //设置是否支持JS
        webview.getSettings().setSupportZoom(true); //是否支持缩放
        webview.getSettings().setBuiltInZoomControls(true); //是否显示缩放按钮
        // Pages are always fetched from the network, never served from the cache.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Default zoom follows screen density: high gives FAR, medium gives MEDIUM, and every
        // other density gives CLOSE.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        webview.getSettings().setDefaultTextEncodingName("utf-8");//设置编码

    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back_white)
                .setMiddleTitleText("资讯详情")
                .setMiddleTitleTextColor(Color.parseColor("#ffffff"))
                .setBackgroundRes(R.color.colorPrimary)
                .setLeftTextOrImageListener(view -> {
                    NewsDetailActivity.this.finish();
                })
                .setRightText("分享")
                .setRightTextColor(Color.parseColor("#ffffff"))
                .setRightTextListener(view -> share());
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        // Concatenation sends the id as a string, the form the endpoint's parameter map requires.
        params.put("newsId", "" + newsId);
        GetBuilder build = OkHttpUtils.get().url(InterfaceUrl.getInterfaceUrl("/news/getDetail")).params(params);
        // As in the list request, the token header is sent only when a token exists.
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token()))
            build.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());

        build.build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only logged, so baseBean keeps its earlier value and the page stays blank on a
                // first failure.
                LogUtils.i("资讯详情" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("资讯详情" + response);
                // Kept in a field because share() reuses its data. It is null until a response
                // arrives, and its data is null when the request failed.
                baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    // The response data is the page's URL, not its HTML.
                    webview.loadUrl(baseBean.getData());

                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private void share() {
        // Nothing to share before the detail has loaded, or after it failed.
        if (baseBean == null || baseBean.getData() == null) {
            return;
        }
        // Sharing continues only when CheckLoginDialog.againJudgeLogin returns true.
        if (CheckLoginDialog.againJudgeLogin(this)) {
            Bundle bundle = new Bundle();
            // The title also serves as the share description.
            bundle.putString("shareDesc", shareTitle);
            // The share URL is the detail URL.
            bundle.putString("shareUrl", baseBean.getData());
            bundle.putString("shareTitle", shareTitle);
            bundle.putString("shareType", "1");
            // These static fields are set before ShareActivity starts, and each later share
            // overwrites them.
            WXCallBack.detailsId = newsId;//要分享的内容id
            WXCallBack.moduleType = "1";
            UiManager.startActivity(this, ShareActivity.class, bundle);
        }
    }
}
