/*
 * Gives the cells of a RecyclerView grid equal horizontal gaps of spacing by splitting that amount
 * between neighbouring columns. It also adds spacingHeight above or below rows. With includeEdge,
 * the outer left and right edges and the first row's top also get space.
 */
package com.galrato.basemodule.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int spacingHeight;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing,int spacingHeight, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.spacingHeight = spacingHeight;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the columns get left/right of 30/10, 20/20
            // and 10/30, so every inner gap and each outer edge is 30. Integer division can make
            // gaps differ by a pixel when spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacingHeight;
            }
            outRect.bottom = spacingHeight; // item bottom
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0, so inner gaps are 30 and
            // the outer edges are 0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacingHeight; // item top
            }
        }
    }
}
