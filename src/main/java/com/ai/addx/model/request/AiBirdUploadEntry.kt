package com.ai.addx.model.request

//Ai Bird 上传
class AiBirdUploadEntry
(
    var traceId: String,
    var inputName: String,
    var selectStdName: String,
    var possibleStdName: String,
) : BaseEntry()
