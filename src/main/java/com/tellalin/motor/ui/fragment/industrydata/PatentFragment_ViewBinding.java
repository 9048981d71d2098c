/*
 * Fills PatentFragment's rlv and smRefresh from a root view and nulls them on unbind. The
 * constructor must run before the fragment reads either field. Calling unbind a second time
 * throws, because target is already null by then.
 */
package com.tellalin.motor.ui.fragment.industrydata;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.motor.R;

public class PatentFragment_ViewBinding implements Unbinder {
    private PatentFragment target;
    public PatentFragment_ViewBinding(PatentFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the view with this id is missing or has another type,
        // and names the field in the message.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.smRefresh = Utils.findRequiredViewAsType(source, R.id.sm_refresh, "field 'smRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PatentFragment _target = this.target;
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeat call fail at the check above.
        this.target = null;
        _target.rlv = null;
        _target.smRefresh = null;
    }
}
