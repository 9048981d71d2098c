package com.tellalin.motor.ui.activity.setup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class ChangePaswordActivity_ViewBinding implements Unbinder {
  private ChangePaswordActivity target;

  private View viewChangePswBt;

  public ChangePaswordActivity_ViewBinding(ChangePaswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePaswordActivity_ViewBinding(final ChangePaswordActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPswEt = Utils.findRequiredViewAsType(source, R.id.change_psw_old_et, "field 'mOldPswEt'", EditText.class);
    target.mNewPswEt = Utils.findRequiredViewAsType(source, R.id.change_psw_new_et, "field 'mNewPswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_psw_bt, "method 'onViewClicked'");
    viewChangePswBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePaswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPswEt = null;
    target.mNewPswEt = null;

    viewChangePswBt.setOnClickListener(null);
    viewChangePswBt = null;
  }
}
