/*
 * Turns Animator callbacks into one plain callback that runs only from onAnimationEnd; start,
 * repeat and cancel do nothing.
 */
package com.ai.guard.vicohome.modules.home

import android.animation.Animator

class AnimationEndListener(private val callback: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        callback()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
