/*
 * Binds DemandReportActivity's text input, list and character counter by id and routes the confirm
 * button's clicks to its no-argument onViewClicked(). The button view is saved so that unbind,
 * which may run only once, can remove its listener after nulling the three fields.
 */
package com.tellalin.motor.ui.activity.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class DemandReportActivity_ViewBinding implements Unbinder {
  private DemandReportActivity target;

  private View confirmSubmissionClickView;

  public DemandReportActivity_ViewBinding(DemandReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemandReportActivity_ViewBinding(final DemandReportActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type raises IllegalStateException naming the field.
    target.mEtReleaseContent = Utils.findRequiredViewAsType(source, R.id.circle_release_content_et, "field 'mEtReleaseContent'", EditText.class);
    target.mReportLv = Utils.findRequiredViewAsType(source, R.id.id_list_view_report, "field 'mReportLv'", ListView.class);
    target.circle_release_input_num_tv = Utils.findRequiredViewAsType(source, R.id.circle_release_input_num_tv, "field 'circle_release_input_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_confirm_submission, "method 'onViewClicked'");
    confirmSubmissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DemandReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before teardown makes a second unbind throw.
    this.target = null;

    target.mEtReleaseContent = null;
    target.mReportLv = null;
    target.circle_release_input_num_tv = null;

    // Detaching the listener drops the reference from the button to the activity that the listener
    // held.
    confirmSubmissionClickView.setOnClickListener(null);
    confirmSubmissionClickView = null;
  }
}
