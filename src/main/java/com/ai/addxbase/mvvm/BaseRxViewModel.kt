/*
 * Android ViewModel base that gathers Rx subscriptions in one CompositeSubscription and
 * unsubscribes them when the ViewModel is cleared, so pending work does not outlive it.
 */
package com.ai.addxbase.mvvm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.belvovia.common.utils.LogUtils
import rx.Subscription
import rx.subscriptions.CompositeSubscription

open class BaseRxViewModel(application: Application) : AndroidViewModel(application) {
    var TAG: String = this.javaClass.simpleName
    private val subscriptions = CompositeSubscription()
    override fun onCleared() {
        LogUtils.d(TAG, "RxViewModel onCleared")
        super.onCleared()
        // clear() unsubscribes and drops every held subscription, and the composite stays usable
        // afterwards; null arguments to add or remove are skipped.
        subscriptions.clear()
    }

    fun addSubscription(subscription: Subscription?) {
        subscription?.apply { subscriptions.add(this) }
    }

    fun removeSubscription(subscription: Subscription?) {
        subscription?.apply { subscriptions.remove(this) }
    }
}
