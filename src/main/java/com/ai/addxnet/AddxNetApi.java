/*
 * Declares the Retrofit contract the app uses to reach its backend. It covers accounts and
 * verification codes, devices and binding, sharing, live view and SD-card playback, OTA, settings,
 * activity zones, AI and bird settings, VIP tiers and payments, and live-view telemetry. Retrofit
 * builds the implementation at runtime, and each method becomes one HTTP request whose @Body is
 * serialized by the converter registered on the Retrofit instance. Each method returns an rx
 * Observable, so no request is sent until a caller subscribes. Paths beginning with "/" resolve
 * against the host root of the base URL, while the few without it resolve relative to the base
 * URL's path.
 */
package com.ai.addxnet;

import com.ai.addx.model.BindApResponse;
import com.ai.addx.model.PointHolder;
import com.ai.addx.model.CommonSNRequest;
import com.ai.addx.model.DevAiPointsEntry;
import com.ai.addx.model.DevUrlEntry;
import com.ai.addx.model.DeviceConfigBean;
import com.ai.addx.model.DiscountAlertRequest;
import com.ai.addx.model.DiscountBannerRequest;
import com.ai.addx.model.ExchangeCode;
import com.ai.addx.model.ExchangeCodeDetail;
import com.ai.addx.model.ExchangeCodeId;
import com.ai.addx.model.LibraryPayBannerResponse;
import com.ai.addx.model.MarketMultiMediaResponse;
import com.ai.addx.model.MarktingRequest;
import com.ai.addx.model.NodeInfoResponse;
import com.ai.addx.model.NothanksRequest;
import com.ai.addx.model.OrderEntry;
import com.ai.addx.model.PayHistoryRequest;
import com.ai.addx.model.PayMarketDiscountResponse;
import com.ai.addx.model.PayResultAlipayEntry;
import com.ai.addx.model.PayResultWeChatPayEntry;
import com.ai.addx.model.PayTierRequest;
import com.ai.addx.model.PayhistoryResponse;
import com.ai.addx.model.PaymentServiceResponse;
import com.ai.addx.model.ScoreResponse;
import com.ai.addx.model.SharedStatueResponse;
import com.ai.addx.model.SwitchEnCodeRequest;
import com.ai.addx.model.UserSnResponseData;
import com.ai.addx.model.VipPositionManagerData;
import com.ai.addx.model.request.AccountEntry;
import com.ai.addx.model.request.AiBirdSearchEntry;
import com.ai.addx.model.request.AiBirdUpdateEntry;
import com.ai.addx.model.request.AiBirdUploadEntry;
import com.ai.addx.model.request.AiCapabilityEntry;
import com.ai.addx.model.request.AiEventEntry;
import com.ai.addx.model.request.ApDeviceEntry;
import com.ai.addx.model.request.BaseEntry;
import com.ai.addx.model.request.BindCompleteEntry;
import com.ai.addx.model.request.BindCourseEntry;
import com.ai.addx.model.request.BirdFreeProductEntry;
import com.ai.addx.model.request.BirdsEntry;
import com.ai.addx.model.request.BirdsVisitEntry;
import com.ai.addx.model.request.CancelShareDeviceEntry;
import com.ai.addx.model.request.CheckVCodeEntry;
import com.ai.addx.model.request.CommonPreLocationEntry;
import com.ai.addx.model.request.CooldownEntry;
import com.ai.addx.model.request.CountryEntry;
import com.ai.addx.model.request.CreativeEntry;
import com.ai.addx.model.request.DeleteApDeviceEntry;
import com.ai.addx.model.request.DeleteLocationEntry;
import com.ai.addx.model.request.DevOtaEntry;
import com.ai.addx.model.request.DeviceNameEntry;
import com.ai.addx.model.request.DoorbellConfigEntry;
import com.ai.addx.model.request.DynamicEntry;
import com.ai.addx.model.request.FindIconEntry;
import com.ai.addx.model.request.GiveAMarkInfoEntry;
import com.ai.addx.model.request.HandlerShareRequestEntry;
import com.ai.addx.model.request.KeepAliveEntry;
import com.ai.addx.model.request.LanguageEntry;
import com.ai.addx.model.request.LibraryFeedbackEntry;
import com.ai.addx.model.request.LiveResolutionEntry;
import com.ai.addx.model.request.LiveUploadEntry;
import com.ai.addx.model.request.LocationEntry;
import com.ai.addx.model.request.MegerPushEntry;
import com.ai.addx.model.request.NickNameEntry;
import com.ai.addx.model.request.NodeUrlEntry;
import com.ai.addx.model.request.NotDisturbEntry;
import com.ai.addx.model.request.PackagePushSwitchEntry;
import com.ai.addx.model.request.PaymentDescEntry;
import com.ai.addx.model.request.PersonDetectEntry;
import com.ai.addx.model.request.PlayLocalVideoEntry;
import com.ai.addx.model.request.PushSwitchEntry;
import com.ai.addx.model.request.QrCodeEntry;
import com.ai.addx.model.request.QueryIccidEntry;
import com.ai.addx.model.request.QueryIdEntry;
import com.ai.addx.model.request.RebindLocationEntry;
import com.ai.addx.model.request.RegisterEntry;
import com.ai.addx.model.request.ReporLiveCommonEntry;
import com.ai.addx.model.request.ReporLiveInterruptEntry;
import com.ai.addx.model.request.ReporLiveP2pConnectEntry;
import com.ai.addx.model.request.ReportGetWebRtcTicketEntry;
import com.ai.addx.model.request.ReportGiveAmarkEntry;
import com.ai.addx.model.request.ReportP2PInfoEntry;
import com.ai.addx.model.request.ReportP2PLiveEndEntry;
import com.ai.addx.model.request.ReportP2PLiveFailEntry;
import com.ai.addx.model.request.ReportP2PLiveSuccessEntry;
import com.ai.addx.model.request.ReportP2PStartEntry;
import com.ai.addx.model.request.ReportPushEntry;
import com.ai.addx.model.request.ReportWebSocketFailEntry;
import com.ai.addx.model.request.ReportWebSocketSuccessEntry;
import com.ai.addx.model.request.ResetPasswordEntry;
import com.ai.addx.model.request.ResolutionEntry;
import com.ai.addx.model.request.RockerPositionEntry;
import com.ai.addx.model.request.SDCardEntry;
import com.ai.addx.model.request.SNEntry;
import com.ai.addx.model.request.SdcardPlaybackEntry;
import com.ai.addx.model.request.SerialNoEntry;
import com.ai.addx.model.request.SerialNumberEntry;
import com.ai.addx.model.request.ServerNodeEntry;
import com.ai.addx.model.request.ShareIdEntry;
import com.ai.addx.model.request.SingleConfigUpdateEntry;
import com.ai.addx.model.request.SwitchAiEventEntry;
import com.ai.addx.model.request.TokenEntry;
import com.ai.addx.model.request.TraceIdEntry;
import com.ai.addx.model.request.UpdateAiCapabilityEntry;
import com.ai.addx.model.request.UpdateCarLabelEntry;
import com.ai.addx.model.request.UpdateCarMarkEntry;
import com.ai.addx.model.request.UpdateCarPushedEntry;
import com.ai.addx.model.request.UpdateLocationEntry;
import com.ai.addx.model.request.UpdateNotifyLabelEntry;
import com.ai.addx.model.request.UpdatePasswordEntry;
import com.ai.addx.model.request.UpdateVoiceReiceverEntry;
import com.ai.addx.model.request.UserSnEntry;
import com.ai.addx.model.request.VerificationCodeEntry;
import com.ai.addx.model.request.VerifyEntry;
import com.ai.addx.model.request.VipProductListEntry;
import com.ai.addx.model.request.VoiceTalkEntry;
import com.ai.addx.model.request.WakeUpEntry;
import com.ai.addx.model.request.WebRTCTicketEntry;
import com.ai.addx.model.request.ZoneAddEntry;
import com.ai.addx.model.request.ZoneDeleteEntry;
import com.ai.addx.model.request.ZoneGetEntry;
import com.ai.addx.model.request.ZoneUpdateEntry;
import com.ai.addx.model.response.AccountLinkedResponse;
import com.ai.addx.model.response.AddLocationResponse;
import com.ai.addx.model.response.AiBirdResponse;
import com.ai.addx.model.response.AiBirdSearchResponse;
import com.ai.addx.model.response.AiBirdSimilarResponse;
import com.ai.addx.model.response.AiCapabilityResponse;
import com.ai.addx.model.response.AiEventResponse;
import com.ai.addx.model.response.AliPayResponse;
import com.ai.addx.model.response.AllDeviceResponse;
import com.ai.addx.model.response.AllFirewareResponse;
import com.ai.addx.model.response.AllLocationResponse;
import com.ai.addx.model.response.AllSharedRequestResponse;
import com.ai.addx.model.response.ApDeviceListResponse;
import com.ai.addx.model.response.AppTransferResponse;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addx.model.response.BindCableResponse;
import com.ai.addx.model.response.BirdCatalog;
import com.ai.addx.model.response.BirdsListResponse;
import com.ai.addx.model.response.BirdsTabResponse;
import com.ai.addx.model.response.CarMarkLabelResponse;
import com.ai.addx.model.response.ChangeLiveResolutionResponse;
import com.ai.addx.model.response.ChangePasswordResponse;
import com.ai.addx.model.response.CheckBindResponse;
import com.ai.addx.model.response.CreativeResponse;
import com.ai.addx.model.response.DataBaseResponse;
import com.ai.addx.model.response.DeleteLocationResponse;
import com.ai.addx.model.response.DeviceBindInitResponse;
import com.ai.addx.model.response.DeviceThumbImageResponse;
import com.ai.addx.model.response.DoorbellConfigResponse;
import com.ai.addx.model.response.DynimicResponse;
import com.ai.addx.model.response.FilterTagListResponse;
import com.ai.addx.model.response.FindIconResponse;
import com.ai.addx.model.response.GetBindDeviceIdResponse;
import com.ai.addx.model.response.GetLastAppResponse;
import com.ai.addx.model.response.GetOtaStatueResponse;
import com.ai.addx.model.response.GetShareTokenResponse;
import com.ai.addx.model.response.GetSingleDeviceResponse;
import com.ai.addx.model.response.GiveAMarkResponse;
import com.ai.addx.model.response.GoogleOrderResponse;
import com.ai.addx.model.response.HandlerShareRequestResponse;
import com.ai.addx.model.response.LibraryFeedbackResponse;
import com.ai.addx.model.response.LiveResponse;
import com.ai.addx.model.response.LoginResponse;
import com.ai.addx.model.response.MergePushResponse;
import com.ai.addx.model.response.NodeUrlResponse;
import com.ai.addx.model.response.NotDisturbResponse;
import com.ai.addx.model.response.NotifyLabelResponse;
import com.ai.addx.model.response.OtaCheckResponse;
import com.ai.addx.model.response.PayResultResponse;
import com.ai.addx.model.response.PersonDetectionResponse;
import com.ai.addx.model.response.PlayLocalVideoResponse;
import com.ai.addx.model.response.PreLocationResponse;
import com.ai.addx.model.response.ProductDescReponse;
import com.ai.addx.model.response.ProductListResponse;
import com.ai.addx.model.response.RegisterResponse;
import com.ai.addx.model.response.SdcardPlaybackResponse;
import com.ai.addx.model.response.SettingOptionsResponse;
import com.ai.addx.model.response.Sim4GCardResponse;
import com.ai.addx.model.response.SimpleImageResponse;
import com.ai.addx.model.response.SlotIdsResponse;
import com.ai.addx.model.response.SupportAlexaDevicesResponse;
import com.ai.addx.model.response.SwitchEnCodeResponse;
import com.ai.addx.model.response.SwitchWifiResponse;
import com.ai.addx.model.response.TenantSettingResponse;
import com.ai.addx.model.response.TierListResponseV2;
import com.ai.addx.model.response.UserAllAZResponse;
import com.ai.addx.model.response.UserConfigResponse;
import com.ai.addx.model.response.UserInfoResponse;
import com.ai.addx.model.response.VideoSearchOptionResponse;
import com.ai.addx.model.response.VoiceReiceverResponse;
import com.ai.addx.model.response.VoiceTalkResponse;
import com.ai.addx.model.response.WebRTCTicketResponse;
import com.ai.addx.model.response.ZenDeskResponse;
import com.ai.addx.model.response.ZendeskRequestIdResponse;
import com.ai.addx.model.response.ZoneAddResponse;
import com.ai.addx.model.response.ZoneDeleteResponse;
import com.ai.addx.model.response.ZoneGetResponse;
import com.ai.addx.model.response.ZoneUpdateResponse;
import com.ai.addx.model.response.cloudsave.PaymentResponse;
import com.ai.addx.model.response.cloudsave.ShouldReminderResponse;
import com.ai.addx.model.response.cloudsave.UserVipResponse;
import com.ai.addx.model.response.cloudsave.VimContrastResponse;
import com.ai.addxbase.matter.model.QueryDeviceRequest;
import com.ai.addxbase.matter.model.QueryDeviceResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Has no fields or default methods, so every request is described only by its annotations and
 * argument. Retrofit tells methods apart by the method, not the path, so two methods may target
 * one path: otaCheck and oatCheck both post to /device/otadetail/, and getSimpleQrImageNew and
 * queryDeviceBindCodeByte both post to /device/queryDeviceBindCodeByte but parse different
 * response types.
 */
public interface AddxNetApi {
    @GET("/account/getipinfo")
    Observable<NodeInfoResponse> getNode();

    // 注册接口
    @POST("account/register/")
    Observable<RegisterResponse> register(@Body RegisterEntry body);

    //忘记密码的modify password
    @POST("account/resetpswd")
    Observable<BaseResponse> resetPassword(@Body ResetPasswordEntry body);

    // 登陆接口
    @POST("/account/login/")
    Observable<LoginResponse> login(@Body AccountEntry body);

    // 登出
    @POST("/account/logout/")
    Observable<BaseResponse> logOut(@Body BaseEntry body);

    // 注册邮件重发
    @POST("/account/registconfirm")
    Observable<BaseResponse> sendRegisterVerificationCode(@Body VerificationCodeEntry body);

    // 密码错误时获取验证码
    @POST("/account/retryLoginCode")
    Observable<BaseResponse> getCodeWhenPasswordWrong(@Body VerificationCodeEntry body);

    // 密码校验
    @POST("/account/passwordvalidation")
    Observable<BaseResponse> verifyPassword(@Body VerifyEntry body);

    // 更新密碼
    @POST("/user/updatepassword")
    Observable<ChangePasswordResponse> updatePassword(@Body UpdatePasswordEntry body);

    // 忘记密碼发送邮件
    @POST("account/resetconfirm")
    Observable<BaseResponse> sendForgotVerificationCode(@Body VerificationCodeEntry body);

    // 校验验证码
    @POST("/account/checkconfirm")
    Observable<BaseResponse> checkVCode(@Body CheckVCodeEntry body);

    /**
     * Uses the same CheckVCodeEntry body as checkVCode, so changing that class changes the JSON
     * sent to both the plain code check and this phone or email binding check.
     */
    @POST("/account/checkbindcontact")
    Observable<BaseResponse> checkVCodeForBindPhoneEmail(@Body CheckVCodeEntry body);

    /**
     * Requests the code that checkVCodeForBindPhoneEmail later verifies. VerificationCodeEntry is
     * also the body of sendRegisterVerificationCode, getCodeWhenPasswordWrong and
     * sendForgotVerificationCode, so a field added to it reaches all four code-sending endpoints.
     */
    @POST("/account/sendbindcontactcode")
    Observable<BaseResponse> getVCodeForBindPhoneEmail(@Body VerificationCodeEntry body);

    // 删除账号
    @POST("/user/cancellation")
    Observable<BaseResponse> deleteAccount(@Body BaseEntry body);

    // 获取所有的访客分享
    @POST("/device/recentapprovals")
    Observable<AllSharedRequestResponse> getAllShareRequest(@Body BaseEntry body);

    // 申请用户更新名字
    @POST("/user/updatename")
    Observable<BaseResponse> setUserNiceName(@Body NickNameEntry body);

    // 更新用户语言
    @POST("/user/updateLanguage")
    Observable<BaseResponse> updateLanguage(@Body LanguageEntry body);

    // 设置推送token
    @POST("/user/setusertoken")
    Observable<BaseResponse> setPushToken(@Body TokenEntry body);

    // 获取账号关联的平台
    @POST("/user/accountlinkedplatforms")
    Observable<AccountLinkedResponse> accountlinkedplatforms(@Body BaseEntry body);

    // 获取账号信息
    @POST("/user/getaccountinfo")
    Observable<UserInfoResponse> getAccountInfo(@Body BaseEntry body);

    // 查询国家列表
    @POST("/system/country/list")
    Observable<BirdCatalog> getCountryList(@Body BaseEntry body);

    // 查询国家
    @POST("/system/country/query")
    Observable<BirdCatalog> getCountry(@Body CountryEntry body);

    // 获取zendesk登录token
    @POST("/zendesk/user/token")
    Observable<ZenDeskResponse> getZendeskToken(@Body BaseEntry body);

    // 提交问题反馈
    @POST("/library/commitQuestionBack")
    Observable<BaseResponse> uploadFeedbackInfo(@Body LibraryFeedbackEntry body);

    // 获取反馈列表选项
    @POST("/library/getQuestionBackOptionsV2")
    Observable<LibraryFeedbackResponse> getLibraryFeedback(@Body LibraryFeedbackEntry body);

    // 获取动态配置
    @POST("/dynamic/dynamicPageModule")
    Observable<DynimicResponse> getDynamicConfig(@Body DynamicEntry body);

    /**
     * Sends a bare BaseEntry, so the server can only pick the banner from what BaseEntry
     * serializes plus any headers. The response is parsed into LibraryPayBannerResponse.
     */
    @POST("/library/freeuser/banner")
    Observable<LibraryPayBannerResponse> queryPaymentBanner(@Body BaseEntry body);

    /**
     * Posts to the banner close endpoint, not to a shown-report path, and receives only a
     * BaseResponse. The caller learns whether the request succeeded but gets no updated banner
     * data back.
     */
    @POST("/library/freeuser/banner/close")
    Observable<BaseResponse> reportBannerShown(@Body BaseEntry body);




    // 获取所有设备
    @POST("/device/listuserdevices")
    Observable<AllDeviceResponse> listDevice(@Body BaseEntry body);

    // 解绑设备
    @POST("device/deactivatedevice")
    Observable<BaseResponse> unbindDevice(@Body SerialNoEntry entry);

    // 设置设备名称
    @POST("device/binddevicelocation")
    Observable<BaseResponse> setDeviceName(@Body DeviceNameEntry entry);

    // 更新设备名称
    @POST("device/updatedevicename")
    Observable<BaseResponse> updateDeviceName(@Body DeviceNameEntry entry);

    // ----- 获取分享id
    @POST("/device/getshareid")
    Observable<GetShareTokenResponse> getShareToken(@Body SerialNoEntry entry);

    // ----- 查询设备分享状态
    @POST("/device/sharestatus")
    Observable<SharedStatueResponse> getDeviceSharedStatue(@Body SerialNoEntry entry);

    // -----删除共享设备
    @POST("/device/undoshareself/")
    Observable<BaseResponse> guestDeleteDevice(@Body SerialNoEntry entry);

    // -----生成绑定二维码
    @POST("/device/queryDeviceBindCode")
    Observable<SimpleImageResponse> getSimpleQrImage(@Body QrCodeEntry entry);


    // -----生成绑定二维码（字节）
    @POST("/device/queryDeviceBindCodeByte")
    Observable<SimpleImageResponse> getSimpleQrImageNew(@Body QrCodeEntry entry);

    // -----处理共享请求
    @POST("/device/handleapproval")
    Observable<HandlerShareRequestResponse> handlerShareRequest(
            @Body HandlerShareRequestEntry entry);

    // -----查询单个设备
    @POST("/device/selectsingledevice")
    Observable<GetSingleDeviceResponse> getSingleDevice(@Body SerialNoEntry entry);

    // -----预加载设备位置信息
    @POST("/device/getRotationPoints")
    Observable<PreLocationResponse> loadPreLoacation(@Body SerialNoEntry entry);

    // ----- 预加载设置位置
    @Multipart
    @POST("/device/saveRotationPoint")
    Observable<BaseResponse> uploadPreLocation(
            @Part MultipartBody.Part photo,
            @Part("serialNumber") RequestBody serialNumber,
            @Part("rotationPointName") RequestBody rotationPointName,
            @Part("coordinate") RequestBody coordinate);

    // 发送罗盘方向给设备
    @POST("/device/rotate")
    Observable<BaseResponse> uploadCameraRockerInfo(@Body RockerPositionEntry entry);

    // -----远程定位删除修改前已经设置的位置
    @POST("/device/deleteRotationPoint")
    Observable<BaseResponse> deletePreLocation(@Body CommonPreLocationEntry entry);

    // ----- 定位到设定位置
    @POST("/device/rotateToPoint")
    Observable<BaseResponse> rotateToProLocation(@Body CommonPreLocationEntry entry);

    // -----获取设备的预览图片
    @POST("/device/devicePushImage")
    Observable<DeviceThumbImageResponse> deviceThumbImage(@Body BaseEntry entry);

    // -----获取设置选项
    @POST("/user/getFormOptions")
    Observable<SettingOptionsResponse> querySettingOptions(@Body SNEntry entry);

    //-----添加位置
    @POST("location/insertlocation/")
    Observable<AddLocationResponse> addLocation(@Body LocationEntry entry);

    // 绑定摄像头到添加的位置
    @POST("/device/updatedevicelocation")
    Observable<BaseResponse> rebindLocation(@Body RebindLocationEntry entry);

    // 查看所有的位置
    @POST("/location/listlocation")
    Observable<AllLocationResponse> listLocation(@Body BaseEntry entry);

    // 删除位置
    @POST("/location/deletelocation")
    Observable<DeleteLocationResponse> deleteLocation(@Body DeleteLocationEntry entry);

    // 更新位置信息
    @POST("/location/updatelocationinfo")
    Observable<BaseResponse> updateLocation(@Body UpdateLocationEntry entry);

    //折扣弹窗显示
    @POST("/vip/discountAlertShow")
    Observable<BaseResponse> discountAlertShow(@Body DiscountAlertRequest entry);

    //查询最新版本app
    @POST("/system/getlatestapp")
    Observable<GetLastAppResponse> getLastApp(@Body BaseEntry entry);

    // 获取开关状态
    @POST("/message/manage/getUserPushShield")
    Observable<NotDisturbResponse> getNotDisturbStatue(@Body BaseEntry entry);

    // 更新开关状态
    @POST("/message/manage/pushShield")
    Observable<NotDisturbResponse> setNotDisturb(@Body NotDisturbEntry entry);

    // 关闭开关状态
    @POST("/message/manage/deleteUserPushShield")
    Observable<BaseResponse> closeNotDisturb(@Body BaseEntry entry);

    // 查询评分引导
    @POST("/score/guidance/query")
    Observable<GiveAMarkResponse> giveAMarkQuery(@Body BaseEntry entry);

    // 上报评分引导弹窗
    @POST("/score/guidance/eject/report")
    Observable<BaseResponse> giveAMarkReport(@Body ReportGiveAmarkEntry entry);

    // 获取评分引导弹窗信息
    @POST("/score/guidance/eject/info")
    Observable<ScoreResponse> giveAMarkInfo(@Body GiveAMarkInfoEntry entry);

    /**
     * Posts to the path that looks up a device model by serial number. The answer arrives as the
     * generic DataBaseResponse, the same type uploadSN and startSDCardFormat return, so callers
     * read the result from its fields rather than from a dedicated model.
     */
    @POST("/device/queryModelBySerialNumber")
    Observable<DataBaseResponse> getSN(@Body SNEntry entry);

    /**
     * Sends the same SNEntry as getSN but to the bind-error path. The method name does not match
     * that path, so trace this call by its path when matching it to server-side requests.
     */
    @POST("/device/bindError")
    Observable<DataBaseResponse> uploadSN(@Body SNEntry entry);

    /**
     * Starts formatting and returns DataBaseResponse. Its partner querySDCardFormat takes the same
     * SDCardEntry type, so a caller can build the body once and send it to both the start and the
     * status query.
     */
    @POST("/device/sdCardFormat")
    Observable<DataBaseResponse> startSDCardFormat(@Body SDCardEntry entry);

    /**
     * Returns only a BaseResponse, so the format status has to be read from the base response
     * fields. Repeated status checks mean repeated subscriptions, since each subscription sends a
     * new request.
     */
    @POST("/device/querySdCardFormat")
    Observable<BaseResponse> querySDCardFormat(@Body SDCardEntry entry);

    /**
     * Starts live view with just a SerialNoEntry. startLive, which posts to newstartlive, does the
     * same job with a LiveResolutionEntry, and both parse into LiveResponse, so callers can switch
     * between them without changing response handling.
     */
    @POST("/device/startlive")
    Observable<LiveResponse> oldStartLive(@Body SerialNoEntry entry);
    /**
     * This path and the next three (/stop, /post_click_point, /watch_region) sit at the host root,
     * outside the /device and /report groups. They resolve against whichever base URL the Retrofit
     * instance holds, and this one reuses LiveResponse as its result type.
     */
    @POST("/url")
    Observable<LiveResponse> getAiUrl(@Body DevUrlEntry entry);

    /**
     * Sends a bare BaseEntry to the root-level /stop path. Nothing in the body type ties the
     * request to the DevUrlEntry that getAiUrl sent, so anything that links the two has to travel
     * in BaseEntry's fields or in headers.
     */
    @POST("/stop")
    Observable<BaseResponse> stopAi(@Body BaseEntry entry);

    /**
     * Sends one PointHolder to post_click_point, while uploadPoints sends a DevAiPointsEntry to
     * watch_region. The single-point and region calls use separate body types, so they are not
     * interchangeable.
     */
    @POST("/post_click_point")
    Observable<BaseResponse> uploadPoint(@Body PointHolder entry);

    /**
     * Posts the point collection in DevAiPointsEntry and receives only a BaseResponse, so no
     * processed region comes back to the caller.
     */
    @POST("/watch_region")
    Observable<BaseResponse> uploadPoints(@Body DevAiPointsEntry entry);

    /**
     * Despite its name, this changes the live resolution: it posts to changeLiveResolution with
     * the same LiveResolutionEntry that startLive sends, and its result is parsed into
     * ChangeLiveResolutionResponse.
     */
    @POST("/device/changeLiveResolution")
    Observable<ChangeLiveResolutionResponse> changeLiveResponse(@Body LiveResolutionEntry entry);

    /**
     * The newstartlive variant takes the resolution body up front. stopLive still takes only a
     * SerialNoEntry, so the stop side does not need the resolution.
     */
    @POST("/device/newstartlive")
    Observable<LiveResponse> startLive(@Body LiveResolutionEntry entry);

    /**
     * Begins the /report/live telemetry group, where every method returns BaseResponse and only
     * reports an event. Subscribing triggers the send, and an unobserved error is simply lost
     * unless the caller handles onError.
     */
    @POST("/report/live/startP2PLive")
    Observable<BaseResponse> reportStartP2PLive(@Body ReportP2PStartEntry entry);

    /**
     * Has its own ReportWebSocketSuccessEntry; the failure report below uses a separate
     * ReportWebSocketFailEntry, so success and failure carry different JSON shapes.
     */
    @POST("/report/live/webSocketSuccess")
    Observable<BaseResponse> reportLiveWebSocketSuccess(@Body ReportWebSocketSuccessEntry entry);

    /**
     * The failure counterpart of reportLiveWebSocketSuccess, using its own
     * ReportWebSocketFailEntry body.
     */
    @POST("/report/live/webSocketFail")
    Observable<BaseResponse> reportLiveWebSocketFail(@Body ReportWebSocketFailEntry entry);

    /**
     * Reports that the WebRTC ticket was fetched, with ReportGetWebRtcTicketEntry. The ticket
     * itself comes from deviceWebRTCTicket, which uses a separate WebRTCTicketEntry.
     */
    @POST("/report/live/getWebRtcTicket")
    Observable<BaseResponse> reportLiveGetWebRtcTicket(@Body ReportGetWebRtcTicketEntry entry);

    /**
     * The first of twelve reports that send ReporLiveCommonEntry: the data-channel pair, the
     * websocket start and connected pair, live start, success, stop and fail, and four SD-card
     * playback events. Any change to that class changes all twelve bodies.
     */
    @POST("/report/live/dataChannelSend")
    Observable<BaseResponse> reportLiveDatachannelStart(@Body ReporLiveCommonEntry entry);

    /**
     * Reports data-channel success with the same ReporLiveCommonEntry used for the data-channel
     * send report just above.
     */
    @POST("/report/live/dataChannelSuccess")
    Observable<BaseResponse> reportLiveDatachannelSuccess(@Body ReporLiveCommonEntry entry);

    /**
     * One of two reports built on ReporLiveP2pConnectEntry; the other is reportLiveSendOffer.
     */
    @POST("/report/live/livep2pConnected")
    Observable<BaseResponse> reportLivep2pConnected(@Body ReporLiveP2pConnectEntry entry);

    /**
     * Reports that the live websocket connected, using ReporLiveCommonEntry, separately from the
     * /report/live/webSocketSuccess report.
     */
    @POST("/report/live/liveWebsocketConnected")
    Observable<BaseResponse> reportLiveWebsocketConnected(@Body ReporLiveCommonEntry entry);

    /**
     * Reports the start of the live websocket with the shared common entry.
     */
    @POST("/report/live/liveWebsocketStart")
    Observable<BaseResponse> reportLiveWebsocketStart(@Body ReporLiveCommonEntry entry);

    /**
     * The offer-sent report shares ReporLiveP2pConnectEntry with livep2pConnected, so both carry
     * the same set of fields.
     */
    @POST("/report/live/liveSendOffer")
    Observable<BaseResponse> reportLiveSendOffer(@Body ReporLiveP2pConnectEntry entry);

    /**
     * Reports P2P live success with a dedicated ReportP2PLiveSuccessEntry instead of the common
     * entry.
     */
    @POST("/report/live/p2pLiveSuccess")
    Observable<BaseResponse> reportLiveP2PLiveSuccess(@Body ReportP2PLiveSuccessEntry entry);

    /**
     * Reports P2P live failure with a dedicated ReportP2PLiveFailEntry instead of the common
     * entry.
     */
    @POST("/report/live/p2pLiveFail")
    Observable<BaseResponse> reportLiveP2pLiveFail(@Body ReportP2PLiveFailEntry entry);

    /**
     * Posts to /report/live/liveFail with ReporLiveCommonEntry. uploadLiveError posts to the same
     * path with a LiveUploadEntry, so the server receives two JSON shapes at this path.
     */
    @POST("/report/live/liveFail")
    Observable<BaseResponse> reportLiveFail(@Body ReporLiveCommonEntry entry);

    /**
     * Reports the end of a P2P session with its own ReportP2PLiveEndEntry.
     */
    @POST("/report/live/p2pLiveEnd")
    Observable<BaseResponse> reportLiveP2PLiveEnd(@Body ReportP2PLiveEndEntry entry);

    /**
     * Sends ReportP2PInfoEntry; unlike the event-named reports, this path is named for connection
     * info rather than for a step in the session.
     */
    @POST("/report/live/p2pInfo")
    Observable<BaseResponse> reportLiveP2PInfo(@Body ReportP2PInfoEntry entry);

    /**
     * Reports a live stop. The stop itself is requested separately through stopLive, so this
     * report and the stop request are independent calls.
     */
    @POST("/report/live/liveStop")
    Observable<BaseResponse> reportLiveStop(@Body ReporLiveCommonEntry entry);

    /**
     * Posts to /report/live/liveSuccess with ReporLiveCommonEntry. uploadLiveSuccess posts to the
     * same path with a LiveUploadEntry.
     */
    @POST("/report/live/liveSuccess")
    Observable<BaseResponse> reportLiveSuccess(@Body ReporLiveCommonEntry entry);

    /**
     * Reports the start of live view with the common entry.
     */
    @POST("/report/live/liveStart")
    Observable<BaseResponse> reportLiveStart(@Body ReporLiveCommonEntry entry);

    /**
     * One of two reports that send ReporLiveInterruptEntry; the other is
     * reportSdcardLiveInterrupt.
     */
    @POST("/report/live/liveInterrupt")
    Observable<BaseResponse> reportLiveInterrupt(@Body ReporLiveInterruptEntry entry);

    /**
     * SD-card playback reports use the sdLivePlay path prefix but the same ReporLiveCommonEntry
     * body as live view, apart from the interrupt case.
     */
    @POST("/report/live/sdLivePlayStart")
    Observable<BaseResponse> reportSdcardLiveStart(@Body ReporLiveCommonEntry entry);

    /**
     * Reports SD-card playback success with the common entry.
     */
    @POST("/report/live/sdLivePlaySuccess")
    Observable<BaseResponse> reportSdcardLiveSuccess(@Body ReporLiveCommonEntry entry);

    /**
     * Reports SD-card playback stop; stopPlayLocalVideo is the separate request that actually
     * stops playback.
     */
    @POST("/report/live/sdLivePlayStop")
    Observable<BaseResponse> reportSdcardLiveStop(@Body ReporLiveCommonEntry entry);

    /**
     * Reports SD-card playback failure with the common entry.
     */
    @POST("/report/live/sdLivePlayFail")
    Observable<BaseResponse> reportSdcardLiveFail(@Body ReporLiveCommonEntry entry);

    /**
     * Reports an SD-card playback interruption, reusing ReporLiveInterruptEntry from the live-view
     * interrupt report.
     */
    @POST("/report/live/sdLivePlayInterrupt")
    Observable<BaseResponse> reportSdcardLiveInterrupt(@Body ReporLiveInterruptEntry entry);

    /**
     * The first of seven report calls that send LiveUploadEntry. This set covers prepare, URL
     * fetch, success, fail, timeout, keepalive failure and end.
     */
    @POST("/report/live/prepareLive")
    Observable<BaseResponse> uploadPrepareLive(@Body LiveUploadEntry entry);

    /**
     * Reports the live URL fetch with LiveUploadEntry.
     */
    @POST("/report/live/getLiveUrl")
    Observable<BaseResponse> uploadGetLiveUrl(@Body LiveUploadEntry entry);

    /**
     * Same path as reportLiveSuccess but with a LiveUploadEntry body.
     */
    @POST("/report/live/liveSuccess")
    Observable<BaseResponse> uploadLiveSuccess(@Body LiveUploadEntry entry);

    /**
     * Same path as reportLiveFail but with a LiveUploadEntry body.
     */
    @POST("/report/live/liveFail")
    Observable<BaseResponse> uploadLiveError(@Body LiveUploadEntry entry);

    /**
     * Reports a live timeout; of the two body families, only the LiveUploadEntry set has a timeout
     * path.
     */
    @POST("/report/live/liveTimeout")
    Observable<BaseResponse> uploadLiveTimeOut(@Body LiveUploadEntry entry);

    /**
     * Reports keepalive failure. The keepalive request itself is keepAlive, which sends a
     * KeepAliveEntry.
     */
    @POST("/report/live/keepaliveFail")
    Observable<BaseResponse> uploadLiveKeepLiveFailed(@Body LiveUploadEntry entry);

    /**
     * Reports the end of live view with LiveUploadEntry, on the endLive path rather than the
     * liveStop path used by reportLiveStop.
     */
    @POST("/report/live/endLive")
    Observable<BaseResponse> uploadEndLive(@Body LiveUploadEntry entry);

    /**
     * The keepalive request for a device. It takes a dedicated KeepAliveEntry instead of the
     * SerialNoEntry that stopLive uses.
     */
    @POST("/device/keepalive")
    Observable<BaseResponse> keepAlive(@Body KeepAliveEntry entry);

    /**
     * Starts two-way audio. The body is a VoiceTalkEntry even though the parameter is named
     * serialNo, and the result is a VoiceTalkResponse. The trailing slash in the path is sent
     * exactly as written.
     */
    @POST("/device/startaudio/")
    Observable<VoiceTalkResponse> notifyStartVoiceTalk(@Body VoiceTalkEntry serialNo);

    /**
     * Stops audio with only a SerialNoEntry, so the stop needs none of the data sent to start.
     */
    @POST("/device/stopaudio/")
    Observable<BaseResponse> notifyStopVoiceTalk(@Body SerialNoEntry entry);

    /**
     * Stops live view by serial number alone, whichever of oldStartLive or startLive began it.
     */
    @POST("/device/stoplive")
    Observable<BaseResponse> stopLive(@Body SerialNoEntry entry);

    /**
     * Posts to the generic platform-linked device list and parses the reply into
     * SupportAlexaDevicesResponse, sending only a BaseEntry.
     */
    @POST("/device/listplatformlinkeddevices")
    Observable<SupportAlexaDevicesResponse> getSupportAlexaDevices(@Body BaseEntry baseEntry);

    /**
     * The query of the AP-device trio; it returns ApDeviceListResponse.
     */
    @POST("/device/queryuserapdevices")
    Observable<ApDeviceListResponse> getUserApDevices(@Body BaseEntry baseEntry);

    /**
     * Syncs AP devices with ApDeviceEntry. The list query and the delete use their own body types,
     * so one AP-device body cannot be reused across all three calls.
     */
    @POST("/device/syncuserapdevices")
    Observable<BaseResponse> syncUserApDevices(@Body ApDeviceEntry entry);

    /**
     * Deletes AP devices with a DeleteApDeviceEntry and returns only a BaseResponse.
     */
    @POST("/device/deleteuserapdevices")
    Observable<BaseResponse> deleteUserApDevices(@Body DeleteApDeviceEntry entry);

    // 开启空中升级
    @POST("device/otastart/")
    Observable<GetOtaStatueResponse> startOta(@Body SerialNoEntry entry);

    // 查询空中升级
    @POST("device/otastatus/")
    Observable<GetOtaStatueResponse> getOtaStatue(@Body SerialNoEntry entry);

    // 忽略更新
    @POST("/device/otaignore/")
    Observable<BaseResponse> ignoreOta(@Body SerialNoEntry entry);

    // 空中升级详情
    @POST("/device/otadetail/")
    Observable<OtaCheckResponse> otaCheck(@Body SerialNoEntry entry);

    // The OTA detail again: the same path as otaCheck above
    @POST("/device/otadetail/")
    Observable<OtaCheckResponse> oatCheck(@Body SerialNoEntry entry);

    // 固件列表
    @POST("/dev/otalist")
    Observable<AllFirewareResponse> listFirware(@Body BaseEntry entry);

    /**
     * Uses the /dev/ prefix shared with listFirware and a DevOtaEntry. This is separate from
     * startOta, whose path device/otastart/ has no leading slash and so resolves relative to the
     * base URL's path.
     */
    @POST("/dev/devota")
    Observable<BaseResponse> startDevOta(@Body DevOtaEntry entry);

    /**
     * Sends a ShareIdEntry and gets a BaseResponse; the share id itself is fetched through
     * getShareToken.
     */
    @POST("/device/requireshare")
    Observable<BaseResponse> requestShare(@Body ShareIdEntry entry);

    /**
     * Cancels a share with CancelShareDeviceEntry, while guestDeleteDevice posts to undoshareself
     * with only a SerialNoEntry.
     */
    @POST("/device/undoshare")
    Observable<BaseResponse> cancelShareDevice(@Body CancelShareDeviceEntry entry);

    /**
     * The four activity-zone calls each have their own entry and response types, so get, delete,
     * add and update bodies are not interchangeable.
     */
    @POST("/device/getactivityzone")
    Observable<ZoneGetResponse> getActivityZone(@Body ZoneGetEntry entry);
    /**
     * Deletes an activity zone with ZoneDeleteEntry and returns ZoneDeleteResponse.
     */
    @POST("/device/deleteactivityzone")
    Observable<ZoneDeleteResponse> deleteActivityZone(@Body ZoneDeleteEntry entry);
    /**
     * Adds an activity zone with ZoneAddEntry and returns ZoneAddResponse.
     */
    @POST("/device/insertactivityzone")
    Observable<ZoneAddResponse> addActivityZone(@Body ZoneAddEntry entry);
    /**
     * Updates an activity zone with ZoneUpdateEntry. queryUserActivityZone, by contrast, takes no
     * body at all and lists zones for the whole user.
     */
    @POST("/device/updateactivityzone")
    Observable<ZoneUpdateResponse> updateActivityZone(@Body ZoneUpdateEntry entry);

    // 获取用户配置
    @POST("/device/getuserconfig")
    Observable<UserConfigResponse> getUserConfig(@Body SerialNoEntry entry);

    // 更新用户配置
    @POST("/device/updateuserconfig")
    Observable<BaseResponse> updateUserConfig(@Body DeviceConfigBean entry);

    // 单独更新一项设备配置
    @POST("/device/updatConfigAlone")
    Observable<DataBaseResponse> updateDeviceConfigAlone(@Body SingleConfigUpdateEntry entry);

    /**
     * Updates the cooldown setting through its own endpoint, separate from updateUserConfig and
     * updateDeviceConfigAlone.
     */
    @POST("/device/updateCooldown")
    Observable<BaseResponse> updateCooldown(@Body CooldownEntry entry);

    /**
     * Sends PersonDetectEntry, the same type loadPersonDetectionDetailInfo posts.
     * uploadPersonDetectionDetailInfo instead sends the nested
     * PersonDetectEntry.PersonDetectConfig.
     */
    @POST("/device/updatepersondetect")
    Observable<BaseResponse> updatePersonDetect(@Body PersonDetectEntry entry);

    // 查询合并推送开关
    @POST("/usersetting/queryswitch")
    Observable<MergePushResponse> queryMargePushSwitch(@Body BaseEntry baseEntry);

    // 设置合并推送开关
    @POST("/usersetting/switch")
    Observable<BaseResponse> updateMegerPushSwitch(@Body MegerPushEntry megerPushEntry);


    //获取门铃设置
    @POST("device/config/querydoorbellconfig")
    Observable<DoorbellConfigResponse> queryDoorbellConfig(@Body BaseEntry baseEntry);

    //更新门铃设置
    @POST("device/config/updatedoorbellconfig")
    Observable<BaseResponse> updateDoorbellConfig(@Body DoorbellConfigEntry doorbellConfigEntry);

    //查询用户所有活动区域
    @POST("/device/queryUserActivityZone")
    Observable<UserAllAZResponse> queryUserActivityZone();

    //开启预警
    @POST("/device/doalarm")
    Observable<BaseResponse> doAlarm(@Body SerialNoEntry serialNoEntry);

    /**
     * Starts SD-card playback with PlayLocalVideoEntry. The listing call retrieveLocalVideo uses a
     * different body, SdcardPlaybackEntry.
     */
    @POST("/device/playLocalVideo")
    Observable<PlayLocalVideoResponse> playLocalVideo(@Body PlayLocalVideoEntry body);

    /**
     * Lists local recordings as SdcardPlaybackResponse. Note that the path says
     * retrieveLocalVideos while the method is singular.
     */
    @POST("/device/retrieveLocalVideos")
    Observable<SdcardPlaybackResponse> retrieveLocalVideo(@Body SdcardPlaybackEntry body);

    /**
     * Stops local playback by serial number alone.
     */
    @POST("/device/stopPlayLocalVideo")
    Observable<BaseResponse> stopPlayLocalVideo(@Body SerialNoEntry body);

    // 用户拒绝付费推广
    @POST("/user/creative/noThanks")
    Observable<BaseResponse> noThanksPay(@Body NothanksRequest request);

    // 获取创意列表
    @POST("/user/creative/getCreativeList")
    Observable<MarketMultiMediaResponse> getCreativeList(@Body MarktingRequest request);

    // 获取当前设备vip详情
    @POST("/vip/user/device/currentList")
    Observable<PaymentServiceResponse> getCurrentVipDetail(@Body BaseEntry request);

    // 获取已购订单列表
    @POST("/user/order/bought/list")
    Observable<PayhistoryResponse> getPayHistory(@Body PayHistoryRequest request);

    // 获取vip服务项接口
    @POST("/vip/product/explain")
    Observable<ProductDescReponse> getTierDesc(@Body BaseEntry baseEntry);

    // 获取是否显示套餐提醒
    @POST("/vip/tier/reminder")
    Observable<ShouldReminderResponse> checkVipTierReminder(@Body BaseEntry baseEntry);

    // 获取是否显示套餐提醒
    @POST("/vip/tier/product/list")
    Observable<ShouldReminderResponse> checkVipTierReminder2(@Body BaseEntry baseEntry);

    // 上报套餐提醒
    @POST("/vip/tier/reminder/report")
    Observable<BaseResponse> reportVipTierReminder(@Body QueryIdEntry baseEntry);

    // 更新vip设备位置
    @POST("/vip/user/device/update")
    Observable<BaseResponse> updateVipDevicePosition(@Body VipPositionManagerData request);

    // 查询套餐列表
    @POST("/vip/tier/list/v3")
    Observable<TierListResponseV2> getTierListV2(@Body PayTierRequest request);

    // 获取折扣弹窗
    @POST("/vip/discount")
    Observable<PayMarketDiscountResponse> discountAlert(@Body BaseEntry request);

    // 关闭banner
    @POST("/vip/closeDiscountBanner")
    Observable<BaseResponse> closeDiscountBanner(@Body DiscountBannerRequest request);

    // 查询兑换码对应的套餐
    @POST("/vip/getTierInfoForExchangeCode")
    Observable<ExchangeCodeDetail> queryExchangeCode(@Body ExchangeCodeId request);

    // 使用兑换码
    @POST("/vip/useProductExchangeCode")
    Observable<DataBaseResponse> consumeExchangeCode(@Body ExchangeCode request);

    // 支付宝下单
    @POST("pay/alipay/submit/order")
    Observable<AliPayResponse> getAlipayOrder(@Body OrderEntry request);

    // 查询支付宝支付结果
    @POST("pay/alipay/query")
    Observable<PayResultResponse> getPayResultAlipay(@Body PayResultAlipayEntry request);

    // 微信支付下单
    @POST("/pay/wxpay/submit/order")
    Observable<AliPayResponse> getWeChatPayOrder(@Body OrderEntry request);

    // 查询微信支付结果
    @POST("/pay/wxpay/check")
    Observable<PayResultResponse> getPayResultWeChatPay(@Body PayResultWeChatPayEntry request);

    // google下单
    @POST("/pay/google/submit/order")
    Observable<GoogleOrderResponse> getGoogleOrder(@Body OrderEntry request);

    // google支付校验
    @POST("/pay/google/submit/verify")
    Observable<GoogleOrderResponse> getPayResultGoogle(@Body OrderEntry request);

    // 查询白光灯
    @POST("/device/queryWhiteLight")
    Observable<DataBaseResponse> queryWhiteLight(@Body SerialNoEntry request);

    // 更新录像分辨率
    @POST("/device/updaterecresolution")
    Observable<BaseResponse> updateVideoResulution(@Body ResolutionEntry request);

    /**
     * Claims free VIP with a bare BaseEntry, so no tier is chosen by the client.
     */
    @POST("/vip/receive")
    Observable<BaseResponse> getFreeVip(@Body BaseEntry request);

    /**
     * Claims an additional tier through BirdFreeProductEntry, which, unlike getFreeVip, lets the
     * client send tier-related fields.
     */
    @POST("/vip/freeReceiveAdditionalTier")
    Observable<BaseResponse> getBirdFreeProduct(@Body BirdFreeProductEntry request);

    //获取用户vip信息
    @POST("/vip/user/info")
    Observable<UserVipResponse> getUserVipInfo(@Body BaseEntry entry);

    //根据id获取服务项套餐
    @POST("/vip/tierproduct/list/new")
    Observable<PaymentResponse> getVipTimeDataList(@Query("id") String id, @Body VipProductListEntry entry);

    //比较会员文案
    @POST("/vip/tier/copywrite/diff")
    Observable<VimContrastResponse> queryVipContrastInfo(@Body BaseEntry entry);

    // 获取可购买的套餐列表
    @POST("/vip/tier/list/platform")
    Observable<ProductListResponse> queryPurchaseProduct(@Body BaseEntry entry);

    // 查询支付说明文案
    @POST("/system/copywriting/description")
    Observable<DataBaseResponse> queryPaymentDesc(@Body PaymentDescEntry entry);

    //获取创意
    @POST("/user/creative/getCreative")
    Observable<CreativeResponse> getCreative(@Body CreativeEntry entry);

    //获取ai事件开关
    @POST("/aiAssist/queryEventObjectSwitch")
    Observable<AiEventResponse> queryAiEventInfo(@Body AiEventEntry entry);

    // 更新ai事件开关
    @POST("/aiAssist/updateEventObjectSwitch")
    Observable<BaseResponse> updateEventObjectSwitch(@Body SwitchAiEventEntry entry);

    // 获取快速登录验证码
    @POST("/account/quickLoginCode")
    Observable<BaseResponse> getLoginCode(@Body AccountEntry request);

    //slotids创意获取
    @POST("/user/creative/querySlotNames")
    Observable<SlotIdsResponse>querySlotIds(@Body BaseEntry entry);

    //是否显示专属鸟导航功能
    @POST("/app/birdTab/needShow")
    Observable<BirdsTabResponse>birdTab(@Body BaseEntry entry);

    //鸟信息列表
    @POST("/app/birdTab/showInfo")
    Observable<BirdsListResponse>birdsList(@Body BirdsEntry entry);

    //上报鸟信息已查看
    @POST("/app/birdTab/viewedInfo")
    Observable<BaseResponse>birdsVisit(@Body BirdsVisitEntry entry);

    /**
     * Updates the package push switch with PackagePushSwitchEntry, separately from
     * updatePushSwitch, which posts to updatepushignore.
     */
    @POST("/device/updatePackagePush")
    Observable<BaseResponse> updatePackagePushInfo(@Body PackagePushSwitchEntry packagePushSwitchEntry);

    // 更新推送开关
    @POST("/device/updatepushignore")
    Observable<BaseResponse> updatePushSwitch(@Body PushSwitchEntry entry);

    // 查询推送状态
    @POST("/device/queryMessageNotification/v1")
    Observable<PersonDetectionResponse> loadPersonDetectionDetailInfo(@Body PersonDetectEntry entry);

    // 设置推送状态
    @POST("/device/updateMessageNotification/v1")
    Observable<BaseResponse> uploadPersonDetectionDetailInfo(@Body PersonDetectEntry.PersonDetectConfig
                                                                     personDetectConfig);

    // 查询是否可以绑定
    @POST("/device/bindcheck/step")
    Observable<CheckBindResponse> bindCheck(@Body BaseEntry entry);

    // 获取绑定操作id
    @POST("/device/bindoperation")
    Observable<GetBindDeviceIdResponse> getBindDeviceId(@Body BaseEntry entry);

    /**
     * Binding calls are spread across the interface: bindCheck, getBindDeviceId, deviceBindInit,
     * queryBindCode and this one. The interface enforces no order among them, so any required
     * sequence is up to the callers.
     */
    @POST("/device/bindComplete")
    Observable<BaseResponse> bindComplete(@Body BindCompleteEntry entry);

    /**
     * Posts to /device/queryBindCode, which is a different endpoint from queryDeviceBindCode used
     * by getSimpleQrImage, despite the similar names.
     */
    @POST("/device/queryBindCode")
    Observable<DataBaseResponse> queryBindCode(@Body BaseEntry entry);

    //查询已发现设备信息
    @POST("/device/queryFoundDeviceInfo")
    Observable<FindIconResponse> queryFoundDeviceInfo(@Body FindIconEntry entry);

    //查询4G卡信息
    @POST("/device/querySimInfo")
    Observable<Sim4GCardResponse> querySim4GCardInfo(@Body QueryIccidEntry entry);

    // 滤镜标签列表
    @POST("/library/othertagnamelist")
    Observable<FilterTagListResponse> getFilterTagList(@Body BaseEntry entry);

    // 视频详情搜索标签列表
    @POST("/library/queryVideoSearchOption")
    Observable<VideoSearchOptionResponse> queryVideoSearchOption(@Body BaseEntry entry);

    // 获取车辆标签
    @POST("/reId/queryReId")
    Observable<CarMarkLabelResponse> queryCarMarks(@Body BaseEntry entry);

    //更新车辆标签
    @POST("/reId/updateReId")
    Observable<BaseResponse> updateCarMarks(@Body UpdateCarMarkEntry entry);

    // 获取未推送的车辆标签
    @POST("/reId/queryNotPushedReId")
    Observable<CarMarkLabelResponse> queryNotPushedCarMark(@Body BaseEntry entry);

    // 更新车辆标签推送状态
    @POST("/reId/updatePushed")
    Observable<BaseResponse> updatePushedCarMark(@Body UpdateCarPushedEntry entry);

    // 更新车辆标签名称
    @POST("/reId/updateLabelName")
    Observable<BaseResponse> updateCarMarkName(@Body UpdateCarLabelEntry entry);

    // 更新通知状态
    @POST("/reId/updateNotifySetting")
    Observable<BaseResponse> updateNotifySetting(@Body UpdateNotifyLabelEntry entry);

    // 查询通知设置
    @POST("/reId/queryNotifySetting")
    Observable<NotifyLabelResponse> queryNotifySetting(@Body SerialNumberEntry entry);

    // 获取鸟类ai设置
    @POST("/birdLovers/queryBirdAiSetting")
    Observable<AiBirdResponse> queryNotificationAiBird(@Body SNEntry entry);

    // 设置鸟类通知
    @POST("/birdLovers/updateBirdAiSetting")
    Observable<BaseResponse> setNotificationAiBird(@Body AiBirdUpdateEntry entry);

    // 鸟标签搜索
    @POST("/birdLovers/searchBirdName")
    Observable<AiBirdSearchResponse> querySearchBird(@Body AiBirdSearchEntry entry);

    // 鸟标签相似
    @POST("/birdLovers/queryVideoPossibleSubcategory")
    Observable<AiBirdSimilarResponse> querySimilarBird(@Body TraceIdEntry entry);

    // 鸟标签反馈
    @POST("/birdLovers/feedbackBirdName")
    Observable<BaseResponse> uploadBirdFeedback(@Body AiBirdUploadEntry entry);

    // 查询设备音频设置
    @POST("/device/config/querydeviceaudio")
    Observable<VoiceReiceverResponse> queryDeviceAudio(@Body SerialNumberEntry entry);

    // 更新设备音频设置
    @POST("/device/config/updatedeviceaudio")
    Observable<BaseResponse> updateDeviceAudio(@Body UpdateVoiceReiceverEntry entry);

    //查询ap二维码扫码编码
    @POST("/device/queryDeviceApInfo/v2")
    Observable<UserSnResponseData> queryDeviceUserSn(@Body UserSnEntry entry);


    /**
     * Reads the dormancy suspend status with CommonSNRequest from the model package rather than
     * the request package's SNEntry, and returns the generic DataBaseResponse.
     */
    @POST("/device/dormancy/suspend/status")
    Observable<DataBaseResponse> getSleepPlanSwitchSetting(@Body CommonSNRequest request);

    /**
     * Wakes the device with a WakeUpEntry and receives only a BaseResponse.
     */
    @POST("/device/wakeupDevice")
    Observable<BaseResponse> wakeupDevice(@Body WakeUpEntry request);


    /**
     * The hyphenated path segments are sent exactly as written; the call shares CommonSNRequest
     * with getSleepPlanSwitchSetting.
     */
    @POST("/device/rotate-calibration/timeout")
    Observable<BaseResponse> rotateCalibrationTimeout(@Body CommonSNRequest request);


    // 查询ai能力
    @POST("/app/ai/queryAiCapability")
    Observable<AiCapabilityResponse> queryAiCapability(@Body AiCapabilityEntry entry);

    // 更新ai能力
    @POST("/app/ai/updateAiCapability")
    Observable<BaseResponse> updateAiCapability(@Body UpdateAiCapabilityEntry entry);

    // 切换设备wifi
    @POST("/device/switchWifi")
    Observable<SwitchWifiResponse> switchDeviceWifi(@Body SerialNoEntry body);

    // 上报收到推送
    @POST("/user/reportReceivePush")
    Observable<BaseResponse> reportPush(@Body ReportPushEntry entry);

    //通过AP文本查询绑定
    @POST("/device/queryDeviceBindByApText")
    Observable<BindApResponse>queryDeviceBindByApText(@Body QrCodeEntry entry);


    //查询绑定码
    @POST("/device/queryDeviceBindCodeByte")
    Observable<BindCableResponse>queryDeviceBindCodeByte(@Body QrCodeEntry entry);


    //zendesk
    @POST("/device/deviceModelNo")
    Observable<ZendeskRequestIdResponse> deviceModelNo(@Body BindCourseEntry entry);



    //租户设置
    @POST("/tenant/setting")
    Observable<TenantSettingResponse> tenantSetting(@Body BaseEntry entry);

    // 查询App迁移
    @POST("/management/verifyTransfer")
    Observable<AppTransferResponse> queryAppTransfer(@Body BaseEntry entry);

    // 查询节点地址
    @POST("/management/queryNode/v1")
    Observable<NodeUrlResponse> queryNodeHost(@Body NodeUrlEntry entry);

    // 第三方查询节点
    @POST("/open-sdk/queryNode")
    Observable<NodeUrlResponse> thridQueryNode(@Body ServerNodeEntry entry);

    /**
     * Takes an untyped Map, so the converter writes each entry as a JSON field named by its key,
     * with values serialized by their runtime type. No compile-time schema checks the event fields
     * here.
     */
    @POST("/report/app/events")
    Observable<BaseResponse> reportLocalEvent(@Body  Map<String,Object> baseEntry);

    //绑定有线设备
    @POST("/device/bindCableDevice")
    Observable<BindCableResponse> queryCableOptionId(@Body QrCodeEntry baseEntry);

    //设备绑定初始化
    @POST("/device/deviceBindInit")
    Observable<DeviceBindInitResponse>deviceBindInit(@Body BaseEntry entry);

    //查询设备出厂信息
    @POST("/device/queryDeviceManufactureInfo")
    Observable<QueryDeviceResponse>queryDeviceManufactureInfo(@Body QueryDeviceRequest entry);

    //切换默认编码
    @POST("/device/config/updatedefaultcodec")
    Observable<SwitchEnCodeResponse>updatedefaultcodec(@Body SwitchEnCodeRequest entry);

    //获取WebRTC票据
    @POST("/device/getWebrtcTicket")
    Observable<WebRTCTicketResponse>deviceWebRTCTicket(@Body WebRTCTicketEntry entry);
}
