/*
 * Binds the activity's tab layout, list and refresh layout fields from their layout ids, and
 * clears them again on unbind. The one-argument constructor looks the views up under the activity
 * window's decor view.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCircleActivity_ViewBinding(MyCircleActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCircleActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rlv = null;
    target.smRefresh = null;
  }
}
