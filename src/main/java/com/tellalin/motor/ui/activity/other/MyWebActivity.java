/*
 * Shows the "url" extra in a WebView with JavaScript and DOM storage turned on. The title bar
 * shows the "name" extra, and its back arrow finishes the screen. initView reads both extras and
 * sets up the WebView, initTitle then uses name, and initData loads url. Because of this, the
 * extras must be read in initView and not in a later step.
 */
package com.tellalin.motor.ui.activity.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.view.TitleBuilderView;

/**
 * Web page titled with the "name" extra, loading the "url" extra (agreements, policies).
 */
public class MyWebActivity extends MyBaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    private String name;
    private String url;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_web;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Tints the status bar with the title bar's colour.
        ImmersionBar.with(this).statusBarColor(R.color.title_bg).init();
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // Links open inside this page rather than in a browser.
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initTitle() {
        // The builder is not kept, since the title is set once and never changed.
        new TitleBuilderView(this).setMiddleTitleText(name)
                .setLeftTextOrImageListener(view -> finish());
    }

    @Override
    protected void initData() {
        webview.loadUrl(url);
    }

    @Override
    protected void initListener() {

    }
}
