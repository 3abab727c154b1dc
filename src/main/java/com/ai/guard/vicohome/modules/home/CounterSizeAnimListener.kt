/*
 * Drives a view's size from a ValueAnimator by writing the new size into the shared layoutParams
 * on each frame and reassigning them to the ll_no_disturb_counter view so it lays out again,
 * whatever the animator's duration.
 */
package com.ai.guard.vicohome.modules.home

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.mb.eooeies.R

class CounterSizeAnimListener(
    val layoutParams: ViewGroup.LayoutParams,
    val startSize: Int,
    val sizeDelta: Int,
    val fragment: CameraFragment,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // Mode 0 animates the width only; any other mode scales height and width together.
            0 -> {
                // Width falls from startSize + sizeDelta at value 0 to startSize at value 1; for
                // example, with 100 and 50 it goes from 150 to 125 at 0.5 and to 100 at the end.
                layoutParams.width = startSize + (sizeDelta * (1f - (animation.animatedValue as Float))).toInt()
                fragment.findViewByIdCached<RelativeLayout?>(fragment, R.id.ll_no_disturb_counter)?.layoutParams =
                    layoutParams
            }
            else -> {
                val animValue = animation.animatedValue as Float
                // Here startSize and sizeDelta act as the final height and width, scaled by the
                // value; startSize 80 at 0.5 gives a height of 40.
                layoutParams.height = (startSize * animValue).toInt()
                layoutParams.width = (sizeDelta * animValue).toInt()
                fragment.findViewByIdCached<RelativeLayout?>(fragment, R.id.ll_no_disturb_counter)?.layoutParams =
                    layoutParams
            }
        }
    }
}
