package com.a4x.payment.fragment

import com.ai.addx.model.ProductBean
import com.ai.addx.model.request.BirdFreeProductEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.GlobalSwap
import com.ai.addxnet.ApiClient

// Requests the free bird product for the product's current tier and waits for the response.
suspend fun AcquireBirdVipResultLambda(product: ProductBean): BaseResponse? {
    val birdFreeProductEntry = BirdFreeProductEntry(
        product.localCurrentTierUid,
        product.getProductId(),
    )
    // Null return is handled by the caller as failure, the same as a nonzero result code.
    return GlobalSwap.await(
        ApiClient.getInstance().getBirdFreeProduct(birdFreeProductEntry)
    )
}
