/*
 * Wires LoginActivity's views to its fields and routes nine clickable views to a single method.
 * The constructor looks up each id under the source view and assigns the activity's fields. It
 * sets a debounced listener on each clickable view that forwards to target.onViewClicked, so that
 * method must tell views apart by id. It keeps the clickable views in private fields so that
 * unbind can later strip their listeners. unbind clears everything it set and can run only once
 * per binding.
 */
package com.tellalin.motor.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.widget.VerifyCodeView;
import com.tellalin.motor.R;
import com.tellalin.motor.view.ClearWriteEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and a second unbind detects that null
   * and throws.
   */
  private LoginActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener; nothing else reads
   * these fields.
   */
  private View viewIdIvBack;

  private View viewIdBtnRegistration;

  private View viewIdIvLoginPsdPasswordSee;

  private View viewIdBtnLoginPsd;

  private View viewIdTvLoginPermissionSetting;

  private View viewIdTvLoginQuickClause;

  private View viewIdTvLoginPrivacyClause;

  private View viewIdTvPsdForgetPsw;

  private View viewIdIvCallNow;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so setContentView must already have run; otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not a ClearWriteEditText. The quoted text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_login_psd_phone, "field 'mEtPhone'", ClearWriteEditText.class);
    target.mEtPsw = Utils.findRequiredViewAsType(source, R.id.id_et_login_psd_password, "field 'mEtPsw'", ClearWriteEditText.class);
    target.mCodeVc = Utils.findRequiredViewAsType(source, R.id.id_vc_login_psd_code, "field 'mCodeVc'", VerifyCodeView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.id_et_login_psd_code, "field 'mEtCode'", ClearWriteEditText.class);
    target.mCbPermissionSetting = Utils.findRequiredViewAsType(source, R.id.id_cb_permission_setting, "field 'mCbPermissionSetting'", CheckBox.class);
    // The password-eye view is both a field and a click target. It is looked up once, then cast,
    // and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.id_iv_login_psd_password_see, "field 'mSeePwdIv' and method 'onViewClicked'");
    target.mSeePwdIv = Utils.castView(view, R.id.id_iv_login_psd_password_see, "field 'mSeePwdIv'", ImageView.class);
    viewIdIvLoginPsdPasswordSee = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled. This guards against double taps firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining eight views are click-only. The activity gets no field for them; only the
    // local reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.id_iv_back, "method 'onViewClicked'");
    viewIdIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_registration, "method 'onViewClicked'");
    viewIdBtnRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_login_psd, "method 'onViewClicked'");
    viewIdBtnLoginPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_login_permission_setting, "method 'onViewClicked'");
    viewIdTvLoginPermissionSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_login_quick_clause, "method 'onViewClicked'");
    viewIdTvLoginQuickClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_login_privacy_clause, "method 'onViewClicked'");
    viewIdTvLoginPrivacyClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_psd_forget_psw, "method 'onViewClicked'");
    viewIdTvPsdForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_call_now, "method 'onViewClicked'");
    viewIdIvCallNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field. A repeat call then finds null and throws
    // instead of touching stale views.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the six view fields set in the constructor so the activity stops holding views after
    // unbinding.
    target.mEtPhone = null;
    target.mEtPsw = null;
    target.mCodeVc = null;
    target.mEtCode = null;
    target.mCbPermissionSetting = null;
    target.mSeePwdIv = null;

    // Removes the listeners from all nine clickable views before dropping the references, so no
    // later tap reaches onViewClicked.
    viewIdIvBack.setOnClickListener(null);
    viewIdIvBack = null;
    viewIdBtnRegistration.setOnClickListener(null);
    viewIdBtnRegistration = null;
    viewIdIvLoginPsdPasswordSee.setOnClickListener(null);
    viewIdIvLoginPsdPasswordSee = null;
    viewIdBtnLoginPsd.setOnClickListener(null);
    viewIdBtnLoginPsd = null;
    viewIdTvLoginPermissionSetting.setOnClickListener(null);
    viewIdTvLoginPermissionSetting = null;
    viewIdTvLoginQuickClause.setOnClickListener(null);
    viewIdTvLoginQuickClause = null;
    viewIdTvLoginPrivacyClause.setOnClickListener(null);
    viewIdTvLoginPrivacyClause = null;
    viewIdTvPsdForgetPsw.setOnClickListener(null);
    viewIdTvPsdForgetPsw = null;
    viewIdIvCallNow.setOnClickListener(null);
    viewIdIvCallNow = null;
  }
}
