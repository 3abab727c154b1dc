/*
 * Implements DeviceApi by forwarding each call to a Retrofit service built from the ApiClient
 * singleton's current base URL. Most methods first pass the request object to
 * ApiClient.wrapBaseEntry and then hand that same object to the service, so whatever the wrap sets
 * on it goes out with the request. The zone add and update calls, the sleep plan create and edit
 * calls, the person detection upload and the one-argument thumbnail call forward their argument
 * without wrapping. The service field is rebuilt when ApiClient reports a URL change, and callers
 * normally share the lazily created sInstance.
 */
package com.ai.settingcore

import androidx.annotation.VisibleForTesting

import com.ai.addx.model.CommonSNRequest
import com.ai.addx.model.DeletePlanCreateData
import com.ai.addx.model.DeviceSleepPlanBean
import com.ai.addx.model.GetAttributesRequest
import com.ai.addx.model.SleepPlanData
import com.ai.addx.model.SleepPlanResponse
import com.ai.addx.model.UpdateFloodlightLuminanceRequest
import com.ai.addx.model.UpdateFloodlightSwitch
import com.ai.addx.model.ZoneBean
import com.ai.addx.model.request.AiBirdUpdateEntry
import com.ai.addx.model.request.AiEventEntry
import com.ai.addx.model.request.AttributesEntry
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.request.DeleteLocationEntry
import com.ai.addx.model.request.LocationEntry
import com.ai.addx.model.request.MegerPushEntry
import com.ai.addx.model.request.PersonDetectEntry
import com.ai.addx.model.request.SNEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.request.SwitchAiEventEntry
import com.ai.addx.model.request.UpdateLocationEntry
import com.ai.addx.model.request.ZoneDeleteEntry
import com.ai.addx.model.request.ZoneGetEntry
import com.ai.addx.model.response.AddLocationResponse
import com.ai.addx.model.response.AiBirdResponse
import com.ai.addx.model.response.AiEventResponse
import com.ai.addx.model.response.AllDeviceResponse
import com.ai.addx.model.response.AllLocationResponse
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.DeleteLocationResponse
import com.ai.addx.model.response.DeviceThumbImageResponse
import com.ai.addx.model.response.FreeTierResponse
import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addx.model.response.MergePushResponse
import com.ai.addx.model.response.PersonDetectionResponse
import com.ai.addx.model.response.ZoneAddResponse
import com.ai.addx.model.response.ZoneDeleteResponse
import com.ai.addx.model.response.ZoneGetResponse
import com.ai.addx.model.response.ZoneUpdateResponse
import com.ai.addxnet.ApiClient
import com.ai.addxnet.UrlChangeListener
import com.ai.settingcore.model.request.RotateCalibrationRequest
import com.ai.settingcore.model.response.DeviceAttributesResponse
import com.ai.settingcore.model.response.DeviceCloudServiceResponse
import com.ai.settingcore.model.response.RotateCalibrationResponse

import retrofit2.http.Body

import rx.Observable

/**
 * Each constructed instance builds its own service and registers its own URL-change listener, so
 * sharing sInstance keeps this to one of each.
 */
class DeviceSettingApiClient : DeviceApi {

    /**
     * Reassigned by the URL listener. Calls made after a change use the new service, while
     * Observables returned earlier stay bound to the service that created them.
     */
    private var api: DeviceApi

    @VisibleForTesting
    var mTestVipTag = 0

    init {
        // Builds the service from whatever base URL ApiClient holds at construction time.
        api = ApiClient.getInstance().getRetrofit(ApiClient.getInstance().getmBaseUrl())
            .create(DeviceApi::class.java)
        // Rebuild the service whenever the base URL changes
        ApiClient.getInstance().registerUrlChangeCallback(object : UrlChangeListener {
            // The newUrl argument is ignored. The service is rebuilt from getmBaseUrl(), so it
            // matches what ApiClient reports when the callback runs.
            override fun onUrlChange(newUrl: String) {
                api = ApiClient.getInstance().getRetrofit(ApiClient.getInstance().getmBaseUrl()).create(
                    DeviceApi::class.java)
            }
        })
    }

    override fun addLocation(entry: LocationEntry): Observable<AddLocationResponse> {
        // Wrapping happens before delegation so the object the service serializes already carries
        // the wrapped fields. The same order holds in every wrapping method below.
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.addLocation(entry)
    }

    override fun audition(request: CommonSNRequest): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(request)
        return api.audition(request)
    }

    override fun deleteActivityZone(entry: ZoneDeleteEntry): Observable<ZoneDeleteResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.deleteActivityZone(entry)
    }

    override fun deleteLocation(entry: DeleteLocationEntry): Observable<DeleteLocationResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.deleteLocation(entry)
    }

    override fun deleteSleepPlan(@Body data: DeletePlanCreateData): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(data)
        return api.deleteSleepPlan(data)
    }

    /**
     * Forwards the entry without wrapping it. The no-argument overload further down wraps a fresh
     * entry before calling this.
     */
    override fun deviceThumbImage(entry: BaseEntry): Observable<DeviceThumbImageResponse> {
        return api.deviceThumbImage(entry)
    }

    override fun getActivityZone(entry: ZoneGetEntry): Observable<ZoneGetResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.getActivityZone(entry)
    }

    override fun getDeviceAttributes(request: GetAttributesRequest): Observable<DeviceAttributesResponse> {
        ApiClient.getInstance().wrapBaseEntry(request)
        return api.getDeviceAttributes(request)
    }

    override fun getOtaStatue(entry: SerialNoEntry): Observable<GetOtaStatueResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.getOtaStatue(entry)
    }

    override fun getSingleDevice(entry: SerialNoEntry): Observable<GetSingleDeviceResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.getSingleDevice(entry)
    }

    override fun listDevice(entry: BaseEntry): Observable<AllDeviceResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.listDevice(entry)
    }

    override fun listLocation(entry: BaseEntry): Observable<AllLocationResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.listLocation(entry)
    }

    /**
     * The caller's request object is changed by the wrap, so reusing it later sends the wrapped
     * fields again.
     */
    override fun listSleepPlan(@Body request: CommonSNRequest): Observable<SleepPlanResponse> {
        ApiClient.getInstance().wrapBaseEntry(request)
        return api.listSleepPlan(request)
    }

    override fun loadPersonDetectionDetailInfo(entry: PersonDetectEntry): Observable<PersonDetectionResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.loadPersonDetectionDetailInfo(entry)
    }

    override fun modifyDeviceAttributes(entry: AttributesEntry): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.modifyDeviceAttributes(entry)
    }

    override fun queryAiEventInfo(@Body entry: AiEventEntry): Observable<AiEventResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.queryAiEventInfo(entry)
    }

    override fun queryDeviceCloudVipInfo(entry: SerialNoEntry): Observable<DeviceCloudServiceResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.queryDeviceCloudVipInfo(entry)
    }

    override fun queryFreeTier(entry: BaseEntry): Observable<FreeTierResponse> {
        // The entry argument is ignored, and a new empty BaseEntry is wrapped and sent instead, so
        // nothing the caller set on entry reaches the server.
        val baseEntry = BaseEntry()
        ApiClient.getInstance().wrapBaseEntry(baseEntry)
        return api.queryFreeTier(baseEntry)
    }

    /**
     * Convenience overload. The entry it wraps is discarded by the override above, which wraps a
     * second new BaseEntry, so wrapBaseEntry runs twice per call.
     */
    fun queryFreeTier(): Observable<FreeTierResponse> {
        val entry = BaseEntry()
        ApiClient.getInstance().wrapBaseEntry(entry)
        return queryFreeTier(entry)
    }

    /**
     * Wrapped like the others. Because the override ignores nothing here, fields the caller sets
     * on entry are sent, unlike queryFreeTier.
     */
    override fun queryMargePushSwitch(@Body entry: BaseEntry): Observable<MergePushResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.queryMargePushSwitch(entry)
    }

    override fun queryNotificationAiBird(entry: SNEntry): Observable<AiBirdResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.queryNotificationAiBird(entry)
    }

    /**
     * Rotation calibration requests follow the same wrap-then-forward path.
     */
    override fun rotateCalibration(request: RotateCalibrationRequest): Observable<RotateCalibrationResponse> {
        ApiClient.getInstance().wrapBaseEntry(request)
        return api.rotateCalibration(request)
    }

    override fun setNotificationAiBird(entry: AiBirdUpdateEntry): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.setNotificationAiBird(entry)
    }

    override fun sleepSwitchSetting(@Body data: SleepPlanData): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(data)
        return api.sleepSwitchSetting(data)
    }

    override fun startOta(entry: SerialNoEntry): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.startOta(entry)
    }

    override fun unbindDevice(entry: SerialNoEntry): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.unbindDevice(entry)
    }

    override fun updateEventObjectSwitch(@Body entry: SwitchAiEventEntry): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.updateEventObjectSwitch(entry)
    }

    override fun updateFloodlightLuminance(entry: UpdateFloodlightLuminanceRequest): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.updateFloodlightLuminance(entry)
    }

    override fun updateFloodlightSwitch(entry: UpdateFloodlightSwitch): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.updateFloodlightSwitch(entry)
    }

    override fun updateLocation(entry: UpdateLocationEntry): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.updateLocation(entry)
    }

    override fun updateMargePushSwitch(entry: MegerPushEntry): Observable<BaseResponse> {
        ApiClient.getInstance().wrapBaseEntry(entry)
        return api.updateMargePushSwitch(entry)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy ensures concurrent first accesses construct exactly one instance. Its
         * init block therefore builds the service and registers the URL listener once.
         */
        val sInstance: DeviceSettingApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceSettingApiClient()
        }
    }

    /**
     * The bean is forwarded as given, with no wrapBaseEntry call, so any common fields must
     * already be on it.
     */
    override fun addActivityZone(bean: ZoneBean): Observable<ZoneAddResponse> {
        return api.addActivityZone(bean)
    }

    /**
     * Like addActivityZone, the bean is not wrapped before forwarding.
     */
    override fun createSleepPlan(@Body bean: DeviceSleepPlanBean): Observable<BaseResponse> {
        return api.createSleepPlan(bean)
    }

    /**
     * Same unwrapped forwarding as createSleepPlan.
     */
    override fun editSleepPlan(@Body bean: DeviceSleepPlanBean): Observable<BaseResponse> {
        return api.editSleepPlan(bean)
    }

    /**
     * This is the only path here that wraps a thumbnail request. It builds and wraps a new
     * BaseEntry, then passes it to the unwrapped overload above.
     */
    fun deviceThumbImage(): Observable<DeviceThumbImageResponse> {
        val entry = BaseEntry()
        ApiClient.getInstance().wrapBaseEntry(entry)
        return deviceThumbImage(entry)
    }

    /**
     * Not wrapped. The bean goes to the service exactly as the caller built it.
     */
    override fun updateActivityZone(bean: ZoneBean): Observable<ZoneUpdateResponse> {
        return api.updateActivityZone(bean)
    }

    /**
     * Forwards the nested config object directly. Because it is not a wrapped entry here, nothing
     * is added to it before sending.
     */
    override fun uploadPersonDetectionDetailInfo(config: PersonDetectEntry.PersonDetectConfig): Observable<BaseResponse> {
        return api.uploadPersonDetectionDetailInfo(config)
    }

}
