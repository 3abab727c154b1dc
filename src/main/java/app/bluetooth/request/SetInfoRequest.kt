/*
 * Request of type REQUEST_SET_INFO that carries the device configuration under settings.
 */
package app.bluetooth.request

import com.ai.addx.model.DeviceConfigBean
import com.ai.addxbase.bluetooth.APRequestKey

/**
 * @description  设备基本信息
 */
class SetInfoRequest(config: DeviceConfigBean) : BaseRequest(APRequestKey.REQUEST_SET_INFO) {

    var settings: DeviceConfigBean? = config

}
