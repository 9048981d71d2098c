/*
 * Wires SetUpActivity's views: binds its three view fields and attaches a click listener to
 * thirteen rows, each forwarding the clicked view to onViewClicked, which picks the action by its
 * id. Views are looked up in the window's decor view or in a given root, and a missing or mistyped
 * view throws, naming the field or method. Each clickable view is kept in a field so that unbind
 * can detach its listener. unbind then nulls the activity's fields and the kept views, and works
 * only once.
 */
package com.tellalin.motor.ui.activity.setup;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other view
   * fields below.
   */
  private View viewLoginOut;

  private View viewFunctionIntroduction;

  private View viewChangePsw;

  private View viewClearCache;

  private View viewFeedback;

  private View viewAboutUs;

  private View viewUserTerms;

  private View viewPushSettings;

  private View viewQualificationPublicity;

  private View viewUpdate;

  private View viewAuthority;

  private View viewCancellationTerms;

  private View viewPrivacyPolicy;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.my_update_hint_tv, "field 'mVersionTv'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast to TextView for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.my_custom_set_loginout_tv, "field 'mLoginOutTv' and method 'onViewClicked'");
    target.mLoginOutTv = Utils.castView(view, R.id.my_custom_set_loginout_tv, "field 'mLoginOutTv'", TextView.class);
    viewLoginOut = view;
    // DebouncingOnClickListener shares one enable flag across all such listeners, so after one
    // click any further click on these views is ignored until a re-enable posted to the main
    // thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch gets only its field here; its click listener is set in the activity's
    // initListener.
    target.mSwitchPersonalizedRecommendation = Utils.findRequiredViewAsType(source, R.id.id_switch_personalized_recommendation, "field 'mSwitchPersonalizedRecommendation'", Switch.class);
    // Found only as a click target, so the view is not cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.id_ll_business_service_function_introduction, "method 'onViewClicked'");
    viewFunctionIntroduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_change_psw_rl, "method 'onViewClicked'");
    viewChangePsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear-cache row forwards like the rest; onViewClicked opens the system app-details page
    // for it.
    view = Utils.findRequiredView(source, R.id.id_ll_clear_cache, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_feedback_rl, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_aboutus_rl, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_user_terms_rl, "method 'onViewClicked'");
    viewUserTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_push_settings_rl, "method 'onViewClicked'");
    viewPushSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_qualification_publicity_rl, "method 'onViewClicked'");
    viewQualificationPublicity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The update row's click ends in onViewClicked creating a new update check each time.
    view = Utils.findRequiredView(source, R.id.fragment_me_update_rl, "method 'onViewClicked'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_authority_rl, "method 'onViewClicked'");
    viewAuthority = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_cancellation_terms_rl, "method 'onViewClicked'");
    viewCancellationTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_privacy_policy_rl, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // nulled fields.
    this.target = null;

    // Dropping these references lets the activity no longer hold views after unbind.
    target.mVersionTv = null;
    target.mLoginOutTv = null;
    target.mSwitchPersonalizedRecommendation = null;

    // Each listener is removed before its view reference is dropped, so a later click on a
    // still-attached view no longer reaches the activity.
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewFunctionIntroduction.setOnClickListener(null);
    viewFunctionIntroduction = null;
    viewChangePsw.setOnClickListener(null);
    viewChangePsw = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewUserTerms.setOnClickListener(null);
    viewUserTerms = null;
    viewPushSettings.setOnClickListener(null);
    viewPushSettings = null;
    viewQualificationPublicity.setOnClickListener(null);
    viewQualificationPublicity = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewAuthority.setOnClickListener(null);
    viewAuthority = null;
    viewCancellationTerms.setOnClickListener(null);
    viewCancellationTerms = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
