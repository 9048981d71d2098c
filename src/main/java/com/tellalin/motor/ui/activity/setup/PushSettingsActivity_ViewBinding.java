/*
 * Binds PushSettingsActivity's two Switch fields to the views with their ids, looking them up in
 * the window's decor view or in a given root, and nulls them again on unbind. A missing view or
 * one of another type makes the lookup throw, naming the field. unbind works once; a second call
 * throws because target is already cleared.
 */
package com.tellalin.motor.ui.activity.setup;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class PushSettingsActivity_ViewBinding implements Unbinder {
  private PushSettingsActivity target;

  public PushSettingsActivity_ViewBinding(PushSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushSettingsActivity_ViewBinding(PushSettingsActivity target, View source) {
    this.target = target;

    target.mSwitchPushSettings = Utils.findRequiredViewAsType(source, R.id.id_switch_push_settings, "field 'mSwitchPushSettings'", Switch.class);
    target.mSwitchPersonalizedRecommendation = Utils.findRequiredViewAsType(source, R.id.id_switch_personalized_recommendation, "field 'mSwitchPersonalizedRecommendation'", Switch.class);
  }

  @Override
  public void unbind() {
    PushSettingsActivity target = this.target;
    // Guards against a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchPushSettings = null;
    target.mSwitchPersonalizedRecommendation = null;
  }
}
