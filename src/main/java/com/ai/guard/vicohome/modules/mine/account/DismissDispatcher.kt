/*
 * Reacts to a dialog closing by either showing home banners again on a MineFragment or removing a
 * MarketMultiMediaPayHelper from the default RxBus.
 */
package com.ai.guard.vicohome.modules.mine.account

import android.content.DialogInterface
import com.ai.guard.vicohome.modules.MarketMultiMediaPayHelper
import com.blankj.rxbus.RxBus

// action selects which dismiss handler runs on target.
class DismissDispatcher(private val target: Any, private val action: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Codes 0 and 1 act the same; a target whose type doesn't match its code throws
        // ClassCastException when the dialog is dismissed.
        when (action) {
            0 -> (target as MineFragment).showHomeBanners()
            1 -> (target as MineFragment).showHomeBanners()
            else -> RxBus.getDefault().unregister(target as MarketMultiMediaPayHelper)
        }
    }
}
