/*
 * Mutable holder for a product's id, display price, micro-unit price, currency, details and
 * renewal flag.
 */
package com.fennolor.paymentcore

class ProductInfo {
    var productId = ""
    var price = ""
    var priceMicro = 0L //金额为：价格*1000000
    var unit = "" //货币单位
    var productDetail: Any? = null //商品详情
    var isSub = false//是否支持自动续费
}
