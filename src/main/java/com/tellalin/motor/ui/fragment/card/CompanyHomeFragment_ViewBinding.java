/*
 * Binds CompanyHomeFragment's view fields to the inflated layout and sends clicks on the download
 * view to onViewClicked. Each view is looked up by id, and construction fails if one is missing or
 * has the wrong type. The clicked view is also kept in vDownloadView so that unbind can later
 * remove its listener. unbind nulls the target first, so a second call throws, and then clears
 * every bound field.
 */
package com.tellalin.motor.ui.fragment.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class CompanyHomeFragment_ViewBinding implements Unbinder {
  private CompanyHomeFragment target;

  private View vDownloadView;

  public CompanyHomeFragment_ViewBinding(final CompanyHomeFragment target, View source) {
    this.target = target;

    View view;
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.ivAd1 = Utils.findRequiredViewAsType(source, R.id.iv_ad1, "field 'ivAd1'", ImageView.class);
    target.ivAd2 = Utils.findRequiredViewAsType(source, R.id.iv_ad2, "field 'ivAd2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_download, "field 'vDownload' and method 'onViewClicked'");
    target.vDownload = view;
    vDownloadView = view;
    // A debouncing listener, so a burst of rapid taps leads to one call to onViewClicked rather
    // than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.clAd = Utils.findRequiredViewAsType(source, R.id.cl_ad, "field 'clAd'", ConstraintLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.ivAd1 = null;
    target.ivAd2 = null;
    target.vDownload = null;
    target.clAd = null;
    target.tvNum = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    vDownloadView.setOnClickListener(null);
    vDownloadView = null;
  }
}
