/*
 * Binds NewsActivity's list and refresh-layout fields by view id from a root view and clears them
 * on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.tellalin.motor.ui.activity.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.rlvNews = Utils.findRequiredViewAsType(source, R.id.rlv_news, "field 'rlvNews'", RecyclerView.class);
    target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvNews = null;
    target.smRefresh = null;
  }
}
