/*
 * Receives the response of a network check. Any response, whatever it contains, posts
 * State.SUCCESS through the view model and then stops the check.
 */
package com.ai.addxbase.mvvm;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.response.BaseResponse;

import subscriber.RxSubscribers;

public final class NetWorkCheckSubscriber extends RxSubscribers.CallbackSubscriber<BaseResponse> {
    final RxViewModel viewModel;

    NetWorkCheckSubscriber(RxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void doOnNext(BaseResponse baseResponse) {
        LogUtils.d(viewModel.getTAG(), "mNetWrokCheckSub SUCCESS");
        viewModel.getMNetWrokCheckData().postValue(RxViewModel.State.SUCCESS);
        viewModel.stopNetWorkCheck();
    }

    /**
     * Errors do nothing here, so a failure leaves the check state as it was.
     */
    @Override
    public void doOnError(Throwable t) {

    }
}
