/*
 * Stores newly arrived device cover images on the fragment and refreshes its thumbnails, but only
 * for a zero status with a non-empty list.
 */
package com.ai.guard.vicohome.modules.home

import android.util.Pair
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.DeviceCoverImageModel

class CameraFragmentAddRxObservers10(private val fragment: CameraFragment) : (Pair<Int, List<DeviceCoverImageModel>>) -> Unit {
    override fun invoke(value: Pair<Int, List<DeviceCoverImageModel>>) {
        if (value.first == 0 && value.second?.isNotEmpty() == true) {
            // Skips the update once the host activity is gone, finishing or destroyed, so no view
            // work runs on a dead screen.
            if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                if (fragment.activity != null && !fragment.activity!!.isDestroyed) {
                    fragment.coverImages = value.second
                    LogUtils.d(fragment.TAG, "cameraViewModel.mThumbImgData-------->" + fragment.coverImages?.size)
                    //更新thumbImage
                    fragment.updateThumbImages()
                }
            }
        }
    }
}
