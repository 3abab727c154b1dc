/*
 * Defines analytics event constants as name and code pairs, plus a back-end reporter that sends
 * live-stream and push reports to the server. The pairs are implicit static final fields of nested
 * interfaces, and some are filled by static init methods whose return value becomes the field. The
 * class holds one BackEndTrackManager and one EventReporter, created when the class is first
 * initialized and handed out by static getters. Each report method passes an entry to the matching
 * ApiClient call, subscribes it on the RxJava IO scheduler, and attaches a dedicated observer that
 * only logs the outcome.
 */
package app.live.report;

import android.util.Pair;

import com.belvovia.common.utils.NetworkUtils;
import com.belvovia.common.utils.Utils;
import com.ai.addx.model.request.ReporLiveCommonEntry;
import com.ai.addx.model.request.ReporLiveInterruptEntry;
import com.ai.addx.model.request.ReporLiveP2pConnectEntry;
import com.ai.addx.model.request.ReportGetWebRtcTicketEntry;
import com.ai.addx.model.request.ReportPushEntry;
import com.ai.addx.model.request.ReportWebSocketSuccessEntry;
import com.ai.addxnet.ApiClient;

import analytics.tracking2.EventReporter;

import rx.schedulers.Schedulers;

/**
 * @deprecated 废弃,有新的API使用 {@link CommonReporter} 用法查看{@link BindTrack}
 */
@Deprecated(since =  "废弃,有新的API使用 CommonReporter 用法查看BindTrack")
public final class BindDiscoverListener {
    /**
     * Constants here are implicitly public static final and are built once, when the interface is
     * first initialized. Each pairs a name string with an underscore-separated code string such as
     * "00_10_01".
     */
    public interface BindState2 {
        Pair<String, String> addCameraClick = new Pair<>("home_addCamera_click", "00_10_01");
        Pair<String, String> addSharedCameraClick = new Pair<>("home_addSharedCamera_click", "00_10_02");
        Pair<String, String> settingWifiChangeClick = new Pair<>("setting_wifi_change_click", "10_00_02");
        Pair<String, String> bindReportBindFailedErrorLog = new Pair<>("bindReport_bind_failed_error_log", "08_01_01");
    }

    public interface Events {
        /**
         * This aliases the BindState2 instance instead of copying it, so both constants refer to
         * one Pair object. A change to the BindState2 declaration therefore changes this constant
         * as well.
         */
        Pair<String, String> HOME_ADDCAMERA_CLICK = BindState2.addCameraClick;
        Pair<String, String> HOME_ADDSHAREDCAMERA_CLICK = BindState2.addSharedCameraClick;
    }

    /**
     * The init methods build several pairs but only keep the one they return.
     */
    public interface BindTrackReporter {
        /**
         * Set by calling initLiveEvents during interface initialization, so this field holds the
         * live_click pair. Interface fields initialize in textual order, and a static interface
         * method can be called from any of their initializers.
         */
        Pair<String, String> liveClick = initLiveEvents();

        static Pair<String, String> initLiveEvents() {
            new Pair<>("addCamera_setwifi_open", "00_00_01");
            new Pair<>("addCamera_QRcode_open", "00_01_01");
            new Pair<>("addCamera_help_open", "00_02_01");
            new Pair<>("addCamera_connecting_open", "00_03_01");
            new Pair<>("addCamera_failed_open", "00_04_01");
            new Pair<>("addCamera_scanCamCode_open", "00_05_01");
            //直播事件
            new Pair<>("live_event", "01_00_01");
            new Pair<>("live_error", "01_00_99");
            return new Pair<>("live_click", "01_00_02");
        }

        Pair<String, String> liveReconnectClick = new Pair<>("live_reconnect_click", "01_00_03");

        /**
         * Receives the vipServer_introduction_show_free_click pair, which is the last one
         * initVipDialogs creates and the only one it returns.
         */
        Pair<String, String> vipIntroductionShowFreeClick = initVipDialogs();
        static Pair<String, String> initVipDialogs() {
            new Pair<>("vip_dialog_show", "05_01_01");
            new Pair<>("vip_dialog_no_reminders_click", "05_01_02");
            new Pair<>("vip_dialog_free_click", "05_01_03");
            return new Pair<>("vipServer_introduction_show_free_click", "05_01_04");
        }

        Pair<String, String> redeemCodeShow = new Pair<>("redeem_code_show", "00_00_00");
        Pair<String, String> vipServerIntroductionShow = new Pair<>("vipServer_introduction_show", "05_02_01");
        Pair<String, String> vipServerIntroductionToPayClick = new Pair<>("vipServer_introduction_toPay_click", "05_02_02");
        /**
         * Holds setting_sportTrack_switch_click, the third pair initSportTrack creates and the one
         * it returns.
         */
        Pair<String, String> settingSportTrackSwitchClick = initSportTrack();
        static Pair<String, String> initSportTrack() {
            new Pair<>("vipServer_subscription_show", "05_01_03");
            new Pair<>("vipserver_local_topay_verify", "05_01_04");
            return new Pair<>("setting_sportTrack_switch_click", "06_01_01");
        }
        Pair<String, String> settingSporttrackModeUpdate = new Pair<>("setting_sporttrack_mode_update", "06_01_02");
        Pair<String, String> liveRemoteControlSportTrackSwitchClick = new Pair<>("live_remoteControl_sportTrack_switch_click", "01_01_01");
        Pair<String, String> liveRemotecontrolRotate = new Pair<>("live_remotecontrol_rotate", "01_03_01");
        Pair<String, String> liveRemoteControlSavePointShow = new Pair<>("live_remoteControl_savePoint_show", "01_02_01");
        Pair<String, String> liveRemotecontrolSavepointAdd = new Pair<>("live_remotecontrol_savepoint_add", "01_02_02");
        Pair<String, String> liveRemotecontrolSavepointDelete = new Pair<>("live_remotecontrol_savepoint_delete", "01_02_03");
        Pair<String, String> liveRemotecontrolSavepointRotate = new Pair<>("live_remotecontrol_savepoint_rotate", "01_02_04");
        /**
         * Holds the live_screenshot pair returned by initLiveRecord. The live_record_video pair
         * built before it is not assigned to any field here.
         */
        Pair<String, String> liveScreenshot = initLiveRecord();
        static Pair<String, String> initLiveRecord() {
            new Pair<>("live_record_video", "01_04_01");
            return new Pair<>("live_screenshot", "01_04_02");
        }
        Pair<String, String> liveVoiceCalls = new Pair<>("live_voice_calls", "01_04_03");
        Pair<String, String> liveAlarmBell = new Pair<>("live_alarm_bell", "01_04_04");
        Pair<String, String> liveResolutionChange = new Pair<>("live_resolution_change", "01_04_05");
        Pair<String, String> liveMuteSwitchClick = new Pair<>("live_mute_switch_click", "01_04_06");
        Pair<String, String> liveCameraSettingClick = new Pair<>("live_camera_setting_click", "01_04_07");

        /**
         * Takes the library_videoList_videoDownload pair that initLibrary returns.
         */
        Pair<String, String> libraryVideoListVideoDownload = initLibrary();
        static Pair<String, String> initLibrary() {
            new Pair<>("library_videoList_videoPlay", "08_00_01");
            return new Pair<>("library_videoList_videoDownload", "08_00_02");
        }

        Pair<String, String> libraryVideoListSelectedDownload = new Pair<>("library_videoList_selectedDownload", "08_01_01");

        /**
         * This is always true, because initPushFailedReason returns the constant true after
         * building its pair. Unlike the other members, it is a boolean flag rather than an event
         * pair.
         */
        boolean pushFailedEnabled = initPushFailedReason();

        static boolean initPushFailedReason() {
            new Pair<>("push_failed_reason", "08_01_01");
            return true;
        }
    }

    /**
     * Created once during class initialization and returned to every caller of
     * getBackEndTrackManager. The manager has no fields, so sharing it carries no per-call state.
     */
    private static final BackEndTrackManager backEndTrackManager = new BackEndTrackManager();
    /**
     * The single EventReporter returned by get(); each call returns this same instance.
     */
    private static final EventReporter eventReporter = new EventReporter();

    public static EventReporter get() {
        return eventReporter;
    }

    public static BackEndTrackManager getBackEndTrackManager() {
        return backEndTrackManager;
    }

    /**
     * Every method takes or builds an entry, starts the matching ApiClient request with a logging
     * observer, and returns at once without waiting for the server's answer.
     */
    public static final class BackEndTrackManager {

        /**
         * success is stored in the entry as passed, so this one method reports both outcomes of
         * fetching the ticket.
         */
        public void reportLiveGetWebRtcTicket(String msgId, String sid, boolean success) {
            ReportGetWebRtcTicketEntry reportGetWebRtcTicketEntry = new ReportGetWebRtcTicketEntry(msgId);
            reportGetWebRtcTicketEntry.setSuccess(success);
            reportGetWebRtcTicketEntry.setLiveId(sid);
            // The VPN state is read at call time and stored in string form by concatenating it
            // with an empty string.
            reportGetWebRtcTicketEntry.setIs_open_vpn(NetworkUtils.isVPNConnect(Utils.getApp()) + "");
            // subscribeOn runs the request on the RxJava IO scheduler, so the calling thread is
            // not blocked. There is no observeOn, so the observer's callbacks are not switched
            // back to the caller's thread.
            ApiClient.getInstance().reportLiveGetWebRtcTicket(reportGetWebRtcTicketEntry).subscribeOn(Schedulers.io()).subscribe(new WebRtcTicketObserver(reportGetWebRtcTicketEntry));
        }

        /**
         * The entry is built here from msgId and sid, and WebSocketSuccessObserver keeps it so its
         * logs can show the live id.
         */
        public void reportLiveWebSocketSuccess(String msgId, String sid) {
            ReportWebSocketSuccessEntry reportWebSocketSuccessEntry = new ReportWebSocketSuccessEntry(msgId);
            reportWebSocketSuccessEntry.setLiveId(sid);
            ApiClient.getInstance().reportLiveWebSocketSuccess(reportWebSocketSuccessEntry).subscribeOn(Schedulers.io()).subscribe(new WebSocketSuccessObserver(reportWebSocketSuccessEntry));
        }

        public void reportLiveDatachannelStart(ReporLiveCommonEntry entry) {
            // A null entry ends the call silently: no request is made and no observer logs
            // anything. Most methods below that take an entry follow the same rule.
            if (entry == null) {
                return;
            }
            // The Subscription returned by subscribe is discarded, so the request cannot be
            // cancelled from here. Its outcome reaches only DatachannelStartObserver's log lines.
            ApiClient.getInstance().reportLiveDatachannelStart(entry).subscribeOn(Schedulers.io()).subscribe(new DatachannelStartObserver());
        }

        public void reportLiveDatachannelSuccess(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportLiveDatachannelSuccess(entry).subscribeOn(Schedulers.io()).subscribe(new DatachannelSuccessObserver());
        }

        public void reportLiveFail(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportLiveFail(entry).subscribeOn(Schedulers.io()).subscribe(new LiveFailObserver());
        }

        /**
         * Interrupt reports take ReporLiveInterruptEntry rather than ReporLiveCommonEntry, but the
         * null rule and the IO scheduling are the same.
         */
        public void reportLiveInterrupt(ReporLiveInterruptEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportLiveInterrupt(entry).subscribeOn(Schedulers.io()).subscribe(new LiveInterruptObserver());
        }

        /**
         * The send-offer and p2p-connected reports take ReporLiveP2pConnectEntry.
         */
        public void reportLiveSendOffer(ReporLiveP2pConnectEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportLiveSendOffer(entry).subscribeOn(Schedulers.io()).subscribe(new SendOfferObserver());
        }

        /**
         * Start, stop and success each hit a separate ApiClient endpoint, so the caller picks the
         * event by choosing the method, not by a field in the entry.
         */
        public void reportLiveStart(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportLiveStart(entry).subscribeOn(Schedulers.io()).subscribe(new LiveStartObserver());
        }

        public void reportLiveStop(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportLiveStop(entry).subscribeOn(Schedulers.io()).subscribe(new LiveStopObserver());
        }

        public void reportLiveSuccess(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportLiveSuccess(entry).subscribeOn(Schedulers.io()).subscribe(new LiveSuccessObserver());
        }

        public void reportLiveWebsocketConnected(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportLiveWebsocketConnected(entry).subscribeOn(Schedulers.io()).subscribe(new WebsocketConnectedObserver());
        }

        public void reportLiveWebsocketStart(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportLiveWebsocketStart(entry).subscribeOn(Schedulers.io()).subscribe(new WebsocketStartObserver());
        }

        public void reportLivep2pConnected(ReporLiveP2pConnectEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportLivep2pConnected(entry).subscribeOn(Schedulers.io()).subscribe(new P2pConnectedObserver());
        }

        /**
         * PushReportObserver keeps this entry and reads its msgId in both of its log lines.
         */
        public void reportReceiver(ReportPushEntry entry) {
            ApiClient.getInstance().reportPush(entry).subscribeOn(Schedulers.io()).subscribe(new PushReportObserver(entry));
        }

        /**
         * The Sdcard methods mirror the live ones, and each calls its own ApiClient endpoint with
         * its own observer.
         */
        public void reportSdcardLiveFail(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportSdcardLiveFail(entry).subscribeOn(Schedulers.io()).subscribe(new SdcardLiveFailObserver());
        }

        public void reportSdcardLiveInterrupt(ReporLiveInterruptEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportSdcardLiveInterrupt(entry).subscribeOn(Schedulers.io()).subscribe(new SdcardLiveInterruptObserver());
        }

        public void reportSdcardLiveStart(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportSdcardLiveStart(entry).subscribeOn(Schedulers.io()).subscribe(new SdcardLiveStartObserver());
        }

        public void reportSdcardLiveStop(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportSdcardLiveStop(entry).subscribeOn(Schedulers.io()).subscribe(new SdcardLiveStopObserver());
        }

        public void reportSdcardLiveSuccess(ReporLiveCommonEntry entry) {
            if (entry == null) {
                return;
            }
            ApiClient.getInstance().reportSdcardLiveSuccess(entry).subscribeOn(Schedulers.io()).subscribe(new SdcardLiveSuccessObserver());
        }
    }
}
