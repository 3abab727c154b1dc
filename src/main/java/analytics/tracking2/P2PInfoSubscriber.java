/*
 * Logs the outcome of one P2P info report under the TrackManager tag. Each line is keyed by the
 * live id of the entry this subscriber was built with.
 */
package analytics.tracking2;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportP2PInfoEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class P2PInfoSubscriber extends CallbackSubscriber<BaseResponse> {
    final ReportP2PInfoEntry entry;

    @Override
    public void doOnError(Throwable t) {
        // The stack trace keeps the full cause chain, while the log line shows only the message,
        // which can be null.
        t.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveP2PInfo msgId=%s ,result=%s",
                entry.getLiveId(), t.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        LogUtils.df("TrackManager", "reportLiveP2PInfo msgId=%s ,result=%d",
                entry.getLiveId(), baseResponse.getResult());
    }

    P2PInfoSubscriber(ReportP2PInfoEntry entry) {
        super();
        this.entry = entry;
    }
}
