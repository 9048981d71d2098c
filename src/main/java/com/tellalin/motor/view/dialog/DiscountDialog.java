package com.tellalin.motor.view.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.tellalin.motor.ui.activity.mine.MyDiscountListActivity;
import com.tellalin.motor.view.TrialMemberDialog;

/**
 * Notice of a new coupon with a button to the user's coupon list.
 */
public class DiscountDialog extends TrialMemberDialog {

    public DiscountDialog(Activity activity, String amountOfMoney) {
        super(activity, "获得" + amountOfMoney + "元优惠券", MyDiscountListActivity.class, where());
    }

    private static Bundle where() {
        Bundle bundle = new Bundle();
        bundle.putString("where", "MINE");
        return bundle;
    }
}
