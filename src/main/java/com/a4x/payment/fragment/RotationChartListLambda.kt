/*
 * Returns the fragment's current rotation chart list on each call, or an empty list when unset.
 */
package com.a4x.payment.fragment

internal class RotationChartListLambda(
	freeFragment: PaymentFreeFragment
): () -> List<String> {
	private val freeFragment_ = freeFragment
	override operator fun invoke(): List<String> {
		return freeFragment_.mRecommendProductData.rotationChartList ?: emptyList()
	}
}
