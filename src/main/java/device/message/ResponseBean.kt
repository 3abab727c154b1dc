/*
 * Holds a device response. isSuccess is true only when result is exactly "success", so a null
 * result counts as failure.
 */
package device.message

import com.ai.addx.model.JsonBean

/**
 * @description 通用设备返回响应，可根据messageType来判断
 *
 */
class ResponseBean: JsonBean {
    var messageType: String? = null
    var requestId: String? = null
    var result: String? = null
    var reason: String? = null

    fun isSuccess(): Boolean {
        return result == "success"
    }
}
