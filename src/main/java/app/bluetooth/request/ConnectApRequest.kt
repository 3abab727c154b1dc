package app.bluetooth.request

/**
 * The GET_INFO request under the name the AP connect step uses: its answer carries the
 * device's info and settings.
 */
typealias ConnectApRequest = GetInfoRequest
