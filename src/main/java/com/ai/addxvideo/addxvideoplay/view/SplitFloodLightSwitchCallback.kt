/*
 * Handles the answer to a flood light on/off request from SplitFloodLightView. The loading
 * animation always ends and the icon is redrawn. Only a result of 0 inverts floodLightisOn, copies
 * it to the device record and shows an on or off toast.
 */
package com.ai.addxvideo.addxvideoplay.view

import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber
import com.ai.addxvideo.R
import util.ToastUtils

class SplitFloodLightSwitchCallback(private val splitFloodLightView: SplitFloodLightView) :
    HttpSubscriber<BaseResponse>() {
    override fun doOnNext(t: BaseResponse) {
        if (t.result == 0) {
            // The toggle requested !floodLightisOn, so success makes that the stored state.
            splitFloodLightView.floodLightisOn = !splitFloodLightView.floodLightisOn
            splitFloodLightView.setFloodLightViewLoading(false)
            splitFloodLightView.setBloodLightVisible(splitFloodLightView.floodLightisOn)
            splitFloodLightView.deviceBean?.manualFloodlightSwitch = splitFloodLightView.floodLightisOn
            if (splitFloodLightView.floodLightisOn) {
                ToastUtils.showShort(R.string.floodlight_on_toast)
            } else {
                ToastUtils.showShort(R.string.floodlight_off_toast)
            }
        } else {
            // A rejected request keeps the old state and shows its icon again.
            splitFloodLightView.setFloodLightViewLoading(false)
            splitFloodLightView.setBloodLightVisible(splitFloodLightView.floodLightisOn)
        }

    }

    /**
     * Errors do the same as a rejected result.
     */
    override fun doOnError(code: Int, message: String?) {
        splitFloodLightView.setFloodLightViewLoading(false)
        splitFloodLightView.setBloodLightVisible(splitFloodLightView.floodLightisOn)
    }

}
