package com.tellalin.motor.utlis;

import android.app.Activity;
import android.content.Intent;

import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.tellalin.motor.config.JGApplication;
import com.tellalin.motor.entity.user.UserDetailsBean;
import com.tellalin.motor.ui.activity.user.LoginActivity;
import com.tellalin.motor.ui.activity.user.PersonalInfoActivity;

/**
 * Login and profile checks run before actions that need them. A failed check shows a prompt
 * and returns false.
 */
public class CheckLoginDialog {

    public static boolean againJudgeLogin(Activity activity) {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            return true;
        }
        showPrompt(activity, "您还未登录，请先登录", "去登录", LoginActivity.class);
        return false;
    }

    /**
     * The profile counts as complete when name, company and area are filled, the fields
     * PersonalInfoActivity saves and the release screens read.
     */
    public static boolean isTheDataPerfect(Activity activity) {
        UserDetailsBean bean = JGApplication.getUserTypeBean();
        if (bean != null && bean.getData() != null
                && StringUtils.isNotEmpty(bean.getData().getName())
                && StringUtils.isNotEmpty(bean.getData().getCompanyName())
                && StringUtils.isNotEmpty(bean.getData().getDistrict())) {
            return true;
        }
        showPrompt(activity, "您的资料还不完善，请先完善个人资料", "去完善", PersonalInfoActivity.class);
        return false;
    }

    private static void showPrompt(Activity activity, String content, String yes, Class<?> target) {
        GeneralDialog dialog = new GeneralDialog(activity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt(content);
        dialog.setYesTxt(yes);
        dialog.setCureTxt("取消");
        dialog.setOnSureButtonClickListener(d -> {
            d.dismiss();
            activity.startActivity(new Intent(activity, target));
        });
        dialog.setOnCureButtonClickListener(GeneralDialog::dismiss);
        dialog.show();
    }
}
