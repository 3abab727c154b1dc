/*
 * Returns the recommended product's id, or 0 when no product is recommended.
 */
package com.a4x.payment.fragment

internal class PaymentFreeFragmentMProductId2(private val fragment: PaymentFreeFragment) {
    operator fun invoke() = fragment.mRecommendProductData.recommendProduct?.productId ?: 0
}
