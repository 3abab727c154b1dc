/*
 * A static facade over a settable pushService, which callers assign before using the facade.
 * checkRegisteService decides whether push may run. It returns false outside the main process,
 * unregisters and returns false for a logged-out account, and otherwise returns true. The
 * remaining methods log and forward their call, doing nothing while pushService is null.
 */
package app.push

import android.content.Context
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.AccountManager
import app.push.PushService
import com.ai.guard.vicohome.utils.AppRegionUtils

class PushFacade {

    companion object PushDelegate {
        val TAG = "A4xBasePushImpl"

        @JvmField
        var pushService: PushService? = null

        @JvmStatic
        fun checkRegisteService(context: Context): Boolean {
            // The main-process check comes first, so other processes never touch the push service.
            if (!AppRegionUtils.isMainProcess(context)) {
                LogUtils.w(TAG, "startService not in main progress");
                return false
            }
            if (!AccountManager.getInstance().isLogin) {
                // A logged-out account has its push registration removed rather than left active.
                pushService!!.unRegisterPush()
                LogUtils.w(TAG, "startService is not in logined");
                return false
            }
            return true
        }

        @JvmStatic
        fun resetBadgeNum(context: Context) {
            LogUtils.d(TAG, "resetBadgeNum");
            pushService?.resetBadgeNum()
        }

        @JvmStatic
        fun unRegisterPush(context: Context) {
            LogUtils.d(TAG, "unRegisterPush");
            pushService?.unRegisterPush()
        }

        @JvmStatic
        fun registerPush() {
            // Unlike its siblings, this method writes no log line.
            pushService?.registerPush()
        }
    }
}
