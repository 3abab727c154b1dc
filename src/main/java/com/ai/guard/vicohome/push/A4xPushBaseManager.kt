/*
 * Drives push registration as a state machine over Step, shared through an AtomicReference.
 * registerPush counts an attempt and schedules scheduledRetry on a lazily created scheduler: at
 * once from INIT, or after RETRY_SPAN from an error step. scheduledRetry checks login again, then
 * calls the registerInternal hook or uploads the token again through setPushTokenToServer. A
 * successful upload sets PUSH_TO_SERVICE_COMPLETED and zeroes the retry count, while
 * onRegisterError and onPushTokenToServerError put an error step back into registerPush. A logout
 * found by checkLogin resets the step and the count, and unRegisterPush runs unRegisterInternal on
 * the cached pool.
 */
package com.ai.guard.vicohome.push

import app.push.PushService
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ThreadPools
import com.ai.addx.model.request.TokenEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.AccountManager
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

open class A4xPushBaseManager : PushService {

    /**
     * 步骤
     */
    enum class Step {
        INIT,
        /**
         * While step holds this value, registerPush schedules nothing; the shown code leaves it
         * only through onRegisterError, onUnRegister, a failed login check or
         * setPushTokenToServer.
         */
        REGISTE_ING,
        REGISTE_COMPLETE,
        REGISTE_ERROR,
        PUSH_TO_SERVICE_ING,
        PUSH_TO_SERVICE_COMPLETED,
        PUSH_TO_SERVICE_ERROR
    }

    private val TAG = "A4xPushBaseManager"
    private var scheduler: ScheduledExecutorService? = null
    private var pushFuture: ScheduledFuture<*>? = null
    /**
     * Read and written from callers, the scheduler thread and the main thread (upload callbacks),
     * so single reads and writes go through the AtomicReference; read-then-act sequences are not
     * atomic.
     */
    var step: AtomicReference<Step> = AtomicReference(Step.INIT)
    /**
     * A plain field that counts registerPush calls that get past its guards; only a successful
     * upload or a failed login check sets it back to 0.
     */
    private var retryCount: Int = 0
    @JvmField
    var bindAccount: String? = null
    /**
     * Once set by setOnlyNeedSaveActive, error steps are no longer retried, and the shown code
     * never clears it.
     */
    var onlyNeedSaveActive: Boolean = false

    fun getTAG(): String {
        return this.TAG
    }

    open fun getPushType(): String {
        return ""
    }

    override fun getBindAccount(): String {
        return ""
    }

    fun getMRetryCount(): Int {
        return this.retryCount
    }

    fun setMRetryCount(retryCount: Int) {
        this.retryCount = retryCount
    }

    override fun setOnlyNeedSaveActive() {
        this.onlyNeedSaveActive = true
    }

    /**
     * Not a pure query: when logged out it also cancels the pending round and resets step and
     * retryCount.
     */
    private fun checkLogin(): Boolean {
        LogUtils.d(this.TAG, "checkLogin")
        if (!AccountManager.getInstance().isLogin) {
            pushFuture?.cancel(true)
            step.getAndSet(Step.INIT)
            retryCount = 0
            return false
        } else {
            return true
        }
    }

    /**
     * 注册推送token
     */
    override fun registerPush() {
        LogUtils.d(this.TAG, "registerPush--begin")
        // RETRY_COUNT is Int.MAX_VALUE, so the count must exceed that value before this gives up.
        if (retryCount > RETRY_COUNT) {
            LogUtils.w(this.TAG, "retry max count finally fail")
            return
        }
        if (step.get() == Step.REGISTE_ING) {
            LogUtils.w(this.TAG, "registe_ing not now register")
            return
        }
        // Incremented before the step is examined, so calls that end up scheduling nothing still
        // count.
        retryCount++
        LogUtils.d(this.TAG, "registerPush----to next")
        val currentStep = step.get()
        // Example: in REGISTE_ERROR with onlyNeedSaveActive false, retryCount goes from 1 to 2 and
        // scheduledRetry runs 5000 ms later; from INIT it runs with a delay of 0.
        when (currentStep) {
            Step.INIT -> {
                scheduleRegister(0)
            }

            Step.REGISTE_ERROR -> {
                //状态为服务器要求注册失败,A4xPush只需要保存活跃状态时,不重试
                if (!onlyNeedSaveActive) {
                    scheduleRegister(RETRY_SPAN)
                }
            }

            Step.PUSH_TO_SERVICE_ERROR -> {
                //状态为推送给服务器失败,A4xPush只需要保存活跃状态时,不重试
                if (!onlyNeedSaveActive) {
                    //执行一轮推送给服务器
                    scheduleRegister(RETRY_SPAN)
                }
            }

            else -> {
                // REGISTE_COMPLETE, PUSH_TO_SERVICE_ING and PUSH_TO_SERVICE_COMPLETED end up here
                // and schedule nothing.
                LogUtils.e(this.TAG, "retry---onFailed------no error,please check code")
            }
        }
    }

    private fun scheduleRegister(delay: Long) {
        LogUtils.d(this.TAG, "registerInternal")
        if (scheduler == null) {
            scheduler = ThreadPools.newScheduledExecutorService()
        }
        // Cancels the earlier future, so only the latest scheduled round is left pending;
        // cancel(true) may interrupt a round that is already running.
        pushFuture?.cancel(true)
        pushFuture = scheduler?.schedule(
            Runnable { scheduledRetry(this) },
            delay,
            TimeUnit.MILLISECONDS
        )
    }

    open fun registerInternal() {}


    fun setPushTokenToServer() {
        val token = getBindAccount()
        LogUtils.d(this.TAG, "setPushTokenToServer:$token")
        if (!checkLogin()) {
            unRegisterPush()
            return
        }
        val param = TokenEntry(getPushType(), token)
        // Set before the request, so registerPush calls made while it is in flight fall to its
        // else branch.
        step.getAndSet(Step.PUSH_TO_SERVICE_ING)
        // The request runs on the io scheduler and its callbacks run on the main thread, so step
        // and retryCount change there.
        ApiClient.getInstance().setPushToken(param)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : HttpSubscriber<BaseResponse>() {
                override fun doOnError(e: Throwable) {
                    e.printStackTrace()
                    onPushTokenToServerError()
                }

                override fun doOnNext(baseResponse: BaseResponse) {
                    // A result of zero or more counts as success; any negative result takes the
                    // same retry path as a transport error.
                    if (baseResponse.result >= 0) {
                        LogUtils.d(
                            getTAG(),
                            "setPushTokenToServer Success:token=" + getBindAccount()
                        )
                        step.getAndSet(Step.PUSH_TO_SERVICE_COMPLETED)
                        setMRetryCount(0)
                    } else {
                        LogUtils.d(
                            getTAG(),
                            "setPushTokenToServer failed:token=" + getBindAccount()
                        )
                        onPushTokenToServerError()
                    }
                }
            })
    }

    fun onPushTokenToServerError() {
        step.getAndSet(Step.PUSH_TO_SERVICE_ERROR)
        // Goes back into registerPush, which schedules an upload again after RETRY_SPAN unless
        // onlyNeedSaveActive is set.
        registerPush()
    }

    fun onRegisterError() {
        step.getAndSet(Step.REGISTE_ERROR)
        registerPush()
    }

    override fun unRegisterPush() {
        LogUtils.d(this.TAG, "unRegisterPush")
        // Resets step to INIT before cancelling, so a later registerPush starts from the beginning
        // at once.
        onUnRegister(0)
        pushFuture?.cancel(true)
        ThreadPools.cachedPool.execute(Runnable { runUnRegister(this) })
    }

    override fun resetBadgeNum() {}

    open fun unRegisterInternal() {}

    fun onUnRegister(sender: Int) {
        step.getAndSet(Step.INIT)
    }

    companion object {
        /** One scheduled round of registerPush: registers, or uploads the token again, by step. */
        @JvmStatic
        fun scheduledRetry(manager: A4xPushBaseManager) = with(manager) {
            // 执行一轮调度,若未注册成功继续注册
            LogUtils.d(TAG, "execute mPushScheduledFuture ${step.get()}")
            // The login check is repeated because the round may run up to RETRY_SPAN after it was
            // scheduled.
            if (checkLogin()) {
                when (step.get()) {
                    Step.INIT -> {
                        step.getAndSet(Step.REGISTE_ING)
                        registerInternal()
                    }

                    Step.REGISTE_ERROR -> {
                        //状态为服务器要求注册失败,A4xPush只需要保存活跃状态时,不重试
                        if (!onlyNeedSaveActive) {
                            step.getAndSet(Step.REGISTE_ING)
                            registerInternal()
                        }
                    }

                    // Only uploads the token again without calling registerInternal;
                    // setPushTokenToServer then sets the step itself.
                    Step.PUSH_TO_SERVICE_ERROR -> {
                        //状态为推送给服务器失败,A4xPush只需要保存活跃状态时,不重试
                        if (!onlyNeedSaveActive) {
                            setPushTokenToServer()
                        }
                    }

                    else -> {
                        LogUtils.e(TAG, "retryInternal--onFailed------no error,please check code")
                    }
                }
            }
        }

        /** The unbinding task of unRegisterPush, run on the cached pool. */
        @JvmStatic
        fun runUnRegister(manager: A4xPushBaseManager) = with(manager) {
            // 执行解除绑定任务
            LogUtils.d(TAG, "unRegisterInternal")
            unRegisterInternal()
        }

        // 5秒
        @JvmStatic
        val RETRY_SPAN: Long = 5000L

        @JvmStatic
        val RETRY_COUNT: Int = Int.MAX_VALUE
    }
}
