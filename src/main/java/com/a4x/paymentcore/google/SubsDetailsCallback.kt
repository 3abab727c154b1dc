/*
 * Receives a subscription product details response and resumes the waiting coroutine with a
 * PayResult. For each requested product, it finds the SUBS detail with the same id and picks one
 * offer from it. For ungrouped subscriptions, it takes the first offer. For all others, it takes
 * the offer whose basePlanId equals the requested one. Each detail and offer pair is converted by
 * parseGooglePrice into the payload list, and requests with no detail or offer are skipped.
 */
package com.a4x.paymentcore.google

import com.fennolor.paymentcore.PayCode
import com.fennolor.paymentcore.PayParams
import com.fennolor.paymentcore.PayResult
import com.belvovia.common.utils.LogUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SubsDetailsCallback(
    private val continuation: CancellableContinuation<PayResult>,
    private val productList: List<PayParams>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        result: BillingResult,
        skuDetailsList: List<ProductDetails>
    ) {
        // Ignores responses once the coroutine is cancelled or already resumed.
        if (!continuation.isActive) {
            return
        }
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            LogUtils.w(
                "Payment_Google_PayHelper",
                "query subs product success :$productList \n $skuDetailsList"
            )
            // The size reported here counts returned details, not matched products.
            val res =
                PayHelper.result(
                    PayCode.Success,
                    result.responseCode,
                    "query subs product success size :${skuDetailsList.size}"
                )
            val list: MutableList<Any> = mutableListOf()
            for (productInfo in productList) {
                // The ungrouped case chooses the offer by position, not by plan id, yet it still
                // passes the requested basePlanId to parseGooglePrice.
                if (productInfo.isUngroupedSubscribe()) {
                    val details = skuDetailsList.firstOrNull {
                        it.productId == productInfo.id && it.productType == BillingClient.ProductType.SUBS
                    }
                    // This is null when the detail is missing or its offer list is null or empty,
                    // and then no entry is added.
                    val offerDetails = details?.subscriptionOfferDetails?.firstOrNull()
                    if (details != null && offerDetails != null) {
                        list.add(
                            PayHelper.parseGooglePrice(
                                productInfo.basePlanId,
                                offerDetails,
                                details
                            )
                        )
                    }
                } else {
                    val details = skuDetailsList.firstOrNull {
                        it.productId == productInfo.id && it.productType == BillingClient.ProductType.SUBS
                    }
                    // Given a requested basePlanId of monthly and offers for yearly and monthly,
                    // the monthly offer is chosen. If no offer matches, the product is omitted.
                    val offerDetails =
                        details?.subscriptionOfferDetails?.firstOrNull { it.basePlanId == productInfo.basePlanId }
                    if (details != null && offerDetails != null) {
                        list.add(
                            PayHelper.parseGooglePrice(
                                productInfo.basePlanId,
                                offerDetails,
                                details
                            )
                        )
                    }
                }
            }
            // The payload follows request order and holds only matched products, so it can be
            // shorter than productList or empty.
            res.any = list
            continuation.resume(res)
        } else {
            // On any non-OK code, the payload is not set and only the code reaches the caller.
            LogUtils.e("Payment_Google_PayHelper", "query product failed : $skuDetailsList")
            continuation.resume(
                PayHelper.result(
                    PayCode.Failed,
                    result.responseCode,
                    "query product failed:${result.responseCode}"
                )
            )
        }
    }
}
