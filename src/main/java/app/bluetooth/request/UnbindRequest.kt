/*
 * Request of type REQUEST_UNBIND that carries the given uid.
 */
package app.bluetooth.request

import com.ai.addxbase.bluetooth.APRequestKey

/**
 * @description 解绑请求
 */
class UnbindRequest constructor(uid: String) : BaseRequest(APRequestKey.REQUEST_UNBIND) {

    var uid: String? = uid

}
