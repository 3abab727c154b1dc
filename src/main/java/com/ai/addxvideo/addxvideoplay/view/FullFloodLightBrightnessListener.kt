/*
 * Drives the brightness slider of the full-screen FloodLightFullView. It clamps the slider to at
 * least 1 and mirrors the value into a label, then sends the level to the device settings API when
 * the slider is released. No tracking event is posted. The view's subscription field holds the one
 * live request, and each release replaces it. The nested callback commits the level on success and
 * otherwise restores the last confirmed one.
 */
package com.ai.addxvideo.addxvideoplay.view

import android.widget.SeekBar
import android.widget.TextView
import com.ai.addx.model.UpdateFloodlightLuminanceRequest
import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber
import com.ai.addxvideo.R
import com.ai.settingcore.DeviceSettingApiClient
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FullFloodLightBrightnessListener(private val fullFloodLightView: FloodLightFullView) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(progressBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Resetting to 1 calls this listener again with 1, so the label never shows 0.
        if (progress < 1) {
            progressBar?.progress = 1
        }
        fullFloodLightView.findViewById<TextView>(R.id.tv_bloodlight_level).text =
            (progressBar?.progress ?: 1).toString()
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {

    }

    override fun onStopTrackingTouch(progressBar: SeekBar?) {

        // Cancelling first means only the latest release's answer can change the view.
        fullFloodLightView.updateFloodlightLuminanceSubscription?.unsubscribe()

        fullFloodLightView.updateFloodlightLuminanceSubscription =
            DeviceSettingApiClient.sInstance.updateFloodlightLuminance(
                UpdateFloodlightLuminanceRequest(
                    fullFloodLightView.deviceBean?.serialNumber ?: "", progressBar?.progress ?: 0
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    FullBrightnessUpdateCallback(
                        fullFloodLightView,
                        progressBar
                    )
                )

    }

    /**
     * Holds the bar that was released so the level can be stored once the server accepts it.
     */
    class FullBrightnessUpdateCallback(
        private val floodLightView: FloodLightFullView,
        private val seekBar: SeekBar?
    ) : HttpSubscriber<BaseResponse>() {
        /**
         * Errors put the slider found in the view back to luminanceProcess.
         */
        override fun doOnError(code: Int, message: String?) {
            floodLightView.findViewById<SeekBar>(R.id.seek_bar_blood_light).progress =
                floodLightView.luminanceProcess
        }

        override fun doOnNext(t: BaseResponse) {
            // Only result 0 commits. The view's level and the device record then agree, and any
            // other result reverts as an error does.
            if (t.result == 0) {
                floodLightView.luminanceProcess = seekBar?.progress ?: 0
                floodLightView.deviceBean?.manualFloodlightLuminance = seekBar?.progress ?: 0
            } else {
                floodLightView.findViewById<SeekBar>(R.id.seek_bar_blood_light).progress =
                    floodLightView.luminanceProcess
            }
        }
    }
}
