/*
 * A RecyclerView divider that can leave the adapter's final item undecorated. getItemOffsets and
 * onDraw both ask isLast, so the item reserves no space and gets no divider. With showLast on, or
 * with no drawable or layout manager, drawing falls back to the stock DividerItemDecoration.
 */
package com.ai.guard.vicohome.weiget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list divider of the app's popup lists (a DividerItemDecoration; callers set the drawable).
 * With setShowLast(false) the item at the end of the list gets no divider.
 */
public class MyDividerItemDecoration extends DividerItemDecoration {
    /**
     * Kept here because onDraw needs it to choose between the bottom edge and the right edge.
     */
    private final int orientation;
    /**
     * A scratch rect reused for every child on every draw, so drawing allocates nothing.
     */
    private final Rect bounds = new Rect();
    private boolean showLast = true;

    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
        this.orientation = orientation;
    }

    public void setShowLast(boolean showLast) {
        this.showLast = showLast;
    }

    /**
     * True only for the child at adapter position itemCount - 1. A child with no position (for
     * example one being removed) or a missing adapter counts as not last.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter != null && position != RecyclerView.NO_POSITION && position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Zero offsets mean no room is reserved for a divider that is not drawn.
        if (!showLast && isLast(view, parent)) {
            outRect.setEmpty();
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable divider = getDrawable();
        if (showLast || divider == null || parent.getLayoutManager() == null) {
            super.onDraw(c, parent, state);
            return;
        }
        // The canvas state is saved and restored around the loop, so whatever it changes does not
        // leak into other decorations.
        c.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The divider hugs the bottom of each child's decorated bounds, spans the parent's
            // width inside its padding, and follows translationY during item animations. For
            // example, bottom 200, translationY 3.4 and a 2 px drawable give bounds from 201 to
            // 203.
            if (orientation == VERTICAL) {
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                int left = right - divider.getIntrinsicWidth();
                divider.setBounds(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
        c.restore();
    }
}
