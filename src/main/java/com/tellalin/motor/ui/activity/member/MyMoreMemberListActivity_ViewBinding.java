/*
 * Connects MyMoreMemberListActivity's list field and the service icon's click to the activity when
 * constructed, and releases both in unbind.
 */
package com.tellalin.motor.ui.activity.member;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class MyMoreMemberListActivity_ViewBinding implements Unbinder {
  private MyMoreMemberListActivity target;

  private View ivServiceView;

  public MyMoreMemberListActivity_ViewBinding(MyMoreMemberListActivity target) {
    // Uses the window's decor view as the root for looking up views.
    this(target, target.getWindow().getDecorView());
  }

  public MyMoreMemberListActivity_ViewBinding(final MyMoreMemberListActivity target, View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onViewClicked'");
    ivServiceView = view;
    // A debouncing listener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyMoreMemberListActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;

    // Removing the listener drops the view's reference to the activity.
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
  }
}
