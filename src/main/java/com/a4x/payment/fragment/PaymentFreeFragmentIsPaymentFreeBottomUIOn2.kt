/*
 * True only when the recommended year feature group is "1", "2" or "3" and PayManager reports V4
 * pay; a null group gives false.
 */
package com.a4x.payment.fragment

import com.fennolor.paymentcore.PayManager

internal class PaymentFreeFragmentIsPaymentFreeBottomUIOn2(private val fragment: PaymentFreeFragment) {
    operator fun invoke() = listOf("1", "2", "3").contains(
        fragment.mRecommendProductData.recommendProductDO?.yearFeatureGroup ?: ""
    ) && PayManager.get().isV4Pay()
}
