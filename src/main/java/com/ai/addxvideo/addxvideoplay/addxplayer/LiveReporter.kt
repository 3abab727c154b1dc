/*
 * Builds live-stream telemetry records and sends them to the server without waiting for a reply.
 * Callers first fill a ReporLiveCommonEntry, or one of its subtypes, from a DeviceBean and the
 * player's ReportListener.ReportParams. They then pass it to one report method per connection
 * stage. Each method hands the entry to an ApiClient request, subscribes on the io scheduler and
 * attaches a small subscriber that only logs the outcome. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import android.text.TextUtils
import com.a4x.player.ReportListener
import com.belvovia.common.utils.AppInfoUtils
import com.belvovia.common.utils.DeviceInfoUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.Utils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.ReportGetWebRtcTicketEntry
import com.ai.addx.model.request.ReportPushEntry
import com.ai.addx.model.request.ReporLiveCommonEntry
import com.ai.addx.model.request.ReporLiveInterruptEntry
import com.ai.addx.model.request.ReporLiveP2pConnectEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.BaseSdk
import com.ai.addxnet.ApiClient
import rx.schedulers.Schedulers
import subscriber.RxSubscribers

/**
 * Stateless singleton: the only member shared by every call is TAG, and each report method starts
 * its own independent request.
 */
object LiveReporter {

    /**
     * Log tag used by every nested subscriber, so all report outcomes appear under this single
     * tag.
     */
    private const val TAG = "TrackManager"

    /**
     * Builds the interrupt variant by passing a fresh ReporLiveInterruptEntry into
     * getNewLiveReportData with live_result false. The subtype instance is filled in place and
     * returned, so fields specific to that subtype stay available to reportLiveInterrupt or
     * reportSdcardLiveInterrupt.
     */
    fun getNewLiveInterruptWhenLoaddingReportData(
        bean: DeviceBean?,
        params: ReportListener.ReportParams?
    ): ReporLiveInterruptEntry {
        val entry = ReporLiveInterruptEntry()
        getNewLiveReportData(bean, false, entry, params)
        return entry
    }

    /**
     * Fills the entry in place and returns that same object. A null bean leaves the device fields
     * null, and a null params leaves the session fields null or at their numeric defaults.
     * Account, app version, network and VPN values are read at the moment of the call, so build
     * the entry when the event happens rather than ahead of time.
     */
    fun getNewLiveReportData(
        bean: DeviceBean?, live_result: Boolean,
        entry: ReporLiveCommonEntry?,
        params: ReportListener.ReportParams?
    ): ReporLiveCommonEntry {
        // Reusing the caller's entry keeps its runtime subtype; a new base entry is created only
        // when null is passed.
        val liveDatachannelOpenEntry: ReporLiveCommonEntry = entry ?: ReporLiveCommonEntry()
        liveDatachannelOpenEntry.serialNumber = bean?.serialNumber
        liveDatachannelOpenEntry.liveId = params?.sessionId
        liveDatachannelOpenEntry.connect_device_version = bean?.firmwareId
        // isEmpty treats null and "" alike, so the display model is used only when it has text.
        // Otherwise modelNo is used, which may itself be null.
        liveDatachannelOpenEntry.connect_device_model =
            if (TextUtils.isEmpty(bean?.displayModelNo)) bean?.modelNo else bean?.displayModelNo
        liveDatachannelOpenEntry.connect_device = bean?.serialNumber
        // The template always yields a String, for example an id of 42 becomes "42".
        liveDatachannelOpenEntry.user_id =
            "${AccountManager.getInstance().getUserId()}"
        liveDatachannelOpenEntry.country = BaseSdk.getInstance().getCountryNo()
        liveDatachannelOpenEntry.version_name =
            AppInfoUtils.getAppVersionName(BaseSdk.getInstance().getmContext())
        liveDatachannelOpenEntry.version_code =
            "${AppInfoUtils.getAppVersionCode(BaseSdk.getInstance().getmContext())}"
        // The code maps 1 to "wifi" and 2 to "4g". Every other value, for example 0 or 3, falls
        // through to "none".
        val networkType = NetworkUtils.getSimpleNetworkType(BaseSdk.getInstance().getmContext())
        liveDatachannelOpenEntry.network =
            if (networkType == 1) "wifi" else if (networkType == 2) "4g" else "none"
        liveDatachannelOpenEntry.device_name = DeviceInfoUtils.getSystemModel()
        liveDatachannelOpenEntry.error_msg = params?.traceId

        liveDatachannelOpenEntry.stream_protocol = bean?.deviceModel?.streamProtocol

        liveDatachannelOpenEntry.p2p_connection_type = params?.model
        // The server field is numeric: true becomes 1 and false becomes 0, so
        // getNewLiveInterruptWhenLoaddingReportData always sends 0.
        liveDatachannelOpenEntry.live_result = if (live_result) 1 else 0

        // String concatenation gives "true" or "false". A missing params or a null retry reports
        // "false".
        liveDatachannelOpenEntry.property_isClick = "" + (params?.retry ?: false)
        liveDatachannelOpenEntry.clickid = params?.operation

        // A missing duration is sent as 0 rather than null.
        liveDatachannelOpenEntry.wait_time = params?.durationMs ?: 0L
        liveDatachannelOpenEntry.download_speeds = params?.errorCode?.let { it }
        liveDatachannelOpenEntry.connectLog = params?.reason
        liveDatachannelOpenEntry.connect_device_state = params?.errorMessage
        liveDatachannelOpenEntry.cmd = params?.tenantName
        // let { it } passes the value through unchanged; only the elvis operator matters, turning
        // a null timestamp into 0.
        liveDatachannelOpenEntry.elapse = params?.timestamp?.let { it } ?: 0L
        liveDatachannelOpenEntry.videoCodec = params?.streamId
        // The VPN state is sampled here and stored as the text "true" or "false".
        liveDatachannelOpenEntry.is_open_vpn = "${NetworkUtils.isVPNConnect(Utils.getApp())}"
        return liveDatachannelOpenEntry
    }

    /**
     * Unlike the other reporters, this one builds its own entry from the three arguments. It keeps
     * a reference to the entry in the subscriber so that the liveId can be logged with the result.
     * No observeOn is applied, so this code does not move the subscriber callbacks onto the main
     * thread.
     */
    fun reportLiveGetWebRtcTicket(serialNumber: String?,
                                  liveId: String?, isSus: Boolean) {
        val liveDatachannelOpenEntry: ReportGetWebRtcTicketEntry = ReportGetWebRtcTicketEntry(serialNumber)
        liveDatachannelOpenEntry.setSuccess(isSus)
        liveDatachannelOpenEntry.setLiveId(liveId)
        liveDatachannelOpenEntry.setIs_open_vpn("${NetworkUtils.isVPNConnect(Utils.getApp())}")
        ApiClient
            .getInstance()
            .reportLiveGetWebRtcTicket(liveDatachannelOpenEntry)
            .subscribeOn(Schedulers.io())
            .subscribe(WebRtcTicketSubscriber(liveDatachannelOpenEntry))
    }

    /**
     * The parameter is non-null, so Kotlin rejects a null entry at compile time instead of
     * returning early. The entry is handed to the subscriber so that its msgId appears in both the
     * success log and the error log.
     */
    fun reportReceiver(entry: ReportPushEntry) {
        ApiClient
            .getInstance()
            .reportPush(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(PushReportSubscriber(entry))
    }

    /**
     * A null entry is ignored silently. The Subscription returned by subscribe is discarded, so a
     * request that has been started cannot be cancelled from here.
     */
    fun reportLiveDatachannelStart(entry: ReporLiveCommonEntry?) {
        if (entry == null) return
        ApiClient
            .getInstance()
            .reportLiveDatachannelStart(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(LoadInterruptSubscriber())
    }


    /**
     * Same fire-and-forget pattern as the data-channel start report, sent to the data-channel
     * success endpoint.
     */
    fun reportLiveDatachannelSuccess(entry: ReporLiveCommonEntry?) {
        if (entry == null) return
        ApiClient
            .getInstance()
            .reportLiveDatachannelSuccess(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(DatachannelSuccessSubscriber())
    }

    /**
     * Sends a failed live attempt; callers typically build the entry with live_result false.
     */
    fun reportLiveFail(entry: ReporLiveCommonEntry?) {
        if (entry == null) return
        ApiClient
            .getInstance()
            .reportLiveFail(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(LiveFailSubscriber())
    }

    /**
     * Takes the interrupt subtype, typically from getNewLiveInterruptWhenLoaddingReportData, so
     * the interrupt-specific fields travel with the request.
     */
    fun reportLiveInterrupt(entry: ReporLiveInterruptEntry?) {
        if (entry == null) return
        ApiClient
            .getInstance()
            .reportLiveInterrupt(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(LiveInterruptSubscriber())
    }

    /**
     * Takes the P2P connect subtype rather than the common entry, and ignores null like the other
     * reporters.
     */
    fun reportLiveSendOffer(entry: ReporLiveP2pConnectEntry?) {
        if (entry == null) return
        ApiClient
            .getInstance()
            .reportLiveSendOffer(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(SendOfferSubscriber())
    }

    /**
     * The null check sits on the signature line; the behaviour is the same as the other reporters,
     * returning early with no request and no log.
     */
    fun reportLiveStart(entry: ReporLiveCommonEntry?) { if (entry == null) return
        ApiClient
            .getInstance()
            .reportLiveStart(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(LiveStartSubscriber())
    }

    /**
     * Reports the end of a live session; the entry goes out exactly as the caller filled it.
     */
    fun reportLiveStop(entry: ReporLiveCommonEntry?) { if (entry == null) return
        ApiClient
            .getInstance()
            .reportLiveStop(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(LiveStopSubscriber())
    }

    /**
     * Reports a successful live session; callers typically build the entry with live_result true.
     */
    fun reportLiveSuccess(entry: ReporLiveCommonEntry?) { if (entry == null) return
        ApiClient
            .getInstance()
            .reportLiveSuccess(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(LiveSuccessSubscriber())
    }

    /**
     * Reports that the websocket has connected, using the common entry type.
     */
    fun reportLiveWebsocketConnected(entry: ReporLiveCommonEntry?) { if (entry == null) return
        ApiClient
            .getInstance()
            .reportLiveWebsocketConnected(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(WebsocketConnectedSubscriber())
    }

    /**
     * Reports the start of a websocket attempt; pairing it with the connected report relies on
     * both entries sharing the same liveId.
     */
    fun reportLiveWebsocketStart(entry: ReporLiveCommonEntry?) { if (entry == null) return
        ApiClient
            .getInstance()
            .reportLiveWebsocketStart(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(WebsocketStartSubscriber())
    }

    /**
     * Second user of the P2P connect subtype, alongside reportLiveSendOffer.
     */
    fun reportLivep2pConnected(entry: ReporLiveP2pConnectEntry?) {
        if (entry == null) return
        ApiClient
            .getInstance()
            .reportLivep2pConnected(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(P2pConnectedSubscriber())
    }

    /**
     * The SD-card reporters mirror the live ones but call separate ApiClient endpoints. Choose the
     * family that matches the stream source, because the entry types alone do not distinguish
     * them.
     */
    fun reportSdcardLiveFail(entry: ReporLiveCommonEntry?) { if (entry == null) return
        ApiClient
            .getInstance()
            .reportSdcardLiveFail(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(SdcardLiveFailSubscriber())
    }

    /**
     * SD-card counterpart of reportLiveInterrupt, also taking the interrupt subtype.
     */
    fun reportSdcardLiveInterrupt(entry: ReporLiveInterruptEntry?) { if (entry == null) return
        ApiClient
            .getInstance()
            .reportSdcardLiveInterrupt(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(SdcardLiveInterruptSubscriber())
    }

    /**
     * SD-card counterpart of reportLiveStart.
     */
    fun reportSdcardLiveStart(entry: ReporLiveCommonEntry?) { if (entry == null) return
        ApiClient
            .getInstance()
            .reportSdcardLiveStart(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(SdcardLiveStartSubscriber())
    }

    /**
     * SD-card counterpart of reportLiveStop; its subscriber is the only SD-card one whose log text
     * names the SD-card report.
     */
    fun reportSdcardLiveStop(entry: ReporLiveCommonEntry?) { if (entry == null) return
        ApiClient
            .getInstance()
            .reportSdcardLiveStop(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(SdcardLiveStopSubscriber())
    }

    /**
     * SD-card counterpart of reportLiveSuccess; last of the request methods, and every one of them
     * follows the same null-check, request, io, subscribe sequence.
     */
    fun reportSdcardLiveSuccess(entry: ReporLiveCommonEntry?) { if (entry == null) return
        ApiClient
            .getInstance()
            .reportSdcardLiveSuccess(entry)
            .subscribeOn(Schedulers.io())
            .subscribe(SdcardLiveSuccessSubscriber())
    }

    /**
     * Holds the ticket entry only to read its liveId when logging. Errors are printed and logged
     * but not rethrown by this code, so a failed report never reaches the caller.
     */
    class WebRtcTicketSubscriber(private val entry: ReportGetWebRtcTicketEntry) : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveGetWebRtcTicket msgId=%s ,result=%s",entry.getLiveId(),e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveGetWebRtcTicket msgId=%s ,result=%d",entry.getLiveId(),baseResponse.result)
        }
    }

    /**
     * Same pattern as the ticket subscriber, keyed by the push entry's msgId.
     */
    class PushReportSubscriber(private val entry: ReportPushEntry) : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "report push msgId=%s ,result=%s",entry.getMsgId(),e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "report push msgId=%s ,result=%d",entry.getMsgId(),baseResponse.result)
        }
    }

    /**
     * Used by reportLiveDatachannelStart. Its log lines read "reportLiveInterrupt", so a search
     * for that text also matches this report.
     */
    class LoadInterruptSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Used by reportLiveDatachannelSuccess; its log text is the same "reportLiveInterrupt"
     * wording.
     */
    class DatachannelSuccessSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Logs the outcome of reportLiveFail.
     */
    class LiveFailSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveFail  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveFail  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Logs the outcome of reportLiveInterrupt.
     */
    class LiveInterruptSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Used by reportLiveSendOffer, with "reportLiveInterrupt" log text.
     */
    class SendOfferSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Logs the outcome of reportLiveStart.
     */
    class LiveStartSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveStart  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveStart  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Logs the outcome of reportLiveStop.
     */
    class LiveStopSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveStop  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveStop  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Logs the outcome of reportLiveSuccess.
     */
    class LiveSuccessSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveSuccess  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveSuccess  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Used by reportLiveWebsocketConnected, with "reportLiveInterrupt" log text.
     */
    class WebsocketConnectedSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Used by reportLiveWebsocketStart, with "reportLiveInterrupt" log text.
     */
    class WebsocketStartSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Used by reportLivep2pConnected, with "reportLiveInterrupt" log text.
     */
    class P2pConnectedSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Used by reportSdcardLiveFail. Its text matches LiveFailSubscriber, so SD-card and live
     * failures look the same in the log.
     */
    class SdcardLiveFailSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveFail  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveFail  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Used by reportSdcardLiveInterrupt; its text matches the live interrupt logs.
     */
    class SdcardLiveInterruptSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveInterrupt  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Used by reportSdcardLiveStart; its text matches LiveStartSubscriber.
     */
    class SdcardLiveStartSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveStart  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveStart  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Used by reportSdcardLiveStop; the %d in the success log formats the server's result field.
     */
    class SdcardLiveStopSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportSdcardLiveStop  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportSdcardLiveStop  ,result=%d",baseResponse.result)
        }
    }

    /**
     * Used by reportSdcardLiveSuccess; its text matches LiveSuccessSubscriber, so only the order
     * of log lines separates the two sources.
     */
    class SdcardLiveSuccessSubscriber : RxSubscribers.CallbackSubscriber<BaseResponse>() {
        override fun doOnError(e: Throwable) {
            e.printStackTrace()
            LogUtils.df(TAG, "reportLiveSuccess  ,result=%s",e.message)
        }

        override fun doOnNext(baseResponse: BaseResponse) {
            LogUtils.df(TAG, "reportLiveSuccess  ,result=%d",baseResponse.result)
        }
    }

}
