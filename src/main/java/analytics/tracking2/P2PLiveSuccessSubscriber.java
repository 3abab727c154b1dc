/*
 * Logs the outcome of one P2P live-success report under the TrackManager tag, keyed by the live id
 * of its entry.
 */
package analytics.tracking2;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportP2PLiveSuccessEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class P2PLiveSuccessSubscriber extends CallbackSubscriber<BaseResponse> {
    final ReportP2PLiveSuccessEntry entry;

    @Override
    public void doOnError(Throwable t) {
        t.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveP2PLiveSuccess msgId=%s ,result=%s",
                entry.getLiveId(), t.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        LogUtils.df("TrackManager", "reportLiveP2PLiveSuccess msgId=%s ,result=%d",
                entry.getLiveId(), baseResponse.getResult());
    }

    /**
     * One instance per report call, holding the very entry object that was sent. The logged id is
     * therefore the one the request carried.
     */
    P2PLiveSuccessSubscriber(ReportP2PLiveSuccessEntry entry) {
        super();
        this.entry = entry;
    }
}
