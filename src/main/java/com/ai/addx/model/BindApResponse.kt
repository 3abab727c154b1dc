/*
 * Response model whose nullable data holds five strings, all defaulting to empty, including a
 * local SSID and password.
 */
package com.ai.addx.model

import com.ai.addx.model.response.BaseResponse
import java.io.Serializable

class BindApResponse : BaseResponse() {
    var data: DataBean? = null

    class DataBean : Serializable {
        var bindText: String = ""
        var bindJson: String = ""
        var operationId: String = ""
        var localSSID: String = ""
        var localPwd: String = ""
    }
}
