/*
 * Wires the two administrator menu rows to the activity's onViewClicked handler through debounced
 * click listeners. Each listener passes the tapped view along so the handler can switch on its id.
 * No activity fields are assigned. The row views are kept here only so unbind can remove their
 * listeners, and unbind throws if it is called a second time.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class AdministratorsActivity_ViewBinding implements Unbinder {
    private AdministratorsActivity target;

    private View supplySeekAdministrationView;
    private View circleAdministrationView;

    public AdministratorsActivity_ViewBinding(AdministratorsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdministratorsActivity_ViewBinding(final AdministratorsActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as required, so a layout without this id fails when binding rather than on the
        // first tap.
        view = Utils.findRequiredView(source, R.id.id_ll_supply_seek_administration, "method 'onViewClicked'");
        supplySeekAdministrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_circle_administration, "method 'onViewClicked'");
        circleAdministrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // No activity fields were assigned, so unbind only needs the null check and the listener
        // removal.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        supplySeekAdministrationView.setOnClickListener(null);
        supplySeekAdministrationView = null;
        circleAdministrationView.setOnClickListener(null);
        circleAdministrationView = null;
    }
}
