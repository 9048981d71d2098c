/*
 * Wires PersonalInfoActivity's views to its fields and sends eight clickable views to one handler.
 * The constructor looks up each id under the source view and casts it to the field's type.
 * Clickable views get a debounced listener that forwards to target.onViewClicked, which must
 * therefore distinguish them by id. Those views are also kept in private fields so unbind can
 * detach their listeners. unbind nulls the thirteen activity fields, then the listeners, and
 * throws if called a second time.
 */
package com.tellalin.motor.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;
import com.tellalin.motor.view.ClearWriteEditText;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and that null is the already-cleared
   * signal.
   */
  private PersonalInfoActivity target;

  /**
   * The eight clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewIdLlIdentity;

  private View viewIdIvHeadPortrait;

  private View viewIdTvIdentity;

  private View viewIdTvProvince;

  private View viewIdTvCity;

  private View viewIdTvDistrict;

  private View viewIdLlHeadPortrait;

  private View viewBtnSave;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The first seven views are both fields and click targets. Each is found once, cast to the
    // field's type, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
    target.mIvHeadPortrait = Utils.castView(view, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
    viewIdIvHeadPortrait = view;
    // The debounced listener drops a click that arrives before the last debounced click has been
    // handled, then passes the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_identity, "field 'mTvIdentity' and method 'onViewClicked'");
    target.mTvIdentity = Utils.castView(view, R.id.id_tv_identity, "field 'mTvIdentity'", TextView.class);
    viewIdTvIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
    viewIdTvProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // City, province and district each forward to the same handler, which separates them by id.
    view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
    viewIdTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mTvDistrict' and method 'onViewClicked'");
    target.mTvDistrict = Utils.castView(view, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
    viewIdTvDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_head_portrait, "field 'mLlHeadPortrait' and method 'onViewClicked'");
    // Both the head-portrait image and its row forward to onViewClicked; the handler distinguishes
    // the two by id.
    target.mLlHeadPortrait = Utils.castView(view, R.id.id_ll_head_portrait, "field 'mLlHeadPortrait'", LinearLayout.class);
    viewIdLlHeadPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_identity, "field 'mLlIdentity' and method 'onViewClicked'");
    target.mLlIdentity = Utils.castView(view, R.id.id_ll_identity, "field 'mLlIdentity'", LinearLayout.class);
    viewIdLlIdentity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six text inputs are bound as fields only, with no click handling. A missing id or a wrong
    // type makes the lookup throw IllegalStateException naming the field.
    target.mEtMemberName = Utils.findRequiredViewAsType(source, R.id.id_et_member_name, "field 'mEtMemberName'", ClearWriteEditText.class);
    target.mEtCorporateName = Utils.findRequiredViewAsType(source, R.id.id_et_corporate_name, "field 'mEtCorporateName'", ClearWriteEditText.class);
    target.mEtDemandInformation = Utils.findRequiredViewAsType(source, R.id.id_et_demand_information, "field 'mEtDemandInformation'", ClearWriteEditText.class);
    target.mEtSupplyInformation = Utils.findRequiredViewAsType(source, R.id.id_et_supply_information, "field 'mEtSupplyInformation'", ClearWriteEditText.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.id_et_contacts, "field 'mEtContacts'", ClearWriteEditText.class);
    // This field is a plain EditText, unlike the five ClearWriteEditText fields above. Its layout
    // id reads corporate_details even though the field name reads CompanyDetails.
    target.mEtCompanyDetails = Utils.findRequiredViewAsType(source, R.id.id_et_corporate_details, "field 'mEtCompanyDetails'", EditText.class);
    // The save button is click-only, so no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirteen view fields the constructor assigned, so the activity no longer
    // references the layout.
    target.mIvHeadPortrait = null;
    target.mTvIdentity = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistrict = null;
    target.mLlHeadPortrait = null;
    target.mLlIdentity = null;
    target.mEtMemberName = null;
    target.mEtCorporateName = null;
    target.mEtDemandInformation = null;
    target.mEtSupplyInformation = null;
    target.mEtContacts = null;
    target.mEtCompanyDetails = null;

    // Detaches the listeners from the eight clickable views and drops the references; afterwards
    // no tap reaches onViewClicked.
    viewIdLlIdentity.setOnClickListener(null);
    viewIdLlIdentity = null;
    viewIdIvHeadPortrait.setOnClickListener(null);
    viewIdIvHeadPortrait = null;
    viewIdTvIdentity.setOnClickListener(null);
    viewIdTvIdentity = null;
    viewIdTvProvince.setOnClickListener(null);
    viewIdTvProvince = null;
    viewIdTvCity.setOnClickListener(null);
    viewIdTvCity = null;
    viewIdTvDistrict.setOnClickListener(null);
    viewIdTvDistrict = null;
    viewIdLlHeadPortrait.setOnClickListener(null);
    viewIdLlHeadPortrait = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
