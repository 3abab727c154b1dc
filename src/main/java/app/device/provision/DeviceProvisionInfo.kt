/*
 * Holds the mutable state gathered while provisioning one device, with fields for cloud linking,
 * access-point credentials, Matter pairing, local network discovery and Bluetooth connection. The
 * Factory's create method sets only the work mode and userSn, so every other field keeps its
 * default until callers assign it. cloudMode reads workMode alone.
 */
package app.device.provision

import com.ai.addxbase.matter.WorkMode

class DeviceProvisionInfo {
    var operationId: String? = null
    var serialNumber: String? = null
    var linkToken: String? = null


    var modelNo: String? = null
    var iotLocalRequestToken: String? = null

    var bxAPSSID: String? = null
    var bxAPPassword: String? = null

    var matterDiscriminator: Int? = null
    var matterUsePase: Boolean = true
    /**
     * Defaults to the IOT_CLOUD mode value, so an instance built with the plain constructor counts
     * as cloud mode.
     */
    var workMode: Int = WorkMode.IOT_CLOUD.modeValue

    var passwordForNet: String? = null
    var ssidForNet: String? = null
    var localAccount: String? = null
    var localPassword: String? = null
    var nsdPort: Int = 0
    var nsdHostAddress: String = ""

    var matterPinCode: Long = 0
    var matterDeviceId: Long = 0
    var userSn: String? = null
    var imageUrl: String? = null

    var bleConnectId: Int = 0
    var currentCXDevice: Boolean = false

    var matterQRCode: String? = null


    var bxUserSN: String = ""
    var userId: Int? = 0

    companion object Factory {
        fun create(workMode: Int, userSn: String): DeviceProvisionInfo {
            val d = DeviceProvisionInfo()
            d.workMode = workMode
            d.userSn = userSn
            return d
        }
    }

    /**
     * Joins every field as a "name: value" line ending in \r\n; null fields print as "null".
     */
    override fun toString(): String {
        return "operationId: $operationId \r\nserialNumber: $serialNumber \r\nlinkToken: $linkToken \r\nmodelNo: ${modelNo} \r\niotLocalRequestToken: $iotLocalRequestToken " +
                "\r\nbxAPSSID: $bxAPSSID \r\nbxAPPassword: $bxAPPassword \r\nmatterDiscriminator: ${matterDiscriminator} \r\nmatterUsePase: ${matterUsePase} \r\nworkMode: ${workMode} " +
                "\r\npasswordForNet: $passwordForNet \r\nssidForNet: $ssidForNet \r\nlocalAccount: ${localAccount} \r\nlocalPassword: ${localPassword} \r\nnsdPort: $nsdPort " +
                "\r\nnsdHostAddress: $nsdHostAddress \r\nmatterPinCode: $matterPinCode \r\nmatterDeviceId: $matterDeviceId \r\nuserSn: ${userSn} \r\nimageUrl: ${imageUrl} " +
                "\r\nbleConnectId: $bleConnectId \r\ncurrentCXDevice: ${currentCXDevice} \r\nmatterQRCode: ${matterQRCode} \r\nbxUserSN: $bxUserSN \r\nuserId: ${userId} " +
                "\r\n";
    }

    /**
     * Any workMode other than the IOT_CLOUD mode value, including an unrecognised integer, gives
     * false.
     */
    fun cloudMode(): Boolean {
        return workMode == WorkMode.IOT_CLOUD.modeValue
    }
}
