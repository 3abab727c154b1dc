/*
 * Holds a parsed comparison result: rows that each pair a plain value with a subscriber value,
 * plus the subscription state, storage day count and type.
 */
package com.ai.addx.model.response.cloudsave

import com.ai.addx.model.JsonBean
import com.ai.addx.model.response.BaseResponse

class VimContrastResponse : BaseResponse() {
    var data: ContrastData? = null

    class DiffItem : JsonBean {
        var type: String? = null
        var title: String? = null
        var value: String? = null
        var vipValue: String? = null

        /**
         * Only an exact, case-sensitive "text" type counts; a null or any other type gives false.
         */
        fun typeText(): Boolean {
            return "text" == type
        }
    }

    class ContrastData : JsonBean {
        var diffList: List<DiffItem>? = null
        var isSubscribed: Boolean? = null
        var storageDayCount: Int? = null
        var vipType: String? = null
    }
}
