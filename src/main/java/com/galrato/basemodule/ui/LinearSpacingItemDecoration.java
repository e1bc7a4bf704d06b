/*
 * Adds a fixed spacing between RecyclerView items, laid out for a vertical or a horizontal list as
 * set by the orientation passed to the constructor.
 */
package com.galrato.basemodule.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int orientation;
    private boolean includeEdge;

    public LinearSpacingItemDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, spacing);
        } else {
            // In a horizontal list only the first item gets leading space. Together with each
            // item's trailing space, every gap and both ends measure spacing. A vertical list gets
            // only a bottom gap under each item.
            if (position == 0) {
                outRect.set(spacing, 0, spacing, 0);
            } else {
                outRect.set(0, 0, spacing, 0);
            }

        }

    }
}
