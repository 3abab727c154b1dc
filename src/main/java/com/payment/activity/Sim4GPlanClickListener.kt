/*
 * Routes Sim4GPlanActivity clicks: action 0 shows a new DetailVipFragment through jumpToPage, and
 * any other code passes the clicked view to onPayClick.
 */
package com.payment.activity

import android.view.View
import com.a4x.payment.fragment.DetailVipFragment

class Sim4GPlanClickListener(val activity:Sim4GPlanActivity, val action:Int):View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val detailVipFragment = DetailVipFragment()
                activity.jumpToPage(detailVipFragment)
            }
            else -> Sim4GPlanActivity.onPayClick(activity,v)
        }
    }
}
