/*
 * Subscriber whose doOnNext ignores the BaseResponse; stopPush passes it to the stop-voice-talk
 * request.
 */
package voicetalk;

import com.ai.addx.model.response.BaseResponse;
import com.ai.addxnet.HttpSubscriber;

final class BaseResponseSubscriber extends HttpSubscriber<BaseResponse> {
    @Override
    public void doOnNext(BaseResponse baseResponse) {
    }

}
