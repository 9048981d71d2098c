/*
 * Connects the DemandReleaseActivity form to its layout: text inputs, labels, a RecyclerView and
 * nine clickable views are looked up under one root and written into the activity's fields. Eight
 * of the clickable views are both fields and click targets, while the release button only takes
 * clicks. Every listener forwards the tapped view to the activity's single onViewClicked(View)
 * handler. Each click view is also kept in a private field so that unbind can detach its listener
 * after clearing the activity's fields. Construction must follow setting the content view, and
 * unbind may be called only once.
 */
package com.tellalin.motor.ui.activity.demand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class DemandReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value marks a finished unbind.
   */
  private DemandReleaseActivity target;

  /**
   * Kept only so unbind can reach the view again and set its listener back to null.
   */
  private View classificationClickView;

  private View oldNewClickView;

  private View installationModeClickView;

  private View provinceClickView;

  private View cityClickView;

  private View districtClickView;

  private View videoUrlClickView;

  private View unitClickView;

  private View releaseClickView;

  public DemandReleaseActivity_ViewBinding(DemandReleaseActivity target) {
    // Searches from the decor view, which covers the full window content.
    this(target, target.getWindow().getDecorView());
  }

  public DemandReleaseActivity_ViewBinding(final DemandReleaseActivity target, View source) {
    this.target = target;

    View view;
    // If this or any later required id is missing, or its view has another type, an
    // IllegalStateException naming the field is thrown and the constructor stops part way, leaving
    // the fields assigned before it in place.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
    // A single findRequiredView result serves both the field cast and the click listener, so the
    // two refer to the same view object.
    view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
    target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
    classificationClickView = view;
    // Debounced, so a second tap delivered before the first click has been handed off is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_number, "field 'mTvNumber'", TextView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.id_et_number, "field 'mEtNumber'", EditText.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
    target.mTvSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_tv_supply_demand_details, "field 'mTvSupplyDemandDetails'", TextView.class);
    target.mEtSupplyDemandDetails = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_details, "field 'mEtSupplyDemandDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_old_new, "field 'mTvOldNew' and method 'onViewClicked'");
    target.mTvOldNew = Utils.castView(view, R.id.id_tv_old_new, "field 'mTvOldNew'", TextView.class);
    oldNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_installation_mode, "field 'mTvInstallationMode' and method 'onViewClicked'");
    target.mTvInstallationMode = Utils.castView(view, R.id.id_tv_installation_mode, "field 'mTvInstallationMode'", TextView.class);
    installationModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.id_et_power, "field 'mEtPower'", EditText.class);
    target.mEtSpeed = Utils.findRequiredViewAsType(source, R.id.id_et_speed, "field 'mEtSpeed'", EditText.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
    // The three region views go to fields whose names differ from their ids (id_tv_district is
    // bound to mSelectCountyTv), so a search by id name will not find the matching field name.
    view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mSelectProvinceTv' and method 'onViewClicked'");
    target.mSelectProvinceTv = Utils.castView(view, R.id.id_tv_province, "field 'mSelectProvinceTv'", TextView.class);
    provinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mSelectCityTv' and method 'onViewClicked'");
    target.mSelectCityTv = Utils.castView(view, R.id.id_tv_city, "field 'mSelectCityTv'", TextView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mSelectCountyTv' and method 'onViewClicked'");
    target.mSelectCountyTv = Utils.castView(view, R.id.id_tv_district, "field 'mSelectCountyTv'", TextView.class);
    districtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mIvVideoUrl is an ImageView; a layout change to another widget type would fail in castView.
    view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
    target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
    videoUrlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUnit uses the id R.id.tvUnit, without the id_ prefix that most other ids here carry.
    view = Utils.findRequiredView(source, R.id.tvUnit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = Utils.castView(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    unitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // id_btn_release has no activity field, so only its listener and the saved click view refer to
    // it.
    view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
    releaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears target before any other work, so a repeated call throws at once.
    DemandReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's fields read null, so activity code that dereferences
    // them after unbind would throw NullPointerException.
    target.mEtTitle = null;
    target.mTvClassification = null;
    target.recyclerView = null;
    target.mTvNumber = null;
    target.mEtNumber = null;
    target.mEtPrice = null;
    target.mTvSupplyDemandDetails = null;
    target.mEtSupplyDemandDetails = null;
    target.mTvOldNew = null;
    target.mTvInstallationMode = null;
    target.mEtPower = null;
    target.mEtSpeed = null;
    target.mEtContacts = null;
    target.mEtContactNumber = null;
    target.mSelectProvinceTv = null;
    target.mSelectCityTv = null;
    target.mSelectCountyTv = null;
    target.mIvVideoUrl = null;
    target.tvUnit = null;

    // Listeners are removed in the same order they were added; each anonymous listener holds
    // target, so leaving one set would keep the activity reachable from its view.
    classificationClickView.setOnClickListener(null);
    classificationClickView = null;
    oldNewClickView.setOnClickListener(null);
    oldNewClickView = null;
    installationModeClickView.setOnClickListener(null);
    installationModeClickView = null;
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    districtClickView.setOnClickListener(null);
    districtClickView = null;
    videoUrlClickView.setOnClickListener(null);
    videoUrlClickView = null;
    unitClickView.setOnClickListener(null);
    unitClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
  }
}
