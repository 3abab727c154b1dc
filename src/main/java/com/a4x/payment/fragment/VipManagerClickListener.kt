/*
 * Routes a click to a VipManagerFragment action picked by the actionId fixed at construction: 0
 * left, 1 right text, 2 reload, 3 save and exit, and any other id dismisses.
 */
package com.a4x.payment.fragment

import android.view.View

class VipManagerClickListener(
    val fragment: VipManagerFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> VipManagerFragment.onLeftClick(fragment)
            1 -> VipManagerFragment.onRightTextClick(fragment)
            2 -> VipManagerFragment.reloadData(fragment)
            3 -> VipManagerFragment.saveAndExit(fragment)
            else -> fragment.onDismiss()
        }
    }
}
