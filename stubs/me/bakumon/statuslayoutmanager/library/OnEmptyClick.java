// Stand-in for StatusLayoutManager's child-click listener as the app uses it (not served by any
// registry): a tap on the empty view.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnEmptyClick {
    void onEmptyChildClick(View view);
}
