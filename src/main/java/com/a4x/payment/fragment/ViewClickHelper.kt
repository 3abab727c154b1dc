package com.a4x.payment.fragment

import android.content.Intent
import android.view.View
import com.payment.activity.PurchaseHistoryActivity

/**
 * Click actions of the awareness pages, chosen by number.
 */
object ViewClickHelper {

    /**
     * action 4 opens the purchase record page for the product chosen on the gen-two page, as the
     * gen-one page does for its own choice.
     */
    class ClickAction(private val fragment: AwarenessV2Fragment, private val action: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            when (action) {
                4 -> fragment.requireActivity().startActivity(
                    Intent(fragment.context, PurchaseHistoryActivity::class.java)
                        .putExtra(PurchaseHistoryActivity.PRODUCT_ID, fragment.getV2CurrentProduct()?.productId)
                )
            }
        }
    }
}
