/*
 * Holds a device serial number and a nullable list of name/value attributes, where each value can
 * be of any type.
 */
package com.ai.addx.model.request

import com.ai.addx.model.JsonBean

//设置设备参数
class AttributesEntry() : BaseEntry() {
    var serialNumber: String = ""
    var modifiableAttributes: List<ModifiableAttribute>? = null

    class ModifiableAttribute : JsonBean {
        var name: String = ""
        var value: Any? = null
    }
}
