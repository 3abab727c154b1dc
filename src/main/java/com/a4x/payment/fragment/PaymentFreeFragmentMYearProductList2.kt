/*
 * Returns the recommended yearly product list, or an empty list when none is loaded.
 */
package com.a4x.payment.fragment

internal class PaymentFreeFragmentMYearProductList2(private val fragment: PaymentFreeFragment) {
    operator fun invoke() = fragment.mRecommendProductData.recommendProductDO?.recommendProductYearList ?: emptyList()

}
