/*
 * Binds IndustryDataActivity's tab strip and pager fields to their views and clears them again on
 * unbind.
 */
package com.tellalin.motor.ui.activity.industrydata;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tellalin.motor.R;

public class IndustryDataActivity_ViewBinding implements Unbinder {
  private IndustryDataActivity target;

  @UiThread
  public IndustryDataActivity_ViewBinding(IndustryDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryDataActivity_ViewBinding(IndustryDataActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IndustryDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
