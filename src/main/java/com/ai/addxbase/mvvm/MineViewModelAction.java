/*
 * Rx callback for the supported-Alexa-devices request that posts a (State, data) pair to the
 * model's observedLiveData. A negative result or any throwable posts ERROR with null. A response
 * without a platform-linked devices map posts SUCCESS with null. Otherwise it posts SUCCESS with
 * the response data.
 */
package com.ai.addxbase.mvvm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.ai.addx.model.response.SupportAlexaDevicesResponse;
import com.ai.addx.model.response.cloudsave.UserVipResponse;

import rx.functions.Action1;

public final class MineViewModelAction implements Action1 {
    public final int kind;
    public final MineViewModel model;

    public MineViewModelAction(MineViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    // kind 0 handles the response, any other kind handles the error
    @Override
    public final void call(Object value) {
        SupportAlexaDevicesResponse it;
        int i = this.kind;
        MineViewModel mineViewModel = this.model;
        switch (i) {
            case 0:
                it = (SupportAlexaDevicesResponse) value;
                MutableLiveData<UserVipResponse.UserVipData> responseSupportAlexaDevices = MineViewModel.vipLiveData;
                if (it.getResult() < 0) {
                    // postValue can be called from any thread, and observers receive the pair on
                    // the main thread.
                    mineViewModel.observedLiveData.postValue(new Pair<>(RxViewModel.State.ERROR, null));
                } else if (it.getData().getPlatformLinkedDevicesMap() == null) {
                    mineViewModel.observedLiveData.postValue(new Pair<>(RxViewModel.State.SUCCESS, null));
                } else {
                    mineViewModel.observedLiveData.postValue(new Pair<>(RxViewModel.State.SUCCESS, it.getData()));
                }
                return;
            default:
                Throwable t = (Throwable) value;
                // Any value other than a response lands here, so no throwable goes unanswered.
                mineViewModel.observedLiveData.postValue(new Pair(RxViewModel.State.ERROR, (Object) null));
        }
    }
}
