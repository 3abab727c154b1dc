package com.ai.addx.model.request

//Ai Bird 查询
class AiBirdSearchEntry
(
    var inputName: String,
    var limitNum: Int,
) : BaseEntry()
