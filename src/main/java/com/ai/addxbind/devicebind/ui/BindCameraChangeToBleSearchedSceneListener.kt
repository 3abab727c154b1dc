/*
 * When the transition it is attached to finishes, it tells the bind activity to shrink its
 * searching animation.
 */
package com.ai.addxbind.devicebind.ui

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * 转换动画监听，切换为搜索到设备动画
 */
class BindCameraChangeToBleSearchedSceneListener(private val activity: BindCameraActivity) :
    TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        super.onTransitionEnd(transition)
        activity.changeSearchingAnimToSmall()
    }
}
