/*
 * Logs the outcome of one P2P start report under the TrackManager tag, keyed by the live id of the
 * entry it holds.
 */
package analytics.tracking2;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportP2PStartEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class P2PStartSubscriber extends CallbackSubscriber<BaseResponse> {
    final ReportP2PStartEntry entry;

    /**
     * printStackTrace writes to standard error, separately from the TrackManager log line that
     * follows.
     */
    @Override
    public void doOnError(Throwable t) {
        t.printStackTrace();
        LogUtils.df("TrackManager", "reportStartP2PLive msgId=%s ,result=%s",
                entry.getLiveId(), t.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        LogUtils.df("TrackManager", "reportStartP2PLive msgId=%s ,result=%d",
                entry.getLiveId(), baseResponse.getResult());
    }

    P2PStartSubscriber(ReportP2PStartEntry entry) {
        super();
        this.entry = entry;
    }
}
