/*
 * Looks up a single library record by traceId for NotifyClickActivity and reports the outcome
 * through notifyState. It sends the user to login when the library call signals a logout error.
 */
package com.ai.guard.vicohome.notification

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.a4x.a4xlibrary.LibraryCore
import com.a4x.a4xlibrary.model.response.RecordBean
import com.ai.addxbase.AbstractResultListener
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.guard.vicohome.utils.JumpUtils
import com.ai.guard.vicohome.utils.Utils

class NotifyHandlerViewModel(application: Application) :
    RxViewModel(application) {
    /**
     * The outer pair holds the result state. The inner pair holds the record, null on error, and
     * the caller's bundle, handed back unchanged so the activity can recover its NotifyBean.
     */
    var notifyState: MutableLiveData<Pair<State, Pair<RecordBean?, Bundle>>> = MutableLiveData()
    var mFilterRecord: MutableLiveData<Pair<State, String>> = MutableLiveData()

    public fun getSingleLibraryByLibraryId(traceId: String, bundle: Bundle) {
        LibraryCore.sInstance.getLibraryByTraceId(
            traceId,
            object : AbstractResultListener<RecordBean>() {
                // postValue can be called from any thread, and it delivers the value to observers
                // on the main thread.
                override fun doOnSuccess(code: Int, msg: String, data: RecordBean?) {
                    //传递两层bundle，取出来获得notifybean
                    notifyState.postValue(Pair(
                        State.GET_LIBRARY_SUCCESS,
                        Pair(data,bundle)
                    ))
                }

                override fun logoutWhenError(code: Int) {
                    logoutError(code)
                }

                // Errors post a null record, which the activity treats the same as a missing
                // record.
                override fun onError(code: Int, msg: String?) {
                    notifyState.postValue(
                        Pair(
                            State.ERROR_INTERNAL,
                            Pair(null,bundle)
                        )
                    )
                }
            }
        )
    }



    /**
     * 登出处理类（在跳转登录界面的前一个界面执行）
     */
    fun logoutError(code: Int) {
        // The current top activity is sent to the login screen and then finished.
        val activity: Activity? = Utils.getTopActivity()
        if (activity != null) {
            JumpUtils.toLoginAndRegisterActivity(activity)
            activity.finish()
        } else {
            JumpUtils.toSplashActivity(activity)
        }
    }

    enum class State{
        ERROR_INTERNAL,
        GET_LIBRARY_SUCCESS,
        NO_DATA
    }
}
