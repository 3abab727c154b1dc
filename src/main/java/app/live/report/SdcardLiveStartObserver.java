/*
 * Receives the outcome of reportSdcardLiveStart. An error prints the stack trace and logs the
 * message under TrackManager; a response logs its result code with that tag.
 */
package app.live.report;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.response.BaseResponse;

import subscriber.CallbackSubscriber;

final class SdcardLiveStartObserver extends CallbackSubscriber<BaseResponse> {
    @Override
    public void doOnError(Throwable throwable) {
        throwable.printStackTrace();
        LogUtils.df("TrackManager", "reportLiveStart  ,result=%s", throwable.getMessage());
    }

    @Override
    public void doOnNext(BaseResponse resultResponse) {
        LogUtils.df("TrackManager", "reportLiveStart  ,result=%d", resultResponse.getResult());
    }
}
