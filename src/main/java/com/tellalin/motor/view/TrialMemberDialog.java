package com.tellalin.motor.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.elvaza.framelibrary.utils.UiManager;
import com.tellalin.motor.R;
import com.tellalin.motor.entity.FuseMyMemberBean;
import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;

/**
 * Notice of a trial membership with a button to the member list. It only informs; nothing is
 * granted here. Also the base of the other notice dialogs (text, button target).
 */
public class TrialMemberDialog extends Dialog {

    public TrialMemberDialog(Activity activity, FuseMyMemberBean bean) {
        this(activity, "恭喜您获得" + bean.getMemberFuseName() + "资格", MyMoreMemberListActivity.class, null);
    }

    protected TrialMemberDialog(Activity activity, String content, Class<?> target, Bundle extras) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_views_notice);
        ((TextView) findViewById(R.id.dialog_notice_content)).setText(content);
        findViewById(R.id.dialog_notice_ok).setOnClickListener(v -> {
            dismiss();
            if (extras == null) {
                UiManager.startActivity(activity, target);
            } else {
                UiManager.startActivity(activity, target, extras);
            }
        });
        findViewById(R.id.dialog_notice_close).setOnClickListener(v -> dismiss());
    }
}
