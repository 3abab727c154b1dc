/*
 * Logs the outcome of one WebSocket-fail report under the TrackManager tag, keyed by the live id
 * of its entry. The error state and message it carries are not logged.
 */
package analytics.tracking2;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportWebSocketFailEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class WebSocketFailSubscriber extends CallbackSubscriber<BaseResponse> {
    final ReportWebSocketFailEntry entry;

    /**
     * The Throwable here concerns the report request, not the WebSocket failure that the entry
     * records.
     */
    @Override
    public void doOnError(Throwable t) {
        t.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveWebSocketFail msgId=%s ,result=%s",
                entry.getLiveId(), t.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        LogUtils.df("TrackManager", "reportLiveWebSocketFail msgId=%s ,result=%d",
                entry.getLiveId(), baseResponse.getResult());
    }

    WebSocketFailSubscriber(ReportWebSocketFailEntry entry) {
        super();
        this.entry = entry;
    }
}
