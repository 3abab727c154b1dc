/*
 * Drives a pulse effect on an ImageView from a ValueAnimator's fraction. Mode 0 grows the view
 * while fading it out, and any other mode grows and shrinks it once while fading it in.
 */
package app.animation.listeners

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

class PulseAnimationListener(val target: View, val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val fraction = animation.animatedFraction
                // Scale runs linearly from 1.0 to 1.5, so at fraction 0.4 the view is at 1.2 scale
                // and 0.6 alpha.
                val scale = 1.0F.plus(0.5F.times(fraction))
                val view = target as ImageView // target is always image view here
                view.scaleX = scale
                view.scaleY = scale
                view.alpha = 1.0F.minus(fraction)
            }

            else -> {
                val fraction = animation.animatedFraction
                // Forms the triangle wave 1 - |2f - 1|: fraction 0.25 gives 0.5, 0.5 gives 1 and
                // 1.0 gives 0, so scale peaks at 1.5 midway.
                val progress = kotlin.math.abs(
                    kotlin.math.abs(
                        2.0F.times(fraction).minus(1.0F)
                    ).minus(1.0F)
                )
                val scale = 1.0F.plus(0.5F.times(progress))
                val view = target as ImageView  // target is always image view here
                view.scaleX = scale
                view.scaleY = scale
                view.alpha = fraction
            }
        }
    }
}
