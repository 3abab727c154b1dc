/*
 * Attached by reportLiveDatachannelSuccess. On failure it logs the stack trace and message under
 * the tag TrackManager; on success it logs the result code from the BaseResponse.
 */
package app.live.report;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class DatachannelSuccessObserver extends CallbackSubscriber<BaseResponse> {
    @Override
    public void doOnError(Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveInterrupt  ,result=%s", throwable.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse resultResponse) {
        LogUtils.df("TrackManager", "reportLiveInterrupt  ,result=%d", resultResponse.getResult());
    }
}
