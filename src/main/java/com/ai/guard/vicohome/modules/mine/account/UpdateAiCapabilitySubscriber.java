/*
 * Handles the AI capability upload response and logs only when the result code is 0; other codes
 * are ignored here.
 */
package com.ai.guard.vicohome.modules.mine.account;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.response.BaseResponse;
import com.ai.addxnet.HttpSubscriber;

final class UpdateAiCapabilitySubscriber extends HttpSubscriber<BaseResponse> {
    @Override
    public void doOnNext(BaseResponse baseResponse) {
        if (baseResponse.getResult() == 0) {
            LogUtils.d("testAiCapability", "updateAiCapability----------> success");
        }
    }
}
