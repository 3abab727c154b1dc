/*
 * Loads and saves a device's audio settings through ApiClient and reports progress through two
 * LiveData fields that the UI observes. getDeviceReceiverVoice posts LOADING, queries the device
 * audio, then posts either SUCCESS with the DeviceAudio or ERROR. The four public update methods
 * differ only in the target key they pass to saveVoiceSetting. That method sends the full audio
 * state and tags each LOADING, ERROR or SUCCESS result with the key, so observers can tell which
 * control a result belongs to. Each request is handed to addSubscription on the RxViewModel base.
 */
package com.ai.addxsettings.viewmodel

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData

import com.ai.addx.model.request.SerialNumberEntry
import com.ai.addx.model.request.UpdateVoiceReiceverEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.VoiceReiceverResponse
import com.ai.addx.model.response.VoiceReiceverResponse.DeviceAudio
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.mvvm.RxViewModel.State
import com.ai.addxbase.mvvm.RxViewModel.StateData
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VoiceSettingViewModel(application: Application) : RxViewModel(application) {
    /**
     * The audio part is null for LOADING and ERROR, and also for a SUCCESS whose response had no
     * data.
     */
    val deviceReceiverVoiceLiveData: MutableLiveData<Pair<State, DeviceAudio?>> = MutableLiveData<Pair<State, DeviceAudio?>>()
    /**
     * The first element is the target key of the save. On success, the StateData carries the value
     * echoed back for that key.
     */
    val updateVoiceReceiverResultData: MutableLiveData<Pair<String, StateData?>> = MutableLiveData<Pair<String, StateData?>>()

    fun getDeviceReceiverVoice(serialNumber: String) {
        // There is no observeOn in this chain, so the callbacks may run on a background thread.
        // postValue accepts calls from any thread and hands the update to the main thread.
        deviceReceiverVoiceLiveData.postValue(
            Pair(
                State.LOADING,
                null
            )
        )
        val entry = SerialNumberEntry()
        entry.serialNumber = serialNumber
        addSubscription(
            ApiClient.getInstance().queryDeviceAudio(entry)
                .subscribeOn(Schedulers.io())
                .subscribe(object : HttpSubscriber<VoiceReiceverResponse>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        deviceReceiverVoiceLiveData.postValue(Pair(State.ERROR, null))
                    }

                    override fun doOnNext(t: VoiceReiceverResponse) {
                        // A negative result code means the server refused the query even though
                        // the call completed, so it is reported the same way as a transport error.
                        if (t.result < 0) {
                            deviceReceiverVoiceLiveData.postValue(Pair(State.ERROR, null))
                        } else {
                            // A response with no data body still reports SUCCESS, but with a null
                            // DeviceAudio.
                            var data: DeviceAudio? = null
                            val responseData = t.data
                            if (responseData != null) {
                                data = responseData.deviceAudio
                            }
                            deviceReceiverVoiceLiveData.postValue(Pair(State.SUCCESS, data))
                        }
                    }
                })
        )
    }

    /**
     * Sends every audio field, not just the one that changed, so callers must pass the current
     * values for all four settings. The target only decides which value is echoed back on success.
     */
    private fun saveVoiceSetting(
        target: String,
        serialNumber: String?,
        liveAudioToggleOn: Boolean,
        recordingAudioToggleOn: Boolean,
        liveSpeakerVolume: Int,
        doorBellRingKey: Int
    ) {
        // Posts LOADING tagged with the target first, so the UI can mark that one control as busy.
        updateVoiceReceiverResultData.postValue(
            Pair(
                target,
                StateData(State.LOADING, null)
            )
        )
        val entry = UpdateVoiceReiceverEntry()
        entry.serialNumber = serialNumber
        val audio = DeviceAudio()
        audio.liveAudioToggleOn = liveAudioToggleOn
        audio.recordingAudioToggleOn = recordingAudioToggleOn
        audio.liveSpeakerVolume = liveSpeakerVolume
        audio.doorBellRingKey = doorBellRingKey
        entry.deviceAudio = audio
        addSubscription(
            ApiClient.getInstance().updateDeviceAudio(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpSubscriber<BaseResponse>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        updateVoiceReceiverResultData.postValue(
                            Pair(
                                target,
                                StateData(State.ERROR, null)
                            )
                        )
                    }

                    override fun doOnNext(baseResponse: BaseResponse) {
                        // A negative code is reported as ERROR. Otherwise only the communication
                        // volume key echoes liveSpeakerVolume, and every other key echoes
                        // doorBellRingKey. For example, updateLiveRecerver(sn, true, false, 5, 2)
                        // succeeds with StateData(SUCCESS, 2).
                        if (baseResponse.result < 0) {
                            updateVoiceReceiverResultData.postValue(
                                Pair(
                                    target,
                                    StateData(State.ERROR, null)
                                )
                            )
                        } else when (target) {
                            "KEY_SETUP_COMMUNICATION_VOICE_SIZE" -> updateVoiceReceiverResultData.postValue(
                                Pair(
                                    target,
                                    StateData(State.SUCCESS, liveSpeakerVolume)
                                )
                            )
                            else -> updateVoiceReceiverResultData.postValue(
                                Pair(
                                    target,
                                    StateData(State.SUCCESS, doorBellRingKey)
                                )
                            )
                        }
                    }
                })
        )
    }

    /**
     * Uses the one target key whose success result carries liveSpeakerVolume.
     */
    fun updateCommunication(
        serialNumber: String,
        liveAudioToggleOn: Boolean,
        recordingAudioToggleOn: Boolean,
        liveSpeakerVolume: Int,
        doorBellRingKey: Int
    ) {
        saveVoiceSetting(
            "KEY_SETUP_COMMUNICATION_VOICE_SIZE",
            serialNumber,
            liveAudioToggleOn,
            recordingAudioToggleOn,
            liveSpeakerVolume,
            doorBellRingKey
        )
    }

    /**
     * Its success result carries doorBellRingKey.
     */
    fun updateDoorBellRingKey(
        serialNumber: String,
        liveAudioToggleOn: Boolean,
        recordingAudioToggleOn: Boolean,
        liveSpeakerVolume: Int,
        doorBellRingKey: Int
    ) {
        saveVoiceSetting(
            "KEY_DOOR_BELL_RING_KEY",
            serialNumber,
            liveAudioToggleOn,
            recordingAudioToggleOn,
            liveSpeakerVolume,
            doorBellRingKey
        )
    }

    /**
     * Tagged KEY_LIVE_RECEIVER_VOICE. Its success result carries doorBellRingKey, not the
     * liveAudioToggleOn value.
     */
    fun updateLiveRecerver(
        serialNumber: String,
        liveAudioToggleOn: Boolean,
        recordingAudioToggleOn: Boolean,
        liveSpeakerVolume: Int,
        doorBellRingKey: Int
    ) {
        saveVoiceSetting(
            "KEY_LIVE_RECEIVER_VOICE",
            serialNumber,
            liveAudioToggleOn,
            recordingAudioToggleOn,
            liveSpeakerVolume,
            doorBellRingKey
        )
    }

    /**
     * Tagged KEY_RECORD_RECEIVER_VOICE. Its success result carries doorBellRingKey, not the
     * recordingAudioToggleOn value.
     */
    fun updateRecordRecerver(
        serialNumber: String,
        liveAudioToggleOn: Boolean,
        recordingAudioToggleOn: Boolean,
        liveSpeakerVolume: Int,
        doorBellRingKey: Int
    ) {
        saveVoiceSetting(
            "KEY_RECORD_RECEIVER_VOICE",
            serialNumber,
            liveAudioToggleOn,
            recordingAudioToggleOn,
            liveSpeakerVolume,
            doorBellRingKey
        )
    }
}
