/*
 * Looks up the function pager and the gesture hint image in the introduction layout, casts each to
 * its field type and stores it on the activity. unbind nulls both fields and throws
 * IllegalStateException if the binding was already cleared. No click listeners are installed.
 */
package com.tellalin.motor.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.motor.R;

public class FunctionIntroductionActivity_ViewBinding implements Unbinder {
    private FunctionIntroductionActivity target;

    public FunctionIntroductionActivity_ViewBinding(FunctionIntroductionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FunctionIntroductionActivity_ViewBinding(FunctionIntroductionActivity target, View source) {
        this.target = target;

        // Both views are required, so a layout lacking either id makes the constructor throw.
        target.mViewPagerFunction = Utils.findRequiredViewAsType(source, R.id.id_view_pager_function, "field 'mViewPagerFunction'", ViewPager.class);
        target.mIvGesture = Utils.findRequiredViewAsType(source, R.id.id_iv_gesture, "field 'mIvGesture'", ImageView.class);
    }

    @Override
    public void unbind() {
        FunctionIntroductionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPagerFunction = null;
        target.mIvGesture = null;
    }
}
