/*
 * Request sent under the change-password key, carrying one password string.
 */
package app.bind.request

import com.ai.addxbase.bluetooth.APRequestKey
import app.bluetooth.request.BaseRequest

class ChangePasswordRequest : BaseRequest(APRequestKey.REQUEST_CHANGE_PASSWORD) {

    var password: String = ""

}
