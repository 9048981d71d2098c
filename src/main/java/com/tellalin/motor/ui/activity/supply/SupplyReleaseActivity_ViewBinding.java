/*
 * Binds the form views of a supply-release screen into fields of SupplyReleaseActivity and sends
 * taps on nine views to its onViewClicked(View), as a ButterKnife Unbinder. Text inputs are bound
 * as EditText fields. Selector-style text views and the video image get both a field and a
 * debounced click listener, and the release button gets a listener only. The nine clickable views
 * are kept in private fields. unbind() nulls the activity's nineteen view fields, then removes
 * each listener, and may be called only once.
 */
package com.tellalin.motor.ui.activity.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class SupplyReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; unbind() clears it, and a null value means the bindings were already
   * released.
   */
  private SupplyReleaseActivity target;

  /**
   * This field and the eight after it keep the clickable views only so that unbind() can detach
   * their listeners.
   */
  private View classificationClickView;

  private View oldNewClickView;

  private View installationModeClickView;

  private View unitClickView;

  private View provinceClickView;

  private View cityClickView;

  private View districtClickView;

  private View videoUrlClickView;

  private View releaseClickView;

  public SupplyReleaseActivity_ViewBinding(SupplyReleaseActivity target) {
    // Searches the whole window's decor view, so this form must run after the activity's layout is
    // in place, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyReleaseActivity_ViewBinding(final SupplyReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent or the view is
    // not of the requested class.
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.id_et_title, "field 'mEtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
    // The classification view is found once, cast for the field, and the same view is reused as
    // the click source.
    target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
    classificationClickView = view;
    // A debounced listener passes only the first of rapid taps and drops the rest until that tap
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this class calls the same onViewClicked with the tapped view, so the
        // activity must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The number has a TextView and a separate EditText under two ids, and both are bound.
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
    // The unit id has no id_ prefix, unlike its neighbours; the lookup uses the id exactly as
    // declared in R.
    view = Utils.findRequiredView(source, R.id.tvUnit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = Utils.castView(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    unitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtContactNumber = Utils.findRequiredViewAsType(source, R.id.id_et_contact_number, "field 'mEtContactNumber'", EditText.class);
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
    // The district id fills the field named mSelectCountyTv, so the field and id names differ
    // while pointing at the same view.
    view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mSelectCountyTv' and method 'onViewClicked'");
    target.mSelectCountyTv = Utils.castView(view, R.id.id_tv_district, "field 'mSelectCountyTv'", TextView.class);
    districtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
    target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
    videoUrlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The release button is bound for clicks only; the activity has no field for it.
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
    SupplyReleaseActivity target = this.target;
    // target is nulled before the field clearing below, so a repeated call always fails here
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvUnit = null;
    target.mEtContacts = null;
    target.mEtContactNumber = null;
    target.mSelectProvinceTv = null;
    target.mSelectCityTv = null;
    target.mSelectCountyTv = null;
    target.mIvVideoUrl = null;

    // The listeners capture the activity, so removing them keeps the views from holding it after
    // unbinding.
    classificationClickView.setOnClickListener(null);
    classificationClickView = null;
    oldNewClickView.setOnClickListener(null);
    oldNewClickView = null;
    installationModeClickView.setOnClickListener(null);
    installationModeClickView = null;
    unitClickView.setOnClickListener(null);
    unitClickView = null;
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    districtClickView.setOnClickListener(null);
    districtClickView = null;
    videoUrlClickView.setOnClickListener(null);
    videoUrlClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
  }
}
