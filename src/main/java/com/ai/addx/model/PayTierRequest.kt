/*
 * Holds an optional product version and a flag, set through the constructor, that defaults to
 * true.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

class PayTierRequest : BaseEntry {
    var productVersion: Int? = null
    var reqeustAdditionalTierNotCheckVip = true

    constructor(reqeustAdditionalTierNotCheckVip: Boolean = true) {
        this.reqeustAdditionalTierNotCheckVip = reqeustAdditionalTierNotCheckVip
    }
}
