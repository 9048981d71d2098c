package com.tellalin.motor.utlis;

import android.app.Activity;

import com.tellalin.motor.config.InterfaceUrl;
import com.tellalin.motor.config.JGApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Requests the user's coupons usable with one price template; the caller parses the reply
 * as DiscountListBean.
 */
public class GetCanUseDiscountUtil {

    public static void getCanUseDiscount(Activity activity, String modelId, StringCallback callback) {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/mine/getCouponCanUseList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .addParams("modelId", modelId)
                .build()
                .execute(callback);
    }
}
