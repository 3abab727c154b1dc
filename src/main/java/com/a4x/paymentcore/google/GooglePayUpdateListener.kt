/*
 * Base purchase-update listener tagged with an arbitrary key; it does nothing by default.
 */
package com.a4x.paymentcore.google

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

open class GooglePayUpdateListener(var key: Any) {
    open fun onPayUpdate(billingClient: BillingResult, list: List<Purchase>?) {

    }
}
