/*
 * Handles the server reply to a floodlight switch request made from a FloodLightView. On a zero
 * result it flips the view's floodLightisOn flag, copies it into the view's deviceBean when one is
 * present, and shows an on or off toast. Every outcome clears the loading state and calls
 * setBloodLightVisible with the current flag.
 */
package com.ai.addxvideo.addxvideoplay.view

import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber
import com.ai.addxvideo.R
import util.ToastUtils

class FloodLightSwitchSubscriber internal constructor(private val floodLightView: FloodLightView) :
    HttpSubscriber<BaseResponse>() {
    public override fun doOnNext(baseResponse: BaseResponse) {
        if (baseResponse.result == 0) {
            // A zero result means the request succeeded, so the flag is inverted rather than read
            // from the reply; for example false becomes true, and the "on" toast follows.
            floodLightView.floodLightisOn = !floodLightView.floodLightisOn
            floodLightView.setFloodLightViewLoading(false)
            floodLightView.setBloodLightVisible(floodLightView.floodLightisOn)
            val deviceBean = floodLightView.deviceBean
            if (deviceBean != null) {
                deviceBean.manualFloodlightSwitch = floodLightView.floodLightisOn
            }
            if (floodLightView.floodLightisOn) ToastUtils.showShort(R.string.floodlight_on_toast) else ToastUtils.showShort(
                R.string.floodlight_off_toast
            )
        } else {
            // On a non-zero result or an error, the switch state is left unchanged; the loading
            // indicator is cleared and the icon for the unchanged state is put back.
            floodLightView.setFloodLightViewLoading(false)
            floodLightView.setBloodLightVisible(floodLightView.floodLightisOn)
        }
    }

    public override fun doOnError(errCode: Int, msg: String?) {
        floodLightView.setFloodLightViewLoading(false)
        floodLightView.setBloodLightVisible(floodLightView.floodLightisOn)
    }
}
