/*
 * Builds a WeChat web-page share from three strings read once in initView; each comes from the
 * intent or, failing that, from a string resource. Tapping either target picks the scene. share
 * then checks that WeChat is installed, registers the app id, fills in the message and sends it.
 * The page closes only when the SDK accepts the request.
 */
package com.tellalin.motor.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.elvaza.framelibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tellalin.motor.R;
import com.tellalin.motor.base.MyBaseActivity;
import com.tellalin.motor.view.TitleBuilderView;

/**
 * 分享: sends a web page to a WeChat chat or the moments. Optional extras "shareTitle",
 * "shareDesc", "shareUrl"; a missing one falls back to the app's own share (app name, text, link).
 */
public class ShareActivity extends MyBaseActivity {

    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    @Override
    protected int initLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initBundle() {
    }

    @Override
    protected void initView() {
        shareTitle = extra("shareTitle", R.string.app_name);
        shareDesc = extra("shareDesc", R.string.share_app_desc);
        shareUrl = extra("shareUrl", R.string.share_app_url);
    }

    /**
     * An empty string counts as missing, as null does, so an extra of "" still yields the resource
     * text.
     */
    private String extra(String key, int def) {
        String value = getIntent().getStringExtra(key);
        return TextUtils.isEmpty(value) ? getString(def) : value;
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("分享").setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_moments})
    public void onViewClicked(View view) {
        // Any id other than the chat view is treated as moments; only the two bound views call
        // this method.
        share(view.getId() == R.id.tv_share_wechat ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }

    private void share(int scene) {
        // Registration happens per share and after the install check, so nothing is registered
        // when WeChat is missing.
        IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(mActivity, "您还未安装微信");
            return;
        }
        api.registerApp(getString(R.string.wx_app_id));
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDesc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "webpage" plus the current time in milliseconds, giving each request its own
        // tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // sendReq reports whether the request was handed to WeChat, not whether the user completed
        // the share.
        if (api.sendReq(req)) {
            finish();
        } else {
            ToastUtil.showShort(mActivity, "分享失败");
        }
    }
}
