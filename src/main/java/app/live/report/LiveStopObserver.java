/*
 * Receives the outcome of reportLiveStop. A failure prints the stack trace and logs the message,
 * and a response logs its result code, both under TrackManager.
 */
package app.live.report;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class LiveStopObserver extends CallbackSubscriber<BaseResponse> {
    @Override
    public void doOnError(Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveStop  ,result=%s", throwable.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse resultResponse) {
        LogUtils.df("TrackManager", "reportLiveStop  ,result=%d", resultResponse.getResult());
    }
}
