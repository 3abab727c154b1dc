/*
 * Sends JSON POST requests for a live-streaming player to a node server and hands the raw reply
 * text back through callbacks. One lazily created shared instance owns an OkHttp client. Each
 * request method builds a JSON body, usually with app, countryNo and language from the app info,
 * and passes it with a path to httpRequest, which prefixes the node URL, adds the token as the
 * Authorization header and enqueues the call. getWebRTCTicket and the keep-alive task set
 * lastRequestTime, and the client's connect listener turns that stamp into connectElapsed when a
 * new connection finishes. constructConsistentConnection and destroyConnection start and stop a
 * repeating keep-alive post, which is skipped while the app is in the background or the screen is
 * locked.
 */
package com.a4x.player.internal;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.SharedHelpers;

import com.a4x.player.A4xServiceContext;
import com.a4x.player.ReportListener;
import com.a4x.player.StationParams;
import com.a4x.player.safertc.SafeRtcManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

public final class RestApiClient {
    /**
     * Non-null only while the keep-alive runs, so constructConsistentConnection also uses it as
     * its started flag.
     */
    private ScheduledExecutorService keepAliveExecutor;
    /**
     * Full URL of the latest request. httpRequest writes it before its token check, and the
     * local-mode branch of getWebRTCTicket also writes it, so it can hold a URL that was never
     * sent.
     */
    public String lastUrl;
    /**
     * Wall-clock milliseconds of the last ticket request or keep-alive, used as the base for
     * connectElapsed.
     */
    private long lastRequestTime;
    /**
     * Milliseconds from lastRequestTime to the latest connectEnd; a stamp of 1000 and a connect
     * end at 1350 gives 350. It changes only when OkHttp opens a new connection, since a call on a
     * pooled connection emits no connect events.
     */
    public long connectElapsed;
    /**
     * Declared volatile so the double-checked locking in instance never hands out a partly built
     * object.
     */
    private static volatile RestApiClient sInstance;


    private RestApiClient() {
    }

    /**
     * Returns the one shared client, creating it on first use. The second null check inside the
     * lock stops two racing threads from each building one.
     */
    public static RestApiClient instance() {
        if (sInstance == null) {

            synchronized (RestApiClient.class) {

                if (sInstance == null) {

                    sInstance = new RestApiClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * Built once per instance, so all requests share its connection pool and dispatcher threads.
     * The listener reads and writes this instance's timing fields.
     */
    private OkHttpClient httpClient = new OkHttpClient().newBuilder()
            .eventListener(new EventListener() {
                @Override
                public void connectEnd(Call call, InetSocketAddress inetSocketAddress,
                                       Proxy proxy, @Nullable Protocol protocol) {
                    super.connectEnd(call, inetSocketAddress, proxy, protocol);
                    long curr = System.currentTimeMillis();
                    connectElapsed = curr - lastRequestTime;
                    LiveSdkLogger.d("RestApiClient", "connectEnd, elapse:" + connectElapsed);
                }
            })
            .build();

    /**
     * True when this app's process is neither foreground nor visible, or when the device is at the
     * lock screen. It looks for the process whose name equals the package name and returns false
     * if none matches.
     */
    public static boolean isBackground() {
        Context context = A4xServiceContext.instance().getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo current : processes) {
            if (TextUtils.equals(current.processName, context.getPackageName())) {
                boolean appInBackGround = current.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && current.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                boolean deviceLocked = km.inKeyguardRestrictedInputMode();
                return appInBackGround || deviceLocked;
            }

        }
        return false;
    }

    /**
     * Posts one report event. The switch picks the path from deviceId, so "liveFail" gives
     * "/report/live/liveFail". An unmatched value keeps the preconnect path, and a null deviceId
     * throws NullPointerException from the string switch. No callback is passed, so the response
     * is ignored.
     */
    public static void reportToCloud(ReportListener.ReportParams reportParams) {
        LiveSdkLogger.d("RestApiClient", "reportToCloud topic:" + reportParams.deviceId);
        String urlPath = "/report/live/preconnect";
        switch (reportParams.deviceId) {
            case "getWebRtcTicket":
                urlPath = "/report/live/getWebRtcTicket";
                break;
            case "rtcConnectStart":
                urlPath = "/report/live/rtcConnectStart";
                break;
            case "livep2pConnected":
                urlPath = "/report/live/livep2pConnected";
                break;
            case "dataChannelSuccess":
                urlPath = "/report/live/dataChannelSuccess";
                break;
            case "liveSendOffer":
                urlPath = "/report/live/liveSendOffer";
                break;
            case "liveFail":
                urlPath = "/report/live/liveFail";
                break;
            case "liveSuccess":
                urlPath = "/report/live/liveSuccess";
                break;
            case "dataChannelSend":
                urlPath = "/report/live/dataChannelSend";
                break;
            case "liveStop":
                urlPath = "/report/live/liveStop";
                break;
            case "sdLivePlayStop":
                urlPath = "/report/live/sdLivePlayStop";
                break;
            case "liveWebsocketStart":
                urlPath = "/report/live/liveWebsocketStart";
                break;
            case "sdLivePlayStart":
                urlPath = "/report/live/sdLivePlayStart";
                break;
            case "sdLivePlaySuccess":
                urlPath = "/report/live/sdlivePlaySuccess";
                break;
            case "sdLivePlayFail":
                urlPath = "/report/live/sdLivePlayFail";
                break;
            case "sdLivePlayInterrupt":
                urlPath = "/report/live/sdLivePlayInterrupt";
                break;
            case "liveWebsocketConnected":
                urlPath = "/report/live/liveWebsocketConnected";
                break;
            case "liveStart":
                urlPath = "/report/live/liveStart";
                break;
        }
        // A JSONException stops filling at the failing field, and the body sent then holds only
        // the keys put before it.
        JSONObject jsonBody = new JSONObject();
        try {
            A4xServiceContext.AppInfo appInfo = A4xServiceContext.instance().getAppInfo();
            if (appInfo != null) {
                jsonBody.put("app", appInfo.toJson());
                jsonBody.put("countryNo", appInfo.appSecret);
                jsonBody.put("language", appInfo.language);
            }
            // The server key names here differ from the params' field names, and these pairs are
            // the contract with the server, so any change must match on both sides.
            jsonBody.put("serialNumber", reportParams.eventType);
            jsonBody.put("liveId", reportParams.sessionId);
            jsonBody.put("clickId", reportParams.operation);
            jsonBody.put("userId", reportParams.roomId);
            jsonBody.put("cmd", reportParams.tenantName);
            jsonBody.put("connectLog", reportParams.reason);
            jsonBody.put("errorMsg", reportParams.traceId);
            jsonBody.put("waitTime", reportParams.durationMs);
            jsonBody.put("p2pConnectionType", reportParams.model);
            jsonBody.put("streamProtocol", reportParams.eventName);
            jsonBody.put("downloadSpeeds", reportParams.errorCode);
            jsonBody.put("devState", reportParams.errorMessage);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String body = jsonBody.toString();
        // Goes through the shared instance because this method is static. If no token is set, the
        // report is dropped without any notice.
        RestApiClient.instance().httpRequest(urlPath, body, null);
    }

    /**
     * Delivers a signalling ticket through callback. For a Safemo app whose station is in local
     * mode, the ticket is built on the device and callback runs at once on the calling thread with
     * 0, with no HTTP call. Otherwise the ticket comes from the server and callback runs on an
     * OkHttp thread.
     */
    public void getWebRTCTicket(String serialNumber, StationParams stationParams, final StringCallback callback) {
        SafeRtcManager.BxStationTicket stationRTCInfo;
        if (A4xServiceContext.instance().isSafemoApp()
                && (stationRTCInfo = SafeRtcManager.instance().getBxStationTicket(serialNumber)) != null
                && stationRTCInfo.localMode) {
            // Recorded for inspection only; nothing is fetched from this address here.
            lastUrl = "https://" + stationRTCInfo.signalServerIp + ":7777/safeRTC/user/getWebsocketTicket";
            String ticket = stationRTCInfo.makeLocalRtcTicket();
            if (callback != null) {
                callback.onResponse(0, ticket);
            }
            return;
        }

        JSONObject jsonBody = new JSONObject();
        String url = "/device/getWebrtcTicket";

        A4xServiceContext.AppInfo appInfo = A4xServiceContext.instance().getAppInfo();
        try {
            if (appInfo != null) {
                jsonBody.put("app", appInfo.toJson());
                jsonBody.put("countryNo", appInfo.appSecret);
                jsonBody.put("language", appInfo.language);
            }
            jsonBody.put("serialNumber", serialNumber);
            // A station link token switches the request to the safeRTC endpoint on the node server
            // and is sent along with the serial number.
            String linkToken = SafeRtcManager.instance().getBxStationLinkToken(serialNumber);
            if (linkToken != null) {
                jsonBody.put("linkToken", linkToken);
                url = "/safeRTC/user/getWebsocketTicket";
            }
            jsonBody.put("supportUnlimitedWebsocket", true);
            // Without stationParams, the two verify flags are left out of the body.
            if (stationParams != null) {
                jsonBody.put("verifyDormancyStatus", stationParams.verifyDormancyPlan);
                jsonBody.put("verify4GVIPStatus", stationParams.enabled);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonBody.toString();
        LiveSdkLogger.d("RestApiClient", "getWebRtcTicket, body=" + body);
        // Set just before the request so connectEnd can measure how long the ticket call took to
        // connect.
        lastRequestTime = System.currentTimeMillis();
        httpRequest(url, body, callback);
    }

    /**
     * Starts the 30-second keep-alive once. destroyConnection clears the executor field, so a
     * later call starts it again.
     */
    public void constructConsistentConnection() {
        if (keepAliveExecutor != null) {
            return;
        }
        long interval = 30_000;
        // Runs on the executor's single thread. Fixed-rate runs never overlap, so a long run
        // delays the next one.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // When the app is in the background or the screen is locked, this tick sends
                // nothing and leaves lastRequestTime unchanged.
                if (isBackground()) {
                    return;
                }
                RestApiClient.instance().httpRequest("/report/live/keepalive", "{\"key\":\"val\"}", null);
                // Set after the call is enqueued rather than before it.
                lastRequestTime = System.currentTimeMillis();
            }
        };
        keepAliveExecutor = Executors.newSingleThreadScheduledExecutor();
        // An initial delay of 0 fires the first keep-alive immediately, then one every 30 s: at 0,
        // 30000 and 60000 ms from the start.
        keepAliveExecutor.scheduleAtFixedRate(timerTask, 0, interval, TimeUnit.MILLISECONDS);
    }

    /**
     * Posts to saveRotationPoint. appInfo is dereferenced without a check, so a null one throws
     * NullPointerException before any request is made.
     */
    public void addPresetCoordinate(final CommonEntry.MediaStatsLog mediaStats, final StringCallback callback) {
        String serialNumber = null;
        LiveSdkLogger.d("RestApiClient", "addPresetCoordinate, serialNumber=" + serialNumber);
        A4xServiceContext.AppInfo appInfo = A4xServiceContext.instance().getAppInfo();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("app", appInfo.toJson());
            jsonBody.put("countryNo", appInfo.appSecret);
            jsonBody.put("language", appInfo.language);
            jsonBody.put("serialNumber", null);
            jsonBody.put("serialNumber", serialNumber);
            jsonBody.put("rotationPointName", null);
            jsonBody.put("coordinate", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonBody.toString();
        httpRequest("/device/saveRotationPoint", body, callback);
    }

    /**
     * Asks for a device's stored rotation points and passes the raw reply to callback. As in the
     * other preset calls, appInfo must be non-null.
     */
    public void getPresetCoordinate(String serialNumber, StringCallback callback) {
        LiveSdkLogger.d("RestApiClient", "getPresetCoordinate, serialNumber=" + serialNumber);
        A4xServiceContext.AppInfo appInfo = A4xServiceContext.instance().getAppInfo();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("app", appInfo.toJson());
            jsonBody.put("countryNo", appInfo.appSecret);
            jsonBody.put("language", appInfo.language);

            jsonBody.put("voiceReminder", false);
            jsonBody.put("serialNumber", serialNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonBody.toString();
        httpRequest("/device/getRotationPoints", body, callback);
    }

    /**
     * pointIndex is sent to the server as pointId.
     */
    public void delPresetCoordinate(String serialNumber, int pointIndex, StringCallback callback) {
        LiveSdkLogger.d("RestApiClient", "delPresetCoordinate, serialNumber=" + serialNumber);
        A4xServiceContext.AppInfo appInfo = A4xServiceContext.instance().getAppInfo();
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("app", appInfo.toJson());
            jsonBody.put("countryNo", appInfo.appSecret);
            jsonBody.put("language", appInfo.language);
            jsonBody.put("voiceReminder", false);
            jsonBody.put("serialNumber", serialNumber);
            jsonBody.put("pointId", pointIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonBody.toString();
        httpRequest("/device/deleteRotationPoint", body, callback);
    }

    /**
     * Device state that getDeviceInfo parses from the reply's data object; the values are the
     * server's integers as given.
     */
    public static final class DeviceInfo {
        public int awake;
        public int online;
        public int deviceStatus;
    }

    /**
     * shutdown lets a keep-alive that is already running finish but starts no more. Clearing the
     * field lets constructConsistentConnection start a fresh executor.
     */
    public void destroyConnection() {
        if (keepAliveExecutor != null) {
            keepAliveExecutor.shutdown();
            keepAliveExecutor = null;
        }
    }

    /**
     * err is 0 with info filled, or non-zero with null info.
     */
    public interface DeviceInfoCallback {
        void onResponse(int err, DeviceInfo info);
    }

    /**
     * Fetches one device's state. err is -1 when the request fails, the server's non-zero "result"
     * when the server reports failure, -1 when a required field is missing, and 0 with a filled
     * DeviceInfo otherwise. For example,
     * {"result":0,"data":{"awake":1,"online":1,"modelNo":"m","firmwareId":"f","deviceStatus":3}}
     * yields awake 1, online 1 and deviceStatus 3.
     */
    public void getDeviceInfo(String serialNumber, DeviceInfoCallback callback) {
        JSONObject jsonBody = new JSONObject();
        A4xServiceContext.AppInfo appInfo = A4xServiceContext.instance().getAppInfo();
        try {
            if (appInfo != null) {
                jsonBody.put("app", appInfo.toJson());
                jsonBody.put("countryNo", appInfo.appSecret);
                jsonBody.put("language", appInfo.language);
            }
            jsonBody.put("serialNumber", serialNumber);
            jsonBody.put("voiceReminder", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        httpRequest("/device/selectsingledevice", jsonBody.toString(), new StringCallback() {
            @Override
            public void onResponse(int err, String str) {
                // Only a transport failure reaches here, because httpRequest reports any received
                // response as 0 whatever its HTTP status.
                if (err != 0) {
                    LiveSdkLogger.e("RestApiClient", "selectsingledevice request failed,res:" + str);
                    if (callback != null) {
                        callback.onResponse(err, null);
                    }
                    return;
                }
                DeviceInfo deviceInfo = new DeviceInfo();
                try {
                    // A non-JSON body, such as an HTML error page, throws here and ends in the -1
                    // branch.
                    JSONObject resObj = new JSONObject(str);
                    int intResultCode = resObj.getInt("result");
                    if (intResultCode != 0) {
                        if (callback != null) {
                            callback.onResponse(intResultCode, null);
                        }
                        return;
                    }
                    JSONObject dataObj = resObj.getJSONObject("data");
                    deviceInfo.awake = dataObj.getInt("awake");
                    deviceInfo.online = dataObj.getInt("online");
                    // These reads only check that the fields are present. If one is missing the
                    // parse stops there and the callback reports -1 with null info.
                    dataObj.getString("modelNo");
                    dataObj.getString("firmwareId");
                    int deviceStatus = dataObj.getInt("deviceStatus");
                    deviceInfo.deviceStatus = deviceStatus;
                    // has only returns a boolean, so a missing firmwareStatus does not fail the
                    // parse.
                    dataObj.has("firmwareStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onResponse(-1, null);
                    }
                    return;
                }

                if (callback != null) {
                    callback.onResponse(0, deviceInfo);
                }
            }
        });
    }

    /**
     * errCode is 0 when a reply arrived, with responseStr as its body, or -1 with the exception
     * message, which may be null.
     */
    public interface StringCallback {
        void onResponse(int errCode, String responseStr);
    }

    /**
     * Builds and enqueues an asynchronous POST and returns before the reply arrives; callback runs
     * later on an OkHttp worker thread. With no token it returns without sending and without
     * calling callback, so a caller waiting on callback gets nothing.
     */
    public void httpRequest(final String urlPath, final String body, final StringCallback callback) {
        String nodeUrl = A4xServiceContext.instance().nodeUrl();
        // nodeUrl must be non-null. The path is appended as is, so a node URL without a trailing
        // slash plus a path starting with "/" joins with a single slash.
        final String url = nodeUrl.concat(urlPath);
        lastUrl = url;
        String token = A4xServiceContext.instance().token();
        if (token == null) {
            return;
        }
        LiveSdkLogger.d("RestApiClient", "httpRequest, url=" + url);
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", token)
                .post(new RequestBody() {
                    @Nullable
                    @Override
                    public MediaType contentType() {
                        return MediaType.parse("application/json; charset=utf-8");
                    }

                    @Override
                    public void writeTo(BufferedSink bufferedSink) throws IOException {
                        // The body string is written as UTF-8 each time OkHttp asks for it, which
                        // matches the charset in contentType.
                        bufferedSink.writeUtf8(body);
                    }
                })
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LiveSdkLogger.d("RestApiClient", "=======httpRequest, onFailure: " + e.getMessage());
                if (callback != null) {
                    String errMsg = e.getMessage();
                    callback.onResponse(-1, errMsg);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body into memory, and string() also closes it. An IOException
                // here goes to OkHttp, not to callback.
                String res = response.body().string();
                SharedHelpers.logDebug("httpRequest, onResponse: ", res, "RestApiClient");
                if (callback != null) {
                    callback.onResponse(0, res);
                }
            }
        });
    }
}
