/*
 * Applies the result of a flood light on/off request to the full-screen view. Every path stops the
 * loading animation and redraws the icon. Only a result of 0 flips the stored state, updates the
 * device record and shows an on or off toast.
 */
package com.ai.addxvideo.addxvideoplay.view

import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber
import com.ai.addxvideo.R
import util.ToastUtils

class FullFloodLightSwitchCallback(private val floodLightFullView: FloodLightFullView) :
    HttpSubscriber<BaseResponse>() {
    override fun doOnNext(t: BaseResponse) {
        if (t.result == 0) {
            // The request asked for the opposite of the current state, so success inverts it.
            floodLightFullView.floodLightisOn = !floodLightFullView.floodLightisOn
            floodLightFullView.setFloodLightViewLoading(false)
            floodLightFullView.setBloodLightVisible(floodLightFullView.floodLightisOn)
            floodLightFullView.deviceBean?.manualFloodlightSwitch = floodLightFullView.floodLightisOn
            if (floodLightFullView.floodLightisOn) {
                ToastUtils.showShort(R.string.floodlight_on_toast)
            } else {
                ToastUtils.showShort(R.string.floodlight_off_toast)
            }
        } else {
            // On failure the state is unchanged, and the icon is redrawn to replace the spinner.
            floodLightFullView.setFloodLightViewLoading(false)
            floodLightFullView.setBloodLightVisible(floodLightFullView.floodLightisOn)
        }

    }

    /**
     * Network errors restore the icon for the unchanged state.
     */
    override fun doOnError(code: Int, message: String?) {
        floodLightFullView.setFloodLightViewLoading(false)
        floodLightFullView.setBloodLightVisible(floodLightFullView.floodLightisOn)
    }

}
