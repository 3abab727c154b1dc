/*
 * Wraps the device-settings network calls and the local config cache behind one shared instance.
 * Each public call builds a request, runs it on the io scheduler, and hands the result to a
 * ResultListener on the Android main thread. Every subscription it creates is both returned and
 * kept in one CompositeSubscription, so a caller can cancel a single call or end them all through
 * cleared(). getNewConfig and catchDeviceConfig turn a single attribute change into a
 * DeviceConfigBean and write one field back into the config held by DeviceConfigHelper.
 * updateApDeviceInfo uses the local WebSocket client and sends the getNewConfig result over it.
 */
package com.ai.settingcore

import com.belvovia.common.utils.combineSydwCore
import com.ai.addx.model.CommonSNRequest
import com.ai.addx.model.DeviceConfigBean
import com.ai.addx.model.GetAttributesRequest
import com.ai.addx.model.request.AttributesEntry
import com.ai.addx.model.request.AttributesEntry.ModifiableAttribute
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.DeviceCoverImageModel
import com.ai.addx.model.response.DeviceThumbImageResponse
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.ResultListener
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.APRequestKey
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.ai.settingcore.model.request.RotateCalibrationRequest
import com.ai.settingcore.model.response.DeviceAttributesBean
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.ai.settingcore.model.response.RotateCalibrationResponse
import device.message.ResponseBean
import app.bluetooth.request.SetInfoRequest
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Holds no per-device state: only the subscription set is kept, and every request method takes the
 * serial number as a parameter.
 */
class DeviceSettingCore {
    /**
     * Collects every subscription made by the request methods so that cleared() can unsubscribe
     * all of them at once, including calls whose callers dropped the returned Subscription.
     */
    private val subscriptions = CompositeSubscription()

    companion object {
        // SYNCHRONIZED mode makes concurrent first calls to getInstance create exactly one
        // DeviceSettingCore, so all callers share the same subscription set.
        private val instance: Lazy<DeviceSettingCore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceSettingCore() }

        fun getInstance(): DeviceSettingCore {
            return instance.value
        }
    }

    /**
     * Returns the raw, unscheduled Observable; the three flags choose which attribute groups the
     * request asks for. The callback overloads below fix those flags and add threading and
     * subscription tracking.
     */
    fun getDeviceAttributes(
        serialNumber: String,
        fixedAttribute: Boolean = true,
        realTimeValueAttribute: Boolean = true,
        settableAttribute: Boolean = true,
    ): Observable<DeviceAttributesResponse> {
        // The four attribute flags are placed in GetAttributesRequest in the same order as this
        // method's parameters.
        return DeviceSettingApiClient.sInstance.getDeviceAttributes(
            GetAttributesRequest(
                serialNumber,
                fixedAttribute,
                realTimeValueAttribute,
                settableAttribute
            )
        )
    }

    /**
     * Asks only for fixed attributes (flags true, false, false). The Observable is not subscribed
     * to until the chain below reaches subscribe.
     */
    fun getFixedAttributes(serialNumber: String, callBack: ResultListener<DeviceAttributesBean>?): Subscription {
        // Network work runs on Schedulers.io(); observeOn moves both callbacks to the main thread,
        // so callers may touch UI from them.
        val subscription = getDeviceAttributes(serialNumber, true, false, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<DeviceAttributesResponse>() {
                // Errors from HttpSubscriber are passed on as its code and message. With a null
                // callBack, both error and result are dropped, but the request still runs and is
                // still tracked.
                override fun doOnError(code: Int, msg: String) {
                    callBack?.onError(code, msg)
                }

                // Forwards the response's result code and message together with its data, so a
                // caller can still check result even on this success path.
                override fun doOnNext(response: DeviceAttributesResponse) {
                    callBack?.onSuccess(response.result, response.msg, response.data)
                }
            })
        // Adding the subscription to the shared set is what lets cleared() cancel it later; the
        // same object is returned for cancelling just this one call.
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * Same pattern as getFixedAttributes, but only the settable group is requested (flags false,
     * false, true).
     */
    fun getModifiableAttributes(serialNumber: String, callBack: ResultListener<DeviceAttributesBean>?): Subscription {
        val subscription = getDeviceAttributes(serialNumber, false, false, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<DeviceAttributesResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack?.onError(code, msg)
                }

                override fun doOnNext(response: DeviceAttributesResponse) {
                    callBack?.onSuccess(response.result, response.msg, response.data)
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * Same pattern, but only real-time values are requested (flags false, true, false).
     */
    fun getRealTimeAttributes(
        serialNumber: String,
        callBack: ResultListener<DeviceAttributesBean>?
    ): Subscription {
        val subscription = getDeviceAttributes(serialNumber, false, true, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<DeviceAttributesResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack?.onError(code, msg)
                }

                override fun doOnNext(response: DeviceAttributesResponse) {
                    callBack?.onSuccess(response.result, response.msg, response.data)
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * Requests all three groups at once (true, true, true). This overload is told apart from the
     * Observable version by its callback parameter.
     */
    fun getDeviceAttributes(serialNumber: String, callBack: ResultListener<DeviceAttributesBean>?): Subscription {
        val subscription = getDeviceAttributes(serialNumber, true, true, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<DeviceAttributesResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack?.onError(code, msg)
                }

                override fun doOnNext(response: DeviceAttributesResponse) {
                    callBack?.onSuccess(response.result, response.msg, response.data)
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * 根据可修改属性生成新配置，并与缓存配置合并
     */
    fun getNewConfig(sn: String, modifiable: ModifiableAttribute): DeviceConfigBean {
        // Starts from an empty bean, so only serialNumber and at most one field are set before
        // merging. An unknown name, or one of the names with an empty branch, leaves just the
        // serial number.
        val modifyConfig = DeviceConfigBean()
        modifyConfig.serialNumber = sn
        // Matching is on the exact, case-sensitive attribute name. Each branch converts
        // modifiable.value with a SleepPlanValues helper or a cast, and writes it to the config
        // field for that attribute.
        when (modifiable.name) {
            "pirSwitch" -> {
                // The value is passed through without a cast here, so this branch accepts whatever
                // type the attribute carries.
                modifyConfig.needMotion = SleepPlanValues.getAPBooleanByText(modifiable.value)
            }

            "pirSensitivity" -> {
                // The hard cast throws ClassCastException if value is not a String; the same holds
                // for every other branch that uses "as String".
                modifyConfig.motionSensitivity = SleepPlanValues.getAPMotionByText(modifiable.value as String)
            }

            "motionTrackingSwitch" -> {
                modifyConfig.motionTrack = SleepPlanValues.getAPBooleanByText(modifiable.value)
            }

            "nightVisionSwitch" -> {
                modifyConfig.needNightVision = SleepPlanValues.getAPBooleanByText(modifiable.value)
            }

            "nightVisionSensitivity" -> {
                modifyConfig.nightThresholdLevel = SleepPlanValues.getAPMotionByText(modifiable.value as String)
            }

            "motionAlertSwitch" -> {
                modifyConfig.needAlarm = SleepPlanValues.getAPBooleanByText(modifiable.value)
            }

            "recordingAudioSwitch" -> {}
            "alarmFlashLightSwitch" -> {
                modifyConfig.whiteLightScintillation = SleepPlanValues.getAPBooleanByText(modifiable.value)
            }

            "pirCooldownTime" -> {
                modifyConfig.coolDownCurrentValue = SleepPlanValues.getAPRemoveSecondsText(modifiable.value as String)
            }

            "pirRecordTime" -> {
                modifyConfig.videoSeconds = SleepPlanValues.getAPRemoveSecondsText(modifiable.value as String)
            }

            "alarmDuration" -> {
                modifyConfig.alarmSeconds = SleepPlanValues.getAPRemoveSecondsText(modifiable.value as String)
            }

            "nightVisionMode" -> {
                modifyConfig.nightVisionMode = SleepPlanValues.getAPNightVisionModeByText(modifiable.value as String)
            }

            "recLampSwitch" -> {
                modifyConfig.recLamp = SleepPlanValues.getAPBooleanByText(modifiable.value)
            }

            "videoAntiFlickerSwitch" -> {
                modifyConfig.antiflickerSwitch = SleepPlanValues.getAPBooleanByText(modifiable.value)
            }

            "videoAntiFlickerFrequency" -> {
                modifyConfig.antiflicker = SleepPlanValues.getAntiFlickerRateBy(modifiable.value as String)
            }

            "pirCooldownSwitch" -> {
                // The safe cast gives null instead of throwing when value is not a Boolean; for
                // example, a String "true" leaves coolDownEnable null.
                modifyConfig.coolDownEnable = modifiable.value as? Boolean
            }

            "antiDisassemblyAlarmSwitch", "liveAudioSwitch" -> {}

            "voiceVolume" -> {
                // The safe cast keeps only an Int value; a Long or Double from parsed data becomes
                // null. The alarmVolume branch behaves the same way.
                modifyConfig.voiceVolume = modifiable.value as? Int
            }

            "alarmVolume" -> {
                modifyConfig.alarmVolume = modifiable.value as? Int
            }

            else -> {}
        }
        // The one-field bean is passed to combineSydwCore along with the cached config for the
        // same serial number. The result is cast to DeviceConfigBean, and the cast throws if
        // combineSydwCore returns any other type.
        return combineSydwCore(modifyConfig, DeviceConfigHelper.getCacheConfig(modifyConfig.serialNumber)) as DeviceConfigBean
    }

    /**
     * 按标签将配置项写入缓存配置
     */
    fun catchDeviceConfig(tag: String, config: DeviceConfigBean) {
        // Reads the current cached config for the device and updates that object, so fields not
        // matched by the tag keep their cached values.
        val newCache = DeviceConfigHelper.getCacheConfig(config.serialNumber)
        // Sets the serial number on the cache object so it matches the incoming config before it
        // is stored again.
        newCache.setSerialNumber(config.serialNumber)
        // The tag decides which field or fields are copied from config. An unmatched tag copies
        // nothing, but the cache is still saved below with the serial number set.
        when (tag) {
            "KEY_SETUP_DEVICE_VOICE" -> newCache.voiceVolumeSwitch = config.voiceVolumeSwitch

            "KEY_ANTI_FLICKER" -> newCache.setAntiflickerSwitch(config.antiflickerSwitch)

            "KEY_CRY_DETECTION_SWITCH" -> newCache.cryDetect = config.cryDetect

            "KEY_DEVICE_CALL" -> newCache.deviceCallToggleOn = config.deviceCallToggleOn

            "KEY_RING_TONE" -> newCache.mechanicalDingDongSwitch = config.mechanicalDingDongSwitch

            "KEY_DEVICE_TIME_ZONE" -> newCache.setTimeZone(config.timeZone)

            "KEY_NEED_MOTION" -> {
                // Copies needMotion unconditionally, but sensitivity only when the incoming config
                // carries one. A switch toggle with a null sensitivity therefore keeps the cached
                // sensitivity.
                newCache.setNeedMotion(config.needMotion)
                if (config.motionSensitivity != null) {
                    newCache.setMotionSensitivity(config.motionSensitivity)
                }
            }

            "KEY_SPORT_TRACK" -> {
                newCache.setMotionTrack(config.motionTrack)
                if (config.motionTrackMode != null) {
                    newCache.setMotionTrackMode(config.motionTrackMode)
                }
            }

            "KEY_AUTO_OTA" -> newCache.otaAutoUpgrade = config.otaAutoUpgrade
            "KEY_NEED_NIGHT_VISION" -> newCache.setNeedNightVision(config.needNightVision)
            "KEY_MOTION_SENSITIVITY" -> newCache.setMotionSensitivity(config.motionSensitivity)
            "KEY_NIGHT_SENSITIVITY" -> newCache.setNightThresholdLevel(config.nightThresholdLevel)
            "KEY_VIDEO_SECONDS" -> newCache.setVideoSeconds(config.videoSeconds)
            "KEY_ALARM_SECONDS" -> newCache.setAlarmSeconds(config.alarmSeconds)
            "KEY_SPORT_TRACK_MODE" -> newCache.setMotionTrackMode(config.motionTrackMode)
            "KEY_RECORD_LIGHT_SET" -> newCache.recLamp = config.recLamp
            "KEY_NIGHT_MODE" -> newCache.nightVisionMode = config.nightVisionMode
            "KEY_SHOOTING_INTERVAL_SWITCH" -> if (APDeviceManager.INSTANCE.apConn) {
                // When APDeviceManager reports an AP connection, the flat coolDownEnable field is
                // updated; otherwise the value is copied into the nested cooldown object.
                // KEY_SHOOTING_INTERVAL follows the same split for the interval value.
                newCache.coolDownEnable = config.coolDownEnable
            } else {
                newCache.cooldown?.userEnable = config.cooldown.userEnable
            }

            "KEY_SHOOTING_INTERVAL" -> if (APDeviceManager.INSTANCE.apConn) {
                newCache.coolDownCurrentValue = config.coolDownCurrentValue
            } else {
                newCache.cooldown.value = config.cooldown.value
            }

            "KEY_SETUP_DEVICE_RING_SIZE" -> newCache.alarmVolume = config.alarmVolume
            "KEY_SETUP_DEVICE_VOICE_SIZE" -> newCache.voiceVolume = config.voiceVolume
            "KEY_FLASH_ENABLE" -> newCache.setWhiteLightScintillation(config.whiteLightScintillation)
            "KEY_RING_RONE_VOICE_SIZE" -> newCache.mechanicalDingDongDuration = config.mechanicalDingDongDuration
            "KEY_LANGUAGE" -> newCache.deviceLanguage = config.deviceLanguage
            "KEY_PERSON_DETECTION_ENABLE" -> newCache.devicePersonDetect = config.devicePersonDetect
            "KEY_AUTO_ON" -> newCache.chargeAutoPowerOnSwitch = config.chargeAutoPowerOnSwitch
            "KEY_AUTO_ON_CAPACITY" -> newCache.chargeAutoPowerOnCapacity = config.chargeAutoPowerOnCapacity
            "KEY_ANTI_FLICKER_RATE" -> newCache.setAntiflicker(config.antiflicker)
            "KEY_VIDEO_REVERSE_SWITCH" -> newCache.setMirrorFlip(config.mirrorFlip)
            "KEY_CRY_DETECTION_LEVEL" -> newCache.cryDetectLevel = config.cryDetectLevel
            "KEY_NEED_ALARM" -> newCache.setNeedAlarm(config.needAlarm)
            "KEY_NEED_VIDEO" -> newCache.setNeedVideo(config.needVideo)
            else -> {}
        }
        // Writes the updated object back through DeviceConfigHelper. This save runs for every tag,
        // including unmatched ones.
        DeviceConfigHelper.cacheConfig(newCache)
    }

    /**
     * 更新 AP 设备信息
     */
    fun updateApDeviceInfo(
        serialNumber: String,
        modifiable: ModifiableAttribute,
        callBack: ResultListener<String?>
    ) {
        // Stops at once when the local socket is down: the callback gets -10401 with an empty
        // message, and no listener is registered and no message is sent.
        if (!LocalWebSocketClient.INSTANCE.isConnected) {
            callBack.onError(-10401, "")
            return
        }
        // The listener is registered before the message is sent, so a fast reply to the set-info
        // request key is not missed.
        LocalWebSocketClient.INSTANCE.addListener(
            APRequestKey.REQUEST_SET_INFO.nameValue,
            object : LocalWebSocketClient.ClientCallback<ResponseBean>() {
                // Success reports result 0 with an empty message; the ResponseBean content is not
                // passed on.
                override fun onSuccessMessage(result: ResponseBean, message: String) {
                    callBack.onSuccess(0, "")
                }

                // Failure reports -10404 with an empty message and no further detail.
                override fun onFailed() {
                    callBack.onError(-10404, "")
                }
            })
        // The payload is the merged bean from getNewConfig, so the AP device receives the cached
        // settings plus the one changed attribute, not just the single field.
        val setInfoRequest = SetInfoRequest(
            getNewConfig(
                serialNumber,
                modifiable
            ).apply { catchDeviceConfig(serialNumber, this) })
        // Sending is asynchronous; the result only arrives through the listener registered above.
        LocalWebSocketClient.INSTANCE.sendMessage(setInfoRequest)
    }

    /**
     * 更新设备属性
     */
    fun updateAttribute(
        serialNumber: String,
        modifiable: List<AttributesEntry.ModifiableAttribute?>,
        callBack: ResultListener<BaseResponse?>
    ): Subscription {
        // Sends all given attributes to the server in one modifyDeviceAttributes request for the
        // serial number.
        val subscription = DeviceSettingApiClient.sInstance.modifyDeviceAttributes(
            AttributesEntry().apply {
                this.serialNumber = serialNumber
                this.modifiableAttributes = modifiable as List<AttributesEntry.ModifiableAttribute>
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: BaseResponse) {
                    callBack.onSuccess(response.result, response.msg, response)
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * 更新设备属性
     */
    fun updateAttribute(
        serialNumber: String,
        name: String,
        value: Any,
        callBack: ResultListener<BaseResponse?>
    ): Subscription {
        // Convenience form that wraps a single name and value into a one-element attribute list
        // before sending the same modify request.
        val subscription = DeviceSettingApiClient.sInstance.modifyDeviceAttributes(
            AttributesEntry().apply {
                this.serialNumber = serialNumber
                modifiableAttributes = listOf(AttributesEntry.ModifiableAttribute().apply {
                    this.name = name
                    this.value = value
                })
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: BaseResponse) {
                    callBack.onSuccess(response.result, response.msg, response)
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * 更新设备语言
     */
    fun updateDeviceLanguage(
        serialNumber: String,
        language: String,
        callBack: ResultListener<BaseResponse?>
    ): Subscription {
        // Sends the language through the general user-config endpoint, using a bean in which only
        // serialNumber and deviceLanguage are set.
        val subscription = ApiClient.getInstance().updateUserConfig(DeviceConfigBean().apply {
            this.serialNumber = serialNumber
            deviceLanguage = language
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: BaseResponse) {
                    callBack.onSuccess(response.result, response.msg, response)
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * 设置门铃铃声试听
     */
    fun doorBellDingDongAudition(
        serialNumber: String,
        callBack: ResultListener<BaseResponse?>
    ): Subscription {
        // The audition request carries only the serial number; the response is passed to the
        // callback unchanged.
        val subscription = DeviceSettingApiClient.sInstance.audition(
            CommonSNRequest(serialNumber)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: BaseResponse) {
                    callBack.onSuccess(response.result, response.msg, response)
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * 获取设备封面图片
     */
    fun getRecentCoverImage(
        ids: List<String>?,
        callBack: ResultListener<List<DeviceCoverImageModel>>
    ): Subscription {
        // The thumbnail request takes no parameters, so images for all devices are fetched, and
        // any narrowing by ids is done on the client below.
        val subscription = DeviceSettingApiClient.sInstance.deviceThumbImage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<DeviceThumbImageResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: DeviceThumbImageResponse) {
                    // A negative result code or missing data is reported through onError with the
                    // server's code and message, even though the HTTP call itself succeeded.
                    if (response.result < 0 || response.data == null) {
                        callBack.onError(response.result, response.msg)
                        return
                    }
                    // With ids null, the full list is returned. Otherwise only entries whose
                    // serialNumber is in ids are kept: for ids ["A"] and data for A and B, the
                    // callback gets only the A entry. An empty ids list gives an empty result.
                    callBack.onSuccess(
                        response.result,
                        response.msg,
                        if (ids == null) response.data else response.data
                            ?.filterTo(ArrayList()) {
                                ids.contains(it.serialNumber)
                            } ?: ArrayList())
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * 获取旋转校准状态
     */
    fun getRotateCalibrationStatus(
        serialNumber: String,
        callBack: ResultListener<RotateCalibrationResponse?>
    ): Subscription {
        // Uses the same endpoint as startRotateCalibration; only the Boolean passed to
        // RotateCalibrationRequest differs (false here, true there).
        val subscription = DeviceSettingApiClient.sInstance.rotateCalibration(
            RotateCalibrationRequest(serialNumber,
                false)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<RotateCalibrationResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: RotateCalibrationResponse) {
                    callBack.onSuccess(response.result, response.msg, response)
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * 开始旋转校准
     */
    fun startRotateCalibration(
        serialNumber: String,
        callBack: ResultListener<RotateCalibrationResponse?>
    ): Subscription {
        // Passes true in RotateCalibrationRequest where the status query passes false; the
        // response type and callback handling are the same.
        val subscription = DeviceSettingApiClient.sInstance.rotateCalibration(
            RotateCalibrationRequest(serialNumber,
                true)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<RotateCalibrationResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: RotateCalibrationResponse) {
                    callBack.onSuccess(response.result, response.msg, response)
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * 设置运动跟踪
     */
    fun setMotionTrack(
        serialNumber: String,
        isMotionTrack: Boolean,
        callBack: ResultListener<BaseResponse?>
    ): Subscription {
        // Uses the user-config endpoint with a bean in which only serialNumber and motionTrack are
        // set.
        val subscription = ApiClient.getInstance().updateUserConfig(DeviceConfigBean().apply {
            this.serialNumber = serialNumber
            // motionTrack is sent as an integer, 1 when enabled and 0 when disabled, not as a
            // Boolean.
            motionTrack = if (isMotionTrack) 1 else 0
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(code: Int, msg: String) {
                    callBack.onError(code, msg)
                }

                override fun doOnNext(response: BaseResponse) {
                    callBack.onSuccess(response.result, response.msg, response)
                }
            })
        subscriptions.add(subscription)
        return subscription
    }

    /**
     * 清除所有订阅
     */
    fun cleared() {
        // clear() on an RxJava CompositeSubscription unsubscribes every tracked call and empties
        // the set, but leaves it usable, so requests made afterwards are tracked as before.
        subscriptions.clear()
    }
}
