/*
 * Reserves a gap after each item except the last through getItemOffsets and, when a colour is
 * given, fills that same gap in onDraw, so the painted line sits where the space was reserved.
 * Both pick the axis with isVertical and, for horizontal lists, check the layout direction to put
 * the gap on the correct side.
 */
package com.belvovia.common.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [space] px after every item but the last (below it in a vertical list, after it in a
 * horizontal one), painted in [color] when that is not 0. The painted line leaves [marginStart] /
 * [marginEnd] px free at its two ends.
 */
class SpacesItemDecoration(
    private val marginStart: Int = 0,
    private val color: Int = 0,
    private val space: Int = 1,
    private val marginEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * The colour is fixed when the decoration is built; a colour of 0 is fully transparent, which
     * is why onDraw skips painting then.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = this@SpacesItemDecoration.color
        style = Paint.Style.FILL
    }

    private fun isVertical(parent: RecyclerView): Boolean {
        val lm = parent.layoutManager
        // Any layout manager that is not a LinearLayoutManager is treated as vertical.
        return lm !is LinearLayoutManager || lm.orientation == RecyclerView.VERTICAL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        // Example: with 5 items, positions 0 to 3 get a gap and position 4 none; a view with no
        // adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (isVertical(parent)) {
            outRect.set(0, 0, 0, space)
        } else if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // In an RTL horizontal list the next item lies to the left, so the gap goes on the
            // left side.
            outRect.set(space, 0, 0, 0)
        } else {
            outRect.set(0, 0, space, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == 0) {
            return
        }
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) {
                continue
            }
            if (vertical) {
                val top = child.bottom.toFloat()
                c.drawRect(
                    (parent.paddingLeft + marginStart).toFloat(), top,
                    (parent.width - parent.paddingRight - marginEnd).toFloat(), top + space, paint
                )
            } else {
                // In RTL the rect starts space px left of the child, matching the left offset set
                // in getItemOffsets.
                val left = if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    (child.left - space).toFloat()
                } else {
                    child.right.toFloat()
                }
                c.drawRect(
                    left, (parent.paddingTop + marginStart).toFloat(),
                    left + space, (parent.height - parent.paddingBottom - marginEnd).toFloat(), paint
                )
            }
        }
    }
}
