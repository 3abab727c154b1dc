/*
 * Each time the observed state fires, decides whether the home screen shows a root warning or goes
 * on to check for a new version.
 */
package com.ai.guard.vicohome.modules

import com.belvovia.common.utils.PreferenceStore
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.guard.vicohome.MyApp
import com.ai.guard.vicohome.utils.AppRegionUtils

internal class CheckDeviceRootListener(private val activity: HomeActivity?) : Function1<RxViewModel.State?, Unit> {
    override fun invoke(state: RxViewModel.State?) {
        val isNoAgain = PreferenceStore.getInstance(MyApp.getInstance().applicationContext).getBoolean("KEY_NOT_SHOW_ROOT_WARNING")
        val isRooted = AppRegionUtils.isDeviceRooted()
        // The state argument is never read; the warning appears only on a rooted device without
        // the stored opt-out flag.
        if (!isNoAgain && isRooted) {
            activity!!.showRootWarningDialog()
        } else {
            activity!!.checkNewVersion()
        }
    }

}
