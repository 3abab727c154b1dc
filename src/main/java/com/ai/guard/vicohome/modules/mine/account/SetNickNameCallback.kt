/*
 * Handles the result of a registration request. A negative result code shows a resolved error
 * toast. Otherwise the returned user is stored in the account manager as logged in, and its
 * account is copied into network prefs. The app then opens the guide screen and starts push.
 * Transport errors show a generic error toast instead.
 */
package com.ai.guard.vicohome.modules.mine.account

import android.content.Context
import com.ai.addx.model.LoginInfoBean
import com.ai.addx.model.response.RegisterResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.BaseSdk
import com.ai.addxnet.AddxNetPrefs
import com.ai.addxnet.ProgressSubscriber
import com.ai.guard.vicohome.modules.GuideRegisterActivity
import com.ai.guard.vicohome.notification.PushLauncher
import com.ai.guard.vicohome.utils.ErrorMessageResolver
import com.blankj.rxbus.RxBus
import com.mb.eooeies.R
import util.ToastUtils

class SetNickNameCallback(val activity: RegisterSetNickNameActivity, context: Context?) : ProgressSubscriber<RegisterResponse>(context, false) {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        ToastUtils.showIconShort(R.string.other_error_with_code)
    }

    override fun doOnNext(registerResponse: RegisterResponse) {
        if (registerResponse.result < 0) {
            ToastUtils.showIconShort(ErrorMessageResolver.parse(registerResponse.result))
        } else {
            RxBus.getDefault().post(Any(), "SET_PUSH_RETRY_TIME")
            val loginResponse = LoginInfoBean()
            loginResponse.setState(1)
            loginResponse.setUser(registerResponse.getData())
            AccountManager.getInstance().updateInfo(loginResponse)
            // The user is read back from the account manager after updateInfo, so the account is
            // saved only when that update left a user in place.
            if (AccountManager.getInstance().getUser() != null) {
                AddxNetPrefs.getInstance(activity.getApplication()).setAccount(AccountManager.getInstance().getUser()!!.getAccount())
            }
            GuideRegisterActivity.start(activity)
            PushLauncher.startPush(BaseSdk.getInstance().getmContext())
        }
    }
}
