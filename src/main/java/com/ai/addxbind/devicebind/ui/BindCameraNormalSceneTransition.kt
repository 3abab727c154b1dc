/*
 * Fades a scene in by animating the starting view's alpha from 0 to 1.
 */
package com.ai.addxbind.devicebind.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * 转场动画，实现淡入效果
 */
class BindCameraNormalSceneTransition: Transition() {
    override fun captureStartValues(transitionValues: TransitionValues) {
        // Nothing reads this key here; only the start map gets an entry.
        transitionValues.values["isUserClick_running_alpha_anim"] = 1
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // A view missing from either scene gets no animator, so it appears or vanishes without
        // fading.
        if (startValues == null || endValues == null) return null
        // The alpha always starts at 0, whatever the view's current alpha is.
        return ObjectAnimator.ofFloat(startValues.view, "alpha", 0f, 1f)
    }

}
