/*
 * Logs the outcome of reportLiveGetWebRtcTicket under TrackManager. It holds the entry that was
 * sent, so that the error line and the result-code line both carry the entry's live id next to the
 * outcome.
 */
package app.live.report;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportGetWebRtcTicketEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class WebRtcTicketObserver extends CallbackSubscriber<BaseResponse> {
    /**
     * Passed in by reportLiveGetWebRtcTicket when it subscribes. It is only read, via getLiveId,
     * in each callback.
     */
    final ReportGetWebRtcTicketEntry entry;
    WebRtcTicketObserver(ReportGetWebRtcTicketEntry entry) {
        this.entry = entry;
    }

    @Override
    public void doOnError(Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveGetWebRtcTicket msgId=%s ,result=%s", entry.getLiveId(), throwable.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse resultResponse) {
        LogUtils.df("TrackManager", "reportLiveGetWebRtcTicket msgId=%s ,result=%d", entry.getLiveId(), resultResponse.getResult());
    }
}
