/*
 * Request of type REQUEST_WIFI that holds the caller's map as data.
 */
package app.bluetooth.request

import com.ai.addxbase.bluetooth.APRequestKey

class WifiRequest(data: Map<String, Any>) : BaseRequest(APRequestKey.REQUEST_WIFI) {

    var data = data

}
