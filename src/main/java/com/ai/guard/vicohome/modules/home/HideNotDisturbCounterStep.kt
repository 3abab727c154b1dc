/*
 * Animates the do-not-disturb counter out and resets it to its hidden starting state. invoke
 * slides the counter to the given translationY over 200 ms while updateWidth fades and shrinks it
 * on each frame, then hands off to NotDisturbStepRunnable with kind 0. hideNoDisturbCounter
 * restores the hidden starting state.
 */
package com.ai.guard.vicohome.modules.home

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvovia.common.utils.DensityUtils
import com.airbnb.lottie.LottieAnimationView
import com.mb.eooeies.R

internal class HideNotDisturbCounterStep(
        private val fragment: CameraFragment,
        private val translationY: Float,
        private val layoutParams: ViewGroup.LayoutParams,
        private val toHideWidth: Int
) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<RelativeLayout>(R.id.ll_no_disturb_counter).animate().translationY(translationY).setDuration(200)
                .withEndAction(NotDisturbStepRunnable(fragment, 0)).setUpdateListener { updateWidth(fragment, layoutParams, toHideWidth, it) }.start()
    }

    companion object {
        fun hideNoDisturbCounter(fragment: CameraFragment) {
            fragment.view?.findViewById<RelativeLayout>(R.id.ll_no_disturb_counter)?.visibility = View.GONE
            fragment.view?.findViewById<TextView>(R.id.tv_no_disturb_time)?.visibility = View.VISIBLE
            // The disturb view is shown only when the device list has items, and items must be
            // non-null here.
            if (fragment.items!!.isNotEmpty()) {
                fragment.viewHolder.setDisturbViewVisible(0)
            }
            // Parks the counter 70dp above its place, fully transparent.
            fragment.view?.findViewById<RelativeLayout>(R.id.ll_no_disturb_counter)?.translationY = DensityUtils.dp2px(-70f).toFloat()
            fragment.view?.findViewById<RelativeLayout>(R.id.ll_no_disturb_counter)?.alpha = 0f
            // The Lottie view is reset to play the open animation once, with any earlier listeners
            // removed.
            fragment.requireView().findViewById<LottieAnimationView>(R.id.anim_no_disturb).also {
                it.repeatCount = 0
                it.removeAllAnimatorListeners()
                it.setAnimation(R.raw.open_no_disturb)
            }
        }

        private fun updateWidth(fragment: CameraFragment, layoutParams: ViewGroup.LayoutParams, toHideWidth: Int, animation: ValueAnimator) {
            // Inverts the animator fraction: at 0.25 with toHideWidth 200, alpha becomes 0.75 and
            // both width and height become 150 px.
            val value = 1 - animation.animatedValue as Float
            fragment.view?.findViewById<RelativeLayout>(R.id.ll_no_disturb_counter)?.alpha = value
            (toHideWidth * value).toInt().let {
                layoutParams.width = it
                layoutParams.height = it
                fragment.view?.findViewById<RelativeLayout>(R.id.ll_no_disturb_counter)?.layoutParams = layoutParams
            }
        }
    }

}
