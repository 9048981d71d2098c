/*
 * Turns an advertisement's jump settings into a single action on the given activity: either
 * dialing, or starting one of three screens with the jump value passed as an extra.
 */
package com.tellalin.motor.utlis;

import android.app.Activity;
import android.content.Intent;

import com.elvaza.framelibrary.utils.StringUtils;
import com.tellalin.motor.config.ClassificationModule;
import com.tellalin.motor.entity.advertisement.AdvertisementBean;
import com.tellalin.motor.ui.activity.home.PopularCompanyActivity;
import com.tellalin.motor.ui.activity.mine.MineShopActivity;
import com.tellalin.motor.ui.activity.other.MyWebActivity;

/**
 * Handles a tap on an advertisement by its jump kind: 1 dial, 2 company card, 3 web link,
 * 4 shop. jumpValue is the phone, user id or URL; an ad without one does nothing.
 */
public class AdClickUitls {

    /**
     * A null bean returns early, so callers may pass an ad straight from a list; a jump type that
     * matches no case falls to default and does nothing.
     */
    public static void onAdClick(Activity activity, AdvertisementBean bean) {
        if (bean == null || StringUtils.isEmpty(bean.getJumpValue())) {
            return;
        }
        String value = bean.getJumpValue();
        switch (bean.getJumpType()) {
            case ClassificationModule.CALL:
                CallPhoneUtils.DIALPhone(activity, value);
                break;
            case ClassificationModule.TURN_2_CARD:
                // The company-card screen and the shop screen both receive the value under the
                // same userId key.
                activity.startActivity(new Intent(activity, PopularCompanyActivity.class).putExtra("userId", value));
                break;
            case ClassificationModule.OUT_LINK:
                // The ad title goes out as name; when StringUtils reports it empty, an empty
                // string is sent in its place, so the extra is always a String.
                activity.startActivity(new Intent(activity, MyWebActivity.class)
                        .putExtra("name", StringUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle())
                        .putExtra("url", value));
                break;
            case ClassificationModule.SHOPS:
                activity.startActivity(new Intent(activity, MineShopActivity.class).putExtra("userId", value));
                break;
            default:
                break;
        }
    }
}
