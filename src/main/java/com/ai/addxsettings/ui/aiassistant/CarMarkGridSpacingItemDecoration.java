/*
 * Spaces grid cells so column gaps, and optionally the outer edges, come out even, based on each
 * item's column and row.
 */
package com.ai.addxsettings.ui.aiassistant;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CarMarkGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;//跨度就是每行个数
    private int spacing;
    private boolean includeEdge;

    public CarMarkGridSpacingItemDecoration(int spanCount, int spacing,
                                            boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Counts from one below the adapter position, so adapter item 1 is column 0.
        int position = parent.getChildAdapterPosition(view) - 1; // item position
        int column = position % spanCount;
        if (includeEdge) {//如果是添加间隙
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 30/10,
            // 20/20 and 10/30, so every gap and edge is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {//第一行添加顶部间隙
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // The same numbers give 0/20, 10/10 and 20/0: inner gaps are still 30, and there are
            // no edges.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;//不添加间隙的情况下不是第一行则添加top的分割线
            }
        }
    }
}
