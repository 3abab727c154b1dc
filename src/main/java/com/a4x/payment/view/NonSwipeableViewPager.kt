/*
 * A ViewPager that returns false from both touch hooks, so user swipes never turn pages and only
 * code-driven page changes take effect.
 */
package com.a4x.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(
    context: Context,
    attrs: AttributeSet?
) :
    ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

}
