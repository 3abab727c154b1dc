/*
 * A ScrollView that runs its own Scroller animations with a duration the caller picks. Each start
 * method begins the scroller at the current scroll position and invalidates. computeScroll then
 * moves the view one step per frame until the animation ends, and any touch stops an animation
 * that is still running.
 */
package com.belvovia.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import android.widget.Scroller

class CustomScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val scroller = Scroller(context)

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            // Asks for another frame so computeScroll runs again until the scroller finishes.
            postInvalidateOnAnimation()
        }
        super.computeScroll()
    }

    fun customScrollToEnd(duration: Int) {

        if (childCount > 0) {
            val child = getChildAt(childCount - 1)
            val bottom = child.bottom + paddingBottom
            // Example: child bottom 1500, paddingBottom 20, height 800 and scrollY 300 give dy =
            // 1520 - 1100 = 420, which ends at scrollY 720. Content already at the bottom gives dy
            // 0.
            val dy = bottom - (height + scrollY)

            // 使用Scroller来平滑滚动
            scroller.startScroll(scrollX, scrollY, 0, dy, duration)
            invalidate()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 如果手指再次触摸屏幕，并且滚动动画还在进行中，则立即停止动画
        if (!scroller.isFinished) {
            scroller.forceFinished(true)
        }
        return super.onTouchEvent(ev)
    }

    fun postSmoothScroll(dx: Int, dy: Int, duration: Int) {
        scroller.startScroll(scrollX, scrollY, dx, dy, duration)
        invalidate()
    }

    fun smoothScrollBySlow(dx: Int, dy: Int, duration: Int) {
        scroller.startScroll(scrollX, scrollY, dx, dy, duration)
        invalidate()
    }

    fun smoothScrollToSlow(x: Int, y: Int, duration: Int) {
        // Turns an absolute target into a delta: with scrollY 200 and a target y of 500, dy is
        // 300.
        smoothScrollBySlow(x - scrollX, y - scrollY, duration)
    }
}
