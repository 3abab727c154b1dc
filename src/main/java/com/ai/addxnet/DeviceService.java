/*
 * Declares the Retrofit endpoints for reading a device's record, user config, found-device info,
 * setting form options, notification detail, AI event switches and activity zones, plus one for
 * reporting app events. Each method only builds a Call; nothing is sent until the caller executes
 * or enqueues it, and the request object is serialized as the POST body by the converter the
 * Retrofit instance was built with.
 */
package com.ai.addxnet;

import com.ai.addx.model.request.AiEventEntry;
import com.ai.addx.model.request.FindIconEntry;
import com.ai.addx.model.request.PersonDetectEntry;
import com.ai.addx.model.request.SNEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.request.ZoneGetEntry;
import com.ai.addx.model.response.AiEventResponse;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.FindIconResponse;
import com.ai.addx.model.response.GetSingleDeviceResponse;
import com.ai.addx.model.response.PersonDetectionResponse;
import com.ai.addx.model.response.SettingOptionsResponse;
import com.ai.addx.model.response.UserConfigResponse;
import com.ai.addx.model.response.ZoneGetResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

public interface DeviceService {

    /**
     * Because the path starts with a slash, Retrofit resolves it against the base URL's host and
     * drops any path segment the base URL carries.
     */
    @POST("/device/selectsingledevice")
    Call<GetSingleDeviceResponse> getSingleDevice(@Body SerialNoEntry entry);

    @POST("/device/getuserconfig")
    Call<UserConfigResponse> getUserConfig(@Body SerialNoEntry entry);

    @POST("/device/queryFoundDeviceInfo")
    Call<FindIconResponse> queryFoundDeviceInfo(@Body FindIconEntry entry);

    /**
     * The map is sent as the body, so its keys become the top-level fields of the report.
     */
    @POST("/report/app/events")
    Call<BaseResponse> reportLocalEvent(@Body Map<String, Object> eventMap);

    @POST("/user/getFormOptions")
    Call<SettingOptionsResponse> querySettingOptions(@Body SNEntry entry);

    @POST("/device/queryMessageNotification/v1")
    Call<PersonDetectionResponse> loadPersonDetectionDetailInfo(@Body PersonDetectEntry entry);

    @POST("/aiAssist/queryEventObjectSwitch")
    Call<AiEventResponse> queryAiEventInfo(@Body AiEventEntry entry);

    @POST("/device/getactivityzone")
    Call<ZoneGetResponse> getActivityZone(@Body ZoneGetEntry entry);
}
