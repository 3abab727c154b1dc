/*
 * Provides one shared client for the backend's JSON API. init stores the session and app details,
 * builds OkHttp clients with token and result-code interceptors, and creates a Retrofit proxy of
 * AddxNetApi that nearly every method here forwards to. Before forwarding, most methods fill the
 * request entry with language, country and app details through wrapBaseEntry. Calls come in two
 * shapes: overrides that return an unsent Observable for the caller to subscribe, and overloads
 * taking a subscriber, which subscribeAsync starts at once on the io scheduler with delivery on
 * the main thread. init must run before any request, and updateAPiHost later rebuilds clients and
 * services for a new host and notifies registered listeners.
 */
package com.ai.addxnet;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.AppInfoUtils;
import com.belvovia.common.utils.ValidationUtils;
import com.ai.addx.model.AppBean;
import com.ai.addx.model.BindApResponse;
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
import com.ai.addx.model.PointHolder;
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
import com.ai.addx.model.request.CheckBindEntry;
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
import com.ai.addx.model.request.GetOperationIdEntry;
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
import com.ai.addx.model.request.PreLocationEntity;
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
import com.ai.addx.model.response.BirdsListResponse;
import com.ai.addx.model.response.BirdsTabResponse;
import com.ai.addx.model.response.CarMarkLabelResponse;
import com.ai.addx.model.response.ChangeLiveResolutionResponse;
import com.ai.addx.model.response.ChangePasswordResponse;
import com.ai.addx.model.response.CheckBindResponse;
import com.ai.addx.model.response.BirdCatalog;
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
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import net.valnelor.JsonConverterFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import subscriber.RxSubscribers;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements AddxNetApi by wrapping a Retrofit-generated instance of the same interface, held in
 * api, so each override fills the shared entry fields and then delegates. The unchecked
 * suppression covers the raw ArrayList of listeners and the raw Subscriber and Observable types
 * that subscribeAsync accepts, which let any response type go through that one helper.
 */
@SuppressWarnings("unchecked")
public final class ApiClient implements AddxNetApi {

    /**
     * Static, so every reader shares one value, and the instance setters and init still write this
     * same field. The request interceptor reads it on every call, so a new token takes effect on
     * the next request without rebuilding clients. An empty or null value sends requests without
     * Authorization, and logoutWhenError and reset set it to an empty string.
     */
    private static String token;
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built object once
     * another thread has published it inside the lock.
     */
    private static volatile ApiClient instance;

    /**
     * Maps system language codes to the tags the server protocol expects, ignoring case: "iw"
     * becomes "he", "tw" or "TW" becomes "zh-Hant", and anything else, such as "en", comes back
     * unchanged. A null argument also comes back as null, since equalsIgnoreCase on the literal
     * returns false for null.
     */
    public static String getProtolLanguage(String sysLang) {
        if ("iw".equalsIgnoreCase(sysLang)) {
            sysLang = "he";
        }
        if ("tw".equalsIgnoreCase(sysLang)) {
            sysLang = "zh-Hant";
        }

        return sysLang;
    }

    /**
     * Client behind api and addxNetApi. Each initClient call replaces it with a new instance, so
     * code that took a reference earlier through getOkHttpClient keeps using the old one after a
     * host change.
     */
    private OkHttpClient client;//正常接口
    /**
     * Client behind getSDCardRetrofit. It is built from the same builder as client, so it has the
     * same timeouts and the same interceptors, including token handling and session-error checks.
     */
    private OkHttpClient sdcardClient;//上传,下载使用

    /**
     * Retrofit proxy that the delegating methods call. It stays null until initRetrofit runs from
     * init or updateAPiHost, so init must come before any request method here.
     */
    private AddxNetApi api;
    /**
     * Second service on the same client and base URL, built without the RxJava call adapter, so
     * its interface methods cannot return rx Observables the way AddxNetApi methods do. It is
     * replaced together with api whenever initRetrofit runs.
     */
    public DeviceService addxNetApi;
    private String baseUrl;
    /**
     * Public, written raw by init but mapped by setmLanguage. wrapBaseEntry passes it through
     * getProtolLanguage again on every request, so either form goes out as the protocol tag, while
     * insertReportParams puts the stored value as is.
     */
    public String language;
    private String packageName;
    private int versionCode;
    private String appName;
    private String versionName;
    /**
     * Built in init from the version name plus a fixed suffix, and sent as the app bean's
     * versionName in place of the plain versionName field.
     */
    private String userAgent;
    private String countryNo;
    private String env;
    /**
     * Tenant id sent in every app bean; one specific value also makes initAppBeanData set
     * apiVersion to "v1".
     */
    private String tenantId;

    /**
     * Application context from init, used for the app-info lookups and for the broadcast in
     * logoutWhenError. It is null until init runs.
     */
    private Context context;

    /**
     * Holds UrlChangeListener instances. updateAPiHost reads it under the class lock, but
     * registration does not take that lock.
     */
    ArrayList urlChangeCallbacks;

    /**
     * init() http日志
     */
    private boolean loggingEnabled;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private ApiClient() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances. The lock is the
     * class monitor, the same one updateAPiHost holds while it swaps services.
     */
    public static ApiClient getInstance() {

        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }


    /**
     * Returns the ordinary client from the last initClient call, or null before init.
     */
    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /**
     * Returns the host most recently stored by init, setmBaseUrl or updateAPiHost; after reset it
     * is an empty string.
     */
    public String getmBaseUrl() {
        return baseUrl;
    }

    public Context getmContext() {
        return context;
    }

    public String getmCountryNo() {
        return this.countryNo;
    }

    /**
     * Only stores the value. api and addxNetApi keep the base URL they were built with until init
     * or updateAPiHost rebuilds them, so moving to another host takes updateAPiHost.
     */
    public void setmBaseUrl(String mBaseUrl) {
        this.baseUrl = mBaseUrl;
    }

    /**
     * Read by wrapBaseEntry and insertReportParams at request time, so the new value applies to
     * the next entry that gets filled.
     */
    public void setmCountryNo(String mCountryNo) {
        this.countryNo = mCountryNo;
    }

    /**
     * Writes the static token that the interceptor reads per request, so no client rebuild is
     * needed; an empty string makes later requests go out without Authorization.
     */
    public void setmToken(String mToken) {
        this.token = mToken;
    }

    /**
     * Builds both services on the current client, so initClient must run first, since Retrofit's
     * builder rejects a null client. The base URL must parse as an HTTP URL, and Retrofit requires
     * it to end in a slash when it has path segments, or building throws.
     */
    private void initRetrofit(String baseUrl) {

        api = getRetrofit(baseUrl).create(AddxNetApi.class);
        addxNetApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(JsonConverterFactory.create())
                .client(client)
                .build()
                .create(DeviceService.class);

    }

    /**
     * Creates a new Retrofit on every call, using whatever client the field holds at that moment.
     * The RxJava adapter lets interface methods return Observables, and the JSON converter maps
     * bodies to the response types.
     */
    public Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Same setup as getRetrofit but on sdcardClient, for services used in file transfers.
     */
    public Retrofit getSDCardRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverterFactory.create())
                .client(sdcardClient)
                .build();
    }

    /**
     * 设置线程类型，统一管理
     */
    private static Subscription subscribeAsync(Subscriber subscriber, Observable observable) {
        // Subscribes at once, so the request is sent as soon as the caller's method runs: the call
        // executes on the io scheduler, results and errors reach the subscriber on the Android
        // main thread, and unsubscription also happens on io. The returned Subscription lets
        // callers cancel. The overloads that return void give nothing back, which leaves
        // cancellation to the subscriber object the caller passed in.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnUnsubscribe(new NoOpAction())
                .subscribe(subscriber);
    }

    /**
     * 初始化网络框架和BaseApiService
     */
    public void init(Context context, String language, String countryNo, String baseUrl, String env, String tenantId, String token) {
        // Order matters here: the fields are stored first, loggingEnabled is set before initClient
        // reads it, and initClient must build client before initRetrofit hands it to Retrofit.
        this.context = context;
        this.loggingEnabled = true;
        this.baseUrl = baseUrl;
        this.env = env;
        this.language = language;
        this.countryNo = countryNo;
        // Sets the static token, so requests made right after init carry this value as
        // Authorization when it is not empty.
        this.token = token;
        packageName = AppInfoUtils.getAppPackageName(context);
        appName = AppInfoUtils.getAppName(this.context);
        versionCode = AppInfoUtils.getAppVersionCode(this.context);
        versionName = AppInfoUtils.getAppVersionName(this.context);
        // userAgent, not the plain version name, is what initAppBeanData sends as versionName.
        userAgent = this.versionName + "(7c3e31)";
        this.tenantId = tenantId;
        // Builds both clients with 30-second connect, read and write timeouts.
        initClient(30);
        initRetrofit(this.baseUrl);
    }

    /**
     * Fills the given bean in place and returns the same object, so a null bean throws. apiVersion
     * is set only for one tenant id; for any other it keeps whatever the bean already held. The
     * time zone id is read from the device default on every call, so a change of zone, for example
     * to "Europe/Paris", shows up in the next request.
     */
    public AppBean initAppBeanData(AppBean appBean) {

        if ("vicoo".equals(tenantId))
            appBean.setApiVersion("v1");
        appBean.setBundle(this.packageName);
        appBean.setAppName(this.appName);
        appBean.setVersion(this.versionCode);
        appBean.setVersionName(this.userAgent);
        appBean.setAppType("Android");
        appBean.setTenantId(this.tenantId);
        appBean.setEnv(this.env);
        appBean.setTimeZone(TimeZone.getDefault().getID());
        return appBean;
    }

    /**
     * Receiver for the experiment header read by the last interceptor in initClient. It is called
     * on the thread that runs the HTTP call, not on the main thread.
     */
    HeaderExperimentListener headerCallback;

    /**
     * Replaces the single receiver; only one is held, so a second call drops the first.
     */
    public void setResponseHeaderCallBack(HeaderExperimentListener cb) {
        this.headerCallback = cb;
    }

    /**
     * The argument is a timeout in seconds, applied to connect, read and write alike; init and
     * updateAPiHost both pass 30. Each call starts a fresh builder, so calling it again replaces
     * the clients without stacking interceptors. Application interceptors run in the order added:
     * logging is outermost, then token and result-code handling, then the header reader closest to
     * the network, so the logger sees the request before the Authorization header is added.
     */
    @VisibleForTesting
    public void initClient(int million) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(million, TimeUnit.SECONDS)
                .readTimeout(million, TimeUnit.SECONDS)
                .writeTimeout(million, TimeUnit.SECONDS);

        // Checked only while the clients are built, so changing loggingEnabled later has no effect
        // until the next initClient; init sets it to true before building.
        if (loggingEnabled) {//增加http日志

            MyHttpLoggingInterceptor mInterceptor = new MyHttpLoggingInterceptor().setLevel(MyHttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(mInterceptor);
        }

        // Adds the session token to each request and checks the JSON result code of each response
        // for session errors.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                HttpUrl originalUrl = originalRequest.url();
                LogUtils.e("ApiClient", "token is null:" + TextUtils.isEmpty(token));
                // Without a token the request goes out unchanged and the response comes back
                // without its result code being read, so the logout handling below runs only for
                // requests that carried a token.
                if (TextUtils.isEmpty(token)) {
                    LogUtils.e("ApiClient", "request " + originalUrl + " without token");
                    return chain.proceed(originalRequest);
                } else {
                    // header() replaces any existing value, so a caller-set Authorization or
                    // Content-Type is overwritten. The token is sent as is, with no scheme prefix,
                    // and the method and body are carried over unchanged.
                    Request.Builder authorization = originalRequest
                            .newBuilder()
                            .header("Authorization", token)
                            .header("Content-Type", "application/json")
                            .method(originalRequest.method(), originalRequest.body());
                    originalRequest = authorization.build();
                    LogUtils.d("ApiClient", "token attached");
                }
                Response response = chain.proceed(originalRequest);
                originalRequest.url().toString();
                try {

                    ResponseBody responseBody = response.body();
                    BufferedSource source = responseBody.source();
                    // Buffer the entire body.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    // Reading a clone leaves the source's buffer untouched, so the Retrofit
                    // converter further up still gets the full body. Reading the buffer itself
                    // would consume those bytes and leave the converter an empty body.
                    Buffer clone = buffer.clone();
                    String resultJson = clone.readString(StandardCharsets.UTF_8);
                    // A body that is not JSON, lacks "result", or holds a value that is not an
                    // Integer makes these lines throw, and the catch below then returns the
                    // response untouched.
                    JSONObject jsonObject = JSON.parseObject(resultJson);
                    int result = (int) jsonObject.get("result");
                    LogUtils.d("ApiClient", resultJson);
                    // Negative results count as errors and are logged. Only the four session codes
                    // below call logoutWhenError; any other negative value is just logged. For
                    // example, a body of {"result":-1023} logs LOG_IN_EXPIRED, clears the token
                    // and broadcasts -1023, while the response itself still reaches the caller
                    // unchanged.
                    if (result < 0) {
                        LogUtils.e("ApiClient", resultJson);
                        switch (result) {
                            case -1022:
                                LogUtils.d("HttpSubscriber", "NOT_LOGGED_IN");
                                logoutWhenError(-1022);
                                break;
                            case -1023:
                                LogUtils.d("HttpSubscriber", "LOG_IN_EXPIRED");
                                logoutWhenError(-1023);
                                break;
                            case -1024:
                                LogUtils.d("HttpSubscriber", "ACCOUNT_GET_KICKED");
                                logoutWhenError(-1024);
                                break;
                            case -1025:
                                LogUtils.d("HttpSubscriber", "TOKEN_MISSING");
                                logoutWhenError(-1025);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // body is not the expected JSON: pass the response through unchanged
                }
                // The response goes back to the caller whether or not a session error was handled,
                // so callers still see the error result themselves.
                return response;
            }
        });
        // Innermost interceptor: reads the experiment header from the server's response and
        // forwards its value; responses without the header pass straight through.
        builder.addInterceptor(new Interceptor() {
            @NonNull
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                String expValue = response.header("ab-feature-simple-result-list");
                if (expValue != null) headerCallback.headerExperiment(expValue);
                return response;
            }
        });
        // build() takes a snapshot of the builder, so client and sdcardClient are separate
        // instances with the same timeouts and interceptors and, coming from one builder, the same
        // dispatcher and connection pool.
        client = builder.build();

        sdcardClient = builder.build();//专门处理sdcard 上传相关的
    }

    /**
     * Synchronized on the instance, and the empty-token check makes it act once per session: when
     * several requests come back with a session error together, the first clears the token and
     * broadcasts, and the rest return early. The broadcast action is the package name followed by
     * a fixed suffix, limited to this app's package, with the error code in the "data" extra. It
     * runs on the thread executing the HTTP call.
     */
    public synchronized void logoutWhenError(int errorCode) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Clearing the token before broadcasting also means that later requests go out without
        // Authorization until a new token is set.
        token = "";
        Intent intent = new Intent(context.getPackageName() + ".action.global.SDK_USER_LOGIN_EXPIRED");
        intent.putExtra("data", errorCode);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Creates the list on first use and appends without checking for duplicates, so a listener
     * registered twice is told twice about each host change.
     */
    public void registerUrlChangeCallback(UrlChangeListener callback) {
        if (urlChangeCallbacks == null) {
            urlChangeCallbacks = new ArrayList<>();
        }
        urlChangeCallbacks.add(callback);
    }

    /**
     * Null or empty hosts are ignored. The clients are rebuilt with 30-second timeouts before the
     * lock; then, under the class lock, the base URL and both services are replaced and each
     * listener is called synchronously on this thread with the new URL. Observables created before
     * the swap keep the old service and client.
     */
    public void updateAPiHost(String baseUrl) {
        if (baseUrl != null && !baseUrl.isEmpty()) {
            initClient(30);
            synchronized (ApiClient.class) {
                this.baseUrl = baseUrl;
                initRetrofit(baseUrl);
                ArrayList callbacks = this.urlChangeCallbacks;
                if (callbacks != null) {
                    for (UrlChangeListener callback : (ArrayList<UrlChangeListener>) callbacks) {
                        callback.onUrlChange(baseUrl);
                    }
                }
            }
        }
    }

    /**
     * Clears the session strings to empty but keeps context, clients, services and listeners, so
     * api still points at the old base URL until init or updateAPiHost runs. Afterwards requests
     * carry no Authorization, and wrapBaseEntry sends empty language and country.
     */
    public void reset() {
        language = "";
        countryNo = "";
        baseUrl = "";
        env = "";
        tenantId = "";
        token = "";
    }

    /**
     * Fills the entry, then subscribes to thridQueryNode on the io scheduler with results on the
     * main thread; no Subscription is returned.
     */
    public void thirdQueryAddxNode(@Body ServerNodeEntry entry, HttpSubscriber<NodeUrlResponse> httpSubscriber) {
        wrapBaseEntry(entry);
        subscribeAsync(httpSubscriber, thridQueryNode(entry));
    }

    @Override
    public Observable<NodeUrlResponse> thridQueryNode(ServerNodeEntry entry) {
        wrapBaseEntry(entry);
        return api.thridQueryNode(entry);
    }

    /**
     * Stores the mapped tag, so "iw" is kept as "he".
     */
    public void setmLanguage(String localLanguage) {
        LogUtils.d("ApiClient", "systemLocale---net--setmLanguage--lang:" + localLanguage);
        this.language = getProtolLanguage(localLanguage);
    }

    /**
     * Changes the caller's entry in place: language is mapped through getProtolLanguage, countryNo
     * is set from the field, and the entry's app bean is filled by initAppBeanData, so
     * entry.getApp() must not be null. A null entry is skipped. Because the values are read at
     * call time, reusing one entry object refreshes it with the current settings on each call.
     */
    public void wrapBaseEntry(BaseEntry entry) {
        if (entry == null) return;
        entry.setLanguage(getProtolLanguage(language));
        entry.setCountryNo(this.countryNo);
        initAppBeanData(entry.getApp());
    }

    /**
     * Map form of wrapBaseEntry for requests sent as a raw map: it adds a fresh app bean plus the
     * stored language and country under "app", "language" and "countryNo", overwriting any caller
     * values for those keys. The map must be mutable, since put on an unmodifiable map throws.
     */
    public void insertReportParams(@NonNull Map<String, Object> params) {
        AppBean appBean = getInstance().initAppBeanData(new AppBean());
        params.put("app", appBean);
        params.put("language", language);
        params.put("countryNo", countryNo);
    }

    @Override
    public Observable<NodeInfoResponse> getNode() {

        return api.getNode();
    }

    /**
     * Starts the node request at once through subscribeAsync and gives back no Subscription.
     */
    public void getNode(RxSubscribers.CallbackSubscriber<NodeInfoResponse> httpSubscriber) {
        subscribeAsync(httpSubscriber, api.getNode());
    }

    @Override
    public Observable<RegisterResponse> register(RegisterEntry entity) {

        wrapBaseEntry(entity);
        return api.register(entity);
    }

    /**
     * Subscriber form of register: fills the entry and starts the request at once, delivering the
     * result on the main thread.
     */
    public void register(RegisterEntry entity, RxSubscribers.CallbackSubscriber<RegisterResponse> httpSubscriber) {
        wrapBaseEntry(entity);
        subscribeAsync(httpSubscriber, api.register(entity));
    }

    @Override
    public Observable<DataBaseResponse> getSN(SNEntry entry) {
        wrapBaseEntry(entry);
        return api.getSN(entry);
    }

    @Override
    public Observable<DataBaseResponse> uploadSN(SNEntry entry) {
        wrapBaseEntry(entry);
        return api.uploadSN(entry);
    }

    @Override
    public Observable<GetOtaStatueResponse> getOtaStatue(SerialNoEntry serialNumberEntry) {
        wrapBaseEntry(serialNumberEntry);
        return api.getOtaStatue(serialNumberEntry);
    }

    public Subscription getOtaStatue(SerialNoEntry serialNumberEntry, RxSubscribers.CallbackSubscriber<GetOtaStatueResponse> httpSubscriber) {
        wrapBaseEntry(serialNumberEntry);
        return subscribeAsync(httpSubscriber, api.getOtaStatue(serialNumberEntry));
    }

    @Override
    public Observable<LoginResponse> login(AccountEntry accountEntry) {
        wrapBaseEntry(accountEntry);
        return api.login(accountEntry);
    }

    public void login(AccountEntry accountEntry, RxSubscribers.CallbackSubscriber<LoginResponse> httpSubscriber) {
        wrapBaseEntry(accountEntry);
        subscribeAsync(httpSubscriber, api.login(accountEntry));
    }

    @Override
    public Observable<AllSharedRequestResponse> getAllShareRequest(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.getAllShareRequest(baseEntry);
    }

    /**
     * Builds an empty BaseEntry, so the request carries only the shared language, country and app
     * fields.
     */
    public Subscription getAllShareRequest(RxSubscribers.CallbackSubscriber<AllSharedRequestResponse> httpSubscriber) {
        BaseEntry baseEntry = new BaseEntry();
        wrapBaseEntry(baseEntry);
        return subscribeAsync(httpSubscriber, api.getAllShareRequest(baseEntry));
    }

    @Override
    public Observable<SharedStatueResponse> getDeviceSharedStatue(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return api.getDeviceSharedStatue(entry);
    }

    public Subscription getDeviceSharedStatue(SerialNoEntry serialNumberEntry, RxSubscribers.CallbackSubscriber<SharedStatueResponse> httpSubscriber) {
        wrapBaseEntry(serialNumberEntry);
        return subscribeAsync(httpSubscriber, api.getDeviceSharedStatue(serialNumberEntry));
    }

    /**
     * Sends the same startLive request as the override below, under a name outside the interface.
     */
    public Observable<LiveResponse> getStartLiveObservable(LiveResolutionEntry liveResolutionEntry) {
        wrapBaseEntry(liveResolutionEntry);
        return api.startLive(liveResolutionEntry);
    }

    @Override
    public Observable<LiveResponse> startLive(LiveResolutionEntry liveResolutionEntry) {
        wrapBaseEntry(liveResolutionEntry);
        return api.startLive(liveResolutionEntry);
    }

    @Override
    public Observable<GetLastAppResponse> getLastApp(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.getLastApp(baseEntry);
    }

    /**
     * Like getAllShareRequest, sends only the shared fields from a fresh entry, but it gives back
     * no Subscription.
     */
    public void getLastApp(RxSubscribers.CallbackSubscriber<GetLastAppResponse> httpSubscriber) {
        BaseEntry baseEntry = new BaseEntry();
        wrapBaseEntry(baseEntry);
        subscribeAsync(httpSubscriber, api.getLastApp(baseEntry));
    }

    @Override
    public Observable<GetSingleDeviceResponse> getSingleDevice(SerialNoEntry serialNumberEntry) {
        wrapBaseEntry(serialNumberEntry);
        return api.getSingleDevice(serialNumberEntry);
    }

    public void getSingleDevice(SerialNoEntry serialNumberEntry, RxSubscribers.CallbackSubscriber<GetSingleDeviceResponse> httpSubscriber) {
        wrapBaseEntry(serialNumberEntry);
        subscribeAsync(httpSubscriber, api.getSingleDevice(serialNumberEntry));
    }

    @Override
    public Observable<SwitchWifiResponse> switchDeviceWifi(SerialNoEntry serialNumberEntry) {
        wrapBaseEntry(serialNumberEntry);
        return api.switchDeviceWifi(serialNumberEntry);
    }

    /**
     * Wraps the raw serial number in a SerialNoEntry before filling the shared fields, then starts
     * the request at once.
     */
    public void unbindDevice(String serialNo, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        SerialNoEntry serialNumberEntry = new SerialNoEntry(serialNo);
        wrapBaseEntry(serialNumberEntry);
        subscribeAsync(httpSubscriber, api.unbindDevice(serialNumberEntry));
    }

    @Override
    public Observable<BaseResponse> unbindDevice(SerialNoEntry commonCameraSN) {
        wrapBaseEntry(commonCameraSN);
        return api.unbindDevice(commonCameraSN);
    }

    @Override
    public Observable<DoorbellConfigResponse> queryDoorbellConfig(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.queryDoorbellConfig(entry);
    }

    @Override
    public Observable<BaseResponse> updateDoorbellConfig(DoorbellConfigEntry entry) {
        wrapBaseEntry(entry);
        return api.updateDoorbellConfig(entry);
    }

    @Override
    public Observable<BaseResponse> logOut(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.logOut(baseEntry);
    }

    /**
     * Builds the logout request from a fresh entry and returns it unsent. It does not clear the
     * local token, which stays until reset, setmToken or a session error clears it.
     */
    public Observable<BaseResponse> logOut() {
        BaseEntry baseEntry = new BaseEntry();
        wrapBaseEntry(baseEntry);
        return api.logOut(baseEntry);
    }

    @Override
    public Observable<UserInfoResponse> getAccountInfo(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.getAccountInfo(baseEntry);
    }

    /**
     * Goes through the getAccountInfo override rather than calling api directly, then starts the
     * request at once.
     */
    public void getAccountInfo(HttpSubscriber<UserInfoResponse> httpSubscriber) {
        BaseEntry baseEntry = new BaseEntry();
        wrapBaseEntry(baseEntry);
        subscribeAsync(httpSubscriber, getAccountInfo(baseEntry));
    }

    @Override
    public Observable<BaseResponse> setUserNiceName(NickNameEntry nickNameEntry) {
        wrapBaseEntry(nickNameEntry);
        return api.setUserNiceName(nickNameEntry);
    }

    /**
     * Returns the Subscription so the caller can cancel the rename; the result is delivered on the
     * main thread.
     */
    public Subscription setUserNiceName(NickNameEntry nickNameEntry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(nickNameEntry);
        return subscribeAsync(httpSubscriber, api.setUserNiceName(nickNameEntry));
    }

    @Override
    public Observable<ChangePasswordResponse> updatePassword(UpdatePasswordEntry updatePasswordEntry) {
        wrapBaseEntry(updatePasswordEntry);
        return api.updatePassword(updatePasswordEntry);
    }

    /**
     * Subscriber form of updatePassword: the request starts as soon as this method runs.
     */
    public Subscription updatePassword(UpdatePasswordEntry updatePasswordEntry, RxSubscribers.CallbackSubscriber<ChangePasswordResponse> httpSubscriber) {
        wrapBaseEntry(updatePasswordEntry);
        return subscribeAsync(httpSubscriber, api.updatePassword(updatePasswordEntry));
    }

    @Override
    public Observable<BaseResponse> resetPassword(ResetPasswordEntry resetPasswordEntry) {
        wrapBaseEntry(resetPasswordEntry);
        return api.resetPassword(resetPasswordEntry);
    }

    /**
     * Subscriber form of resetPassword: the request starts as soon as this method runs and can be
     * cancelled through the returned Subscription.
     */
    public Subscription resetPassword(ResetPasswordEntry resetPasswordEntry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(resetPasswordEntry);
        return subscribeAsync(httpSubscriber, api.resetPassword(resetPasswordEntry));
    }

    @Override
    public Observable<BaseResponse> sendRegisterVerificationCode(VerificationCodeEntry verificationCodeEntry) {
        wrapBaseEntry(verificationCodeEntry);
        return api.sendRegisterVerificationCode(verificationCodeEntry);
    }

    /**
     * Picks the field by format: input that ValidationUtils.checkPhoneNumber accepts goes into
     * phone, and anything else, such as an email address, goes through setEmail. Shared fields are
     * filled first; wrapBaseEntry sets only language, country and app, so it does not touch phone
     * or email.
     */
    public void sendRegisterVerificationCode(String phone, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        VerificationCodeEntry verificationCodeEntry = new VerificationCodeEntry();
        wrapBaseEntry(verificationCodeEntry);
        if (ValidationUtils.checkPhoneNumber(phone))
            verificationCodeEntry.phone = phone;
        else
            verificationCodeEntry.setEmail(phone);
        subscribeAsync(httpSubscriber, api.sendRegisterVerificationCode(verificationCodeEntry));

    }

    @Override
    public Observable<AiBirdResponse> queryNotificationAiBird(SNEntry entry) {
        wrapBaseEntry(entry);
        return api.queryNotificationAiBird(entry);
    }

    @Override
    public Observable<BaseResponse> setNotificationAiBird(AiBirdUpdateEntry entry) {
        wrapBaseEntry(entry);
        return api.setNotificationAiBird(entry);
    }

    @Override
    public Observable<BaseResponse> getCodeWhenPasswordWrong(VerificationCodeEntry verificationCodeEntry) {
        wrapBaseEntry(verificationCodeEntry);
        return api.getCodeWhenPasswordWrong(verificationCodeEntry);
    }

    @Override
    public Observable<VideoSearchOptionResponse> queryVideoSearchOption(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.queryVideoSearchOption(baseEntry);
    }

    @Override
    public Observable<LiveResponse> oldStartLive(SerialNoEntry serialNumberEntry) {
        wrapBaseEntry(serialNumberEntry);
        return api.oldStartLive(serialNumberEntry);
    }

    @Override
    public Observable<LiveResponse> getAiUrl(DevUrlEntry entry) {
        wrapBaseEntry(entry);
        return api.getAiUrl(entry);
    }

    @Override
    public Observable<BaseResponse> stopAi(BaseEntry entry) {
        wrapBaseEntry(entry);
        return null;
    }

    /**
     * Sends the stop request for the DevUrlEntry directly through api and starts it at once.
     */
    public void stopAi(DevUrlEntry entry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(entry);
        subscribeAsync(httpSubscriber, api.stopAi(entry));
    }

    /**
     * Starts the ticket request at once; deviceWebRTCTicket below returns the same request unsent.
     */
    public void getDeviceWebRTCTicket(WebRTCTicketEntry webRTCTicketEntry, HttpSubscriber<WebRTCTicketResponse> response) {
        wrapBaseEntry(webRTCTicketEntry);
        subscribeAsync(response, api.deviceWebRTCTicket(webRTCTicketEntry));
    }

    @Override
    public Observable<PayMarketDiscountResponse> discountAlert(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.discountAlert(entry);
    }

    @Override
    public Observable<DeviceBindInitResponse> deviceBindInit(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.deviceBindInit(entry);
    }

    @Override
    public Observable<ZendeskRequestIdResponse> deviceModelNo(BindCourseEntry entry) {
        wrapBaseEntry(entry);
        return api.deviceModelNo(entry);
    }


    @Override
    public Observable<WebRTCTicketResponse> deviceWebRTCTicket(WebRTCTicketEntry entry) {
        wrapBaseEntry(entry);
        return api.deviceWebRTCTicket(entry);
    }

    @Override
    public Observable<BaseResponse> updateMegerPushSwitch(MegerPushEntry megerPushEntry) {
        wrapBaseEntry(megerPushEntry);
        return api.updateMegerPushSwitch(megerPushEntry);
    }

    @Override
    public Observable<MergePushResponse> queryMargePushSwitch(@Body BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.queryMargePushSwitch(entry);
    }

    @Override
    public Observable<CarMarkLabelResponse> queryCarMarks(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.queryCarMarks(entry);
    }

    @Override
    public Observable<BaseResponse> updateCarMarkName(UpdateCarLabelEntry entry) {
        wrapBaseEntry(entry);
        return api.updateCarMarkName(entry);
    }

    @Override
    public Observable<BaseResponse> updateCarMarks(UpdateCarMarkEntry entry) {
        wrapBaseEntry(entry);
        return api.updateCarMarks(entry);
    }

    @Override
    public Observable<CarMarkLabelResponse> queryNotPushedCarMark(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.queryNotPushedCarMark(entry);
    }

    @Override
    public Observable<BaseResponse> updatePushedCarMark(UpdateCarPushedEntry entry) {
        wrapBaseEntry(entry);
        return api.updatePushedCarMark(entry);
    }

    @Override
    public Observable<BaseResponse> updatePushSwitch(PushSwitchEntry pushSwitchEntry) {
        wrapBaseEntry(pushSwitchEntry);
        return api.updatePushSwitch(pushSwitchEntry);
    }

    @Override
    public Observable<BaseResponse> verifyPassword(VerifyEntry verifyEntry) {
        wrapBaseEntry(verifyEntry);
        return api.verifyPassword(verifyEntry);
    }

    @Override
    public Observable<CheckBindResponse> bindCheck(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.bindCheck(baseEntry);
    }

    @Override
    public Observable<AllFirewareResponse> listFirware(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.listFirware(baseEntry);
    }

    @Override
    public Observable<PersonDetectionResponse> loadPersonDetectionDetailInfo(PersonDetectEntry commonCameraSN) {
        wrapBaseEntry(commonCameraSN);
        return api.loadPersonDetectionDetailInfo(commonCameraSN);
    }

    @Override
    public Observable<UserVipResponse> getUserVipInfo(@NonNull BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.getUserVipInfo(baseEntry);
    }

    @Override
    public Observable<ZenDeskResponse> getZendeskToken(BaseEntry zeDeskEntry) {
        wrapBaseEntry(zeDeskEntry);
        return api.getZendeskToken(zeDeskEntry);
    }

    public void getZendeskToken(BaseEntry baseEntry, HttpSubscriber<ZenDeskResponse> httpSubscriber) {
        // Subscribes to the override's Observable, so the request carries the filled entry.
        wrapBaseEntry(baseEntry);
        subscribeAsync(httpSubscriber, getZendeskToken(baseEntry));
    }

    @Override
    public Observable<FilterTagListResponse> getFilterTagList(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.getFilterTagList(entry);
    }

    @Override
    public Observable<NotDisturbResponse> setNotDisturb(NotDisturbEntry notDisturbEntry) {
        wrapBaseEntry(notDisturbEntry);
        return api.setNotDisturb(notDisturbEntry);
    }

    @Override
    public Observable<NotDisturbResponse> getNotDisturbStatue(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.getNotDisturbStatue(baseEntry);
    }

    @Override
    public Observable<BaseResponse> closeNotDisturb(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.closeNotDisturb(baseEntry);
    }

    @Override
    public Observable<BaseResponse> uploadEndLive(LiveUploadEntry uploadEndLive) {
        wrapBaseEntry(uploadEndLive);
        return api.uploadEndLive(uploadEndLive);
    }

    @Override
    public Observable<BaseResponse> uploadPrepareLive(LiveUploadEntry liveUploadEntry) {
        wrapBaseEntry(liveUploadEntry);
        return api.uploadPrepareLive(liveUploadEntry);
    }

    @Override
    public Observable<BaseResponse> uploadGetLiveUrl(LiveUploadEntry getLiveUrlEntry) {
        wrapBaseEntry(getLiveUrlEntry);
        return api.uploadGetLiveUrl(getLiveUrlEntry);
    }

    @Override
    public Observable<BaseResponse> uploadLiveSuccess(LiveUploadEntry liveSuccessEntry) {
        wrapBaseEntry(liveSuccessEntry);
        return api.uploadLiveSuccess(liveSuccessEntry);
    }

    @Override
    public Observable<BaseResponse> uploadLiveError(LiveUploadEntry liveErrorEntry) {
        wrapBaseEntry(liveErrorEntry);
        return api.uploadLiveError(liveErrorEntry);
    }

    @Override
    public Observable<BaseResponse> uploadLiveTimeOut(LiveUploadEntry liveTimeOutEntry) {
        wrapBaseEntry(liveTimeOutEntry);
        return api.uploadLiveTimeOut(liveTimeOutEntry);
    }

    @Override
    public Observable<BaseResponse> uploadLiveKeepLiveFailed(LiveUploadEntry entry) {
        wrapBaseEntry(entry);
        return api.uploadLiveKeepLiveFailed(entry);
    }

    @Override
    public Observable<AliPayResponse> getAlipayOrder(OrderEntry orderEntry) {
        wrapBaseEntry(orderEntry);
        return api.getAlipayOrder(orderEntry);
    }

    @Override
    public Observable<PayResultResponse> getPayResultAlipay(PayResultAlipayEntry payResultAlipayEntry) {
        wrapBaseEntry(payResultAlipayEntry);
        return api.getPayResultAlipay(payResultAlipayEntry);
    }

    @Override
    public Observable<PayhistoryResponse> getPayHistory(PayHistoryRequest request) {
        wrapBaseEntry(request);
        return api.getPayHistory(request);
    }

    @Override
    public Observable<AliPayResponse> getWeChatPayOrder(OrderEntry orderEntry) {
        wrapBaseEntry(orderEntry);
        return api.getWeChatPayOrder(orderEntry);
    }

    @Override
    public Observable<PayResultResponse> getPayResultWeChatPay(PayResultWeChatPayEntry payResultWeChatPayEntry) {
        wrapBaseEntry(payResultWeChatPayEntry);
        return api.getPayResultWeChatPay(payResultWeChatPayEntry);
    }

    @Override
    public Observable<GoogleOrderResponse> getGoogleOrder(OrderEntry orderEntry) {
        wrapBaseEntry(orderEntry);
        return api.getGoogleOrder(orderEntry);
    }

    @Override
    public Observable<GoogleOrderResponse> getPayResultGoogle(OrderEntry orderEntry) {
        wrapBaseEntry(orderEntry);
        return api.getPayResultGoogle(orderEntry);
    }

    @Override
    public Observable<BaseResponse> ignoreOta(SerialNoEntry serialNumberEntry) {
        wrapBaseEntry(serialNumberEntry);

        return api.ignoreOta(serialNumberEntry);
    }

    /**
     * Subscriber form of ignoreOta: the request starts at once and no Subscription is returned.
     */
    public void ignoreOta(SerialNoEntry serialNumberEntry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(serialNumberEntry);
        subscribeAsync(httpSubscriber, api.ignoreOta(serialNumberEntry));
    }

    @Override
    public Observable<PaymentServiceResponse> getCurrentVipDetail(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);

        return api.getCurrentVipDetail(baseEntry);
    }

    @Override
    public Observable<TierListResponseV2> getTierListV2(PayTierRequest request) {
        wrapBaseEntry(request);
        return api.getTierListV2(request);
    }

    @Override
    public Observable<BaseResponse> requestShare(ShareIdEntry shareIdEntry) {
        wrapBaseEntry(shareIdEntry);
        return api.requestShare(shareIdEntry);
    }

    /**
     * Returns the Subscription so the share request can be cancelled before the result arrives.
     */
    public Subscription requestShare(ShareIdEntry shareIdEntry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(shareIdEntry);
        return subscribeAsync(httpSubscriber, api.requestShare(shareIdEntry));
    }

    @Override
    public Observable<HandlerShareRequestResponse> handlerShareRequest(HandlerShareRequestEntry handlerShareReques) {
        wrapBaseEntry(handlerShareReques);
        return api.handlerShareRequest(handlerShareReques);
    }

    /**
     * Subscriber form of handlerShareRequest; the result reaches the subscriber on the main
     * thread.
     */
    public Subscription handlerShareRequest(HandlerShareRequestEntry handlerShareReques, RxSubscribers.CallbackSubscriber<HandlerShareRequestResponse> httpSubscriber) {
        wrapBaseEntry(handlerShareReques);
        return subscribeAsync(httpSubscriber, api.handlerShareRequest(handlerShareReques));
    }

    @Override
    public Observable<BaseResponse> cancelShareDevice(CancelShareDeviceEntry cancelShareDevice) {
        wrapBaseEntry(cancelShareDevice);
        return api.cancelShareDevice(cancelShareDevice);
    }

    /**
     * Subscriber form of cancelShareDevice; it returns the Subscription.
     */
    public Subscription cancelShareDevice(CancelShareDeviceEntry cancelShareDevice, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(cancelShareDevice);
        return subscribeAsync(httpSubscriber, api.cancelShareDevice(cancelShareDevice));
    }

    @Override
    public Observable<GetShareTokenResponse> getShareToken(SerialNoEntry serialNumberEntry) {
        wrapBaseEntry(serialNumberEntry);

        return api.getShareToken(serialNumberEntry);
    }

    /**
     * Subscriber form of getShareToken; the request starts at once.
     */
    public Subscription getShareToken(SerialNoEntry serialNumberEntry, RxSubscribers.CallbackSubscriber<GetShareTokenResponse> httpSubscriber) {
        wrapBaseEntry(serialNumberEntry);
        return subscribeAsync(httpSubscriber, api.getShareToken(serialNumberEntry));
    }

    @Override
    public Observable<LibraryFeedbackResponse> getLibraryFeedback(LibraryFeedbackEntry libraryFeedbackEntry) {
        wrapBaseEntry(libraryFeedbackEntry);
        return api.getLibraryFeedback(libraryFeedbackEntry);
    }

    @Override
    public Observable<BaseResponse> uploadFeedbackInfo(LibraryFeedbackEntry libraryFeedbackEntry) {
        wrapBaseEntry(libraryFeedbackEntry);
        return api.uploadFeedbackInfo(libraryFeedbackEntry);
    }

    @Override
    public Observable<OtaCheckResponse> otaCheck(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return api.otaCheck(serialNoEntry);
    }

    @Override
    public Observable<OtaCheckResponse> oatCheck(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return api.otaCheck(serialNoEntry);
    }

    public Subscription oatCheck(SerialNoEntry serialNoEntry, RxSubscribers.CallbackSubscriber<OtaCheckResponse> httpSubscriber) {
        wrapBaseEntry(serialNoEntry);
        return subscribeAsync(httpSubscriber, api.otaCheck(serialNoEntry));
    }

    @Override
    public Observable<BindApResponse> queryDeviceBindByApText(QrCodeEntry qrCodeEntry) {
        wrapBaseEntry(qrCodeEntry);
        return api.queryDeviceBindByApText(qrCodeEntry);
    }

    @Override
    public Observable<BindCableResponse> queryDeviceBindCodeByte(QrCodeEntry qrCodeEntry) {
        wrapBaseEntry(qrCodeEntry);
        return api.queryDeviceBindCodeByte(qrCodeEntry);
    }

    @Override
    public Observable<BindCableResponse> queryCableOptionId(QrCodeEntry codeEntry) {
        wrapBaseEntry(codeEntry);
        return api.queryCableOptionId(codeEntry);
    }

    /**
     * Builds a fresh entry and subscribes to the queryBindCode override's Observable.
     */
    public Subscription queryBindCode(RxSubscribers.CallbackSubscriber<DataBaseResponse> httpSubscriber) {
        BaseEntry entity = new BaseEntry();
        wrapBaseEntry(entity);
        return subscribeAsync(httpSubscriber, queryBindCode(entity));
    }

    @Override
    public Observable<DataBaseResponse> queryBindCode(@Body BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.queryBindCode(baseEntry);
    }

    @Override
    public Observable<GiveAMarkResponse> giveAMarkQuery(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.giveAMarkQuery(baseEntry);
    }

    @Override
    public Observable<ScoreResponse> giveAMarkInfo(GiveAMarkInfoEntry giveAMarkInfoEntry) {
        wrapBaseEntry(giveAMarkInfoEntry);
        return api.giveAMarkInfo(giveAMarkInfoEntry);
    }

    @Override
    public Observable<BaseResponse> giveAMarkReport(ReportGiveAmarkEntry reportGiveAmarkEntry) {
        wrapBaseEntry(reportGiveAmarkEntry);
        return api.giveAMarkReport(reportGiveAmarkEntry);
    }

    @Override
    public Observable<QueryDeviceResponse> queryDeviceManufactureInfo(QueryDeviceRequest entry) {
        wrapBaseEntry(entry);
        return api.queryDeviceManufactureInfo(entry);
    }

    @Override
    public Observable<BaseResponse> startDevOta(DevOtaEntry devOtaEntry) {
        wrapBaseEntry(devOtaEntry);
        return api.startDevOta(devOtaEntry);
    }

    /**
     * Subscriber form of startDevOta: starts the request at once and returns nothing.
     */
    public void startDevOta(DevOtaEntry devOtaEntry, RxSubscribers.CallbackSubscriber<BaseResponse> callbackSubscriber) {
        wrapBaseEntry(devOtaEntry);
        subscribeAsync(callbackSubscriber, api.startDevOta(devOtaEntry));
    }

    @Override
    public Observable<GetOtaStatueResponse> startOta(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return api.startOta(serialNoEntry);
    }

    /**
     * Subscriber form of startOta: starts the request at once and returns nothing.
     */
    public void startOta(SerialNoEntry serialNoEntry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(serialNoEntry);
        subscribeAsync(httpSubscriber, api.startOta(serialNoEntry));
    }

    @Override
    public Observable<BaseResponse> deleteAccount(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.deleteAccount(baseEntry);
    }

    @Override
    public Observable<ProductDescReponse> getTierDesc(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.getTierDesc(baseEntry);
    }

    @Override
    public Observable<TenantSettingResponse> tenantSetting(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.tenantSetting(baseEntry);
    }

    @Override
    public Observable<ProductListResponse> queryPurchaseProduct(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.queryPurchaseProduct(baseEntry);
    }

    @Override
    public Observable<BirdsTabResponse> birdTab(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.birdTab(baseEntry);
    }

    @Override
    public Observable<BirdsListResponse> birdsList(BirdsEntry birdsEntry) {
        wrapBaseEntry(birdsEntry);
        return api.birdsList(birdsEntry);
    }

    @Override
    public Observable<BaseResponse> birdsVisit(BirdsVisitEntry birdsVisitEntry) {
        wrapBaseEntry(birdsVisitEntry);
        return api.birdsVisit(birdsVisitEntry);
    }

    @Override
    public Observable<UserConfigResponse> getUserConfig(SerialNoEntry serialNoEntry) {
        wrapBaseEntry(serialNoEntry);
        return api.getUserConfig(serialNoEntry);
    }

    @Override
    public Observable<ZoneAddResponse> addActivityZone(ZoneAddEntry zoneAddEntry) {
        wrapBaseEntry(zoneAddEntry);
        return api.addActivityZone(zoneAddEntry);
    }

    public void addActivityZone(ZoneAddEntry zoneAddEntry, RxSubscribers.CallbackSubscriber<ZoneAddResponse> httpSubscriber) {
        wrapBaseEntry(zoneAddEntry);

        subscribeAsync(httpSubscriber, api.addActivityZone(zoneAddEntry));
    }

    @Override
    public Observable<ZoneGetResponse> getActivityZone(ZoneGetEntry zoneGetEntry) {
        wrapBaseEntry(zoneGetEntry);
        return api.getActivityZone(zoneGetEntry);
    }

    @Override
    public Observable<UserAllAZResponse> queryUserActivityZone() {
        return api.queryUserActivityZone();
    }

    public void getActivityZone(ZoneGetEntry zoneGetEntry, RxSubscribers.CallbackSubscriber<ZoneGetResponse> httpSubscriber) {
        wrapBaseEntry(zoneGetEntry);

        subscribeAsync(httpSubscriber, api.getActivityZone(zoneGetEntry));
    }

    @Override
    public Observable<ZoneUpdateResponse> updateActivityZone(ZoneUpdateEntry zoneUpdateEntry) {
        wrapBaseEntry(zoneUpdateEntry);
        return api.updateActivityZone(zoneUpdateEntry);
    }

    public void updateActivityZone(ZoneUpdateEntry zoneUpdateEntry, RxSubscribers.CallbackSubscriber<ZoneUpdateResponse> httpSubscriber) {
        wrapBaseEntry(zoneUpdateEntry);
        subscribeAsync(httpSubscriber, api.updateActivityZone(zoneUpdateEntry));
    }

    @Override
    public Observable<ZoneDeleteResponse> deleteActivityZone(ZoneDeleteEntry deleteEntry) {
        wrapBaseEntry(deleteEntry);
        return api.deleteActivityZone(deleteEntry);
    }

    public void deleteActivityZone(ZoneDeleteEntry deleteEntry, RxSubscribers.CallbackSubscriber<ZoneDeleteResponse> httpSubscriber) {
        wrapBaseEntry(deleteEntry);
        subscribeAsync(httpSubscriber, api.deleteActivityZone(deleteEntry));
    }

    @Override
    public Observable<BaseResponse> updateUserConfig(DeviceConfigBean deviceConfigBean) {
        wrapBaseEntry(deviceConfigBean);
        return api.updateUserConfig(deviceConfigBean);
    }

    @Override
    public Observable<BaseResponse> getVCodeForBindPhoneEmail(VerificationCodeEntry entry) {
        wrapBaseEntry(entry);
        return api.getVCodeForBindPhoneEmail(entry);
    }

    @Override
    public Observable<BaseResponse> checkVCodeForBindPhoneEmail(CheckVCodeEntry entry) {
        wrapBaseEntry(entry);
        return api.checkVCodeForBindPhoneEmail(entry);
    }

    @Override
    public Observable<CreativeResponse> getCreative(CreativeEntry entry) {
        wrapBaseEntry(entry);
        return api.getCreative(entry);
    }

    @Override
    public Observable<BaseResponse> updateLanguage(LanguageEntry languageEntry) {
        wrapBaseEntry(languageEntry);
        return api.updateLanguage(languageEntry);
    }

    @Override
    public Observable<BaseResponse> bindComplete(BindCompleteEntry entry) {
        wrapBaseEntry(entry);
        return api.bindComplete(entry);
    }

    /**
     * CheckBindEntry is passed where bindCheck takes a BaseEntry, so its own fields go along with
     * the shared ones; the request starts at once.
     */
    public void bindCheck(CheckBindEntry bindCheckEntry, RxSubscribers.CallbackSubscriber<CheckBindResponse> checkBindResponseCallbackSubscriber) {
        wrapBaseEntry(bindCheckEntry);
        subscribeAsync(checkBindResponseCallbackSubscriber, api.bindCheck(bindCheckEntry));
    }

    @Override
    public Observable<BaseResponse> checkVCode(CheckVCodeEntry checkVCodeEntry) {
        wrapBaseEntry(checkVCodeEntry);
        return api.checkVCode(checkVCodeEntry);
    }

    /**
     * Subscriber form of checkVCode; it returns the Subscription.
     */
    public Subscription checkVCode(CheckVCodeEntry checkVCodeEntry, RxSubscribers.CallbackSubscriber<BaseResponse> checkVCodeResponse) {
        wrapBaseEntry(checkVCodeEntry);
        return subscribeAsync(checkVCodeResponse, api.checkVCode(checkVCodeEntry));
    }

    /**
     * Starts the request through updateDeviceName, not through the setDeviceName interface method
     * that the override below uses.
     */
    public void setDeviceName(DeviceNameEntry deviceNameEntry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(deviceNameEntry);
        subscribeAsync(httpSubscriber, api.updateDeviceName(deviceNameEntry));
    }

    /**
     * Builds a fresh entry carrying only the shared fields and starts the location list request at
     * once.
     */
    public void listLocation(RxSubscribers.CallbackSubscriber<AllLocationResponse> allLocationResponseCallbackSubscriber) {
        BaseEntry entry = new BaseEntry();
        wrapBaseEntry(entry);
        subscribeAsync(allLocationResponseCallbackSubscriber, api.listLocation(entry));
    }

    /**
     * Subscriber form of addLocation; the override below returns the same request unsent.
     */
    public void addLocation(LocationEntry locationEntry, RxSubscribers.CallbackSubscriber<AddLocationResponse> allLocationResponseCallbackSubscriber) {
        wrapBaseEntry(locationEntry);
        subscribeAsync(allLocationResponseCallbackSubscriber, api.addLocation(locationEntry));
    }

    @Override
    public Observable<AddLocationResponse> addLocation(LocationEntry entry) {
        wrapBaseEntry(entry);
        return api.addLocation(entry);
    }

    @Override
    public Observable<DeleteLocationResponse> deleteLocation(DeleteLocationEntry entry) {
        wrapBaseEntry(entry);
        return api.deleteLocation(entry);
    }

    @Override
    public Observable<BaseResponse> rebindLocation(RebindLocationEntry entry) {
        wrapBaseEntry(entry);
        return api.rebindLocation(entry);
    }

    /**
     * Subscriber form of rebindLocation; it returns the Subscription.
     */
    public Subscription rebindLocation(RebindLocationEntry entry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(entry);
        return subscribeAsync(httpSubscriber, api.rebindLocation(entry));
    }

    @Override
    public Observable<UserSnResponseData> queryDeviceUserSn(UserSnEntry entry) {
        wrapBaseEntry(entry);
        return api.queryDeviceUserSn(entry);
    }

    /**
     * Subscriber form of sendForgotVerificationCode; it starts the request at once and returns the
     * Subscription.
     */
    public Subscription sendForgotVerificationCode(VerificationCodeEntry verificationCodeEntry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(verificationCodeEntry);
        return subscribeAsync(httpSubscriber, api.sendForgotVerificationCode(verificationCodeEntry));
    }

    @Override
    public Observable<BaseResponse> sendForgotVerificationCode(VerificationCodeEntry verificationCodeEntry) {
        wrapBaseEntry(verificationCodeEntry);
        return api.sendForgotVerificationCode(verificationCodeEntry);
    }

    @Override
    public Observable<BaseResponse> setDeviceName(DeviceNameEntry deviceNameEntry) {
        wrapBaseEntry(deviceNameEntry);
        return api.setDeviceName(deviceNameEntry);
    }

    @Override
    public Observable<BaseResponse> updateDeviceName(DeviceNameEntry deviceNameEntry) {
        wrapBaseEntry(deviceNameEntry);
        return api.updateDeviceName(deviceNameEntry);
    }

    @Override
    public Observable<DeviceThumbImageResponse> deviceThumbImage(BaseEntry baseEntry) {
        BaseEntry newEntry = new BaseEntry();
        wrapBaseEntry(newEntry);
        return api.deviceThumbImage(newEntry);
    }

    /**
     * Starts the thumbnail request at once with an entry carrying only the shared fields.
     */
    public void deviceThumbImage(HttpSubscriber<DeviceThumbImageResponse> httpSubscriber) {
        BaseEntry baseEntry = new BaseEntry();
        wrapBaseEntry(baseEntry);
        subscribeAsync(httpSubscriber, api.deviceThumbImage(baseEntry));
    }

    @Override
    public Observable<BaseResponse> setPushToken(TokenEntry tokenEntry) {
        wrapBaseEntry(tokenEntry);
        return api.setPushToken(tokenEntry);
    }

    @Override
    public Observable<AllDeviceResponse> listDevice(BaseEntry deviceEntry) {
        wrapBaseEntry(deviceEntry);
        return api.listDevice(deviceEntry);
    }

    @Override
    public Observable<BaseResponse> doAlarm(SerialNoEntry serialNumberEntry) {
        wrapBaseEntry(serialNumberEntry);
        return api.doAlarm(serialNumberEntry);
    }

    /**
     * Builds a SerialNoEntry from the raw serial number, starts the alarm request at once and
     * returns the Subscription.
     */
    public Subscription doAlarm(String serialNo, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        SerialNoEntry serialNumberEntry = new SerialNoEntry(serialNo);
        wrapBaseEntry(serialNumberEntry);
        return subscribeAsync(httpSubscriber, api.doAlarm(serialNumberEntry));
    }

    @Override
    public Observable<BaseResponse> wakeupDevice(@Body WakeUpEntry entry) {
        wrapBaseEntry(entry);
        return api.wakeupDevice(entry);
    }

    /**
     * Subscriber form of wakeupDevice: starts the request at once and returns nothing.
     */
    public void wakeupDevice(@Body WakeUpEntry wakeUpEntry, HttpSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(wakeUpEntry);
        subscribeAsync(httpSubscriber, api.wakeupDevice(wakeUpEntry));
    }

    @Override
    public Observable<BaseResponse> getFreeVip(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.getFreeVip(baseEntry);
    }

    @Override
    public Observable<BaseResponse> stopLive(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return api.stopLive(entry);
    }

    @Override
    public Observable<VimContrastResponse> queryVipContrastInfo(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.queryVipContrastInfo(baseEntry);
    }

    @Override
    public Observable<ShouldReminderResponse> checkVipTierReminder(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.checkVipTierReminder(baseEntry);
    }

    @Override
    public Observable<ShouldReminderResponse> checkVipTierReminder2(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.checkVipTierReminder2(baseEntry);
    }

    @Override
    public Observable<BaseResponse> reportVipTierReminder(QueryIdEntry queryIdEntry) {
        wrapBaseEntry(queryIdEntry);
        return api.reportVipTierReminder(queryIdEntry);
    }

    @Override
    public Observable<FindIconResponse> queryFoundDeviceInfo(FindIconEntry entry) {
        wrapBaseEntry(entry);
        return api.queryFoundDeviceInfo(entry);
    }

    @Override
    public Observable<AiCapabilityResponse> queryAiCapability(AiCapabilityEntry entry) {
        wrapBaseEntry(entry);
        wrapBaseEntry(entry);
        return api.queryAiCapability(entry);
    }

    @Override
    public Observable<BaseResponse> updateAiCapability(UpdateAiCapabilityEntry entry) {
        wrapBaseEntry(entry);
        wrapBaseEntry(entry);
        return api.updateAiCapability(entry);
    }

    @Override
    public Observable<SettingOptionsResponse> querySettingOptions(SNEntry entry) {
        wrapBaseEntry(entry);
        return api.querySettingOptions(entry);
    }

    @Override
    public Observable<BaseResponse> updateCooldown(CooldownEntry entry) {
        wrapBaseEntry(entry);
        return api.updateCooldown(entry);
    }

    @Override
    public Observable<NotifyLabelResponse> queryNotifySetting(SerialNumberEntry entry) {
        wrapBaseEntry(entry);
        return api.queryNotifySetting(entry);
    }

    @Override
    public Observable<BaseResponse> updateNotifySetting(UpdateNotifyLabelEntry entry) {
        wrapBaseEntry(entry);
        return api.updateNotifySetting(entry);
    }

    @Override
    public Observable<VoiceReiceverResponse> queryDeviceAudio(SerialNumberEntry entry) {
        wrapBaseEntry(entry);
        return api.queryDeviceAudio(entry);
    }

    @Override
    public Observable<BaseResponse> updateDeviceAudio(UpdateVoiceReiceverEntry entry) {
        wrapBaseEntry(entry);
        return api.updateDeviceAudio(entry);
    }

    @Override
    public Observable<BaseResponse> uploadBirdFeedback(AiBirdUploadEntry entry) {
        wrapBaseEntry(entry);
        return api.uploadBirdFeedback(entry);
    }

    @Override
    public Observable<AiBirdSearchResponse> querySearchBird(AiBirdSearchEntry entry) {
        wrapBaseEntry(entry);
        return api.querySearchBird(entry);
    }

    @Override
    public Observable<AiBirdSimilarResponse> querySimilarBird(TraceIdEntry entry) {
        wrapBaseEntry(entry);
        return api.querySimilarBird(entry);
    }

    @Override
    public Observable<BaseResponse> guestDeleteDevice(SerialNoEntry commonCameraSN) {
        wrapBaseEntry(commonCameraSN);
        return api.guestDeleteDevice(commonCameraSN);
    }

    /**
     * Subscriber form of guestDeleteDevice: starts the request at once and returns nothing.
     */
    public void guestDeleteDevice(SerialNoEntry commonCameraSN, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(commonCameraSN);
        subscribeAsync(httpSubscriber, api.guestDeleteDevice(commonCameraSN));
    }

    @Override
    public Observable<DynimicResponse> getDynamicConfig(DynamicEntry commonCameraSN) {
        wrapBaseEntry(commonCameraSN);
        return api.getDynamicConfig(commonCameraSN);
    }

    @Override
    public Observable<ChangeLiveResolutionResponse> changeLiveResponse(LiveResolutionEntry commonCameraSN) {
        wrapBaseEntry(commonCameraSN);
        return api.changeLiveResponse(commonCameraSN);
    }

    @Override
    public Observable<BaseResponse> deletePreLocation(CommonPreLocationEntry entry) {
        wrapBaseEntry(entry);
        return api.deletePreLocation(entry);
    }

    @Override
    public Observable<BaseResponse> rotateToProLocation(CommonPreLocationEntry entry) {
        wrapBaseEntry(entry);
        return api.rotateToProLocation(entry);
    }

    @Override
    public Observable<BaseResponse> rotateCalibrationTimeout(CommonSNRequest request) {
        wrapBaseEntry(request);
        return api.rotateCalibrationTimeout(request);
    }

    @Override
    public Observable<PreLocationResponse> loadPreLoacation(SerialNoEntry serialNumberEntry) {
        wrapBaseEntry(serialNumberEntry);
        return api.loadPreLoacation(serialNumberEntry);
    }

    @Override
    public Observable<BaseResponse> uploadPreLocation(MultipartBody.Part thumbnail, RequestBody serialNumber, RequestBody rotationPointName, RequestBody coordinate) {
        return api.uploadPreLocation(thumbnail, serialNumber, rotationPointName, coordinate);
    }

    /**
     * Builds the multipart upload from a file path: the image part is named thumbnail, with a file
     * name made of the current time in milliseconds plus ".jpg", and serialNumber,
     * rotationPointName and coordinate go as plain-text parts. The file is read only when the body
     * is written, so a missing file fails during the request rather than here, and a null text
     * field throws while the parts are built. Only these four parts are sent.
     */
    public Observable<BaseResponse> uploadPreLocation(String path, PreLocationEntity entity) {
        wrapBaseEntry(entity);
        File file = new File(path);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return uploadPreLocation(MultipartBody.Part.createFormData("thumbnail", System.currentTimeMillis() + ".jpg", imageBody),
                RequestBody.create(MediaType.parse("text/plain"), entity.serialNumber),
                RequestBody.create(MediaType.parse("text/plain"), entity.rotationPointName),
                RequestBody.create(MediaType.parse("text/plain"), entity.coordinate));
    }

    @Override
    public Observable<SlotIdsResponse> querySlotIds(BaseEntry serialNumberEntry) {
        wrapBaseEntry(serialNumberEntry);
        return api.querySlotIds(serialNumberEntry);
    }

    @Override
    public Observable<BaseResponse> updateLocation(UpdateLocationEntry serialNumberEntry) {
        wrapBaseEntry(serialNumberEntry);
        return api.updateLocation(serialNumberEntry);
    }

    @Override
    public Observable<DataBaseResponse> getSleepPlanSwitchSetting(@Body CommonSNRequest commonSNRequest) {
        wrapBaseEntry(commonSNRequest);
        return api.getSleepPlanSwitchSetting(commonSNRequest);
    }

    @Override
    public Observable<ApDeviceListResponse> getUserApDevices(BaseEntry baseEntry) {
        BaseEntry entity = new BaseEntry();
        wrapBaseEntry(entity);
        return api.getUserApDevices(entity);
    }

    @Override
    public Observable<BaseResponse> syncUserApDevices(ApDeviceEntry deviceEntry) {
        wrapBaseEntry(deviceEntry);
        return api.syncUserApDevices(deviceEntry);
    }

    @Override
    public Observable<BaseResponse> deleteUserApDevices(DeleteApDeviceEntry deviceEntry) {
        wrapBaseEntry(deviceEntry);
        return api.deleteUserApDevices(deviceEntry);
    }

    @Override
    public Observable<AllLocationResponse> listLocation(BaseEntry baseEntry) {
        wrapBaseEntry(baseEntry);
        return api.listLocation(baseEntry);
    }

    /**
     * Starts the point upload directly through api at once, without adding shared fields.
     */
    public void uploadPoint(PointHolder holder, RxSubscribers.CallbackSubscriber<BaseResponse> subscriber){
        subscribeAsync(subscriber,api.uploadPoint(holder));
    }

    @Override
    public Observable<BaseResponse> uploadPoint(PointHolder holder) {
        return null;
    }

    @Override
    public Observable<BaseResponse> closeDiscountBanner(DiscountBannerRequest request) {
        wrapBaseEntry(request);
        return api.closeDiscountBanner(request);
    }

    @Override
    public Observable<BaseResponse> uploadPersonDetectionDetailInfo(PersonDetectEntry.PersonDetectConfig config) {
        return api.uploadPersonDetectionDetailInfo(config);
    }

    @Override
    public Observable<BaseResponse> updatePersonDetect(PersonDetectEntry entry) {
        wrapBaseEntry(entry);
        return api.updatePersonDetect(entry);
    }

    /**
     * Subscriber form of updatePersonDetect: starts the request at once and returns nothing.
     */
    public void updatePersonDetect(PersonDetectEntry entry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(entry);
        subscribeAsync(httpSubscriber, api.updatePersonDetect(entry));
    }

    @Override
    public Observable<BaseResponse> reportLocalEvent(Map<String, Object> params) {
        insertReportParams(params);
        return api.reportLocalEvent(params);
    }

    @Override
    public Observable<PaymentResponse> getVipTimeDataList(@NonNull String type, @NonNull VipProductListEntry entry) {
        wrapBaseEntry(entry);
        return api.getVipTimeDataList(type, entry);
    }

    /**
     * Subscriber form of uploadPoints: starts the request at once and returns nothing.
     */
    public void uploadPoints(DevAiPointsEntry devAiPointsEntry, RxSubscribers.CallbackSubscriber<BaseResponse> subscriber) {
        wrapBaseEntry(devAiPointsEntry);
        subscribeAsync(subscriber, api.uploadPoints(devAiPointsEntry));
    }

    @Override
    public Observable<BaseResponse> uploadPoints(DevAiPointsEntry devAiPointsEntry) {
        wrapBaseEntry(devAiPointsEntry);
        return api.uploadPoints(devAiPointsEntry);
    }

    @Override
    public Observable<PlayLocalVideoResponse> playLocalVideo(PlayLocalVideoEntry entry) {
        wrapBaseEntry(entry);
        return api.playLocalVideo(entry);
    }

    @Override
    public Observable<BaseResponse> stopPlayLocalVideo(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return api.stopPlayLocalVideo(entry);
    }

    @Override
    public Observable<NodeUrlResponse> queryNodeHost(@Body NodeUrlEntry entry) {
        wrapBaseEntry(entry);
        return api.queryNodeHost(entry);
    }

    @Override
    public Observable<SdcardPlaybackResponse> retrieveLocalVideo(SdcardPlaybackEntry entry) {
        wrapBaseEntry(entry);
        return api.retrieveLocalVideo(entry);
    }

    @Override
    public Observable<AiEventResponse> queryAiEventInfo(@Body AiEventEntry entry) {
        wrapBaseEntry(entry);
        return api.queryAiEventInfo(entry);
    }

    @Override
    public Observable<AppTransferResponse> queryAppTransfer(@Body BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.queryAppTransfer(entry);
    }

    @Override
    public Observable<SupportAlexaDevicesResponse> getSupportAlexaDevices(@NonNull BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.getSupportAlexaDevices(entry);
    }

    @Override
    public Observable<ExchangeCodeDetail> queryExchangeCode(@Body ExchangeCodeId entry) {
        wrapBaseEntry(entry);
        return api.queryExchangeCode(entry);
    }

    @Override
    public Observable<BaseResponse> uploadCameraRockerInfo(RockerPositionEntry entry) {
        wrapBaseEntry(entry);
        return api.uploadCameraRockerInfo(entry);
    }

    @Override
    public Observable<LibraryPayBannerResponse> queryPaymentBanner(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.queryPaymentBanner(entry);
    }

    @Override
    public Observable<DataBaseResponse> queryPaymentDesc(PaymentDescEntry entry) {
        wrapBaseEntry(entry);
        return api.queryPaymentDesc(entry);
    }

    @Override
    public Observable<DataBaseResponse> consumeExchangeCode(@Body ExchangeCode entry) {
        wrapBaseEntry(entry);
        return api.consumeExchangeCode(entry);
    }

    @Override
    public Observable<BaseResponse> discountAlertShow(DiscountAlertRequest discountAlertRequest) {
        wrapBaseEntry(discountAlertRequest);
        return api.discountAlertShow(discountAlertRequest);
    }

    @Override
    public Observable<BaseResponse> getBirdFreeProduct(BirdFreeProductEntry birdFreeProductEntry) {
        wrapBaseEntry(birdFreeProductEntry);
        return api.getBirdFreeProduct(birdFreeProductEntry);
    }

    @Override
    public Observable<BaseResponse> noThanksPay(NothanksRequest birdFreeProductEntry) {
        wrapBaseEntry(birdFreeProductEntry);
        return api.noThanksPay(birdFreeProductEntry);
    }

    @Override
    public Observable<BaseResponse> keepAlive(KeepAliveEntry keepAliveEntry) {
        wrapBaseEntry(keepAliveEntry);
        return api.keepAlive(keepAliveEntry);
    }

    @Override
    public Observable<MarketMultiMediaResponse> getCreativeList(MarktingRequest marktingRequest) {
        wrapBaseEntry(marktingRequest);
        return api.getCreativeList(marktingRequest);
    }

    @Override
    public Observable<BaseResponse> updateEventObjectSwitch(@Body SwitchAiEventEntry entry) {
        wrapBaseEntry(entry);
        return api.updateEventObjectSwitch(entry);
    }

    @Override
    public Observable<BaseResponse> querySDCardFormat(SDCardEntry entry) {
        wrapBaseEntry(entry);
        return api.querySDCardFormat(entry);
    }

    @Override
    public Observable<DataBaseResponse> startSDCardFormat(SDCardEntry entry) {
        wrapBaseEntry(entry);
        return api.startSDCardFormat(entry);
    }

    @Override
    public Observable<Sim4GCardResponse> querySim4GCardInfo(QueryIccidEntry entry) {
        wrapBaseEntry(entry);
        return api.querySim4GCardInfo(entry);
    }

    @Override
    public Observable<AccountLinkedResponse> accountlinkedplatforms(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.accountlinkedplatforms(entry);
    }

    @Override
    public Observable<GetBindDeviceIdResponse> getBindDeviceId(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.getBindDeviceId(entry);
    }

    /**
     * Passes a GetOperationIdEntry where getBindDeviceId takes a BaseEntry and starts the request
     * at once.
     */
    public void getBindDeviceId(GetOperationIdEntry entry, RxSubscribers.CallbackSubscriber<GetBindDeviceIdResponse> httpSubscriber) {
        wrapBaseEntry(entry);
        subscribeAsync(httpSubscriber, api.getBindDeviceId(entry));
    }

    @Override
    public Observable<BirdCatalog> getCountry(CountryEntry entry) {
        wrapBaseEntry(entry);
        return api.getCountry(entry);
    }

    @Override
    public Observable<BirdCatalog> getCountryList(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.getCountryList(entry);
    }

    @Override
    public Observable<BaseResponse> getLoginCode(AccountEntry entry) {
        wrapBaseEntry(entry);
        return api.getLoginCode(entry);
    }

    @Override
    public Observable<SimpleImageResponse> getSimpleQrImage(QrCodeEntry entry) {
        wrapBaseEntry(entry);
        return api.getSimpleQrImage(entry);
    }

    @Override
    public Observable<SimpleImageResponse> getSimpleQrImageNew(QrCodeEntry entry) {
        wrapBaseEntry(entry);
        return api.getSimpleQrImageNew(entry);
    }

    @Override
    public Observable<VoiceTalkResponse> notifyStartVoiceTalk(VoiceTalkEntry entry) {
        wrapBaseEntry(entry);
        return api.notifyStartVoiceTalk(entry);
    }

    /**
     * Subscriber form of notifyStartVoiceTalk: starts the request at once and returns nothing.
     */
    public void notifyStartVoiceTalk(VoiceTalkEntry entry, RxSubscribers.CallbackSubscriber<VoiceTalkResponse> httpSubscriber) {
        wrapBaseEntry(entry);
        subscribeAsync(httpSubscriber, api.notifyStartVoiceTalk(entry));
    }

    @Override
    public Observable<BaseResponse> notifyStopVoiceTalk(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return api.notifyStopVoiceTalk(entry);
    }

    /**
     * Subscriber form of notifyStopVoiceTalk: starts the request at once and returns nothing.
     */
    public void notifyStopVoiceTalk(SerialNoEntry entry, RxSubscribers.CallbackSubscriber<BaseResponse> httpSubscriber) {
        wrapBaseEntry(entry);
        subscribeAsync(httpSubscriber, api.notifyStopVoiceTalk(entry));
    }

    @Override
    public Observable<DataBaseResponse> queryWhiteLight(SerialNoEntry entry) {
        wrapBaseEntry(entry);
        return api.queryWhiteLight(entry);
    }

    @Override
    public Observable<BaseResponse> reportBannerShown(BaseEntry entry) {
        wrapBaseEntry(entry);
        return api.reportBannerShown(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveDatachannelStart(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveDatachannelStart(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveDatachannelSuccess(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveDatachannelSuccess(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveFail(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveFail(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveGetWebRtcTicket(ReportGetWebRtcTicketEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveGetWebRtcTicket(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveInterrupt(ReporLiveInterruptEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveInterrupt(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveP2PInfo(ReportP2PInfoEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveP2PInfo(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveP2PLiveEnd(ReportP2PLiveEndEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveP2PLiveEnd(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveP2PLiveSuccess(ReportP2PLiveSuccessEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveP2PLiveSuccess(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveP2pLiveFail(ReportP2PLiveFailEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveP2pLiveFail(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveSendOffer(ReporLiveP2pConnectEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveSendOffer(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveStart(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveStart(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveStop(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveStop(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveSuccess(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveSuccess(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveWebSocketFail(ReportWebSocketFailEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveWebSocketFail(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveWebSocketSuccess(ReportWebSocketSuccessEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveWebSocketSuccess(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveWebsocketConnected(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveWebsocketConnected(entry);
    }

    @Override
    public Observable<BaseResponse> reportLiveWebsocketStart(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLiveWebsocketStart(entry);
    }

    @Override
    public Observable<BaseResponse> reportLivep2pConnected(ReporLiveP2pConnectEntry entry) {
        wrapBaseEntry(entry);
        return api.reportLivep2pConnected(entry);
    }

    @Override
    public Observable<BaseResponse> reportPush(ReportPushEntry entry) {
        wrapBaseEntry(entry);
        return api.reportPush(entry);
    }

    @Override
    public Observable<BaseResponse> reportSdcardLiveFail(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportSdcardLiveFail(entry);
    }

    @Override
    public Observable<BaseResponse> reportSdcardLiveInterrupt(ReporLiveInterruptEntry entry) {
        wrapBaseEntry(entry);
        return api.reportSdcardLiveInterrupt(entry);
    }

    @Override
    public Observable<BaseResponse> reportSdcardLiveStart(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportSdcardLiveStart(entry);
    }

    @Override
    public Observable<BaseResponse> reportSdcardLiveStop(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportSdcardLiveStop(entry);
    }

    @Override
    public Observable<BaseResponse> reportSdcardLiveSuccess(ReporLiveCommonEntry entry) {
        wrapBaseEntry(entry);
        return api.reportSdcardLiveSuccess(entry);
    }

    @Override
    public Observable<BaseResponse> reportStartP2PLive(ReportP2PStartEntry entry) {
        wrapBaseEntry(entry);
        return api.reportStartP2PLive(entry);
    }

    @Override
    public Observable<DataBaseResponse> updateDeviceConfigAlone(SingleConfigUpdateEntry entry) {
        wrapBaseEntry(entry);
        return api.updateDeviceConfigAlone(entry);
    }

    @Override
    public Observable<BaseResponse> updatePackagePushInfo(PackagePushSwitchEntry entry) {
        wrapBaseEntry(entry);
        return api.updatePackagePushInfo(entry);
    }

    @Override
    public Observable<BaseResponse> updateVideoResulution(ResolutionEntry entry) {
        wrapBaseEntry(entry);
        return api.updateVideoResulution(entry);
    }

    @Override
    public Observable<BaseResponse> updateVipDevicePosition(VipPositionManagerData data) {
        wrapBaseEntry(data);
        return api.updateVipDevicePosition(data);
    }

    @Override
    public Observable<SwitchEnCodeResponse> updatedefaultcodec(@Body SwitchEnCodeRequest request) {
        wrapBaseEntry(request);
        return api.updatedefaultcodec(request);
    }
}
