/*
 * Returns the recommended product list, or an empty list when none is loaded.
 */
package com.a4x.payment.fragment

internal class PaymentFreeFragmentMProductList2(private val fragment: PaymentFreeFragment) {
    operator fun invoke() = fragment.mRecommendProductData.recommendProductDO?.recommendProductList ?: emptyList()
}
