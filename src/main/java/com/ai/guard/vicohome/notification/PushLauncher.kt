/*
 * Chooses and registers the push service. init first checks PushFacade's service registration,
 * then installs the FCM manager as the push service only if none is set and Google Play services
 * are present. startPush calls init and registers for push only if init succeeded.
 */
package com.ai.guard.vicohome.notification

import android.content.Context
import com.belvovia.common.utils.LogUtils
import com.ai.guard.vicohome.utils.GooglePlayServicesChecker
import app.push.PushFacade

object PushLauncher {
         val TAG: String
            get() = "A4xPush_FCM"

            @JvmStatic
            fun init(context: Context): Boolean {
                run {
                    // A failed check returns false, which makes startPush skip registration.
                    if (!PushFacade.checkRegisteService(
                            context
                        )
                    ) return false
                }
                // An existing service is kept. Without Google Play services, pushService stays
                // null, yet init still returns true.
                if (PushFacade.pushService == null) {
                    val googlePlayServicesAvailable =
                        GooglePlayServicesChecker.instance.isContainGooglePlayServices()
                    LogUtils.d(
                        TAG,
                        "init googlePlayServicesAvailable==$googlePlayServicesAvailable"
                    )
                    if (googlePlayServicesAvailable) {
                        val fcmPushManager = FcmPushManager.getInstance()
                        PushFacade.pushService = fcmPushManager
                    }
                }
                return true
            }
        @JvmStatic
        fun startPush(context: Context) {
            LogUtils.d(TAG, "startPush")
            if (!init(context)) {
                return
            }
            PushFacade.registerPush()
        }
}
