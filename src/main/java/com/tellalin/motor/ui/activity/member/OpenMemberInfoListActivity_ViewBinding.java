/*
 * Looks up the member list screen's two header texts and two lists by resource id under a source
 * view, which defaults to the window's decor view, and stores them on the activity's fields. Each
 * lookup fails naming the field if the view is missing or of another type. No listeners are set;
 * unbind clears the four fields and throws if called again.
 */
package com.tellalin.motor.ui.activity.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvaza.framelibrary.widget.MyListView;
import com.tellalin.motor.R;

public class OpenMemberInfoListActivity_ViewBinding implements Unbinder {
    private OpenMemberInfoListActivity target;

    public OpenMemberInfoListActivity_ViewBinding(OpenMemberInfoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenMemberInfoListActivity_ViewBinding(OpenMemberInfoListActivity target, View source) {
        this.target = target;

        target.mOpenListHint = Utils.findRequiredViewAsType(source, R.id.activity_open_member_list_hint, "field 'mOpenListHint'", TextView.class);
        target.mNoOpenListHint = Utils.findRequiredViewAsType(source, R.id.activity_no_opening_list_hint, "field 'mNoOpenListHint'", TextView.class);
        target.mOpenList = Utils.findRequiredViewAsType(source, R.id.activity_open_member_list, "field 'mOpenList'", MyListView.class);
        target.mNoOpenList = Utils.findRequiredViewAsType(source, R.id.activity_no_opening_list, "field 'mNoOpenList'", MyListView.class);
    }

    @Override
    public void unbind() {
        OpenMemberInfoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind hits the null check above and throws.
        this.target = null;

        target.mOpenListHint = null;
        target.mNoOpenListHint = null;
        target.mOpenList = null;
        target.mNoOpenList = null;
    }
}
