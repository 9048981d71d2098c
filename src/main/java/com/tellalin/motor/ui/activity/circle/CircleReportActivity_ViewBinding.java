/*
 * Connects CircleReportActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field, and wires the submit button to onViewClicked through a
 * debouncing listener. unbind undoes all of this, and calling it a second time throws.
 */
package com.tellalin.motor.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class CircleReportActivity_ViewBinding implements Unbinder {
  private CircleReportActivity target;

  private View viewIdBtnConfirmSubmission;

  public CircleReportActivity_ViewBinding(CircleReportActivity target) {
    // The one-argument form binds against the whole window, so the views are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CircleReportActivity_ViewBinding(final CircleReportActivity target, View source) {
    this.target = target;

    View view;
    target.mEtReleaseContent = Utils.findRequiredViewAsType(source, R.id.circle_release_content_et, "field 'mEtReleaseContent'", EditText.class);
    target.mReportLv = Utils.findRequiredViewAsType(source, R.id.id_list_view_report, "field 'mReportLv'", ListView.class);
    target.circle_release_input_num_tv = Utils.findRequiredViewAsType(source, R.id.circle_release_input_num_tv, "field 'circle_release_input_num_tv'", TextView.class);
    // The button is kept in a field only so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.id_btn_confirm_submission, "method 'onViewClicked'");
    viewIdBtnConfirmSubmission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CircleReportActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of acting
    // on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtReleaseContent = null;
    target.mReportLv = null;
    target.circle_release_input_num_tv = null;

    viewIdBtnConfirmSubmission.setOnClickListener(null);
    viewIdBtnConfirmSubmission = null;
  }
}
