/*
 * Wires RegisterActivity's views to its fields and routes four clickable views to onViewClicked.
 * The constructor looks up each id under the source view and assigns the activity's field. Each
 * clickable view gets a debounced listener and is kept privately so unbind can detach it. unbind
 * nulls the five fields and the listeners, and refuses to run twice.
 */
package com.tellalin.motor.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;
import com.tellalin.motor.view.ClearWriteEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewIdIvBack;

  private View viewRegisterSendCodeTv;

  private View viewRegisterPasswordSeeIv;

  private View viewRegisterBt;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming mPhoneEt if the id is missing or the view is not a
    // ClearWriteEditText.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'mPhoneEt'", ClearWriteEditText.class);
    // The send-code view is both a field and a click target. It is looked up once, cast to
    // TextView and given the listener.
    view = Utils.findRequiredView(source, R.id.register_send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
    target.mSendCodeTv = Utils.castView(view, R.id.register_send_code_tv, "field 'mSendCodeTv'", TextView.class);
    viewRegisterSendCodeTv = view;
    // The debounced listener ignores a click that comes before the previous debounced click has
    // been handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'mCodeEt'", ClearWriteEditText.class);
    view = Utils.findRequiredView(source, R.id.register_password_see_iv, "field 'mSeePwdIv' and method 'onViewClicked'");
    target.mSeePwdIv = Utils.castView(view, R.id.register_password_see_iv, "field 'mSeePwdIv'", ImageView.class);
    viewRegisterPasswordSeeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPswEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'mPswEt'", ClearWriteEditText.class);
    // Back and submit are click-only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.id_iv_back, "method 'onViewClicked'");
    viewIdIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_bt, "method 'onViewClicked'");
    viewRegisterBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind nulls target; a second call throws here.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mSendCodeTv = null;
    target.mCodeEt = null;
    target.mSeePwdIv = null;
    target.mPswEt = null;

    // Removes all four listeners so no tap reaches onViewClicked after unbinding.
    viewIdIvBack.setOnClickListener(null);
    viewIdIvBack = null;
    viewRegisterSendCodeTv.setOnClickListener(null);
    viewRegisterSendCodeTv = null;
    viewRegisterPasswordSeeIv.setOnClickListener(null);
    viewRegisterPasswordSeeIv = null;
    viewRegisterBt.setOnClickListener(null);
    viewRegisterBt = null;
  }
}
