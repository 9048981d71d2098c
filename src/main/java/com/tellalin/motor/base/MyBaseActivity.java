/*
 * Base activity that sets a dark-font status bar in the primary colour before super.onCreate runs
 * and keeps the screen width. It tracks whether it is in the foreground: resumed is true only
 * between onResume and onPause. The private loginRestrict routine resets the login state and shows
 * a non-cancelable dialog only while that flag is true.
 */
package com.tellalin.motor.base;

import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.elvaza.framelibrary.base.BaseActivity;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.ScreenUtil;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.tellalin.motor.R;
import com.tellalin.motor.bus.LoginInBus;
import com.tellalin.motor.ui.activity.user.LoginActivity;
import com.tellalin.motor.utlis.CallPhoneUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class MyBaseActivity extends BaseActivity {
    /**
     * Set true in onResume and false in onPause; loginRestrict reads it so that it never shows a
     * dialog in a paused activity.
     */
    boolean resumed;

    private int mWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
        super.onCreate(savedInstanceState);

        mWidth = ScreenUtil.getDisplayWidth(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }


    /**
     * 登录受限弹框
     */
    private void loginRestrict() {
        // The event post and the preference clear happen before the dialog is built, so they take
        // effect even when the activity is paused and no dialog appears.
        EventBus.getDefault().post(new LoginInBus(2));
        SPUtils.clear(this);
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("您好，您的账号登录已受限制，请联系客服，客服电话：12345678900，拨打");
        dialog.setYesTxt("马上登录");
        dialog.setCureTxt("联系客服");
        // The confirm button closes the dialog and opens LoginActivity; the other button dials the
        // number held in R.string.custom_phone.
        dialog.setOnSureButtonClickListener(dialog1 -> {
            dialog1.dismiss();
            Intent intent = new Intent(mActivity, LoginActivity.class);
            mActivity.startActivity(intent);
        });
        dialog.setOnCureButtonClickListener(dialog1 -> CallPhoneUtils.DIALPhone(mActivity,getResources().getString(R.string.custom_phone)));
        // setCancelable(false) is called after show, so back presses and outside taps cannot
        // dismiss the dialog.
        if (resumed) {
            dialog.show();
            dialog.setCancelable(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the superclass; it holds nothing to release.
        super.onDestroy();
    }
}
