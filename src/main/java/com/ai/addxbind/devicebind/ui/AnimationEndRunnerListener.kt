/*
 * Runs an optional Runnable once an animation ends, and does nothing when the runnable is null.
 */
package com.ai.addxbind.devicebind.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndRunnerListener internal constructor(val runnable: Runnable?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        runnable?.run()
    }

}
