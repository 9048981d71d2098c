/*
 * Binds the three views of the supply-report screen into fields of SupplyReportActivity and wires
 * the submit button to its no-argument onViewClicked through a debounced listener. unbind() clears
 * those fields and the listener and may run only once.
 */
package com.tellalin.motor.ui.activity.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class SupplyReportActivity_ViewBinding implements Unbinder {
  private SupplyReportActivity target;

  private View confirmSubmissionClickView;

  public SupplyReportActivity_ViewBinding(SupplyReportActivity target) {
    // Searches the window's decor view, so the report layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyReportActivity_ViewBinding(final SupplyReportActivity target, View source) {
    this.target = target;

    View view;
    target.mEtReleaseContent = Utils.findRequiredViewAsType(source, R.id.circle_release_content_et, "field 'mEtReleaseContent'", EditText.class);
    target.mReportLv = Utils.findRequiredViewAsType(source, R.id.id_list_view_report, "field 'mReportLv'", ListView.class);
    target.circle_release_input_num_tv = Utils.findRequiredViewAsType(source, R.id.circle_release_input_num_tv, "field 'circle_release_input_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_btn_confirm_submission, "method 'onViewClicked'");
    confirmSubmissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument form, so the activity is not told which view was tapped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SupplyReportActivity target = this.target;
    // target is null after the first unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtReleaseContent = null;
    target.mReportLv = null;
    target.circle_release_input_num_tv = null;

    confirmSubmissionClickView.setOnClickListener(null);
    confirmSubmissionClickView = null;
  }
}
