/*
 * Routes each ValueAnimator frame to one of four targets chosen by opcode. Opcode 0 writes the
 * animated value into the loading progress bar of a WebViewActivity. Opcodes 1 and 2 pass the
 * frame to static helpers. Any other opcode treats the target as a DrawerLayout. The target's real
 * type must match the opcode, or the cast throws ClassCastException.
 */
package com.ai.addxbase.mvvm

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.widget.ProgressBar

import androidx.drawerlayout.widget.DrawerLayout

import com.ai.addxbase.R
import com.ai.addxvideo.addxvideoplay.view.VisualizedView
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils

class AnimationUpdateDispatcher(private val target: KeyEvent.Callback, private val opcode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (opcode) {
            // animatedValue is cast to Int, so the animator driving opcode 0 must produce Int
            // values; a Float animator would throw here.
            0 -> (target as WebViewActivity).findViewById<ProgressBar>(R.id.loading_progress).progress = animation.animatedValue as Int
            1 -> VisualizedView.updateHeights(target as VisualizedView, animation)
            2 -> MaterialMainContainerBackHelper.updateCornerRadius(target as ClippableRoundedCornerLayout, animation)
            else -> DrawerLayoutUtils.updateScrimAlpha(target as DrawerLayout, animation)
        }
    }
}
