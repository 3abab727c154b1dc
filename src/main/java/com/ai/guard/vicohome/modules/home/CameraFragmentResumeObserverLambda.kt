/*
 * Given any cause, even null, removes the paired resume observer from the fragment's lifecycle.
 */
package com.ai.guard.vicohome.modules.home

class CameraFragmentResumeObserverLambda(private val fragment: CameraFragment, val observer: CameraFragmentResumeObserver) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        fragment.lifecycle.removeObserver(observer)
    }
}
