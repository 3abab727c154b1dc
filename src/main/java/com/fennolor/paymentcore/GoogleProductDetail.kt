package com.fennolor.paymentcore

/**
 * The Google product detail that GoogleProcessManager reads from a product query: the same
 * ProductInfo items that PayHelper puts in the query result, under the name that manager uses.
 */
typealias GoogleProductDetail = ProductInfo
