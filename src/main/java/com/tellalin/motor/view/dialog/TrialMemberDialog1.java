package com.tellalin.motor.view.dialog;

import android.app.Activity;

import com.tellalin.motor.ui.activity.member.MyMoreMemberListActivity;
import com.tellalin.motor.view.TrialMemberDialog;

/**
 * Notice that a membership was opened for the user (in the back office), with a button to the
 * member list.
 */
public class TrialMemberDialog1 extends TrialMemberDialog {

    public TrialMemberDialog1(Activity activity) {
        super(activity, "您的会员已开通，快去看看吧", MyMoreMemberListActivity.class, null);
    }
}
