/*
 * Holds a serial number and an optional list of configuration items, each an integer code and
 * value.
 */
package com.ai.addx.model.request

import com.ai.addx.model.JsonBean

//单设备配置更新
class SingleConfigUpdateEntry(
    var serialNumber: String = "",
    var aloneConfigList: List<ConfigItem>? = null,
) : BaseEntry() {

    class ConfigItem : JsonBean {
        var code: Int? = null
        var value: Int? = null
    }
}
