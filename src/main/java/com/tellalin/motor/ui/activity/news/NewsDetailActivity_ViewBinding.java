/*
 * Binds NewsDetailActivity's web view field by view id from a root view and nulls it on unbind.
 * Without a root argument, the window's decor view is used.
 */
package com.tellalin.motor.ui.activity.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.widget.MyWebView;
import com.tellalin.motor.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MyWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A repeated unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
