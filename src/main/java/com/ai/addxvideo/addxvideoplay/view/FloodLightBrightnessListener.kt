/*
 * Keeps a flood light brightness slider at 1 or above and mirrors its value into a level label.
 * When the slider is released, it logs a click event and sends the chosen level to the device
 * settings API. The request uses the host view's device serial number, runs on an IO thread and
 * delivers its result on the main thread. The host view's subscription field holds the one live
 * request, which is cancelled and replaced on every release. The nested callback either commits
 * the level to the view and its device record or moves the slider back to the last confirmed
 * level.
 */
package com.ai.addxvideo.addxvideoplay.view

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.a4x.tracker_core.SpmEventType
import com.a4x.tracker_core.Tracker
import com.ai.addx.model.UpdateFloodlightLuminanceRequest
import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber
import com.ai.addxvideo.R
import com.ai.settingcore.DeviceSettingApiClient
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FloodLightBrightnessListener(private val floodLightView: FloodLightView) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(progressBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Setting progress to 1 calls this listener again with progress 1, so a drag to 0 ends
        // with both the slider and the label at 1.
        if (progress < 1) {
            progressBar?.progress = 1
        }
        // Reads the bar rather than the progress parameter, so the label shows the clamped value;
        // with a null bar it shows "1".
        floodLightView.findViewById<TextView>(R.id.tv_bloodlight_level).text =
            (progressBar?.progress ?: 1).toString()
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {
    }

    override fun onStopTrackingTouch(progressBar: SeekBar?) {
       val  eventMap  = HashMap<String,Any>()
        eventMap["spmB"]="home_page"
        eventMap["spmC"]="device_block"
        eventMap["spmD"]="home_card_floodlight_brightness_adjust"
        // Logs the same level that is sent below, or 0 when there is no bar.
        eventMap["floodlightBrightness"] = progressBar?.progress ?:0
        // A new View is created from the host's context only so it can be passed to the tracker
        // with the event map.
        val v =View(floodLightView.context)

        Tracker.postTrack(v,
            SpmEventType.CLK,eventMap)

        // Cancels the earlier request so its late answer cannot commit or revert after this one.
        // For example, after quick releases at 3 and then 7, only the callback for 7 runs.
        floodLightView.updateFloodlightLuminanceSubscription?.unsubscribe()

        floodLightView.updateFloodlightLuminanceSubscription =
            DeviceSettingApiClient.sInstance.updateFloodlightLuminance(
                UpdateFloodlightLuminanceRequest(
                    floodLightView.deviceBean?.serialNumber ?: "", progressBar?.progress ?: 0
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    BrightnessUpdateCallback(
                        floodLightView,
                        progressBar
                    )
                )

    }

    /**
     * Applies the server's answer for one release and holds the bar that fired it.
     */
    class BrightnessUpdateCallback(
        private val floodLightView: FloodLightView,
        private val seekBar: SeekBar?
    ) :
        HttpSubscriber<BaseResponse>() {
        /**
         * On failure, the slider found in the host view goes back to luminanceProcess, the last
         * level the server accepted.
         */
        override fun doOnError(code: Int, message: String?) {
            floodLightView.findViewById<SeekBar>(R.id.seek_bar_blood_light).progress =
                floodLightView.luminanceProcess
        }

        override fun doOnNext(t: BaseResponse) {
            // A result of 0 counts as success. The view's confirmed level and the device record
            // are both updated, so later reverts return to this value.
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
