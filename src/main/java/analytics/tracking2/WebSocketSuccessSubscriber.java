/*
 * Logs the outcome of one WebSocket-success report under the TrackManager tag, keyed by the live
 * id of the entry it holds.
 */
package analytics.tracking2;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportWebSocketSuccessEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class WebSocketSuccessSubscriber extends CallbackSubscriber<BaseResponse> {
    final ReportWebSocketSuccessEntry entry;

    @Override
    public void doOnError(Throwable t) {
        t.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveWebSocketSuccess msgId=%s ,result=%s",
                entry.getLiveId(), t.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        LogUtils.df("TrackManager", "reportLiveWebSocketSuccess msgId=%s ,result=%d",
                entry.getLiveId(), baseResponse.getResult());
    }

    /**
     * The entry is kept only to label log lines with its live id, which reportLiveWebSocketSuccess
     * set from pipeId.
     */
    WebSocketSuccessSubscriber(ReportWebSocketSuccessEntry entry) {
        super();
        this.entry = entry;
    }
}
