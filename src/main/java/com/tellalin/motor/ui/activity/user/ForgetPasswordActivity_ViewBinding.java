/*
 * Connects ForgetPasswordActivity's annotated fields and click handler to its layout, in the form
 * ButterKnife generates. The constructor looks up each required view in the source view, assigns
 * the six fields, and gives four views debouncing click listeners that all forward to
 * onViewClicked. unbind reverses this and may run once. The one-argument constructor uses the
 * activity window's decor view as the source.
 */
package com.tellalin.motor.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;
import com.tellalin.motor.view.ClearWriteEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the field when the id is absent from the
        // layout, so a layout edit that drops one of these ids fails at bind time.
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.forget_psw_phone_et, "field 'mPhoneEt'", ClearWriteEditText.class);
        // The send-code label is kept in a view field because it is both assigned to the activity
        // and a click source whose listener unbind must detach.
        view7f080170 = Utils.findRequiredView(source, R.id.forget_psw_send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
        target.mSendCodeTv = Utils.castView(view7f080170, R.id.forget_psw_send_code_tv, "field 'mSendCodeTv'", TextView.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.forget_psw_code_et, "field 'mCodeEt'", ClearWriteEditText.class);
        target.mSeePwdIv = Utils.findRequiredViewAsType(source, R.id.forget_password_see_iv, "field 'mSeePwdIv'", ImageView.class);
        target.mPswEt = Utils.findRequiredViewAsType(source, R.id.forget_psw_new_et, "field 'mPswEt'", ClearWriteEditText.class);
        view7f08016c = Utils.findRequiredView(source, R.id.forget_psw_bt, "field 'mCommitBt' and method 'onViewClicked'");
        target.mCommitBt = Utils.castView(view7f08016c, R.id.forget_psw_bt, "field 'mCommitBt'", Button.class);

        // Each listener passes the clicked view to onViewClicked, which switches on its id;
        // DebouncingOnClickListener filters rapid repeat clicks before that, on top of the
        // activity's own NoDoubleClickUtils check.
        view7f080170.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f08016c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and eye icons have no activity field; they are looked up only to attach click
        // listeners.
        view7f0801ef = Utils.findRequiredView(source, R.id.id_iv_back, "method 'onViewClicked'");
        view7f0801ef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f080201 = Utils.findRequiredView(source, R.id.id_iv_register_password_see, "method 'onViewClicked'");
        view7f080201.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // The first call clears target, so a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields and detaches every listener, so neither side keeps the
        // other reachable after unbinding.
        target.mPhoneEt = null;
        target.mSendCodeTv = null;
        target.mCodeEt = null;
        target.mSeePwdIv = null;
        target.mPswEt = null;
        target.mCommitBt = null;

        view7f080170.setOnClickListener(null);
        view7f080170 = null;
        view7f08016c.setOnClickListener(null);
        view7f08016c = null;
        view7f0801ef.setOnClickListener(null);
        view7f0801ef = null;
        view7f080201.setOnClickListener(null);
        view7f080201 = null;
    }

    /**
     * Kept only so unbind can remove the listeners the constructor set.
     */
    private View view7f080170;
    private View view7f08016c;
    private View view7f0801ef;
    private View view7f080201;
}
