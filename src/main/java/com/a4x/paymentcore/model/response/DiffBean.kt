/*
 * Holds a typed title with a value and a VIP value; typeText checks whether the type is "text".
 */
package com.a4x.paymentcore.model.response

import java.io.Serializable

class DiffBean : Serializable {

    var type: String? = null
    var title: String? = null
    var value: String? = null
    var vipValue: String? = null

    // 值类型是否为文字类型
    fun typeText(): Boolean {
        return type == "text"
    }
}
