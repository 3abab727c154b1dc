/*
 * Sends live-session telemetry to the server without making the caller wait. Each method builds a
 * request entry from sn and stores pipeId as the entry's live id. It then hands the entry to the
 * shared ApiClient instance and subscribes on the RxJava IO scheduler. Each call gets its own
 * subscriber, built with the same entry, and that subscriber only writes log lines. No response or
 * error reaches the caller.
 */
package analytics.tracking2;

import com.ai.addx.model.request.ReportGetWebRtcTicketEntry;
import com.ai.addx.model.request.ReportP2PInfoEntry;
import com.ai.addx.model.request.ReportP2PLiveEndEntry;
import com.ai.addx.model.request.ReportP2PLiveFailEntry;
import com.ai.addx.model.request.ReportP2PLiveSuccessEntry;
import com.ai.addx.model.request.ReportP2PStartEntry;
import com.ai.addx.model.request.ReportPushEntry;
import com.ai.addx.model.request.ReportWebSocketFailEntry;
import com.ai.addx.model.request.ReportWebSocketSuccessEntry;

import com.ai.addxnet.ApiClient;

import rx.schedulers.Schedulers;

public class LiveReporterImpl implements LiveReporter {

    /**
     * The method returns before the request finishes. The Subscription returned by subscribe is
     * dropped, so this report cannot be cancelled from here.
     */
    public void reportLiveGetWebRtcTicket(String sn, String pipeId, boolean success) {
        ReportGetWebRtcTicketEntry getWebRtcTicketEntry = new ReportGetWebRtcTicketEntry(sn);
        getWebRtcTicketEntry.setSuccess(success);
        getWebRtcTicketEntry.setLiveId(pipeId);
        // subscribeOn runs the subscription, and any work the observable starts when subscribed,
        // on the IO scheduler. With no observeOn, the subscriber's callbacks run on whatever
        // thread emits.
        ApiClient.getInstance().reportLiveGetWebRtcTicket(getWebRtcTicketEntry).subscribeOn(Schedulers.io())
                 .subscribe(new WebRtcTicketSubscriber(getWebRtcTicketEntry));
    }

    public void reportLiveP2PInfo(String sn, String pipeId, String info) {
        ReportP2PInfoEntry log = new ReportP2PInfoEntry(sn);
        log.setLiveId(pipeId);
        // The info string goes in unchanged as the connect log; nothing here checks it for null or
        // empty.
        log.setConnectLog(info);
        ApiClient.getInstance().reportLiveP2PInfo(log).subscribeOn(Schedulers.io())
                 .subscribe(new P2PInfoSubscriber(log));
    }

    public void reportLiveP2PLiveEnd(String sn, String pipeId, String endWay) {
        ReportP2PLiveEndEntry rip = new ReportP2PLiveEndEntry(sn);
        rip.setLiveId(pipeId);
        rip.setEndWay(endWay);
        ApiClient.getInstance().reportLiveP2PLiveEnd(rip).subscribeOn(Schedulers.io())
                 .subscribe(new P2PLiveEndSubscriber(rip));
    }

    public void reportLiveP2PLiveSuccess(String sn,String pipeId,String liveWay){
        ReportP2PLiveSuccessEntry live = new ReportP2PLiveSuccessEntry(sn);
        live.setLiveId(pipeId);
        live.setLiveWay(liveWay);
        ApiClient.getInstance().reportLiveP2PLiveSuccess(live).subscribeOn(Schedulers.io())
                .subscribe(new P2PLiveSuccessSubscriber(live));
    }

    /**
     * The P2P fail and WebSocket fail reports fill the same three fields the same way but go to
     * different ApiClient calls.
     */
    public void reportLiveP2pLiveFail(String sn,String pipeId,String errorState,String errorMsg){
        ReportP2PLiveFailEntry live = new ReportP2PLiveFailEntry(sn);
        live.setLiveId(pipeId);
        live.setErrorState(errorState);
        live.setErrorMsg(errorMsg);
        ApiClient.getInstance().reportLiveP2pLiveFail(live).subscribeOn(Schedulers.io())
                .subscribe(new P2PLiveFailSubscriber(live));
    }

    public void reportLiveWebSocketFail(String sn,String pipeId,String errorState,String errorMsg){
        ReportWebSocketFailEntry ws = new ReportWebSocketFailEntry(sn);
        ws.setLiveId(pipeId);
        ws.setErrorState(errorState);
        ws.setErrorMsg(errorMsg);
        ApiClient.getInstance().reportLiveWebSocketFail(ws).subscribeOn(Schedulers.io())
                .subscribe(new WebSocketFailSubscriber(ws));

    }

    public void reportLiveWebSocketSuccess(String sn,String pipeId){
        ReportWebSocketSuccessEntry ws = new ReportWebSocketSuccessEntry(sn);
        ws.setLiveId(pipeId);
        ApiClient.getInstance().reportLiveWebSocketSuccess(ws).subscribeOn(Schedulers.io())
                .subscribe(new WebSocketSuccessSubscriber(ws));
    }


    /**
     * Carries only sn and the live id. Every other live report here sets that same live id from
     * pipeId.
     */
    public void reportStartP2PLive(String sn,String pipeId) {
        ReportP2PStartEntry startEntry = new ReportP2PStartEntry(sn);
        startEntry.setLiveId(pipeId);
        ApiClient.getInstance().reportStartP2PLive(startEntry).subscribeOn(Schedulers.io())
                 .subscribe(new P2PStartSubscriber(startEntry));
    }

    /**
     * Unlike the other methods, the caller builds the entry, so any field left unset goes out
     * unset. Its subscriber logs the entry's msgId.
     */
    public void reportReceiver(ReportPushEntry entry) {
        ApiClient.getInstance().reportPush(entry).subscribeOn(Schedulers.io()).subscribe(
                new PushReportSubscriber(entry));
    }
}
