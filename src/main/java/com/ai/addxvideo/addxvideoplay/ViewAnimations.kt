package com.ai.addxvideo.addxvideoplay

import android.animation.ValueAnimator
import android.view.View

/**
 * Small view animations shared by the rating stars.
 */
object ViewAnimations {

    /**
     * Pulses a star while its animator runs: it grows to 1.2x at the middle and is back at 1x at
     * the end. Mode 1 fills the star (selected), mode 0 empties it; the state is set when the
     * animation is half done, at the largest size.
     */
    class PulseAnimationListener(private val star: View, private val mode: Int) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val fraction = animation.animatedFraction
            val scale = 1f + 0.2f * (1f - Math.abs(2f * fraction - 1f))
            star.scaleX = scale
            star.scaleY = scale
            if (fraction >= 0.5f) {
                star.isSelected = mode == 1
            }
        }
    }
}
