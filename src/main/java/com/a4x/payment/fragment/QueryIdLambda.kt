/*
 * Returns the fragment's current recommended-product query ID, or the text "null" when absent.
 */
package com.a4x.payment.fragment

internal class QueryIdLambda(
	freeFragment: PaymentFreeFragment
): () -> String {
	private val freeFragment_ = freeFragment
	override operator fun invoke(): String {
		return freeFragment_.mRecommendProductData.queryId ?: "null"
	}
}
