/*
 * Centers a TextView's left compound drawable and its text as one block by shifting the canvas
 * right before the normal draw runs.
 */
package com.ai.guard.vicohome.weiget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class DrawableCenterTextView : TextView {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        val drawableLeft = drawables[0]
        if (drawableLeft != null) {
            // Shift the canvas so the left drawable and the text are centered together
            val textWidth = paint.measureText(text.toString())
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = drawableLeft.intrinsicWidth
            val bodyWidth = textWidth + drawableWidth + drawablePadding
            // Example: width 300, text 100, drawable 24 and padding 8 give a body of 132, so the
            // canvas moves (300 - 132) / 2 = 84 px right; this assumes the content would otherwise
            // start at the left edge.
            canvas.translate((width - bodyWidth) / 2f, 0F)
        }
        super.onDraw(canvas)
    }
}
