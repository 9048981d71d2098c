/*
 * Connects IndustryOverviewDetailActivity to its layout. It stores the back image, web view, share
 * text and collect text in the activity's fields. Clicks on the back, share and collect views go
 * to the activity's onViewClicked through debounced listeners. unbind nulls those fields and
 * detaches the three listeners through the view references kept here, since each listener holds
 * the activity.
 */
package com.tellalin.motor.ui.activity.industrydata;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class IndustryOverviewDetailActivity_ViewBinding implements Unbinder {
  private IndustryOverviewDetailActivity target;

  /**
   * The three View fields exist so unbind can remove the listeners after the activity fields are
   * gone.
   */
  private View viewIvBack;

  private View viewTvCollect;

  private View viewTvShare;

  public IndustryOverviewDetailActivity_ViewBinding(IndustryOverviewDetailActivity target) {
    // Searches from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryOverviewDetailActivity_ViewBinding(final IndustryOverviewDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced: a click that arrives while an earlier debounced click is pending is dropped, so a
    // double tap on back finishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndustryOverviewDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.webview = null;
    target.tvShare = null;
    target.tvCollect = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
