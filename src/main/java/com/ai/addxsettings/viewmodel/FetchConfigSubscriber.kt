/*
 * Turns the outcome of a user-config HTTP request into a LiveData post on DeviceConfigViewModel,
 * choosing one of two channels by isNewFetch. The new-fetch channel carries the serial number with
 * the whole response, or null on failure. The other channel carries key with an ERROR or SUCCESS
 * state. Good data is cached through DeviceConfigHelper before it is posted.
 */
package com.ai.addxsettings.viewmodel

import android.util.Pair
import com.ai.addx.model.response.UserConfigResponse
import com.ai.addxbase.DeviceConfigHelper
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxnet.HttpSubscriber

class FetchConfigSubscriber(
        private val isNewFetch: Boolean,
        private val model: DeviceConfigViewModel,
        private val sn: String,
        private val key: String?
) : HttpSubscriber<UserConfigResponse>() {
    override fun onError(e: Throwable) {
        e.printStackTrace()

        if (isNewFetch) {
            model.newFetchConfigLiveData.postValue(Pair(sn, null))
        } else {
            model.fetchConfigLiveData.postValue(Pair(key, RxViewModel.State.ERROR))
        }
    }

    override fun doOnNext(t: UserConfigResponse) {
        // A negative result code counts as a failure and posts exactly what onError posts, so
        // observers see no difference between a transport error and a server rejection.
        if (t.result < 0) {
            if (isNewFetch) {
                model.newFetchConfigLiveData.postValue(Pair(sn, null))
            } else {
                model.fetchConfigLiveData.postValue(Pair(key, RxViewModel.State.ERROR))
            }
        } else {
            DeviceConfigHelper.cacheConfig(t.data)

            if (isNewFetch) {
                model.newFetchConfigLiveData.postValue(Pair(sn, t))
            } else {
                model.fetchConfigLiveData.postValue(Pair(key, RxViewModel.State.SUCCESS))
            }
        }
    }
}
