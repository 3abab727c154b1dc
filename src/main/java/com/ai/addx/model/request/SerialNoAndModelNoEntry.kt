package com.ai.addx.model.request

//设备 SN 和 modelNo
open class SerialNoAndModelNoEntry(val serialNumber: String?, val modelNo: String) : BaseEntry()
