/*
 * Logs the outcome of one WebRTC ticket report under the TrackManager tag, keyed by its entry's
 * live id. The success flag the entry carries is not logged.
 */
package analytics.tracking2;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportGetWebRtcTicketEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class WebRtcTicketSubscriber extends CallbackSubscriber<BaseResponse> {
    final ReportGetWebRtcTicketEntry entry;

    @Override
    public void doOnError(Throwable t) {
        t.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveGetWebRtcTicket msgId=%s ,result=%s",
                entry.getLiveId(), t.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        // Only the numeric result is logged; no other response fields are read.
        LogUtils.df("TrackManager", "reportLiveGetWebRtcTicket msgId=%s ,result=%d",
                entry.getLiveId(), baseResponse.getResult());
    }

    WebRtcTicketSubscriber(ReportGetWebRtcTicketEntry entry) {
        super();
        this.entry = entry;
    }
}
