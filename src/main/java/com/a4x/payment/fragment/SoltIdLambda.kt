/*
 * Returns the fragment's current slot name on each call, or an empty string when unset.
 */
package com.a4x.payment.fragment

internal class SoltIdLambda(
	freeFragment: PaymentFreeFragment
): () -> String {
	private val freeFragment_ = freeFragment
	override operator fun invoke(): String {
		return freeFragment_.mRecommendProductData.slotName ?: ""
	}
}
