/*
 * Request of type REQUEST_LOGIN whose uid stays an empty string until it is assigned.
 */
package device.message

import app.bluetooth.request.BaseRequest
import com.ai.addxbase.bluetooth.APRequestKey

/**
 * @description 登陆请求实体
 */
class LoginRequest : BaseRequest(APRequestKey.REQUEST_LOGIN) {
    var uid: String = ""
}
