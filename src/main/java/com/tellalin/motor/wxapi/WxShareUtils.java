package com.tellalin.motor.wxapi;

import android.content.Context;

import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.motor.R;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat helpers through the open SDK.
 */
public class WxShareUtils {

    /** Launches WeChat, or says it is not installed. */
    public static void openWx(Context context) {
        if (!WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_app_id)).openWXApp()) {
            ToastUtil.showShort(context, "您还未安装微信");
        }
    }
}
