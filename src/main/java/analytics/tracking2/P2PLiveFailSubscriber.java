/*
 * Logs the outcome of one P2P live-fail report under the TrackManager tag, keyed by its entry's
 * live id.
 */
package analytics.tracking2;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportP2PLiveFailEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class P2PLiveFailSubscriber extends CallbackSubscriber<BaseResponse> {
    /**
     * Set once in the constructor and read only to get the live id for log lines; nothing here
     * sends it.
     */
    final ReportP2PLiveFailEntry entry;

    @Override
    public void doOnError(Throwable t) {
        t.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveP2pLiveFail msgId=%s ,result=%s",
                entry.getLiveId(), t.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        LogUtils.df("TrackManager", "reportLiveP2pLiveFail msgId=%s ,result=%d",
                entry.getLiveId(), baseResponse.getResult());
    }

    P2PLiveFailSubscriber(ReportP2PLiveFailEntry entry) {
        super();
        this.entry = entry;
    }
}
