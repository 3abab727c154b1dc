/*
 * Gives every RecyclerView item the same spacing gap on all four sides, and can drop that gap on
 * the grid's outer top, bottom, left or right edges. Edge checks use only the item's adapter
 * position and the span count, so they assume a regular grid filled row by row with one item per
 * cell.
 */
package com.ai.addxbase.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;
    private boolean includeTop;
    private boolean includeBottom;
    private boolean includeLeft;
    private boolean includeRight;

    public SpacesItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, true, true, true, true);
    }

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeTop, boolean includeBottom, boolean includeLeft, boolean includeRight) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeTop = includeTop;
        this.includeBottom = includeBottom;
        this.includeLeft = includeLeft;
        this.includeRight = includeRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The adapter position is a flat index, not a column. The row and column tests below
        // derive from it with spanCount, which must be above zero because it is used as a divisor.
        int column =  parent.getChildAdapterPosition(view);
        if (parent.getAdapter() == null) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }

        // top edge
        if (column < spanCount && !includeTop) {
            outRect.top = 0;
        } else {
            outRect.top = spacing;
        }
        // bottom edge
        int startPositionOfLastRow;
        // With an exact multiple, itemCount / spanCount * spanCount would equal itemCount and
        // match no item, so the full last row is found by subtraction. For example, 9 items with
        // spanCount 3 start the last row at 6, while 10 items give 10 / 3 * 3 = 9.
        if(itemCount % spanCount == 0){
            startPositionOfLastRow = itemCount - spanCount;
        }else{
            startPositionOfLastRow = itemCount / spanCount * spanCount;
        }
        if (column >= startPositionOfLastRow && !includeBottom) {
            outRect.bottom = 0; // item is in bottom row, no bottom spacing
        } else {
            outRect.bottom = spacing;
        }
        // left edge
        boolean isLeftEdge = column % spanCount == 0;
        if (isLeftEdge && !includeLeft) {
            outRect.left = 0;
        } else {
            outRect.left = spacing;
        }
        // right edge
        boolean isRightEdge = (column + 1) % spanCount == 0;
        if (isRightEdge && !includeRight) {
            outRect.right = 0;
        } else {
            outRect.right = spacing;
        }
    }
}
