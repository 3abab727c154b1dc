/*
 * Returns the recommended product's subscription group id, or an empty string when absent.
 */
package com.a4x.payment.fragment

internal class PaymentFreeFragmentMSubscriptionGroupId2(private val fragment: PaymentFreeFragment) {
    operator fun invoke() = fragment.mRecommendProductData.recommendProduct?.subscriptionGroupId ?: ""
}
