/*
 * Runs once: on the first resume it unregisters itself so later resumes skip it, then rebuilds the
 * multimedia view.
 */
package com.ai.guard.vicohome.modules.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CameraFragmentResumeObserver(private val fragment: CameraFragment) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        fragment.lifecycle.removeObserver(this)
        fragment.buildMultiMediaView()
    }

}
