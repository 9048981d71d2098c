package com.tellalin.motor.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of spacing dp below every item; with includeEdge also above the first item and at
 * both sides.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridDividerItemDecoration(Context context, int spacing, boolean includeEdge) {
        mSpacing = (int) (spacing * context.getResources().getDisplayMetrics().density + 0.5f);
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mSpacing;
        if (mIncludeEdge) {
            outRect.left = mSpacing;
            outRect.right = mSpacing;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = mSpacing;
            }
        }
    }
}
