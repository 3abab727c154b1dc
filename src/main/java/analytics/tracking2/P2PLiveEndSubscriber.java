/*
 * Logs the outcome of one P2P live-end report under the TrackManager tag, using the live id of the
 * entry passed at construction.
 */
package analytics.tracking2;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportP2PLiveEndEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class P2PLiveEndSubscriber extends CallbackSubscriber<BaseResponse> {
    final ReportP2PLiveEndEntry entry;

    @Override
    public void doOnError(Throwable t) {
        t.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveP2PLiveEnd msgId=%s ,result=%s",
                entry.getLiveId(), t.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        // getResult is printed with %d as a number. The msgId label in the text holds the live id,
        // not a message id.
        LogUtils.df("TrackManager", "reportLiveP2PLiveEnd msgId=%s ,result=%d",
                entry.getLiveId(), baseResponse.getResult());
    }

    P2PLiveEndSubscriber(ReportP2PLiveEndEntry entry) {
        super();
        this.entry = entry;
    }
}
