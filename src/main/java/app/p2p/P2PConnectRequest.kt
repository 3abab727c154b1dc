/*
 * Carries a nullable serial-number list for P2P connects and prints it under a custom toString
 * label.
 */
package app.p2p

/**
 * P2P连接的Request
 */
data class P2PConnectRequest(
    var serialNumber: List<String>? = null
) {

    override fun toString(): String {
        return "LibraryP2PConnectRequest(serialNumber=$serialNumber)"
    }

}
