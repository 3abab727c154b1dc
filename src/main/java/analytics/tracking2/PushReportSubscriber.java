/*
 * Logs the outcome of one push report under the TrackManager tag. It is the only subscriber here
 * keyed by the entry's msgId rather than a live id.
 */
package analytics.tracking2;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportPushEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class PushReportSubscriber extends CallbackSubscriber<BaseResponse> {
    final ReportPushEntry entry;

    @Override
    public void doOnError(Throwable t) {
        t.printStackTrace();
        LogUtils.df("TrackManager", "report push msgId=%s ,result=%s",
                entry.getMsgId(), t.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        LogUtils.df("TrackManager", "report push msgId=%s ,result=%d",
                entry.getMsgId(), baseResponse.getResult());
    }

    /**
     * The entry comes from the caller of reportReceiver, not from a method that builds it from
     * arguments.
     */
    PushReportSubscriber(ReportPushEntry entry) {
        super();
        this.entry = entry;
    }
}
