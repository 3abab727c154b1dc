package com.ai.addx.model.request

//设备 id 和 reason
class SNEntry @JvmOverloads constructor(sn: String, var reason: Int = 0) : BaseEntry() {
    var serialNumber: String = sn
}
