/*
 * Declares the Retrofit endpoints behind device settings: activity zones, locations, sleep plans,
 * attributes, OTA, AI notification switches, floodlight and cloud service queries. Every method is
 * a POST whose single @Body object is serialized by the Retrofit converter, and each returns an
 * RxJava 1 Observable of the typed response, so callers subscribe to run the request and receive
 * the parsed body. Several endpoints share request types, letting one bean serve both a create and
 * an edit call.
 */
package com.ai.settingcore;

import com.ai.addx.model.CommonSNRequest;
import com.ai.addx.model.DeletePlanCreateData;
import com.ai.addx.model.DeviceSleepPlanBean;
import com.ai.addx.model.GetAttributesRequest;
import com.ai.addx.model.SleepPlanData;
import com.ai.addx.model.SleepPlanResponse;
import com.ai.addx.model.UpdateFloodlightLuminanceRequest;
import com.ai.addx.model.UpdateFloodlightSwitch;
import com.ai.addx.model.ZoneBean;
import com.ai.addx.model.request.AiBirdUpdateEntry;
import com.ai.addx.model.request.AiEventEntry;
import com.ai.addx.model.request.AttributesEntry;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.DeleteLocationEntry;
import com.ai.addx.model.request.LocationEntry;
import com.ai.addx.model.request.MegerPushEntry;
import com.ai.addx.model.request.PersonDetectEntry;
import com.ai.addx.model.request.SNEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.request.SwitchAiEventEntry;
import com.ai.addx.model.request.UpdateLocationEntry;
import com.ai.addx.model.request.ZoneDeleteEntry;
import com.ai.addx.model.request.ZoneGetEntry;
import com.ai.addx.model.response.AddLocationResponse;
import com.ai.addx.model.response.AiBirdResponse;
import com.ai.addx.model.response.AiEventResponse;
import com.ai.addx.model.response.AllDeviceResponse;
import com.ai.addx.model.response.AllLocationResponse;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.DeleteLocationResponse;
import com.ai.addx.model.response.DeviceThumbImageResponse;
import com.ai.addx.model.response.FreeTierResponse;
import com.ai.addx.model.response.GetOtaStatueResponse;
import com.ai.addx.model.response.GetSingleDeviceResponse;
import com.ai.addx.model.response.MergePushResponse;
import com.ai.addx.model.response.PersonDetectionResponse;
import com.ai.addx.model.response.ZoneAddResponse;
import com.ai.addx.model.response.ZoneDeleteResponse;
import com.ai.addx.model.response.ZoneGetResponse;
import com.ai.addx.model.response.ZoneUpdateResponse;
import com.ai.settingcore.model.request.RotateCalibrationRequest;
import com.ai.settingcore.model.response.DeviceAttributesResponse;
import com.ai.settingcore.model.response.DeviceCloudServiceResponse;
import com.ai.settingcore.model.response.RotateCalibrationResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface DeviceApi {
    /**
     * ZoneBean is also the body of updateActivityZone; the path, not the object, decides insert
     * versus update.
     */
    @POST("/device/insertactivityzone")
    Observable<ZoneAddResponse> addActivityZone(@Body ZoneBean zoneBean);

    /**
     * Without a leading slash this path resolves against the base URL's path rather than the host
     * root, and the trailing slash is kept in the request.
     */
    @POST("location/insertlocation/")
    Observable<AddLocationResponse> addLocation(@Body LocationEntry locationEntry);

    @POST("/device/mechanical/dingdong/audition")
    Observable<BaseResponse> audition(@Body CommonSNRequest commonSNRequest);

    /**
     * Same DeviceSleepPlanBean as editSleepPlan; only the endpoint differs.
     */
    @POST("/device/dormancy/create")
    Observable<BaseResponse> createSleepPlan(@Body DeviceSleepPlanBean deviceSleepPlanBean);

    @POST("/device/deleteactivityzone")
    Observable<ZoneDeleteResponse> deleteActivityZone(@Body ZoneDeleteEntry aiAddZoneEntry);

    @POST("/location/deletelocation")
    Observable<DeleteLocationResponse> deleteLocation(@Body DeleteLocationEntry locationEntry);

    /**
     * Deletion uses its own DeletePlanCreateData body, not the bean sent on create.
     */
    @POST("/device/dormancy/delete")
    Observable<BaseResponse> deleteSleepPlan(@Body DeletePlanCreateData deletePlanCreateData);

    @POST("/device/devicePushImage")
    Observable<DeviceThumbImageResponse> deviceThumbImage(@Body BaseEntry entry);

    @POST("/device/dormancy/edit")
    Observable<BaseResponse> editSleepPlan(@Body DeviceSleepPlanBean deviceSleepPlanBean);

    @POST("/device/getactivityzone")
    Observable<ZoneGetResponse> getActivityZone(@Body ZoneGetEntry aiGetZoneEntry);

    /**
     * Read counterpart of modifyDeviceAttributes, which takes an AttributesEntry instead.
     */
    @POST("/device/getDeviceAttributes")
    Observable<DeviceAttributesResponse> getDeviceAttributes(@Body GetAttributesRequest getAttributesRequest);

    /**
     * Relative path like startOta: status polling and OTA start both carry just a SerialNoEntry.
     */
    @POST("device/otastatus/")
    Observable<GetOtaStatueResponse> getOtaStatue(@Body SerialNoEntry serialNoEntry);

    /**
     * SerialNoEntry is shared by single-device lookup, OTA, unbind and cloud info calls.
     */
    @POST("/device/selectsingledevice")
    Observable<GetSingleDeviceResponse> getSingleDevice(@Body SerialNoEntry serialNoEntry);

    /**
     * BaseEntry alone is the body where no device is targeted, as for listing devices and
     * locations.
     */
    @POST("/device/listuserdevices")
    Observable<AllDeviceResponse> listDevice(@Body BaseEntry entry);

    @POST("/location/listlocation")
    Observable<AllLocationResponse> listLocation(@Body BaseEntry entry);

    /**
     * Listing takes CommonSNRequest, the same body as audition, not a sleep plan bean.
     */
    @POST("/device/dormancy/list")
    Observable<SleepPlanResponse> listSleepPlan(@Body CommonSNRequest commonSNRequest);

    /**
     * Query sends the PersonDetectEntry wrapper; the matching upload sends only its nested config.
     */
    @POST("/device/queryMessageNotification/v1")
    Observable<PersonDetectionResponse> loadPersonDetectionDetailInfo(@Body PersonDetectEntry personDetectEntry);

    @POST("/device/modifyDeviceAttributes")
    Observable<BaseResponse> modifyDeviceAttributes(@Body AttributesEntry attributesEntry);

    @POST("/aiAssist/queryEventObjectSwitch")
    Observable<AiEventResponse> queryAiEventInfo(@Body AiEventEntry aiEventEntry);

    /**
     * Cloud service info is fetched per device through a SerialNoEntry.
     */
    @POST("/vip/device/cloud/info")
    Observable<DeviceCloudServiceResponse> queryDeviceCloudVipInfo(@Body SerialNoEntry serialNoEntry);

    @POST("/user/queryFreeTier")
    Observable<FreeTierResponse> queryFreeTier(@Body BaseEntry entry);

    /**
     * Read side of updateMargePushSwitch.
     */
    @POST("/usersetting/queryswitch")
    Observable<MergePushResponse> queryMargePushSwitch(@Body BaseEntry entry);

    /**
     * Paired with setNotificationAiBird, which sends an AiBirdUpdateEntry rather than SNEntry.
     */
    @POST("/birdLovers/queryBirdAiSetting")
    Observable<AiBirdResponse> queryNotificationAiBird(@Body SNEntry sNEntry);

    /**
     * Rotation calibration has its own request and response types in the settingcore model
     * package.
     */
    @POST("/device/rotate-calibration")
    Observable<RotateCalibrationResponse> rotateCalibration(@Body RotateCalibrationRequest rotateCalibrationRequest);

    @POST("/birdLovers/updateBirdAiSetting")
    Observable<BaseResponse> setNotificationAiBird(@Body AiBirdUpdateEntry aiBirdUpdateEntry);

    /**
     * Toggles sleep with SleepPlanData, separate from creating or editing a plan.
     */
    @POST("/device/dormancy/switch")
    Observable<BaseResponse> sleepSwitchSetting(@Body SleepPlanData sleepPlanData);

    @POST("device/otastart/")
    Observable<BaseResponse> startOta(@Body SerialNoEntry serialNoEntry);

    /**
     * Relative path, resolved against the base URL's path.
     */
    @POST("device/deactivatedevice")
    Observable<BaseResponse> unbindDevice(@Body SerialNoEntry serialNoEntry);

    @POST("/device/updateactivityzone")
    Observable<ZoneUpdateResponse> updateActivityZone(@Body ZoneBean zoneBean);

    /**
     * Writes the switch read by queryAiEventInfo, using SwitchAiEventEntry.
     */
    @POST("/aiAssist/updateEventObjectSwitch")
    Observable<BaseResponse> updateEventObjectSwitch(@Body SwitchAiEventEntry switchAiEventEntry);

    /**
     * Brightness and on/off are separate endpoints with separate request types.
     */
    @POST("/device/updateFloodlightLuminance")
    Observable<BaseResponse> updateFloodlightLuminance(@Body UpdateFloodlightLuminanceRequest updateFloodlightLuminanceRequest);

    @POST("/device/updateFloodlightSwitch")
    Observable<BaseResponse> updateFloodlightSwitch(@Body UpdateFloodlightSwitch updateFloodlightSwitch);

    @POST("/location/updatelocationinfo")
    Observable<BaseResponse> updateLocation(@Body UpdateLocationEntry updateLocationEntry);

    @POST("/usersetting/switch")
    Observable<BaseResponse> updateMargePushSwitch(@Body MegerPushEntry megerPushEntry);

    /**
     * Body is PersonDetectEntry.PersonDetectConfig itself, not the PersonDetectEntry used for
     * querying.
     */
    @POST("/device/updateMessageNotification/v1")
    Observable<BaseResponse> uploadPersonDetectionDetailInfo(@Body PersonDetectEntry.PersonDetectConfig config);
}
