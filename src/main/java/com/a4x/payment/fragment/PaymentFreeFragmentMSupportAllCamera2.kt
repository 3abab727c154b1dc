/*
 * Whether the recommended product supports all cameras; with no recommended product this defaults
 * to true.
 */
package com.a4x.payment.fragment

internal class PaymentFreeFragmentMSupportAllCamera2(private val fragment: PaymentFreeFragment) {
    operator fun invoke() = fragment.mRecommendProductData.recommendProduct?.supportAllCamera() ?: true
}
