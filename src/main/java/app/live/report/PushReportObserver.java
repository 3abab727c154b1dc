/*
 * Logs the outcome of reportReceiver's push report under TrackManager. It keeps the reported entry
 * so that both the error line and the result-code line can name the push's msgId.
 */
package app.live.report;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.request.ReportPushEntry;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class PushReportObserver extends CallbackSubscriber<BaseResponse> {
    /**
     * Set once in the constructor and read in both callbacks, so the entry must be non-null when
     * either callback fires.
     */
    final ReportPushEntry entry;
    PushReportObserver(ReportPushEntry entry) {
        this.entry = entry;
    }

    @Override
    public void doOnError(Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.df("TrackManager", "report push msgId=%s ,result=%s", entry.getMsgId(), throwable.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse resultResponse) {
        LogUtils.df("TrackManager", "report push msgId=%s ,result=%d", entry.getMsgId(), resultResponse.getResult());
    }
}
