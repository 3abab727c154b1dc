/*
 * Fetches the user's VIP data in three ways: a suspending call, an Rx subscription, or a coroutine
 * tied to an activity's lifecycle. Each path passes the response to applyVipResponse. That method
 * saves the flags to Preferences, caches the data and notifies every registered VipChangeListener.
 * isUserVip and isUserVip4G read the saved preference flags, not cacheVipInfo. The async paths
 * return a Cancellable that wraps the Subscription or the Job.
 */
package com.ai.addxbase

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.request.BaseEntry
import com.ai.addx.model.response.cloudsave.UserVipResponse
import app.prefs.AppPrefs as Preferences
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxnet.ApiClient
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AccountVipManager private constructor() {
    companion object {
        /**
         * Created on the first get() call; the private constructor keeps this the only instance,
         * so its listeners and cache are shared.
         */
        private val instance: AccountVipManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AccountVipManager()
        }

        @JvmStatic
        fun get(): AccountVipManager {
            return instance
        }
    }

    private val vipChangeListeners: ArrayList<VipChangeListener> = arrayListOf()
    private var scope: CoroutineScope = MainScope()
    /**
     * Stays null until a response with result >= 0 and non-null data arrives, and is never reset
     * to null afterwards.
     */
    var cacheVipInfo: UserVipResponse.UserVipData? = null
        private set

    private fun applyVipResponse(response: UserVipResponse?): UserVipResponse.UserVipData? {
        // A null response, a negative result or null data returns null and leaves preferences,
        // cache and listeners untouched.
        if (response == null || response.result < 0) return null
        val vipData = response.data ?: return null
        // The flags come from the entries keyed "0" and "1" in tierDeviceInfoMap; a missing map,
        // entry or hasVip is stored as false.
        Preferences.getInstance(MyApp.appHolder.getInstance())
            .setIsUserVip(vipData.tierDeviceInfoMap?.get("0")?.hasVip == true)
        Preferences.getInstance(MyApp.appHolder.getInstance())
            .setIs4GUserVip(vipData.tierDeviceInfoMap?.get("1")?.hasVip == true)
        Preferences.getInstance(MyApp.appHolder.getInstance())
            .setIsUserVipTierReceive(vipData.tierReceive)
        cacheVipInfo = vipData
        // Listeners run after the cache is set, so a listener that reads cacheVipInfo sees the new
        // data.
        vipChangeListeners.forEach {
            it.onChange(vipData)
        }
        return vipData
    }


    fun addVipChangeListener(listener: VipChangeListener, immedaite: Boolean = false) {
        // A listener that is already registered is not added twice. If immedaite is true and a
        // value is cached, it still gets that value at once.
        if (!vipChangeListeners.contains(listener))
            vipChangeListeners.add(listener)
        if (cacheVipInfo != null && immedaite) {
            listener.onChange(cacheVipInfo!!)
        }
    }

    fun removeVipChangeListener(listener: VipChangeListener?) {
        vipChangeListeners.remove(listener)
    }

    fun isUserVip(): Boolean {
        val vipIntegratorDevice =
            Preferences.getInstance(MyApp.appHolder.getInstance()).isUserVip()
        LogUtils.df("DeviceSettingHelper", "vipUserOrDevice %s", vipIntegratorDevice)
        return vipIntegratorDevice
    }

    fun isUserVip4G(): Boolean {
        return Preferences.getInstance(MyApp.appHolder.getInstance()).isUser4GVip()
    }

    /// 挂起的 查询
    suspend fun queryVipInfo(): UserVipResponse.UserVipData? {
        return applyVipResponse(CommonHelper.instance.await(ApiClient.getInstance().getUserVipInfo(BaseEntry())))
    }


    fun queryVipInfoAsync(): Cancellable {
        val observable: rx.Observable<UserVipResponse> =
            ApiClient.getInstance().getUserVipInfo(BaseEntry())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val subscription = observable.subscribe({ userPaymentResponse: UserVipResponse ->
            applyVipResponse(userPaymentResponse)
        }, { throwable: Throwable? ->
            throwable?.printStackTrace()
        })
        return SubscriptionCanceller(subscription)

    }

    fun queryVipInfoAutoCancel(
        activity: AppCompatActivity?,
        listener: QueryResultListener? = null
    ): Cancellable {
        // 1. 使用 activity 自带的 lifecycleScope
        // 这会在 Activity 销毁 (onDestroy) 时自动取消这个协程
        val job = activity?.lifecycleScope?.launch {
            val apiRsp = queryVipInfo()
            // Gets null whenever applyVipResponse rejects the response.
            listener?.onResult(apiRsp)
        }
        return JobCanceller(job)
    }

    class SubscriptionCanceller(private val subscription: Subscription) : Cancellable {
        override fun cancel() {
            subscription.unsubscribe()
        }
    }

    class JobCanceller(private val job: Job?) : Cancellable {
        override fun cancel() {
            job?.cancel(CancellationException("query vip cancel by user"))
        }
    }

    interface Cancellable {
        fun cancel()
    }

    interface VipChangeListener {
        fun onChange(vipInfo: UserVipResponse.UserVipData)
    }

    interface QueryResultListener {
        fun onResult(vipInfo: UserVipResponse.UserVipData?)
    }
}
