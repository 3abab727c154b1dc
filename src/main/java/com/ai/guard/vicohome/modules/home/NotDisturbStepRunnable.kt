/*
 * Wraps one of several CameraFragment actions in a Runnable, picked by the step value fixed at
 * construction, so a single type can carry delayed counter and camera tasks. Steps 2 and 4 are a
 * pair: 2 disables the no-disturb counter and 4 enables it again after restarting its animation.
 */
package com.ai.guard.vicohome.modules.home

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.mb.eooeies.R

class NotDisturbStepRunnable(
    val fragment: CameraFragment,
    val step: Int
) : Runnable {
    override fun run() {
        when (step) {
            0 -> HideNotDisturbCounterStep.hideNoDisturbCounter(fragment)
            1 -> CameraFragment.startRefreshing(fragment)
            // Hides the time text and stops the counter taking input until step 4 runs.
            2 -> {
                fragment.findViewByIdCached<TextView?>(fragment, R.id.tv_no_disturb_time)?.visibility =
                    View.GONE
                fragment.findViewByIdCached<RelativeLayout?>(fragment, R.id.ll_no_disturb_counter)?.isEnabled = false
            }
            3 -> CameraFragment.showNoDisturbCounter(fragment)
            4 -> {
                // Clears repeats and old listeners before loading the new animation, so callbacks
                // attached for an earlier animation don't fire for this one. With a repeat count
                // of 0 it plays once, so the REVERSE mode has no visible effect.
                fragment.findViewByIdCached<LottieAnimationView>(fragment, R.id.anim_no_disturb).repeatCount =
                    0
                fragment.findViewByIdCached<LottieAnimationView>(fragment, R.id.anim_no_disturb)
                    .removeAllAnimatorListeners()
                fragment.findViewByIdCached<LottieAnimationView>(fragment, R.id.anim_no_disturb)
                    .setAnimation(R.raw.open_no_disturb)
                fragment.findViewByIdCached<LottieAnimationView>(fragment, R.id.anim_no_disturb).repeatMode =
                    LottieDrawable.REVERSE
                fragment.findViewByIdCached<LottieAnimationView>(fragment, R.id.anim_no_disturb).playAnimation()
                fragment.findViewByIdCached<RelativeLayout?>(fragment, R.id.ll_no_disturb_counter)?.isEnabled = true
            }
            // Any step outside 0 to 5 enables mode changes.
            5 -> CameraFragment.autoPlayDevice(fragment)
            else -> CameraFragment.enableChangeMode(fragment)
        }
    }
}
